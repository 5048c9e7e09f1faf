/*
 * Supplies two-colour background gradients for each card category. getArrGradientsByCat maps a
 * category constant to one of four private builders, and each builder appends twenty
 * GradientDrawables to its own list field and returns that list. In every builder the first ten
 * entries run from top-left to bottom-right. The last ten reuse the same ten colour pairs in a
 * shuffled order and run from bottom-left to top-right. The four lists belong to the instance and
 * are never cleared, so each call for a category adds twenty more drawables to the same list
 * object and hands it back again. An unmatched category returns a new empty list and leaves every
 * field untouched.
 */
package com.ixnoro.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.ixnoro.constants.Constants

/**
 * Holds one list per category. The constructor does no work, so all four lists start empty and are
 * filled only when their category is first requested. The lists are plain ArrayLists with no
 * locking, so calls that share one instance must not overlap across threads.
 */
class WodCardColorWheel {
    /**
     * Backs the RM category and is filled only by getArrGradientsRm. Callers receive this list
     * object itself, so later appends also show up through any reference a caller kept from an
     * earlier call.
     */
    private val arrGradientsRm = ArrayList<GradientDrawable>()
    /**
     * Backs the my-WOD category and is appended to only by getArrGradientsMyWod. It follows the
     * same sharing rule as arrGradientsRm.
     */
    private val arrGradientsMyWod = ArrayList<GradientDrawable>()
    /**
     * Backs the heroes category and is appended to only by getArrGradientsHeroes, which returns
     * this object rather than a copy.
     */
    private val arrGradientsHeroes = ArrayList<GradientDrawable>()
    /**
     * Backs the girls category and is appended to only by getArrGradientsGirls. Like the other
     * three, it grows by twenty each time its category is requested.
     */
    private val arrGradientsGirls = ArrayList<GradientDrawable>()

    // Category types: 0 = girls, 1 = heroes, 2 = my WOD, 3 = RM
    fun getArrGradientsByCat(wodCategory : Int) : List<GradientDrawable> {
        // Branches are tested from top to bottom against the Constants values, and the first match
        // wins. A value that matches none of the four, such as a negative number, falls to the
        // else branch. That branch returns an immutable empty list, which callers can iterate over
        // but cannot index into.
        return when(wodCategory){
            Constants.WOD_CAT_GIRLS -> {
                getArrGradientsGirls()
            }
            Constants.WOD_CAT_HEROES -> {
                getArrGradientsHeroes()
            }
            Constants.WOD_CAT_MY_WOD -> {
                getArrGradientsMyWod()
            }
            Constants.WOD_CAT_RM -> {
                getArrGradientsRm()
            }
            else -> { listOf() }
        }
    }


    /**
     * Appends twenty drawables to arrGradientsRm and returns that field. The first call yields 20
     * entries and the second yields 40. Entries 20 to 39 are new objects with the same colours and
     * orientations as entries 0 to 19, because nothing here checks whether the list is already
     * filled.
     */
    private fun getArrGradientsRm(): List<GradientDrawable> {

        // First half, indexes 0 to 9: ten TL_BR gradients, each listing its start colour before
        // its end colour. Color.parseColor reads each #RRGGBB string as an opaque colour and
        // throws IllegalArgumentException on a malformed one. Such an error would surface when the
        // category is requested, not when the object is built.
        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#ef4818"),
                    Color.parseColor("#f87c24")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#f6621f"),
                    Color.parseColor("#f9932b")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#f46c22"),
                    Color.parseColor("#f99f2e")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#f78427"),
                    Color.parseColor("#f6b532")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#ee8b29"),
                    Color.parseColor("#e6bb41")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#f0a42e"),
                    Color.parseColor("#bec464")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#edac30"),
                    Color.parseColor("#aac976")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#d1be51"),
                    Color.parseColor("#83d196")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#babd5e"),
                    Color.parseColor("#6ed6a9")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#92c47f"),
                    Color.parseColor("#46dfcc")
                )
            )
        )

        // Second half, indexes 10 to 19: no new colours, only the ten pairs above again with BL_TR
        // orientation. The pairs are taken two at a time, working back from the end of the first
        // half. Entry 10+k uses the pair of entry 8 - 2*(k/2) + k%2, so k=0 reuses entry 8, k=1
        // reuses entry 9, k=2 reuses entry 6, and k=9 reuses entry 1.
        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#babd5e"),
                    Color.parseColor("#6ed6a9")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#92c47f"),
                    Color.parseColor("#46dfcc")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#edac30"),
                    Color.parseColor("#aac976")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#d1be51"),
                    Color.parseColor("#83d196")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#ee8b29"),
                    Color.parseColor("#e6bb41")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#f0a42e"),
                    Color.parseColor("#bec464")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#f46c22"),
                    Color.parseColor("#f99f2e")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#f78427"),
                    Color.parseColor("#f6b532")
                )
            )
        )

        // Entries 18 and 19 finish the pattern with the pairs of entries 0 and 1. The list
        // therefore ends on the same two colour pairs it starts with, now running bottom-left to
        // top-right.
        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#ef4818"),
                    Color.parseColor("#f87c24")
                )
            )
        )

        this.arrGradientsRm.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#f6621f"),
                    Color.parseColor("#f9932b")
                )
            )
        )


        // Returns the field itself, not a copy. The List return type only hides add and remove
        // from Kotlin callers, and the next call to this method still appends to this same object.
        return this.arrGradientsRm
    }

    /**
     * Builds the my-WOD set the same way as the RM set: twenty appends to arrGradientsMyWod, then
     * the field is returned. The list grows by twenty on every call, for example 20 entries after
     * one call and 60 after three.
     */
    private fun getArrGradientsMyWod(): List<GradientDrawable> {

        // Indexes 0 to 9 are the ten distinct colour pairs of this category, all in TL_BR
        // orientation. Each constructor call makes a separate drawable, so no two entries share
        // one GradientDrawable object.
        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#5136fe"),
                    Color.parseColor("#3b77ff")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#4555fe"),
                    Color.parseColor("#2e96fe")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#4165ff"),
                    Color.parseColor("#29a4ff")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#3585ff"),
                    Color.parseColor("#24bffe")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#2f92fe"),
                    Color.parseColor("#2ec4fa")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#23aefa"),
                    Color.parseColor("#43cef1")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#23befd"),
                    Color.parseColor("#4dd3ee")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#37c8f5"),
                    Color.parseColor("#61dce5")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#41cdf2"),
                    Color.parseColor("#6be1e2")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#56d7e9"),
                    Color.parseColor("#80ebd8")
                )
            )
        )

        // Indexes 10 to 19 repeat those pairs with BL_TR orientation, in the same order used for
        // RM: entries 8, 9, 6, 7, 4, 5, 2, 3, 0, 1. For example, index 12 has the colours of index
        // 6, and index 15 has the colours of index 5.
        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#41cdf2"),
                Color.parseColor("#6be1e2")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#56d7e9"),
                Color.parseColor("#80ebd8")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#23befd"),
                Color.parseColor("#4dd3ee")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#37c8f5"),
                Color.parseColor("#61dce5")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#2f92fe"),
                Color.parseColor("#2ec4fa")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#23aefa"),
                Color.parseColor("#43cef1")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#4165ff"),
                Color.parseColor("#29a4ff")
            )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#3585ff"),
                Color.parseColor("#24bffe")
            )
            )
        )

        // The final two entries, 18 and 19, carry the pairs of indexes 0 and 1, as in every
        // category. Reordering these blocks changes which colour a given index yields but not the
        // list size.
        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#5136fe"),
                    Color.parseColor("#3b77ff")
                )
            )
        )

        this.arrGradientsMyWod.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#4555fe"),
                Color.parseColor("#2e96fe")
            )
            )
        )

        // Hands back the same growing list that arrGradientsMyWod holds, so it is affected by
        // every earlier call for this category.
        return this.arrGradientsMyWod
    }

    /**
     * Fills arrGradientsHeroes with twenty drawables and returns it, following the same layout as
     * the other builders. That means ten TL_BR pairs first, then the same pairs as BL_TR in the
     * order 8, 9, 6, 7, 4, 5, 2, 3, 0, 1.
     */
    private fun getArrGradientsHeroes(): List<GradientDrawable> {

        // First half, indexes 0 to 9, in TL_BR orientation. The index of each entry in the
        // returned list follows purely from the order of these add calls, so inserting one shifts
        // every later index by one.
        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#15b8df"),
                    Color.parseColor("#629eeb")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#3baee9"),
                    Color.parseColor("#868dec")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#4da6ea"),
                    Color.parseColor("#9885ec")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#6d91e2"),
                    Color.parseColor("#bc74ec")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#7e89e3"),
                    Color.parseColor("#c76fe3")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#a77ceb"),
                    Color.parseColor("#d267c1")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#b975ec"),
                    Color.parseColor("#d864b3")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#c668cf"),
                    Color.parseColor("#e35b90")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#c964be"),
                    Color.parseColor("#e85880")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#d95ea0"),
                    Color.parseColor("#f4505e")
                )
            )
        )


        // Second half starts here. Index 10 reuses the pair of index 8, and index 11 reuses the
        // pair of index 9, now drawn bottom-left to top-right. After two calls, index 30 holds
        // another drawable with these same colours.
        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#c964be"),
                    Color.parseColor("#e85880")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#d95ea0"),
                    Color.parseColor("#f4505e")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#b975ec"),
                    Color.parseColor("#d864b3")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#c668cf"),
                    Color.parseColor("#e35b90")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#7e89e3"),
                    Color.parseColor("#c76fe3")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#a77ceb"),
                    Color.parseColor("#d267c1")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#4da6ea"),
                    Color.parseColor("#9885ec")
                )
            )
        )

        // Index 17 reuses the pair of index 3. Entries 18 and 19 that follow take the pairs of
        // indexes 0 and 1.
        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                Color.parseColor("#6d91e2"),
                Color.parseColor("#bc74ec")
            )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#15b8df"),
                    Color.parseColor("#629eeb")
                )
            )
        )

        this.arrGradientsHeroes.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#3baee9"),
                    Color.parseColor("#868dec")
                )
            )
        )

        // Returns arrGradientsHeroes itself. A caller holding the list from the first call sees
        // forty entries in it after a second call for the heroes category.
        return this.arrGradientsHeroes

    }

    /**
     * Builds the girls set: twenty appends to arrGradientsGirls, with ten TL_BR pairs first, then
     * those pairs again in BL_TR orientation. The list is not reset, so the size after n calls is
     * 20 times n.
     */
    private fun getArrGradientsGirls(): List<GradientDrawable> {

        // Indexes 0 to 9 hold the ten distinct colour pairs of this category in TL_BR orientation.
        // Every later entry, on this call or a later one, repeats one of these pairs.
        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#85227e"),
                    Color.parseColor("#b42f70")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#962774"),
                    Color.parseColor("#c73567")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#a02a71"),
                    Color.parseColor("#d13862")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#b02f66"),
                    Color.parseColor("#e53f59")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#bb3262"),
                    Color.parseColor("#e94353")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#d4395b"),
                    Color.parseColor("#e94d46")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#d83b55"),
                    Color.parseColor("#eb5440")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#db4349"),
                    Color.parseColor("#ef5f35")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#d94643"),
                    Color.parseColor("#ec622d")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    Color.parseColor("#dd5238"),
                    Color.parseColor("#ef6e21")
                )
            )
        )


        // Indexes 10 to 19 reorder the pairs exactly as in the other builders: 8, 9, 6, 7, 4, 5,
        // 2, 3, 0, 1. For instance, index 13 carries the colours of index 7, and index 16 those of
        // index 2.
        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#d94643"),
                    Color.parseColor("#ec622d")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#dd5238"),
                    Color.parseColor("#ef6e21")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#d83b55"),
                    Color.parseColor("#eb5440")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#db4349"),
                    Color.parseColor("#ef5f35")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#bb3262"),
                    Color.parseColor("#e94353")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#d4395b"),
                    Color.parseColor("#e94d46")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#a02a71"),
                    Color.parseColor("#d13862")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#b02f66"),
                    Color.parseColor("#e53f59")
                )
            )
        )


        // Indexes 18 and 19 reuse the first two pairs, so both ends of the list share colours and
        // differ only in gradient direction.
        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#85227e"),
                    Color.parseColor("#b42f70")
                )
            )
        )

        this.arrGradientsGirls.add(
            GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor("#962774"),
                    Color.parseColor("#c73567")
                )
            )
        )

        // Returns the field itself. Callers from getArrGradientsByCat receive this same object
        // every time the girls category is requested.
        return this.arrGradientsGirls
    }

}
