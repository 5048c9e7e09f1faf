/*
 * Shows the form for entering or editing one workout score and turns its buttons into save, update
 * and delete events on the activity-scoped WodDetailsViewModel. Data runs in a loop: the viewState
 * observer fills the score, date, notes and scale fields from editScoreFields, the user edits
 * them, and the buttons send the collected values back as state events. The dataState observer
 * closes the screen once a save, update or delete succeeds. When the view is destroyed, the
 * current inputs are written back to the view model. The date is held locally in scoreDateLong and
 * adjusted for the time zone when the picker opens and closes.
 */
package com.ixnoro.ui.woddetails.editscore

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.datepicker.MaterialDatePicker
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.constants.ErrorHandling
import com.ixnoro.constants.SuccessHandling
import com.ixnoro.ui.AreYouSureCallback
import com.ixnoro.ui.UIMessage
import com.ixnoro.ui.UIMessageType
import com.ixnoro.ui.woddetails.WodDetailsActivity
import com.ixnoro.ui.woddetails.WodDetailsViewModel
import com.ixnoro.ui.woddetails.state.WodDetailsStateEvent
import com.ixnoro.ui.woddetails.state.WodDetailsViewState
import com.ixnoro.util.ConvertUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.TimeZone

/**
 * The Hilt annotation takes the real base class as its argument, and the generated
 * Hilt_EditScoreFragment extends BaseEnterWodFragment.
 */
@AndroidEntryPoint(BaseEnterWodFragment::class)
class EditScoreFragment : Hilt_EditScoreFragment(R.layout.fragment_edit_score) {
    /**
     * This is the scale sent with save and update. It starts as RX and is then replaced by view
     * state or by a tap on the RX or scaled label.
     */
    private var markedScaleType = Constants.SCORE_SCALE_TYPE_RX
    /**
     * The date stays null until setDateText runs. While it is null, showDatePicker returns without
     * opening anything.
     */
    private var scoreDateLong: Long? = null
    /**
     * One builder is kept for the fragment's life. Each opening of the picker gives it a new
     * selection and builds a fresh picker.
     */
    val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()

    /**
     * The view model is scoped to the host activity, so its selected score, score type and pending
     * fields are shared with the activity and any other fragment there.
     */
    val viewModel: WodDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WodDetailsActivity).findViewById<Toolbar>(R.id.toolbarWodDetails)
            ?.visibility = View.INVISIBLE

        cancelActiveJobs()
        setShownLayoutViews(viewModel.wodScoreType, viewModel.isEditScore())
        setClickListeners()
        setTextChangedListeners()
        subscribeObservers()
    }

    private fun setTextChangedListeners() {
        // There is no else branch, so score types other than for-time and AMRAP get no text-change
        // listeners.
        when (viewModel.wodScoreType) {
            Constants.WOD_SCORE_TYPE_FOR_TIME -> setForTimeTextChangedListeners()
            Constants.WOD_SCORE_TYPE_AMRAP -> setAmrapTextChangedListeners()
        }
    }

    private fun subscribeObservers() {
        // Every data state is passed to stateChangeListener first. The navigation checks below
        // then only read the messages.
        viewModel.dataState
            .observe(viewLifecycleOwner,
                { dataState ->
                    dataState?.let {
                        stateChangeListener.onDataStateChange(it)
                        it.success?.response?.peekContent()?.message?.let { resultMsg ->
                            if (resultMsg == SuccessHandling.SUCCESS_SAVED ||
                                resultMsg == SuccessHandling.SUCCESS_UPDATED ||
                                resultMsg == SuccessHandling.SUCCESS_DELETED
                            ) {
                                findNavController().popBackStack()
                            }
                        }
                        // An update rejected because nothing changed still closes the screen, the
                        // same as a successful update.
                        it.error?.peekContent()?.response?.message?.let { errorMsg ->
                            if (errorMsg == ErrorHandling.UPDATE_CONTENT_THE_SAME) {
                                findNavController().popBackStack()
                            }
                        }
                    }
                })
        // Each viewState emission overwrites all four inputs, so anything typed but not yet sent
        // is replaced by the stored editScoreFields.
        viewModel.viewState.observe(viewLifecycleOwner, { viewState ->
            viewState?.let {
                setViewStateField(it.editScoreFields)
            }
        })
    }

    private fun setViewStateField(editScoreField: WodDetailsViewState.EditScoreFields) {
        setScoreTextFieldsByType(
            editScoreField.inputScore, viewModel.wodScoreType
        )
        setDateText(editScoreField.inputDate)
        requireView().findViewById<EditText>(R.id.input_edit_score_notes)
            .setText(editScoreField.inputNotes)
        setMarkedScaleType(editScoreField.scaleType)
    }

    private fun setDateText(scoreDate: Long?) {
        // A null date falls back to the current time, so a score with no date shows today and is
        // saved with today's timestamp.
        scoreDateLong = scoreDate ?: Calendar.getInstance().time.time
        requireView().findViewById<TextView>(R.id.text_edit_score_date).apply {
            text = ConvertUtils.convertLongToStringDate(requireContext(), scoreDateLong)
        }
    }

    private fun setMarkedScaleType(scaleType: Int) {
        // The value is stored even when it matches neither case below. In that case both options
        // are left drawn as unmarked.
        markedScaleType = scaleType
        // reset all items to not marked
        requireView().findViewById<TextView>(R.id.text_view_score_type_rx).apply {
            setBackgroundResource(Constants.NOT_MARKED_OUT_LINE)
        }
        requireView().findViewById<TextView>(R.id.text_view_score_type_scaled).apply {
            setBackgroundResource(Constants.NOT_MARKED_OUT_LINE)
        }
        requireView().findViewById<ImageView>(R.id.image_circles_bg_score_type_rx).apply {
            setBackgroundResource(Constants.NOT_MARKED_CIRCLES)
        }
        requireView().findViewById<ImageView>(R.id.image_circles_bg_score_type_scaled).apply {
            setBackgroundResource(Constants.NOT_MARKED_CIRCLES)
        }

        // set item marked
        when (scaleType) {
            Constants.SCORE_SCALE_TYPE_RX -> {
                requireView().findViewById<TextView>(R.id.text_view_score_type_rx).apply {
                    setBackgroundResource(Constants.MARKED_OUT_LINE)
                }
                requireView().findViewById<ImageView>(R.id.image_circles_bg_score_type_rx)
                    .apply {
                        setBackgroundResource(Constants.MARKED_CIRCLES)
                    }
            }
            Constants.SCORE_SCALE_TYPE_SCALED -> {
                requireView().findViewById<TextView>(R.id.text_view_score_type_scaled)
                    .apply {
                        setBackgroundResource(Constants.MARKED_OUT_LINE)
                    }
                requireView().findViewById<ImageView>(R.id.image_circles_bg_score_type_scaled)
                    .apply {
                        setBackgroundResource(Constants.MARKED_CIRCLES)
                    }
            }
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.button_close_edit_score)
            .setOnClickListener {
                findNavController().popBackStack()
            }
        requireView().findViewById<TextView>(R.id.text_edit_score_date).setOnClickListener {
            showDatePicker()
        }
        requireView().findViewById<TextView>(R.id.text_view_score_type_rx).setOnClickListener {
            setMarkedScaleType(Constants.SCORE_SCALE_TYPE_RX)
        }
        requireView().findViewById<TextView>(R.id.text_view_score_type_scaled).setOnClickListener {
            setMarkedScaleType(Constants.SCORE_SCALE_TYPE_SCALED)
        }
        // Saving is blocked while the reps error text is visible. Layouts without that view skip
        // the check.
        requireView().findViewById<AppCompatButton>(R.id.button_save_wod).setOnClickListener {
            requireView().findViewById<TextView>(R.id.text_error_reps_max_val)?.let {
                if (it.visibility == View.VISIBLE)
                    return@setOnClickListener
            }
            val scoreDouble = getScoreDoubleByType(viewModel.wodScoreType)
            val note: String = requireView().findViewById<EditText>(R.id.input_edit_score_notes)
                .text.toString()

            viewModel.setStateEvent(
                WodDetailsStateEvent.SaveNewScoreEvent(
                    scoreDouble,
                    scoreDateLong,
                    note,
                    markedScaleType
                )
            )
        }
        // Update wraps the currently selected score together with the edited values, so the view
        // model receives both the original and the new fields.
        requireView().findViewById<AppCompatButton>(R.id.button_update_wod)
            .setOnClickListener {
                requireView().findViewById<TextView>(R.id.text_error_reps_max_val)?.let {
                    if (it.visibility == View.VISIBLE)
                        return@setOnClickListener
                }
                val selectedScore = viewModel.getSelectedScore()
                val updateFields = WodDetailsViewState.EditScoreFields(
                    selectedScore,
                    getScoreDoubleByType(viewModel.wodScoreType),
                    scoreDateLong,
                    requireView().findViewById<EditText>(R.id.input_edit_score_notes).text
                        .toString(),
                    markedScaleType
                )
                viewModel.setStateEvent(WodDetailsStateEvent.UpdateScoreEvent(updateFields))
            }
        requireView().findViewById<AppCompatButton>(R.id.button_delete_wod)
            .setOnClickListener {
                onDeleteBtnClicked()
            }
    }

    private fun showDatePicker() {
        // Without a date there is nothing to preselect, so the picker does not open.
        val selectedDateUtc: Long = scoreDateLong ?: return
        val localTimeZone: TimeZone = TimeZone.getDefault()
        // The offset is taken at the stored instant, so daylight saving in effect on that date is
        // respected. For example, in UTC+2 the offset is 7,200,000 ms, and a stored value of
        // 1,000,000,000 becomes a selection of 1,007,200,000.
        val offsetFromUTC = localTimeZone.getOffset(selectedDateUtc)
        // the picker selection is in UTC, so shift by the local offset
        val selectionDate = selectedDateUtc + offsetFromUTC
        val picker: MaterialDatePicker<Long> =
            builder.setSelection(selectionDate).setTheme(R.style.MyDatePickerStyle).build()
        // The listener is attached after show, which still works because the positive button can
        // only be pressed later. A new listener goes onto each new picker, so repeated openings do
        // not stack callbacks.
        picker.show(childFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            scoreDateLong = it - localTimeZone.getOffset(it)
            // The listener runs after a later date was chosen, so it reads the view at click time;
            // `it` is the picker's UTC midnight, and undoing the local offset gives the local
            // midnight of the chosen day.
            requireView().findViewById<TextView>(R.id.text_edit_score_date).apply {
                text = ConvertUtils.convertLongToStringDate(requireContext(), scoreDateLong)
            }
        }

    }

    private fun onDeleteBtnClicked() {
        // The score is deleted only after the user confirms in the dialog. Both keys come from the
        // selected score and are null if none is selected. cancel deliberately does nothing.
        val callback: AreYouSureCallback = object : AreYouSureCallback {
            override fun proceed() {
                viewModel.setStateEvent(
                    WodDetailsStateEvent.DeleteScoreEvent(
                        viewModel.getSelectedScore()?.db_score_pk,
                        viewModel.getSelectedScore()?.server_score_pk
                    )
                )
            }

            override fun cancel() {}
        }
        // The message text is empty and the dialog title is null. The dialog shows only the delete
        // prompt and the delete button label.
        uiCommunicationListener.onUIMessageReceived(
            UIMessage(
                "",
                UIMessageType.AreYouSureDialog(
                    null,
                    getString(R.string.alert_delete_score),
                    getString(R.string.delete),
                    callback
                )
            )
        )
    }


    /**
     * This hook is also called at the start of onViewCreated, which clears any jobs and pending
     * data left from before this view was created.
     */
    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobsAndPendingData()
    }

    /**
     * The current score, date, notes and scale are handed to the view model, so they are kept in
     * editScoreFields after this view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val selectedScore = viewModel.getSelectedScore()
        val scoreDouble = getScoreDoubleByType(viewModel.wodScoreType)
        val note: String = requireView().findViewById<EditText>(R.id.input_edit_score_notes)
            .text.toString()
        viewModel.setEditScoreFields(
            selectedScore,
            scoreDouble,
            scoreDateLong,
            note,
            markedScaleType
        )
    }
}
