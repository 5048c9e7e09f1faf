// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// A plain View: it holds its LineData and draws it as a polyline with points, x labels below, y labels on the left
// with grid lines; a tap near a point selects it (marker); double tap / pinch zoom the x axis, drag pans. No animation,
// no styling beyond the setters the app calls; setters of settings the stand-in doesn't vary store nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Unlike MPAndroidChart, whose charts are ViewGroups, this chart is a plain View: it draws no
 * legend, description or right axis, and it zooms only the x axis. Both plotted ranges come solely
 * from the axis bounds the app sets, never from the data, and entries beyond those bounds are
 * clipped a few dp past the content area.
 */
public class LineChart extends View {

    /** How close (dp) a tap must be to a point to select it. */
    private static final float TAP_RADIUS_DP = 24f;
    /**
     * The library caps x zoom at Float.MAX_VALUE by default, which leaves it in effect unbounded;
     * here zoom stops at 20.
     */
    private static final float MAX_ZOOM_X = 20f;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private OnChartGestureListener onChartGestureListener;
    private MarkerView marker;

    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float extraRightOffset = 0f;
    private float extraBottomOffset = 0f;

    /** X zoom factor (1 = everything visible) and the left end of the visible x range, as a part of the full range. */
    private float zoomX = 1f;
    private float visibleStart = 0f;

    private Entry highlightedEntry;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final RectF content = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(dp(0.5f));
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestures());
    }

    // ---- data ----

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlightedEntry = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlightedEntry = null;
        invalidate();
    }

    /**
     * Only redraws: the library recomputes its axis ranges from the data at this call, but here
     * the ranges follow the axis bounds alone.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    // ---- parts ----

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Stores nothing: the marker is always drawn. */
    public void setDrawMarkers(boolean enabled) {
    }

    // ---- listeners and touch settings ----

    public OnChartGestureListener getOnChartGestureListener() {
        return onChartGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.onChartGestureListener = listener;
    }

    /** Stores nothing: the app's value-selected callbacks are empty, so the stand-in calls none. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /** Stores nothing: touch is always on. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Stores nothing: pinching always zooms the x axis. */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    /** Stored only: the stand-in zooms the x axis alone. */
    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    /** Stores nothing: no grid background is drawn. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** In dp. */
    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    // ---- zoom ----

    public void fitScreen() {
        zoomX = 1f;
        visibleStart = 0f;
        invalidate();
    }

    public boolean isFullyZoomedOut() {
        return zoomX <= 1f;
    }

    private void zoomXAround(float factor, float pixelX) {
        float oldZoom = zoomX;
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM_X, zoomX * factor));
        if (newZoom == oldZoom || content.width() <= 0) return;
        // keep the x value under pixelX where it is
        float part = visibleStart + (pixelX - content.left) / content.width() / oldZoom;
        zoomX = newZoom;
        visibleStart = part - (pixelX - content.left) / content.width() / newZoom;
        clampVisibleStart();
        invalidate();
    }

    private void clampVisibleStart() {
        float maxStart = 1f - 1f / zoomX;
        visibleStart = Math.max(0f, Math.min(maxStart, visibleStart));
    }

    // ---- ranges and positions ----

    // The app sets both axes' bounds before it sets data.

    private float xMin() {
        return xAxis.getAxisMinimum();
    }

    private float xMax() {
        // If the bounds were never set, both read 0, so this gives the range 0 to 1, where the
        // library would fit the range to the data.
        float max = xAxis.getAxisMaximum();
        return max > xMin() ? max : xMin() + 1f;
    }

    private float yMin() {
        return axisLeft.getAxisMinimum();
    }

    private float yMax() {
        float max = axisLeft.getAxisMaximum();
        return max > yMin() ? max : yMin() + 1f;
    }

    private float visibleXMin() {
        return xMin() + (xMax() - xMin()) * visibleStart;
    }

    private float visibleXRange() {
        return (xMax() - xMin()) / zoomX;
    }

    private float pixelX(float x) {
        return content.left + (x - visibleXMin()) / visibleXRange() * content.width();
    }

    private float pixelY(float y) {
        return content.bottom - (y - yMin()) / (yMax() - yMin()) * content.height();
    }

    /** Test entry point: where (in this view's pixels) [entry] is drawn, after the last layout. */
    public MPPointF testPixelOf(Entry entry) {
        computeContentRect();
        return new MPPointF(pixelX(entry.getX()), pixelY(entry.getY()));
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private void computeContentRect() {
        float left = dp(8f);
        float top = dp(8f);
        float right = getWidth() - dp(8f) - dp(extraRightOffset);
        float bottom = getHeight() - dp(8f) - dp(extraBottomOffset);
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float widest = 0f;
        for (float v : axisValues(axisLeft, yMin(), yMax())) {
            widest = Math.max(widest, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
        }
        left += widest + dp(4f);
        top += dp(axisLeft.getTextSize()) / 2f;
        bottom -= dp(axisLeft.getTextSize()) / 2f + dp(xAxis.getTextSize()) + dp(4f);
        content.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    private static float[] axisValues(AxisBase axis, float min, float max) {
        int n = axis.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = min + (max - min) * i / (n - 1);
        return values;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContentRect();
        if (!hasEntries()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas);

        int saveId = canvas.save();
        canvas.clipRect(content.left - dp(6f), content.top - dp(6f), content.right + dp(6f), content.bottom + dp(6f));
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        canvas.restoreToCount(saveId);

        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v : axisValues(axisLeft, yMin(), yMax())) {
            float y = pixelY(v);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), content.left - dp(4f),
                    y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = content.bottom + textPaint.getTextSize() + dp(2f);
        float min = visibleXMin();
        for (float v : axisValues(xAxis, min, min + visibleXRange())) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), pixelX(v), y, textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
            else path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);

        pointPaint.setColor(set.getCircleColor());
        float radius = dp(set.getCircleRadius());
        for (Entry e : entries) canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius, pointPaint);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlightedEntry == null || marker == null) return;
        marker.draw(canvas, pixelX(highlightedEntry.getX()), pixelY(highlightedEntry.getY()));
    }

    // ---- selection ----

    /** Selects the point nearest to (px, py) when it lies within the tap radius, otherwise none. */
    private void selectAt(float px, float py) {
        computeContentRect();
        Entry best = null;
        float bestDistance = dp(TAP_RADIUS_DP);
        if (hasEntries()) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    float d = (float) Math.hypot(pixelX(e.getX()) - px, pixelY(e.getY()) - py);
                    if (d <= bestDistance) {
                        bestDistance = d;
                        best = e;
                    }
                }
            }
        }
        highlightedEntry = best;
        // The marker gets a blank Highlight, while the library passes the Highlight of the tapped
        // entry.
        if (best != null && marker != null) marker.refreshContent(best, new Highlight());
        invalidate();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The library also reports gesture start, long press and fling, and names the last
        // gesture; here only onChartGestureEnd is called, always with NONE.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
            // the only gesture callback the app acts on; it doesn't read the gesture kind
            if (onChartGestureListener != null) onChartGestureListener.onChartGestureEnd(event, ChartGesture.NONE);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            selectAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The library's double tap zooms by 1.4 on both axes, each when its scaling is
            // enabled; here only x zooms.
            if (doubleTapToZoomEnabled && scaleXEnabled && hasEntries()) zoomXAround(1.4f, e.getX());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragEnabled || isFullyZoomedOut() || content.width() <= 0) return false;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            visibleStart += distanceX / content.width() / zoomX;
            clampVisibleStart();
            invalidate();
            return true;
        }
    }

    private class ScaleGestures extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!scaleXEnabled || !hasEntries()) return false;
            zoomXAround(detector.getScaleFactor(), detector.getFocusX());
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
