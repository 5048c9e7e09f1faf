/*
 * Extension functions on EditWodActivity that drive the WOD edit screen: they set titles and
 * buttons for add or edit mode, mark or gray score-type buttons, create and remove dynamic input
 * rows, read typed values back as strings, and refill rows from an EditWodViewState.
 * initInputLayoutsByScoreType empties the description and exercise containers and resets their
 * headers. addInputViewItem inflates one row, turns its header from an "add" control into a plain
 * title, and wires the row's remove button. expandEditTextFields must run before setTextFields,
 * because setTextFields writes only into rows that already exist. viewModel.getWodScoreType() is
 * read while rows are built, so the score type must be set before rows are added.
 */
package com.ixnoro.ui.editwod

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.ui.editwod.state.EditWodViewState
import com.ixnoro.util.ConvertUtils

import timber.log.Timber

// UI Visibility Logic Extensions:

fun EditWodActivity.setUpdateWodUI(scoreType: Int) {
    val title = findViewById<TextView>(R.id.text_title_edit_wod_page)
    title.text = getString(R.string.edit_your_wod)
    val scoreStatus = findViewById<TextView>(R.id.text_choose_wod_score_type)
    scoreStatus.text = getString(R.string.score_type_not_editable)

    val submitButton = findViewById<AppCompatButton>(R.id.button_save_wod)
    submitButton.visibility = View.GONE
    val editButtonsLayout = findViewById<LinearLayout>(R.id.layout_buttons_del_update)
    editButtonsLayout.visibility = View.VISIBLE

    // Only the score type not in use is grayed. FOR_TIME grays AMRAP; any other value, RM
    // included, grays FOR_TIME, and the RM button is never grayed here.
    if (scoreType == Constants.WOD_SCORE_TYPE_FOR_TIME) {
        disableScoreTypeBtn(Constants.WOD_SCORE_TYPE_AMRAP)
    } else {
        disableScoreTypeBtn(Constants.WOD_SCORE_TYPE_FOR_TIME)
    }
}

fun EditWodActivity.setRmUIByAction(isEdit: Boolean) {
    // Edit mode swaps the save button for the delete/update row, as setUpdateWodUI does. Entry
    // mode changes only the title and leaves both button areas as the layout set them.
    if (isEdit) {
        val title = findViewById<TextView>(R.id.text_title_edit_wod_page)
        title.text = getString(R.string.edit_your_rm)
        val submitButton = findViewById<AppCompatButton>(R.id.button_save_wod)
        submitButton.visibility = View.GONE
        val editButtonsLayout = findViewById<LinearLayout>(R.id.layout_buttons_del_update)
        editButtonsLayout.visibility = View.VISIBLE
    } else {
        val title = findViewById<TextView>(R.id.text_title_edit_wod_page)
        title.text = getString(R.string.enter_your_rm)
    }
}

fun EditWodActivity.showOnlyRmTypeButton() {
    val typeRmBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_rm)
    typeRmBtnTxt.visibility = View.VISIBLE
    val bgRmCircles = findViewById<ImageView>(R.id.image_circles_bg_rm)
    bgRmCircles.visibility = View.VISIBLE
    val iconRm = findViewById<ImageView>(R.id.image_icon_edit_wod_type_rm)
    iconRm.visibility = View.VISIBLE

    // INVISIBLE rather than GONE keeps the hidden buttons' space, so the RM button stays where it
    // sits in the row.
    val typeForTimeBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_for_time)
    typeForTimeBtnTxt.visibility = View.INVISIBLE
    val bgForTimeCircles = findViewById<ImageView>(R.id.image_circles_bg_for_time)
    bgForTimeCircles.visibility = View.INVISIBLE
    val iconForTime = findViewById<ImageView>(R.id.image_icon_edit_wod_type_for_time)
    iconForTime.visibility = View.INVISIBLE

    val typeAmrapBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_amrap)
    typeAmrapBtnTxt.visibility = View.INVISIBLE
    val bgAmrapCircles = findViewById<ImageView>(R.id.image_circles_bg_amrap)
    bgAmrapCircles.visibility = View.INVISIBLE
    val iconAmrap = findViewById<ImageView>(R.id.image_icon_edit_wod_type_amrap)
    iconAmrap.visibility = View.INVISIBLE
}

fun EditWodActivity.disableScoreTypeBtn(scoreType: Int) {
    // The change is only visual: the text turns gray, the background circles are hidden, and
    // SRC_IN tints the icon gray while keeping its shape. A score type matching no branch changes
    // nothing.
    when (scoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> {
            val typeForTimeBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_for_time)
            typeForTimeBtnTxt.setTextColor(resources.getColor(R.color.Gray))
            val bgForTimeCircles = findViewById<ImageView>(R.id.image_circles_bg_for_time)
            bgForTimeCircles.visibility = View.INVISIBLE
            val iconForTime = findViewById<ImageView>(R.id.image_icon_edit_wod_type_for_time)
            iconForTime.setColorFilter(ContextCompat.getColor(this, R.color.Gray), PorterDuff.Mode.SRC_IN)
        }
        Constants.WOD_SCORE_TYPE_AMRAP -> {
            val typeAmrapBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_amrap)
            typeAmrapBtnTxt.setTextColor(resources.getColor(R.color.Gray))
            val bgAmrapCircles = findViewById<ImageView>(R.id.image_circles_bg_amrap)
            bgAmrapCircles.visibility = View.INVISIBLE
            val iconAmrap = findViewById<ImageView>(R.id.image_icon_edit_wod_type_amrap)
            iconAmrap.setColorFilter(ContextCompat.getColor(this, R.color.Gray), PorterDuff.Mode.SRC_IN)
        }
        Constants.WOD_SCORE_TYPE_RM -> {
            val typeRmBtnTxt = findViewById<TextView>(R.id.text_button_edit_wod_type_rm)
            typeRmBtnTxt.setTextColor(resources.getColor(R.color.Gray))
            val bgRmCircles = findViewById<ImageView>(R.id.image_circles_bg_rm)
            bgRmCircles.visibility = View.INVISIBLE
            val iconRm = findViewById<ImageView>(R.id.image_icon_edit_wod_type_rm)
            iconRm.setColorFilter(ContextCompat.getColor(this, R.color.Gray), PorterDuff.Mode.SRC_IN)
        }
    }
}

// Helper functions to retrieve inputs
fun EditWodActivity.getInputWodName(): String? {
    // Reads the first input_edit_wod_item inside the name container. The result is null when that
    // container or row is missing, and otherwise the text, which may be empty.
    val wodNameInputLayout = findViewById<LinearLayout>(R.id.layout_input_edit_wod_name)
    wodNameInputLayout?.let {
        val wodNameInput = it.findViewById<EditText>(R.id.input_edit_wod_item)
        wodNameInput?.let { nameInput ->
            return nameInput.text?.toString()
        }
    }
    return null
}

fun EditWodActivity.getInputWodDescriptionByType(scoreType: Int): String {
    val wodDescInputLayout = findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)
    wodDescInputLayout?.let {
        // For AMRAP only the time cap is typed, and it is wrapped in a fixed sentence: "12"
        // becomes "AMRAP, 12 minutes of:", while an empty field gives "AMRAP,  minutes of:".
        if (scoreType == Constants.WOD_SCORE_TYPE_AMRAP) {
            val wodDescInput = it.findViewById<EditText>(R.id.input_edit_wod_amrap_time_cap)
            wodDescInput?.let { descInput ->
                descInput.text?.toString()?.let { descTimeCap ->
                    return "AMRAP, $descTimeCap minutes of:"
                }
            }
        } else {
            val wodDescInput = it.findViewById<EditText>(R.id.input_edit_wod_item)
            wodDescInput?.let { descInput ->
                return descInput.text?.toString() ?: ""
            }
        }
    }
    // Reached when no description row exists or the inflated row lacks the expected field.
    return ""
}

fun EditWodActivity.getInputWodStrExercises(): String {
    val strExercisesList = ArrayList<String>()
    val exercisesInputLayout = findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)
    exercisesInputLayout?.let {
        // Each row builds reps plus a space, then the exercise, skipping blank parts; a row where
        // both are blank is dropped. For example, "10" and "Burpees" give "10 Burpees", "" and
        // "Row" give "Row", and "10" with an empty exercise gives "10 ".
        for (inputView in it.children) {
            var strExInputs = ""
            val repsInput = inputView.findViewById<EditText>(R.id.input_reps_exercises)
            repsInput?.let { repInput -> repInput.text?.toString()?.let { if (!it.isBlank()) strExInputs += "$it " } }
            val exerciseInput = inputView.findViewById<EditText>(R.id.input_edit_wod_item)
            exerciseInput?.let { exInput -> exInput.text?.toString()?.let { if (!it.isBlank()) strExInputs += it } }
            if (!strExInputs.isBlank()) strExercisesList.add(strExInputs)
        }
    }
    // expandEditTextFields counts rows by splitting a stored string on "_,_", so each part of the
    // joined result becomes one row when the form is refilled.
    return ConvertUtils.convertArrExercisesListToStr(strExercisesList)
}

fun EditWodActivity.getInputWodNotes(): String {
    val wodNotesInputLayout = findViewById<LinearLayout>(R.id.layout_input_edit_wod_notes)
    wodNotesInputLayout?.let {
        // Reads the first notes row and returns "" when the container, row or text is missing.
        val wodNotesInput = it.findViewById<EditText>(R.id.input_edit_wod_item)
        wodNotesInput?.let { notesInput ->
            notesInput.text?.toString()?.let { notes -> return notes }
        }
    }
    return ""
}

// Adds input views for every field that has data in the view state
fun EditWodActivity.expandEditTextFields(viewState: EditWodViewState) {
    // Name, description and notes get a row only while their container is empty, so repeated calls
    // add no duplicates. false keeps the keyboard closed.
    viewState.inputName?.let { if (!it.isBlank()) {
        with(findViewById<LinearLayout>(R.id.layout_input_edit_wod_name)) {
            if (childCount == 0) addInputViewItem(this, this@expandEditTextFields.findViewById(R.id.text_header_edit_wod_name), false)
        }
    }}
    // A description row is added only for the stored text of the current score type; RM, or any
    // other type, adds none.
    when (viewState.inputScoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> {
            viewState.inputDescForTime?.let { if (!it.isBlank()) {
                with(findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)) {
                    if (childCount == 0) addInputViewItem(this, this@expandEditTextFields.findViewById(R.id.text_header_edit_wod_desc), false)
                }
            }}
        }
        Constants.WOD_SCORE_TYPE_AMRAP -> {
            viewState.inputDescAmrap?.let { if (!it.isBlank()) {
                with(findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)) {
                    if (childCount == 0) addInputViewItem(this, this@expandEditTextFields.findViewById(R.id.text_header_edit_wod_desc), false)
                }
            }}
        }
    }
    // One row is added per "_,_" part: "10 Burpees_,_Row" gives two rows. Unlike the other fields,
    // this appends rows whatever is already there, so callers rely on initInputLayoutsByScoreType
    // to empty the container first.
    when (viewState.inputScoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> viewState.inputStrExercisesForTime
        Constants.WOD_SCORE_TYPE_AMRAP -> viewState.inputStrExercisesAmrap
        else -> null
    }?.let { if (!it.isBlank()) {
        // Add an input view for each exercise
        it.split("_,_").forEach { _ ->
            with(findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)) {
                addInputViewItem(this, this@expandEditTextFields.findViewById(R.id.text_header_edit_wod_exercises), false)
            }
        }
    }}
    viewState.inputNotes?.let { if (!it.isBlank()) {
        with(findViewById<LinearLayout>(R.id.layout_input_edit_wod_notes)) {
            if (childCount == 0) addInputViewItem(this, this@expandEditTextFields.findViewById(R.id.text_header_edit_wod_notes), false)
        }
    }}
}

/**
 * Each container lookup returns its first matching descendant, so name, description and notes fill
 * only their first row. Both description values are written when non-null. Each write happens only
 * if the inflated description row has that id; otherwise ?. skips it.
 */
fun EditWodActivity.setTextFields(viewState: EditWodViewState){
    // Set name
    viewState.inputName?.let { name ->
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_name)?.run {
            findViewById<EditText>(R.id.input_edit_wod_item)?.setText(name)
        }
    }
    // Set description
    viewState.inputDescForTime?.let { desc ->
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)?.run {
            findViewById<EditText>(R.id.input_edit_wod_item)?.setText(desc)
        }
    }
    viewState.inputDescAmrap?.let { descAmrap ->
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)?.run {
            // The stored AMRAP sentence goes through ConvertUtils.getAmrapTimeCap before it lands
            // in the time-cap field that getInputWodDescriptionByType reads.
            findViewById<EditText>(R.id.input_edit_wod_amrap_time_cap)?.setText(ConvertUtils.getAmrapTimeCap(descAmrap))
        }
    }
    // Set exercises
    when (viewState.inputScoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> viewState.inputStrExercisesForTime?.let { strExercises ->
            val exercises = ConvertUtils.convertStrExercisesToArrList(strExercises)
            findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)?.run {
                // Rows are matched to the parsed list by index. With more rows than items,
                // exercises[index] throws; the exception is caught and logged, that row stays
                // unchanged, and the loop continues. Items beyond the last row are not shown.
                children.forEachIndexed { index, view ->
                    try {
                        view.findViewById<EditText>(R.id.input_edit_wod_item)?.setText(exercises[index])
                    }
                    catch (e: Exception){
                        Timber.tag("AppDebug").e("EditWodActivity: setTextFields: $e")
                    }
                }
            }
        }
        Constants.WOD_SCORE_TYPE_AMRAP -> viewState.inputStrExercisesAmrap?.let { strExercises ->
            val exercises = ConvertUtils.convertStrExercisesToArrList(strExercises)
            findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)?.run {
                // Leading digits are the reps count; kept from the previous row if a row has no reps input
                var repsCount = ""
                children.forEachIndexed { index, view ->
                    try {
                        val exercise = exercises[index]
                        view.findViewById<EditText>(R.id.input_reps_exercises)?.apply {
                            // Leading digits become the reps: "10 Burpees" gives "10", and "Row"
                            // gives "".
                            repsCount = exercise.takeWhile { it.isDigit() }
                            setText(repsCount)
                        }
                        // substringAfter returns the whole string when the delimiter is empty or
                        // not found. So "10 Burpees" becomes "Burpees", "Row" stays "Row", and a
                        // carried-over "10" applied to "5 Row" leaves "5 Row".
                        view.findViewById<EditText>(R.id.input_edit_wod_item)?.setText(exercise.substringAfter(repsCount).trimStart())
                    }
                    catch (e: Exception){
                        Timber.tag("AppDebug").e("EditWodActivity: setTextFields: $e")
                    }
                }
            }
        }
    }
    // Set notes
    viewState.inputNotes?.let { notes ->
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_notes)?.run {
            findViewById<EditText>(R.id.input_edit_wod_item)?.setText(notes)
        }
    }
}

// Score type visual update
fun EditWodActivity.updateMarkedScoreType(scoreType: Int) {
    // All three buttons are reset to unmarked first, so only one is ever marked. A score type
    // matching no branch leaves all three unmarked.
    findViewById<TextView>(R.id.text_button_edit_wod_type_for_time).setBackgroundResource(Constants.NOT_MARKED_OUT_LINE)
    findViewById<TextView>(R.id.text_button_edit_wod_type_amrap).setBackgroundResource(Constants.NOT_MARKED_OUT_LINE)
    findViewById<TextView>(R.id.text_button_edit_wod_type_rm).setBackgroundResource(Constants.NOT_MARKED_OUT_LINE)

    findViewById<ImageView>(R.id.image_circles_bg_for_time).setBackgroundResource(Constants.NOT_MARKED_CIRCLES)
    findViewById<ImageView>(R.id.image_circles_bg_amrap).setBackgroundResource(Constants.NOT_MARKED_CIRCLES)
    findViewById<ImageView>(R.id.image_circles_bg_rm).setBackgroundResource(Constants.NOT_MARKED_CIRCLES)

    when (scoreType) {
        Constants.WOD_SCORE_TYPE_FOR_TIME -> {
            findViewById<TextView>(R.id.text_button_edit_wod_type_for_time).setBackgroundResource(Constants.MARKED_OUT_LINE)
            findViewById<ImageView>(R.id.image_circles_bg_for_time).setBackgroundResource(Constants.MARKED_CIRCLES)
        }
        Constants.WOD_SCORE_TYPE_AMRAP -> {
            findViewById<TextView>(R.id.text_button_edit_wod_type_amrap).setBackgroundResource(Constants.MARKED_OUT_LINE)
            findViewById<ImageView>(R.id.image_circles_bg_amrap).setBackgroundResource(Constants.MARKED_CIRCLES)
        }
        Constants.WOD_SCORE_TYPE_RM -> {
            findViewById<TextView>(R.id.text_button_edit_wod_type_rm).setBackgroundResource(Constants.MARKED_OUT_LINE)
            findViewById<ImageView>(R.id.image_circles_bg_rm).setBackgroundResource(Constants.MARKED_CIRCLES)
        }
    }
}

// Clear the dynamic inputs and set layout visibility for the score type
fun EditWodActivity.initInputLayoutsByScoreType(scoreType: Int) {
    // Only the description and exercise rows are discarded, and their headers become tappable
    // "add" controls again. Name and notes rows are kept.
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)?.removeAllViews()
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)?.removeAllViews()
    resetInputView(findViewById(R.id.text_header_edit_wod_desc))
    resetInputView(findViewById(R.id.text_header_edit_wod_exercises))

    // RM hides both sections and their icons. Other types show the headers and containers but keep
    // the add-exercise button GONE; setTitleExpandUi shows it once the first exercise row exists.
    if (scoreType == Constants.WOD_SCORE_TYPE_RM) {
        findViewById<ImageView>(R.id.image_ic_title_desc).visibility = View.GONE
        findViewById<TextView>(R.id.text_header_edit_wod_desc).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc).visibility = View.GONE
        findViewById<ImageView>(R.id.image_ic_title_exercises).visibility = View.GONE
        findViewById<TextView>(R.id.text_header_edit_wod_exercises).visibility = View.GONE
        findViewById<ImageButton>(R.id.button_add_exercise).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises).visibility = View.GONE
    } else {
        findViewById<TextView>(R.id.text_header_edit_wod_desc).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_header_edit_wod_exercises).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.button_add_exercise).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises).visibility = View.VISIBLE
    }
}

// Add/Remove dynamic input view logic
fun EditWodActivity.addInputViewItem(rootParentView: LinearLayout, headerTextView: TextView, showKeyboard: Boolean) {
    // The header's id identifies the section. The header is switched to the expanded look before
    // the row is inflated, configured and given its remove handler.
    val isDescriptionView = headerTextView.id == R.id.text_header_edit_wod_desc
    val isExercisesView = (headerTextView.id == R.id.text_header_edit_wod_exercises)
    setTitleExpandUi(headerTextView, isExercisesView)
    val inputView = createInputViewAndAddToRoot(rootParentView, isDescriptionView)
    setInputFieldUi(inputView, headerTextView, isExercisesView, showKeyboard)
    setButtonRemoveViewListener(inputView, rootParentView, headerTextView)
}

fun EditWodActivity.setTitleExpandUi(headerTextView: TextView, isArrExerciseView: Boolean) {
    // With the background and click listener cleared, tapping the header no longer adds rows;
    // further exercise rows come from the add button. resetInputView reverses this.
    headerTextView.background = null
    headerTextView.setOnClickListener(null)
    if (isArrExerciseView) findViewById<ImageButton>(R.id.button_add_exercise).visibility = View.VISIBLE
}

fun EditWodActivity.createInputViewAndAddToRoot(
    rootParentView: LinearLayout,
    isDescriptionView: Boolean
): View {
    // An AMRAP description uses a separate layout with the time-cap field. With attachToRoot
    // false, inflate returns the row itself, which is then attached explicitly.
    val inputViewRes = if (isDescriptionView && viewModel.getWodScoreType() == Constants.WOD_SCORE_TYPE_AMRAP)
        R.layout.layout_edit_wod_input_amrap_description else R.layout.layout_edit_wod_input_item
    val inputView = layoutInflater.inflate(inputViewRes, rootParentView, false)
    rootParentView.addView(inputView)
    return inputView
}

@SuppressLint("SetTextI18n")
private fun EditWodActivity.setInputFieldUi(
    inputView: View,
    headerTextView: TextView,
    isExercisesView: Boolean,
    showKeyboard: Boolean
) {
    // For AMRAP exercise rows the reps field is shown and takes the keyboard instead of the
    // exercise field.
    val isAmrapExercisesView = (viewModel.getWodScoreType() == Constants.WOD_SCORE_TYPE_AMRAP && isExercisesView)
    inputView.findViewById<EditText>(R.id.input_edit_wod_item)?.apply {
        hint = if (isExercisesView) getString(R.string.exercise) else headerTextView.text
        // Description and notes become multi-line, sentence-capitalized fields capped at 500
        // characters. Assigning filters replaces any filters set in the layout.
        if(headerTextView.id == R.id.text_header_edit_wod_desc || headerTextView.id == R.id.text_header_edit_wod_notes){
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        }
        if (showKeyboard && !isAmrapExercisesView) showSoftKeyboard(this)
    }
    if (isAmrapExercisesView) {
        inputView.findViewById<EditText>(R.id.input_reps_exercises)?.apply {
            visibility = View.VISIBLE
            // Leaving a blank reps field fills in "1", so getInputWodStrExercises then yields "1
            // Burpees" rather than "Burpees".
            setOnFocusChangeListener { _, hasFocus ->
                if (text.isNullOrBlank() && !hasFocus) setText("1")
            }
            if (showKeyboard) showSoftKeyboard(this)
        }
    }
}

private fun EditWodActivity.setButtonRemoveViewListener(
    inputView: View,
    rootParentView: LinearLayout,
    headerTextView: TextView
) {
    // The keyboard and focus are dropped before the row is detached. Removing the last row
    // restores the header's "add" state so the section can be reopened.
    inputView.findViewById<ImageButton>(R.id.button_edit_wod_remove_item).setOnClickListener {
        hideSoftKeyboard()
        clearInputsFocus()
        rootParentView.removeView(inputView) // Remove the view itself
        if (rootParentView.childCount == 0) { // If it was the last one, reset the header
            resetInputView(headerTextView)
        }
    }
}

// Reset header view to clickable "add" state
fun EditWodActivity.resetInputView(textView: TextView) {
    // With no rows left there is nothing to add under, so the add-exercise button is hidden. The
    // underline marks the header as tappable again.
    if (isArrExerciseView(textView)) {
        findViewById<ImageButton>(R.id.button_add_exercise)?.visibility = View.GONE
    }
    textView.background = resources.getDrawable(R.drawable.underline_background, null)
    // Passing the activity as the listener means EditWodActivity handles header taps itself, which
    // in turn call addInputViewItem.
    textView.setOnClickListener(this)
}

fun isArrExerciseView(textView: TextView) : Boolean{
    // Only the exercises header matches; every other header returns false.
    return textView.id == R.id.text_header_edit_wod_exercises
}

// Clears focus for all input layouts related to EditWod
fun EditWodActivity.clearInputsFocus() {
    // Calling clearFocus on a container clears focus held by any input row inside it.
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_name)?.clearFocus()
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_desc)?.clearFocus()
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_exercises)?.clearFocus()
    findViewById<LinearLayout>(R.id.layout_input_edit_wod_notes)?.clearFocus()
}
