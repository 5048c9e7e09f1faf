/*
 * Maps a workout category or score type to its theme color, color state list, background, button
 * drawable and icon resource ids, and shows the sort dialog for the scores list. Category lookups
 * fall back to the girls resources for unknown values, except the circles image, which falls back
 * to an unmarked drawable. The sort dialog preselects the view model's current filter. On confirm
 * it reads the checked radio button, hands the chosen filter to the view model and closes itself.
 */
package com.ixnoro.ui.woddetails.details

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.persistance.ScoresQueryUtils
import com.ixnoro.ui.woddetails.BaseWodDetailsFragment
import com.ixnoro.ui.woddetails.WodDetailsViewModel

// wod categories: 0 girls, 1 heroes, 2 my wod, 3 rm
fun BaseWodDetailsFragment.getWodPrimaryColorByCat(wodCategory: Int) : Int {
    // Returns a resolved color int, not a resource id. getColorThemeResIdByCat below gives the id
    // for the same four categories.
    return when(wodCategory) {
        Constants.WOD_CAT_GIRLS -> resources.getColor(R.color.girls_color_theme)
        Constants.WOD_CAT_HEROES -> resources.getColor(R.color.heroes_color_theme)
        Constants.WOD_CAT_MY_WOD -> resources.getColor(R.color.my_wod_color_theme)
        Constants.WOD_CAT_RM -> resources.getColor(R.color.rm_color_theme)
        // default category girls
        else -> resources.getColor(R.color.girls_color_theme)
    }
}

fun BaseWodDetailsFragment.getColorStateListByCat(wodCategory: Int) : ColorStateList {
    // ColorStateList pairs states and colors by index and uses the first state set that matches,
    // so selected must stay first. The negated attribute matches every view that is not selected.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )

    // For example, a heroes category gives the heroes theme color while selected and Gray
    // otherwise.
    val colors = intArrayOf(
        getWodPrimaryColorByCat(wodCategory),                 //selected color
        resources.getColor(R.color.Gray)   //unselected color
    )

    return ColorStateList(states, colors)
}

fun WodDetailsFragment.getDetailsLayoutBackground(wodCategory: Int) : Drawable {
    // The drawables are loaded with a null theme. Any category without a branch gets the girls
    // gradient.
    return when(wodCategory) {
        Constants.WOD_CAT_GIRLS -> {
            resources.getDrawable(R.drawable.design_gradient_girls_cards, null)
        }
        Constants.WOD_CAT_HEROES -> {
            resources.getDrawable(R.drawable.design_gradient_heroes_cards, null)
        }
        Constants.WOD_CAT_MY_WOD -> {
            resources.getDrawable(R.drawable.design_gradient_mywod_cards, null)
        }
        Constants.WOD_CAT_RM -> {
            resources.getDrawable(R.drawable.design_gradient_rm_cards, null)
        }
        else -> {
            resources.getDrawable(R.drawable.design_gradient_girls_cards, null)
        }
    }
}

fun WodDetailsFragment.getFabBackgroundDrawable(wodCategory: Int) : Drawable {
    return when(wodCategory) {
        Constants.WOD_CAT_GIRLS -> {
            resources.getDrawable(R.drawable.fab_add_score_girls, null)
        }
        Constants.WOD_CAT_HEROES -> {
            resources.getDrawable(R.drawable.fab_add_score_heroes, null)
        }
        Constants.WOD_CAT_MY_WOD -> {
            resources.getDrawable(R.drawable.fab_add_score_my_wod, null)
        }
        Constants.WOD_CAT_RM -> {
            resources.getDrawable(R.drawable.fab_add_score_rm, null)
        }
        else -> {
            resources.getDrawable(R.drawable.fab_add_score_girls, null)
        }
    }
}

fun WodDetailsFragment.showFilterOptions(viewModel: WodDetailsViewModel) {
    activity?.let {
        // Because of noAutoDismiss the dialog stays open until a handler calls dismiss, so both
        // custom buttons must close it. If the fragment has no activity, nothing is shown.
        val dialog = MaterialDialog(it)
            .noAutoDismiss()
            .customView(R.layout.dialog_scores_list_sort)
            .cornerRadius(15f)

        val view = dialog.getCustomView()

        // Runs before show, so the dialog opens with one radio button already checked.
        highlightPrevFilterOptions(view, viewModel)

        view.findViewById<TextView>(R.id.positive_button).setOnClickListener {
            applyFilterClicked(view, dialog, viewModel)
        }

        view.findViewById<TextView>(R.id.negative_button).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}

private fun highlightPrevFilterOptions(view: View, viewModel: WodDetailsViewModel) {
    // Any filter value other than by-score checks the date option.
    if(viewModel.getFilter() == ScoresQueryUtils.SCORES_FILTER_BY_SCORE) {
        view.findViewById<RadioGroup>(R.id.filter_group).check(R.id.filter_scores_value)
    } else {
        view.findViewById<RadioGroup>(R.id.filter_group).check(R.id.filter_date)
    }
}

private fun WodDetailsFragment.applyFilterClicked(
    view: View,
    dialog: MaterialDialog,
    viewModel: WodDetailsViewModel
) {
    val radioGroup: RadioGroup = view.findViewById(R.id.filter_group)
    val selectedRadio = view.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)

    // The filter is chosen by comparing the button's label with the filter_date string. The layout
    // label must therefore equal that string, or every choice maps to by-score.
    val filterOption = if(selectedRadio.text.toString() == getString(R.string.filter_date)) {
        ScoresQueryUtils.SCORES_FILTER_BY_DATE
    } else {
        ScoresQueryUtils.SCORES_FILTER_BY_SCORE
    }

    // Both calls receive the same value, and the dialog closes only after both have run.
    viewModel.saveFilterOptions(filterOption)
    viewModel.setScoreListFilter(filterOption)

    dialog.dismiss()
}

/**
 * Returns a color resource id, for callers that resolve the color themselves.
 */
fun getColorThemeResIdByCat(wodCategory: Int) = when(wodCategory) {

    Constants.WOD_CAT_GIRLS -> {
        R.color.girls_color_theme
    }

    Constants.WOD_CAT_HEROES -> {
        R.color.heroes_color_theme
    }

    Constants.WOD_CAT_MY_WOD -> {
        R.color.my_wod_color_theme
    }

    Constants.WOD_CAT_RM -> {
        R.color.rm_color_theme
    }

    else -> {
        R.color.girls_color_theme
    }
}

/**
 * RM has no branch here, so RM and unknown categories both get the unmarked circles drawable.
 */
fun getImageCirclesWodCat(wodCategory: Int) = when(wodCategory) {

    Constants.WOD_CAT_GIRLS -> {
        R.drawable.circles_wod_type_bg_girls_marked
    }

    Constants.WOD_CAT_HEROES -> {
        R.drawable.circles_wod_type_bg_heroes_marked
    }

    Constants.WOD_CAT_MY_WOD -> {
        R.drawable.circles_wod_type_bg_my_wod_marked
    }

    else -> {
        R.drawable.circles_wod_type_not_marked
    }
}

// score types: 0 for time, 1 amrap, 2 rm
fun getImageWodScoreTypeIcon(scoreType: Int): Int = when(scoreType) {

    // For-time has no branch of its own, so it and any unknown score type use the for-time icon.
    Constants.WOD_SCORE_TYPE_AMRAP -> {
        R.drawable.ic_wod_type_amrap_circles_not_marked
    }

    Constants.WOD_SCORE_TYPE_RM -> {
        R.drawable.ic_wod_type_rm_circles_not_marked
    }

    else -> {
        R.drawable.ic_wod_type_for_time_circles_not_marked
    }
}

/**
 * Only tab positions 0 and 1 are mapped. Any other position throws, so the tab count must stay at
 * two unless this mapping grows with it.
 */
fun getTabIcon(position: Int) : Int {
    return when(position) {
        0 -> R.drawable.ic_tab_score_sheet_not_marked
        1 -> R.drawable.ic_tab_scores_chart_white_not_marked
        else -> throw IndexOutOfBoundsException()
    }
}
