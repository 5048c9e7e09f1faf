/*
 * Runs the screen for creating or editing a wod in one of three score types (for time, AMRAP or
 * RM) and passes the user's input to EditWodViewModel. onCreate first restores a parcelled
 * EditWodViewState from the saved bundle or reads the wod id and score type from the intent, then
 * lays out the score-type buttons and wires click listeners, and only after a short coroutine
 * delay attaches the LiveData observers. Save and update clicks turn the input fields into an
 * EditWodViewState snapshot and send it as a state event. Observed success or error messages
 * finish the activity with a result extra saying whether the wod was deleted. Discard, delete and
 * premium dialogs all report back through onDialogPositiveClick, which tells them apart by tag.
 */
package com.ixnoro.ui.editwod

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.StringKeys
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.dialogs.TakeActionDialogFragment
import com.ixnoro.ui.BaseActivity
import com.ixnoro.ui.displayTakeActionDialogFragment
import com.ixnoro.ui.editwod.state.EDIT_WOD_VIEW_STATE_BUNDLE_KEY
import com.ixnoro.ui.editwod.state.EditWodStateEvent
import com.ixnoro.ui.editwod.state.EditWodViewState
import com.ixnoro.ui.showNeedPremiumDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Acts as its own click listener for every button and header label, and as the listener for
 * TakeActionDialogFragment results; it extends Hilt_EditWodActivity, as named in the
 * AndroidEntryPoint annotation with BaseActivity given as the base.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditWodActivity : Hilt_EditWodActivity(), View.OnClickListener, TakeActionDialogFragment.TakeActionDialogListener {

    /**
     * Each dialog must be shown with one of these tags, because onDialogPositiveClick picks its
     * action only by comparing the returned tag against them.
     */
    companion object {
        // Dialog tag (used as identifier)
        const val TAG_DIALOG_DELETE = "dialog_delete"
        const val TAG_DIALOG_NEED_PREMIUM = "dialog_need_premium"
        const val TAG_DIALOG_DISCARD_CHANGES = "dialog_discard_changes"
    }

    /**
     * Created through viewModels(), so the same instance is kept across configuration changes; the
     * parcelled view state in the saved bundle covers the case where the activity is rebuilt from
     * scratch.
     */
    val viewModel: EditWodViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("AppDebug").e("EditWodActivity: onCreate: ...")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_wod)

        viewModel.setStateEvent(EditWodStateEvent.None)
        // Must run before setScreenUi and setClickListeners, since both read the score type and
        // isActionEdit from the view model that this call fills.
        restoreViewStateOrFetchData(savedInstanceState)
        setScreenUi()  // of the current selected scoreType
        setClickListeners()

        subscribeWithDelay()
    }

    /**
     * A non-null bundle that holds no view state restores nothing and also skips the intent fetch,
     * so the view model keeps whatever it already holds.
     */
    private fun restoreViewStateOrFetchData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Recreated -> restore viewState from bundle
            (savedInstanceState.get(EDIT_WOD_VIEW_STATE_BUNDLE_KEY) as EditWodViewState?)?.let {
                Timber.tag("AppDebug").e("EditWodActivity: restoreViewStateOrFetchData: savedInstanceState restoring viewState >>>")
                viewModel.setViewState(it)
            }
        } else {
            // Newly opened: get selected wod (id & scoreType)
            Timber.tag("AppDebug").e("EditWodActivity: restoreViewStateOrFetchData: fetching wod details from db..")
            getIntentDataExtrasAndWodDetails()
        }
    }

    /**
     * Reads the selected wod id and score type from the intent extras and passes them to the view model
     */
    private fun getIntentDataExtrasAndWodDetails() {
        // Wod being edited is passed through via extras
        viewModel.setSelectedWodIdAndFetchData(
            intent.getIntExtra(
                StringKeys.INTENT_SELECTED_WOD_ID,
                -1))

        // Missing extras default to false and -1; how the view model treats a -1 id or score type
        // is decided there, not here.
        val isRmWod = intent.getBooleanExtra(StringKeys.INTENT_IS_SELECTED_WOD_RM, false)
        val scoreType = intent.getIntExtra(StringKeys.INTENT_SELECTED_WOD_SCORE_TYPE, -1)

        // A boolean score type extra marks an RM wod
        if (isRmWod) {
            // The RM flag overrides the integer extra, so isRmWod = true together with a for-time
            // score type still ends up as RM.
            viewModel.setScoreType(Constants.WOD_SCORE_TYPE_RM)
        } else
            viewModel.setScoreType(scoreType)
    }

    /**
     * Any score type other than the three constants, such as the -1 default, matches no branch and
     * leaves the layout as inflated.
     */
    private fun setScreenUi() {
        when (viewModel.getWodScoreType()) {
            Constants.WOD_SCORE_TYPE_FOR_TIME, // for time
            Constants.WOD_SCORE_TYPE_AMRAP -> { // amrap
                disableScoreTypeBtn(Constants.WOD_SCORE_TYPE_RM)
                // Update wod
                if (viewModel.isActionEdit()) {
                    // For a new for-time or AMRAP wod nothing else changes here, so both type
                    // switches stay available.
                    setUpdateWodUI(viewModel.getWodScoreType())

                }
            }
            Constants.WOD_SCORE_TYPE_RM -> { // RM
                disableScoreTypeBtn(Constants.WOD_SCORE_TYPE_FOR_TIME)
                disableScoreTypeBtn(Constants.WOD_SCORE_TYPE_AMRAP)
                // Unlike the other branch, RM runs setRmUIByAction for both create and edit and
                // passes the action flag along.
                showOnlyRmTypeButton()

                // Update RM
                setRmUIByAction(viewModel.isActionEdit())
            }
        }
    }

    private fun setClickListeners() {
        with(findViewById<ImageView>(R.id.button_close_edit_wod)) { setOnClickListener(this@EditWodActivity) }

        // Add listeners to labels for more views etc..
        with(findViewById<TextView>(R.id.text_header_edit_wod_name)) { setOnClickListener(this@EditWodActivity) }
        with(findViewById<TextView>(R.id.text_header_edit_wod_desc)) { setOnClickListener(this@EditWodActivity) }
        with(findViewById<TextView>(R.id.text_header_edit_wod_exercises)) { setOnClickListener(this@EditWodActivity) }
        with(findViewById<TextView>(R.id.text_header_edit_wod_notes)) { setOnClickListener(this@EditWodActivity) }
        with(findViewById<ImageButton>(R.id.button_add_exercise)) { setOnClickListener(this@EditWodActivity) }

        // Only the buttons for the current action get listeners: update and delete when editing,
        // save when creating. The score-type switches are wired only for a new non-RM wod, so the
        // type cannot be changed while editing.
        if (viewModel.isActionEdit()) {
            val updateButton: AppCompatButton = findViewById(R.id.button_update_wod)
            updateButton.setOnClickListener(this@EditWodActivity)

            val deleteButton: AppCompatButton = findViewById(R.id.button_delete_wod)
            deleteButton.setOnClickListener(this@EditWodActivity)
        } else {
            val saveButton: AppCompatButton = findViewById(R.id.button_save_wod)
            saveButton.setOnClickListener(this@EditWodActivity)

            if (viewModel.getWodScoreType() != Constants.WOD_SCORE_TYPE_RM ) {
                val switchForTime: TextView = findViewById(R.id.text_button_edit_wod_type_for_time)
                switchForTime.setOnClickListener(this@EditWodActivity)

                val switchAmrap: TextView = findViewById(R.id.text_button_edit_wod_type_amrap)
                switchAmrap.setOnClickListener(this@EditWodActivity)
            }
        }

    }

    private fun subscribeWithDelay() {
        // Delay data subscriptions as they are skipping data event
        lifecycleScope.launch {
            // Runs inside lifecycleScope, so if the activity is destroyed within these 10 ms the
            // observers are never attached.
            delay(10L)
            subscribeObservers()
        }

    }

    private fun subscribeObservers() {

        viewModel.dataState.observe(this, { dataState ->
            Timber.tag("AppDebug").e("EditWodActivity: subscribeObservers: dataState = ${dataState}")
            dataState?.let {
                onDataStateChange(it)
                // getContentIfNotHandled hands the loaded view state over only once, so a
                // re-delivered dataState does not overwrite the user's edits.
                dataState.success?.data?.let { data ->
                    data.getContentIfNotHandled()?.let { editWodViewState ->
                        viewModel.setEditWodViewState(editWodViewState)
                    }
                }
                // The message is only peeked, not consumed, so each emission carrying it is
                // handled again.
                dataState.success?.response?.peekContent()?.message?.let { message ->
                    handleSuccessResponse(message)
                }
                dataState.error?.let { errorEvent ->
                    errorEvent.peekContent()?.response?.message?.let {
                        // An update with nothing changed closes the screen the same way as a
                        // successful update, with RESULT_OK and isDelete = false.
                        if (it == ErrorHandling.UPDATE_CONTENT_THE_SAME) {
                            setDoneActivityWithResults(isDelete = false)
                        }

                    }
                }
            }
        })

        viewModel.viewState.observe(this, { viewState ->
            Timber.tag("AppDebug").d("EditWodActivity: subscribeObservers: viewState = ${viewState}")
            viewState?.let {
                // Order matters: the marked type and input layouts are set before the text is
                // filled in, and focus is cleared and the keyboard hidden after, so restored text
                // does not leave a field focused.
                updateMarkedScoreType(viewState.inputScoreType)
                initInputLayoutsByScoreType(it.inputScoreType)

                expandEditTextFields(it)

                setTextFields(it)
                clearInputsFocus()

                hideSoftKeyboard()
            }

        })

        // Fired by the view model; the keyboard is hidden first so it does not stay over the
        // dialog.
        viewModel.showPremiumPopup.observe(this, {
            Timber.tag("AppDebug").e("EditWodActivity: subscribeObservers: triggering showPremiumDialog()")
            hideSoftKeyboard()
            showPremiumDialog()
        }
        )
    }

    private fun handleSuccessResponse(message: String) {
        // Any other success message is ignored and the screen stays open.
        when (message) {
            SuccessHandling.SERVER_SUCCESS_UPDATED,
            SuccessHandling.SUCCESS_SAVED -> setDoneActivityWithResults(isDelete = false)
            SuccessHandling.SERVER_SUCCESS_DELETED -> setDoneActivityWithResults(isDelete = true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_close_edit_wod -> { onCloseActivityClicked() }

            R.id.button_save_wod -> { createWodClicked() }
            R.id.button_update_wod -> { updateWodClicked() }
            R.id.button_delete_wod -> { onDeleteBtnClicked() }

            // The description is read for the type being left, labelled the opposite type, so the
            // text typed so far goes to the view model together with the new type.
            R.id.text_button_edit_wod_type_for_time -> {
                viewModel.onChangeScoreType(
                    Constants.WOD_SCORE_TYPE_FOR_TIME,
                    getInputWodName(),
                    getInputWodDescriptionByType(Constants.WOD_SCORE_TYPE_AMRAP),  // oppositeWodType
                    getInputWodStrExercises(),
                    getInputWodNotes()
                )
            }
            R.id.text_button_edit_wod_type_amrap -> {
                viewModel.onChangeScoreType(
                    Constants.WOD_SCORE_TYPE_AMRAP,
                    getInputWodName(),
                    getInputWodDescriptionByType(Constants.WOD_SCORE_TYPE_FOR_TIME),  // oppositeWodType
                    getInputWodStrExercises(),
                    getInputWodNotes()
                )
            }

            // Show input text-field's layout
            R.id.text_header_edit_wod_name -> { addInputViewItem(findViewById(R.id.layout_input_edit_wod_name),
                findViewById(R.id.text_header_edit_wod_name), true) }
            R.id.text_header_edit_wod_desc -> { addInputViewItem(findViewById(R.id.layout_input_edit_wod_desc),
                findViewById(R.id.text_header_edit_wod_desc), true) }
            // The exercises header and the add-exercise button both open the same exercises input
            // layout.
            R.id.text_header_edit_wod_exercises ,
            R.id.button_add_exercise -> { addInputViewItem(findViewById(R.id.layout_input_edit_wod_exercises),
                findViewById(R.id.text_header_edit_wod_exercises), true) }
            R.id.text_header_edit_wod_notes -> { addInputViewItem(findViewById(R.id.layout_input_edit_wod_notes),
                findViewById(R.id.text_header_edit_wod_notes), true) }
        }
    }

    private fun createWodClicked() {
            viewModel.setStateEvent(EditWodStateEvent.CreateNewWodEvent(getInputFieldsAsViewState()))
    }

    private fun updateWodClicked() {
        // With no selected wod loaded the click does nothing, so an update event always carries a
        // non-null selectedWod.
        viewModel.getSelectedWod()?.let {
                viewModel.setStateEvent(EditWodStateEvent.UpdateWodEvent(getInputFieldsAsViewState()))
        }
    }

    private fun showPremiumDialog() {
        val msgBody =
            if (viewModel.getWodScoreType() == Constants.WOD_SCORE_TYPE_RM)
                getString(R.string.can_save_rm_with_premium_only)
            else
                getString(R.string.cant_add_more_wods, 3)

        showNeedPremiumDialog(this, msgBody, TAG_DIALOG_NEED_PREMIUM)
    }

    private fun onDeleteBtnClicked() {
        val bundle = Bundle()
        // These keys are read by TakeActionDialogFragment; the null title leaves the body and the
        // delete button text as the dialog's content.
        bundle.putString("title", null)
        bundle.putString("body", getString(R.string.alert_delete_wod_body_text))
        bundle.putString("posBtnText", getString(R.string.delete))
        val dialogFragment = TakeActionDialogFragment()
        dialogFragment.arguments = bundle
        // Showing it under TAG_DIALOG_DELETE is what makes a positive click go to
        // applyDeleteWodEvent.
        dialogFragment.show(supportFragmentManager, TAG_DIALOG_DELETE)
    }

    private fun onCloseActivityClicked() {
        // hasNoUnsavedChanges is true when an edit has fields identical to the stored wod, or when a
        // new wod has all fields empty. Only then does the screen close without asking. Otherwise
        // the discard dialog is shown.
        if (hasNoUnsavedChanges(getInputFieldsAsViewState()))
            finish()
        else
            showDiscardChangesDialog()
    }

    private fun hasNoUnsavedChanges(fieldsAsViewState: EditWodViewState):Boolean {
        // && binds tighter than ||, so each clause checks its own action. Example: editing a wod
        // and renaming it makes isUpdateFieldsTheSame false, and the create clause is false
        // because the action is edit, so the result is false and the discard dialog appears.
        return (viewModel.isActionEdit() && fieldsAsViewState.isUpdateFieldsTheSame() ||
                !viewModel.isActionEdit() && viewModel.areInputFieldsEmpty(fieldsAsViewState))
    }

    private fun showDiscardChangesDialog() {
        val discardChanges = getString(R.string.discard_changes)
        val discard = getString(R.string.discard)

        displayTakeActionDialogFragment(this@EditWodActivity,
            null, discardChanges, discard,
            TAG_DIALOG_DISCARD_CHANGES)
    }

    private fun setDoneActivityWithResults(isDelete: Boolean) {
        val resultIntent = Intent()
        // The caller reads IS_EDIT_WOD_ACTION_DELETE to tell a delete from a save or update; both
        // come back as RESULT_OK.
        resultIntent.putExtra(StringKeys.IS_EDIT_WOD_ACTION_DELETE, isDelete)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun getInputFieldsAsViewState(): EditWodViewState {
        val descriptionForTime: String
        val descriptionAmrap: String
        val strExercisesForTime: String
        val strExercisesAmrap: String

        // Only the current type's description and exercises come from the screen; the other type's
        // pair is copied from the view model, so switching types does not lose text typed for the
        // type that is hidden.
        when (viewModel.getWodScoreType()) {
            Constants.WOD_SCORE_TYPE_FOR_TIME -> { // for time
                descriptionForTime = getInputWodDescriptionByType(Constants.WOD_SCORE_TYPE_FOR_TIME)
                strExercisesForTime = getInputWodStrExercises()
                // no edits to amrap's
                descriptionAmrap = viewModel.getDescriptionAmrap()
                strExercisesAmrap = viewModel.getStrExercisesAmrap()
            } Constants.WOD_SCORE_TYPE_AMRAP -> { // amrap
                descriptionForTime = viewModel.getDescriptionForTime()
                strExercisesForTime = viewModel.getStrExercisesForTime()

                descriptionAmrap = getInputWodDescriptionByType(Constants.WOD_SCORE_TYPE_AMRAP)
                strExercisesAmrap = getInputWodStrExercises()
            } else -> {
                descriptionForTime = ""
                descriptionAmrap = ""
                strExercisesForTime = ""
                strExercisesAmrap = ""
            }
        }

        return EditWodViewState(
            selectedWod = viewModel.getSelectedWod(), // null on newly created
            inputName = getInputWodName(),
            inputDescForTime = descriptionForTime,
            inputDescAmrap = descriptionAmrap,
            inputStrExercisesForTime = strExercisesForTime,
            inputStrExercisesAmrap = strExercisesAmrap,

            inputNotes = getInputWodNotes(),

            inputScoreType = viewModel.getWodScoreType()
        )
    }

    override fun onBackPressed() {
        // Back goes through the same unsaved-changes check, so it either finishes directly or asks
        // to discard.
        onCloseActivityClicked()  // on back is same as closeBtn clicked
    }

    override fun onPause() {
        Timber.tag("AppDebug").e("EditWodActivity: onPause:...")
        // Keep the current input fields in the view state
        viewModel.setEditWodViewState(getInputFieldsAsViewState())

        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag("AppDebug").e("EditWodActivity: onSaveInstanceState:...")
        // The value may be null; restoreViewStateOrFetchData casts it to a nullable type, so a
        // null entry just restores nothing.
        outState.putParcelable(EDIT_WOD_VIEW_STATE_BUNDLE_KEY, viewModel.viewState.value)

        super.onSaveInstanceState(outState)
    }

    // TakeActionDialogListener implementation:
    override fun onDialogPositiveClick(tag: String?) {
        Timber.tag("AppDebug").e("EditWodActivity: onDialogPositiveClick: tag = $tag")
        // Tags not listed here, including null, fall through with no action.
        when (tag) {
            TAG_DIALOG_DISCARD_CHANGES -> {
                // Finishes without setting a result, so unsaved input is dropped and the caller
                // gets no RESULT_OK.
                this.finish()
            } TAG_DIALOG_DELETE -> {
                // Deletion is only requested here; the screen closes later, when the observed
                // SERVER_SUCCESS_DELETED message reaches handleSuccessResponse.
                viewModel.applyDeleteWodEvent()
            } TAG_DIALOG_NEED_PREMIUM -> {
                navPremiumActivity()
            }

        }
    }

    /**
     * A negative click only logs; each dialog's own dismissal is left to the fragment.
     */
    override fun onDialogNegativeClick(tag: String?) {
        Timber.tag("AppDebug").e("EditWodActivity: onDialogNegativeClick: tag = $tag")
    }

    override fun onDestroy() {
        Timber.tag("AppDebug").e("EditWodActivity: onDestroy: ...")

        super.onDestroy()
    }

    override fun showProgressBar(show: Boolean) {
    }
}
