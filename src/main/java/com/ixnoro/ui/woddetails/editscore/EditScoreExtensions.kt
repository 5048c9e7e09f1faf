/*
 * Extension functions on EditScoreFragment run the score-entry form for three score types: for
 * time, AMRAP and repetition max. setShownLayoutViews reveals the input layout and buttons,
 * setScoreTextFieldsByType splits a stored Double into the text fields through ConvertUtils, and
 * getScoreDoubleByType reads the fields back in the same index order to rebuild a Double. The
 * listener setters add auto-advance, zero-padding and a reps-limit hint while the user types. Each
 * function dereferences the fragment's view with !!, so it must run only while that view exists.
 */
package com.ixnoro.ui.woddetails.editscore

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.util.ConvertUtils
import timber.log.Timber

/**
 * Only sets views to VISIBLE (or hides the scale chooser and save button) and never hides the
 * other score layouts, so it relies on their starting state.
 */
fun EditScoreFragment.setShownLayoutViews(
    scoreType: Int,
    isEditScore: Boolean
) {
    // A scoreType outside the three constants shows no input layout, but the edit-mode changes
    // below still apply.
    when (scoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> {
            view!!.findViewById<ConstraintLayout>(R.id.layout_input_edit_score_for_time).visibility =
                View.VISIBLE
        }
        Constants.WOD_SCORE_TYPE_AMRAP -> {
            view!!.findViewById<ConstraintLayout>(R.id.layout_input_edit_score_amrap).visibility =
                View.VISIBLE
        }
        Constants.WOD_SCORE_TYPE_RM -> {
            view!!.findViewById<ConstraintLayout>(R.id.layout_input_edit_score_rm).visibility =
                View.VISIBLE
            // Repetition max hides the scale chooser with INVISIBLE, not GONE, so the space it
            // takes stays in the layout; the unit label then reads, for example, "[kg]" if
            // getWeightUnit returns "kg".
            view!!.findViewById<View>(R.id.layout_choose_score_scale).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.text_rm_unit).text =
                "[" + viewModel.getWeightUnit() + "]"
        }
    }

    // In edit mode the single save button is swapped for the delete/update button row, and the
    // title switches to the edit text.
    if (isEditScore) {
        view!!.findViewById<TextView>(R.id.text_edit_score_title).text =
            getString(R.string.edit_your_score)
        view!!.findViewById<AppCompatButton>(R.id.button_save_wod).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.layout_buttons_del_update).visibility =
            View.VISIBLE
    }
}

fun EditScoreFragment.setScoreTextFieldsByType(
    score: Double?,
    scoreType: Int
) {
    // A null score leaves every field as it is, which is how a new score starts with empty inputs.
    if (score != null) {
        when (scoreType) {
            Constants.WOD_SCORE_TYPE_FOR_TIME -> { // for Time
                // The returned list is indexed seconds at 0, minutes at 1 and hours at 2, so the
                // indices are reversed against the on-screen order.
                ConvertUtils.convertTimeScoreDoubleToListFields(score).apply {
                    view!!.findViewById<EditText>(R.id.input_edit_score_time_hours)
                        .setText(this[2])
                    view!!.findViewById<EditText>(R.id.input_edit_score_time_minutes)
                        .setText(this[1])
                    view!!.findViewById<EditText>(R.id.input_edit_score_time_seconds)
                        .setText(this[0])
                }
            }
            Constants.WOD_SCORE_TYPE_AMRAP -> { // AMRAP
                // The split depends on getRepsInRound, so the same stored score fills different
                // rounds and reps if that value changes; index 0 is reps and index 1 is rounds.
                ConvertUtils.convertAmrapScoreDoubleToListFields(score, viewModel.getRepsInRound())
                    .apply {
                        view!!.findViewById<EditText>(R.id.input_edit_score_amrap_rounds)
                            .setText(this[1])
                        view!!.findViewById<EditText>(R.id.input_edit_score_amrap_reps)
                            .setText(this[0])
                    }
            }
            Constants.WOD_SCORE_TYPE_RM -> { // Repetition Max
                // The stored weight is passed through getFactoredScoreByUnit for the current unit
                // before display, so the field shows the user's unit and not the stored value
                // directly.
                view!!.findViewById<EditText>(R.id.input_edit_score_rm_weight).setText(
                    ConvertUtils.getFactoredScoreByUnit(score, viewModel.getWeightUnit()).toString())
            }
        }
    }
}

fun EditScoreFragment.getScoreDoubleByType(scoreType: Int): Double? {
    // The list is filled in the same index order that setScoreTextFieldsByType reads (smallest
    // unit first), so reading and writing the fields stay symmetric.
    with(ArrayList<String>()) {
        return when (scoreType) {
            Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                add(view!!.findViewById<EditText>(R.id.input_edit_score_time_seconds).text.toString())
                add(view!!.findViewById<EditText>(R.id.input_edit_score_time_minutes).text.toString())
                add(view!!.findViewById<EditText>(R.id.input_edit_score_time_hours).text.toString())

                // Passes 60 as the factor argument and no unit for the seconds, minutes and hours
                // strings.
                ConvertUtils.convertScoreStrToDoubleByFields(this, 60, null)
            }
            Constants.WOD_SCORE_TYPE_AMRAP -> {
                add(view!!.findViewById<EditText>(R.id.input_edit_score_amrap_reps).text.toString())
                add(view!!.findViewById<EditText>(R.id.input_edit_score_amrap_rounds).text.toString())

                // Reps go in before rounds, and the reps-per-round value from the view model is
                // the factor, matching the split used when the fields are filled.
                ConvertUtils.convertScoreStrToDoubleByFields(this, viewModel.getRepsInRound(), null)
            }
            Constants.WOD_SCORE_TYPE_RM -> {
                add(view!!.findViewById<EditText>(R.id.input_edit_score_rm_weight).text.toString())

                // A factor of 0 with the weight unit lets ConvertUtils turn the single weight
                // string back from the displayed unit.
                ConvertUtils.convertScoreStrToDoubleByFields(this, 0, viewModel.getWeightUnit())
            }
            else -> null
        }
    }
}

/**
 * Each call adds another TextWatcher to each of the three fields, so it should run once per
 * creation of the fragment's view.
 */
fun EditScoreFragment.setForTimeTextChangedListeners() {
    // Hours never get auto-padded while typing; they are padded only when focus leaves, through
    // the shared listener.
    with(view!!.findViewById<EditText>(R.id.input_edit_score_time_hours)) {
        this.onFocusChangeListener = getPaddingZeroListener()
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // after typing 2 chars move cursor to next text field; padding on focus loss
                // happens in a field without focus and leaves the focus where the user put it
                if (s != null && s.length == 2 && isFocused) {
                    view!!.findViewById<EditText>(R.id.input_edit_score_time_minutes)
                        .apply {
                            this.requestFocus()
                        }
                }
            }
        })
    }
    with(view!!.findViewById<EditText>(R.id.input_edit_score_time_minutes)) {
        this.onFocusChangeListener = getPaddingZeroListener()
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Typing a single digit above 5 into minutes, such as "7", sets "07"; that setText
                // calls this watcher again with length 2 while the field still has focus, so focus
                // then jumps to seconds.
                if (s != null) {
                    // if more than 5 pad with zero
                    if (s.length == 1) {
                        if (Integer.parseInt(s.toString()) > 5) {
                            view!!.findViewById<EditText>(R.id.input_edit_score_time_minutes)
                                .apply {
                                    this.setText(s.padStart(2, '0'))
                                }
                        }
                    }
                    // after typing 2 chars move cursor to next text field (not on focus-loss padding)
                    else if (s.length == 2 && isFocused) {
                        view!!.findViewById<EditText>(R.id.input_edit_score_time_seconds)
                            .apply {
                                this.requestFocus()
                            }
                    }
                }
            }
        })
    }
    // Seconds is the last field, so it pads a digit above 5 (for example "8" becomes "08") but
    // moves focus nowhere.
    with(view!!.findViewById<EditText>(R.id.input_edit_score_time_seconds)) {
        this.onFocusChangeListener = getPaddingZeroListener()
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // if more than 5 pad with zero
                if (s != null) {
                    if (s.length == 1) {
                        if (Integer.parseInt(s.toString()) > 5) {
                            view!!.findViewById<EditText>(R.id.input_edit_score_time_seconds)
                                .apply {
                                    this.setText(s.padStart(2, '0'))
                                }
                        }
                    }
                }
            }
        })
        // The Done key pads a lone digit such as "3" to "03", which the focus-loss listener might
        // not do if focus never leaves the field.
        this.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // make sure to pad the seconds field
                view.text = view.text.padStart(2, '0')
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs after the padding.
            return@setOnEditorActionListener false
        }
    }
}

/**
 * Rounds only get zero-padding on focus loss; all live checking is on the reps field.
 */
fun EditScoreFragment.setAmrapTextChangedListeners() {
    with(view!!.findViewById<EditText>(R.id.input_edit_score_amrap_rounds)) {
        this.onFocusChangeListener = getPaddingZeroListener()
    }

    with(view!!.findViewById<EditText>(R.id.input_edit_score_amrap_reps)) {
        this.onFocusChangeListener = getPaddingZeroListener()
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Blank text counts as 0 reps, and text that fails to parse is logged and also
                // treated as 0, so the hint is hidden in both cases.
                if (s != null) {
                    val reps = try {
                        if (s.isNotBlank())
                            Integer.parseInt(s.toString())
                        else
                            0
                    } catch (e: Exception) {
                        Timber.tag("AppDebug").e("EditScoreFragment: setAmrapTextChangedListeners: $e")
                        0
                    }

                    // Reps must stay below one full round: with 10 reps per round, 9 hides the
                    // hint, while 10 shows "* Max reps: 9". The field itself is left unchanged.
                    if (reps > (viewModel.getRepsInRound() - 1)) {
                        view!!.findViewById<TextView>(R.id.text_error_reps_max_val).apply {
                            this.text = "* Max reps: ${viewModel.getRepsInRound() - 1}"
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        view!!.findViewById<TextView>(R.id.text_error_reps_max_val).apply {
                            this.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        })
        // As with seconds, Done pads the reps text to two characters, for example "4" to "04", and
        // returns false so default handling continues.
        this.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // make sure to pad the reps field
                view.text = view.text.padStart(2, '0')
            }
            return@setOnEditorActionListener false
        }
    }
}

/**
 * One stateless listener instance at file level is shared by every field; on focus loss it pads
 * the text to at least two characters, so "5" becomes "05", empty becomes "00" and "123" stays as
 * is. It casts to TextView, which every EditText it is attached to is.
 */
private val paddingZeroListener = View.OnFocusChangeListener { v, hasFocus ->
    if (!hasFocus) {
        with(v as TextView) {
            text = text.padStart(2, '0')
        }
    }
}

/**
 * Returns the same shared instance on every call rather than creating a new listener.
 */
fun getPaddingZeroListener() = paddingZeroListener
