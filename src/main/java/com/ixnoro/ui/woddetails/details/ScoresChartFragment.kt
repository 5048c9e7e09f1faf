/*
 * Draws a line chart of a workout's scores, with each score's date on the x axis and its value on
 * the y axis, and refreshes it from the view model's scores LiveData. Each non-empty list emission
 * runs a fixed sequence: set the unit title, compute the y bounds into two shared fields,
 * configure both axes from those fields and the list's first and last dates, then replace the
 * chart data. Axis labels and the marker shown on a tapped point are formatted by ConvertUtils
 * according to the view model's score type. Chart gesture callbacks show the reset-zoom button
 * only while the chart is zoomed in, and those listeners are attached on start and detached on
 * stop.
 */
package com.ixnoro.ui.woddetails.details

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.button.MaterialButton
import com.ixnoro.R
import com.ixnoro.constants.Constants
import com.ixnoro.models.Score
import com.ixnoro.ui.woddetails.BaseWodDetailsFragment
import com.ixnoro.ui.woddetails.WodDetailsViewModel
import com.ixnoro.util.ConvertUtils
import dagger.hilt.android.AndroidEntryPoint

private const val NUM_OF_DAYS_MARGIN_X_AXIS = 3
/**
 * The product, 259200000, is subtracted from the first score's date and added to the last score's
 * date, so the edge points do not sit on the chart border.
 */
private const val TIME_PADDING_MILLIS = 86400000 * NUM_OF_DAYS_MARGIN_X_AXIS

/**
 * With force enabled, the chart spreads exactly this many labels evenly between the axis bounds.
 * The x labels therefore fall on interpolated dates, not on score dates.
 */
private const val NUM_OF_ITEMS_X_AXIS = 4
private const val NUM_OF_ITEMS_Y_AXIS = 6

@AndroidEntryPoint(BaseWodDetailsFragment::class)
class ScoresChartFragment : Hilt_ScoresChartFragment(R.layout.fragment_scores_chart),
    OnChartGestureListener,
    OnChartValueSelectedListener {

    val viewModel: WodDetailsViewModel by activityViewModels()

    /**
     * Written by setYAxisMinMaxValues and read by setChartAxisProperties, so they hold the bounds
     * of the most recent list.
     */
    private var yAxisMaxVal = 0.0
    private var yAxisMinVal = 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLineChartConfigs()
        setResetButton()
        subscribeObservers()
    }

    private fun setLineChartConfigs() {
        requireView().findViewById<LineChart>(R.id.chart_line_scores)?.apply {
            onChartGestureListener = this@ScoresChartFragment
            setOnChartValueSelectedListener(this@ScoresChartFragment)
            setTouchEnabled(true)
            setPinchZoom(true)
            isScaleXEnabled = true
            isScaleYEnabled = false
            isDragEnabled = true
            isDoubleTapToZoomEnabled = true
            setDrawGridBackground(false)
            description.isEnabled = false
            legend.isEnabled = false
            setDrawMarkers(true)
            // The marker is built once, so it keeps the reps, score type and weight unit that the
            // view model returns at view creation.
            marker = MyChartMarkerView(
                context = context,
                layoutResource = R.layout.chart_marker_view,
                repsInRound = viewModel.getRepsInRound(), // For time chart
                scoreType = viewModel.wodScoreType,
                weightUnit = viewModel.getWeightUnit()  // For weight chart
            )
        }
    }

    private fun setResetButton() {
        requireView().findViewById<MaterialButton>(R.id.button_chart_reset_zoom).apply {
            setStrokeColorResource(getColorThemeResIdByCat(viewModel.wodCategory))
            setTextColor(getWodPrimaryColorByCat(viewModel.wodCategory))
            // fitScreen resets the zoom and then the visibility check runs, which hides the button
            // because the chart is now fully zoomed out.
            setOnClickListener {
                requireView().findViewById<LineChart>(R.id.chart_line_scores).apply {
                    fitScreen()
                }
                updateResetButtonVisibility()
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.chartScoresByDateAsc.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A null emission is ignored, so the chart keeps its previous contents.
                updateChartData(it)
            }
        })
    }

    private fun updateChartData(scoreList: List<Score>) {
        // An empty list swaps in the no-data layout. None of the axis helpers run, and they need
        // at least one element for first(), last() and the min/max values.
        if (scoreList.isEmpty()) {
            requireView().findViewById<View>(R.id.layout_no_chart_data).apply {
                visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.text_no_data).run {
                    text = getString(R.string.no_scores_entered_record_yet)
                }
            }
            requireView().findViewById<RelativeLayout>(R.id.layout_chart_data).apply {
                visibility = GONE
            }
        } else {
            requireView().findViewById<View>(R.id.layout_no_chart_data).apply {
                visibility = GONE
            }
            requireView().findViewById<RelativeLayout>(R.id.layout_chart_data).apply {
                visibility = VISIBLE
            }
            setTitleChartUnits()
            // Must run before setChartAxisProperties, because the left axis reads yAxisMinVal and
            // yAxisMaxVal.
            setYAxisMinMaxValues(scoreList)
            setChartAxisProperties(scoreList)
            val lineData = LineData(getLineDataSet(scoreList))
            requireView().findViewById<LineChart>(R.id.chart_line_scores)?.apply {
                // clear drops the old data set and fitScreen resets any zoom before the new data
                // is assigned. notifyDataSetChanged then makes the chart recompute from the new
                // data.
                clear()
                fitScreen()
                data = lineData
                notifyDataSetChanged()
            }
        }
    }

    private fun setYAxisMinMaxValues(scoreList: List<Score>) {

        // Sorting puts the lowest score first and the highest score last, so the two ends of the
        // list become the raw bounds.
        val sortedScoreValues = scoreList.map { it.score!! }.sorted()

        yAxisMaxVal = sortedScoreValues.last()
        yAxisMinVal = sortedScoreValues.first()

        when (viewModel.wodScoreType) {

            // Time
            Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                // Adds 60 above the highest score and 300 below the lowest. For example, scores
                // 200 to 500 give a range of -100 to 560, which the clamp below turns into 0 to
                // 560.
                yAxisMaxVal += 60.0
                yAxisMinVal -= 300.0
            }

            // Rounds
            Constants.WOD_SCORE_TYPE_AMRAP -> {
                val maxDiff: Double = yAxisMaxVal - yAxisMinVal
                val avg = sortedScoreValues.average()
                // A narrow spread is centred on the average instead. For example, scores 10, 12
                // and 14 give maxDiff 4 and average 12, so the bounds become -108 and 192, and the
                // clamp raises the minimum to 0.
                if (maxDiff < 6) {
                    yAxisMaxVal = avg + 180
                    yAxisMinVal = avg - 120
                } else {
                    yAxisMaxVal += 60.0
                    yAxisMinVal -= 60.0
                }
            }

            // Weight
            Constants.WOD_SCORE_TYPE_RM -> {
                // For example, weights 50 to 80 give a range of 30 to 100.
                yAxisMaxVal += 20.0
                yAxisMinVal -= 20.0
            }
        }

        // Handling edge cases for Y Axis
        if (yAxisMinVal < 0) yAxisMinVal = 0.0
        // This also covers score types that match no branch above. They get only these clamps, so
        // scores that are all 2 give an axis from 2 to 5.
        if (yAxisMaxVal < 5) yAxisMaxVal = 5.0
    }

    /**
     * No title is set for an unmatched score type, so the text keeps its previous or layout value.
     */
    private fun setTitleChartUnits() {
        requireView().findViewById<TextView>(R.id.text_chart_units)?.apply {
            when (viewModel.wodScoreType) {
                Constants.WOD_SCORE_TYPE_RM -> {
                    text = context.getString(
                        R.string.chart_weight_axis_title,
                        viewModel.getWeightUnit()
                    )
                }
                Constants.WOD_SCORE_TYPE_AMRAP -> {
                    text = context.getString(R.string.chart_rounds_axis_title)
                }
                Constants.WOD_SCORE_TYPE_FOR_TIME -> {
                    text = context.getString(R.string.chart_time_axis_title)
                }
            }
        }
    }

    private fun setChartAxisProperties(scoreList: List<Score>) {

        requireView().findViewById<LineChart>(R.id.chart_line_scores)?.apply {

            val chartOffset: Float = 30f
            setExtraRightOffset(chartOffset)
            val chartVerticalOffset: Float = 10f
            setExtraBottomOffset(chartVerticalOffset)

            xAxis.apply {
                // With force enabled the chart places exactly this many labels evenly from the
                // minimum to the maximum.
                setLabelCount(NUM_OF_ITEMS_X_AXIS, true)
                setLabelRotationAngle(0f)
                setAxisMinimum(getMinAxisX(scoreList))
                setAxisMaximum(getMaxAxisX(scoreList))
                setTextColor(resources.getColor(R.color.White))
                val axisTextSize: Float = 13f
                setTextSize(axisTextSize)
                setDrawLabels(true)
                setCenterAxisLabels(false)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setValueFormatter(getXAxisFormatter())
            }

            axisLeft.apply {
                setTextSize(13f)
                setLabelCount(NUM_OF_ITEMS_Y_AXIS, true)
                setTextColor(resources.getColor(R.color.White))
                setAxisMinimum(yAxisMinVal.toFloat())
                // Y scaling is disabled in setLineChartConfigs, so these bounds always stay in
                // view.
                setAxisMaximum(yAxisMaxVal.toFloat())
                setCenterAxisLabels(false)
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setGranularityEnabled(false)
                setValueFormatter(getYAxisFormatter())
            }

            axisRight.isEnabled = false
        }
    }

    private fun getMinAxisX(scoreList: List<Score>): Float {
        // Relies on the list being ordered by ascending date, so the first element is the
        // earliest. A null date makes the axis start at 0.
        scoreList.first().date?.run {

            return this.toFloat() - TIME_PADDING_MILLIS
        }
        return 0f
    }

    private fun getMaxAxisX(scoreList: List<Score>): Float {
        // Uses the last element as the latest date. A null date makes the maximum 0.
        scoreList.last().date?.run {
            return this.toFloat() + TIME_PADDING_MILLIS
        }
        return 0f
    }

    private fun getLineDataSet(scoreList: List<Score>): LineDataSet {

        val entries = arrayListOf<Entry>()
        scoreList.forEach {
            // Scores missing a date or a value are left out of the line but still count toward the
            // axis bounds computed elsewhere.
            if (it.date != null && it.score != null) {
                entries.add(Entry(it.date!!.toFloat(), it.score!!.toFloat()))
            }
        }

        return LineDataSet(entries, "").apply {

            fillAlpha = 110
            setColors(resources.getColor(R.color.White))
            lineWidth = 2f
            circleRadius = 4f
            setDrawCircleHole(false)
            valueTextColor = resources.getColor(R.color.White)
            setCircleColor(getWodPrimaryColorByCat(viewModel.wodCategory))
            valueTextSize = 0f
            // No highlight cross lines are drawn. A tapped point still shows the marker.
            setDrawHighlightIndicators(false)
        }
    }

    private fun getXAxisFormatter(): ValueFormatter {
        return object : IndexAxisValueFormatter() {

            override fun getFormattedValue(value: Float): String {

                // The float axis value is turned back into a long before formatting, so the label
                // is the date at that axis position.
                ConvertUtils.convertLongToStringDate(requireContext(), value.toLong()).run {

                    return this
                }
            }
        }
    }

    private fun getYAxisFormatter(): ValueFormatter {
        return object : IndexAxisValueFormatter() {

            override fun getFormattedValue(value: Float): String {

                // The value is cut to a whole number before formatting, so a label at 12.8 is
                // formatted as 12.
                ConvertUtils.convertScoreDoubleToStrByType(
                    score = value.toInt().toDouble(),
                    repsInRound = viewModel.getRepsInRound(), // For time chart labels
                    scoreType = viewModel.wodScoreType,
                    weightUnit = viewModel.getWeightUnit()  // For weight chart labels
                )?.run {

                    // Drops the trailing unit letters from the label
                    for (i in indices.reversed()) {

                        // The loop finds the last character that is not a letter and keeps
                        // everything up to it. For example, "120 kg" becomes "120 " with its
                        // trailing space. A label made only of letters returns an empty string.
                        if (!this[i].isLetter()) {

                            return this.substring(startIndex = 0, endIndex = i + 1)
                        }
                    }
                    return ""

                } ?: return ""
            }
        }
    }

    /**
     * The marker appears on a highlighted point and shows the formatted score above the formatted
     * date of that point.
     */
    class MyChartMarkerView(
        context: Context,
        layoutResource: Int,
        private val repsInRound: Int?,
        private val scoreType: Int = Constants.WOD_SCORE_TYPE_FOR_TIME,
        private val weightUnit: String,
    ) : MarkerView(context, layoutResource) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {

            e?.let { entry ->
                entry.y.run {

                    ConvertUtils.convertScoreDoubleToStrByType(
                        score = this.toDouble(),
                        repsInRound = repsInRound, // For time chart labels
                        scoreType = scoreType,
                        weightUnit = weightUnit  // For weight chart labels
                    )
                }.run {
                    findViewById<TextView>(R.id.text_chart_score_marker).also { text ->
                        text.text = "${this}\n${
                            ConvertUtils.convertLongToStringDate(context, entry.x.toLong())
                        }"
                    }
                }
            }
            // The text is set before super.refreshContent, which lays out the marker view.
            super.refreshContent(e, highlight)
        }

        override fun getOffsetForDrawingAtPoint(xpos: Float, ypos: Float): MPPointF {

            val topPositionMargin = 10f
            // Shifts the marker left by half its width and up by its full height plus 10, so it
            // sits centred above the point.
            return MPPointF(-width / 2f, (-height - topPositionMargin))
        }
    }

    override fun cancelActiveJobs() {
        viewModel.cancelActiveJobsAndPendingData()
    }

    private fun updateResetButtonVisibility() {
        // isFullyZoomedOut is true after fitScreen or when no zoom has been applied, and in that
        // case the button is hidden.
        if (requireView().findViewById<LineChart>(R.id.chart_line_scores).isFullyZoomedOut)
            requireView().findViewById<MaterialButton>(R.id.button_chart_reset_zoom)
                .visibility = INVISIBLE
        else
            requireView().findViewById<MaterialButton>(R.id.button_chart_reset_zoom)
                .visibility = VISIBLE
    }

    /**
     * This is the only gesture callback with a body. It checks the zoom state once each touch
     * gesture finishes.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        updateResetButtonVisibility()
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * The listeners are removed on stop, so chart callbacks no longer reach this fragment while it
     * is stopped, and set again on start.
     */
    override fun onStart() {
        super.onStart()
        requireView().findViewById<LineChart>(R.id.chart_line_scores)?.apply {
            onChartGestureListener = this@ScoresChartFragment
            setOnChartValueSelectedListener(this@ScoresChartFragment)
        }
    }

    /**
     * The listeners are cleared before super.onStop while the view still exists, because
     * requireView throws if the view is gone.
     */
    override fun onStop() {
        requireView().findViewById<LineChart>(R.id.chart_line_scores)?.apply {
            onChartGestureListener = null
            setOnChartValueSelectedListener(null)
        }
        super.onStop()
    }
}
