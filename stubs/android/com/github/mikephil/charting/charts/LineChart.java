// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// A plain View: it holds its LineData and draws it as a polyline with points, axis labels and grid; a tap near a point
// selects it (value-selected listener, marker); double tap / pinch zoom the x axis, drag pans. No animation, no styling
// beyond the setters the app calls.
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class LineChart extends View {

    /** How close (dp) a tap must be to a point to select it. */
    private static final float TAP_RADIUS_DP = 24f;
    private static final float MAX_ZOOM_X = 20f;
    private static final ValueFormatter PLAIN_FORMATTER = new ValueFormatter() { };

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private OnChartGestureListener onChartGestureListener;
    private OnChartValueSelectedListener onChartValueSelectedListener;
    private MarkerView marker;

    private boolean touchEnabled = true;
    private boolean pinchZoom = false;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawGridBackground = false;
    private boolean drawMarkers = true;
    private float extraRightOffset = 0f;
    private float extraBottomOffset = 0f;

    /** X zoom factor (1 = everything visible) and the left end of the visible x range, as a part of the full range. */
    private float zoomX = 1f;
    private float visibleStart = 0f;

    private Highlight highlighted;
    private Entry highlightedEntry;
    private ChartGesture lastGesture = ChartGesture.NONE;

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
        clearHighlight();
        invalidate();
    }

    public void clear() {
        data = null;
        clearHighlight();
        invalidate();
    }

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

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    // ---- listeners and touch settings ----

    public OnChartGestureListener getOnChartGestureListener() {
        return onChartGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.onChartGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.onChartValueSelectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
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

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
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

    /** The x zoom factor (1 when fully zoomed out). */
    public float getScaleXFactor() {
        return zoomX;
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

    private float xMin() {
        Float v = xAxis.getAxisMinimumOrNull();
        return v != null ? v : (hasEntries() ? data.getXMin() : 0f);
    }

    private float xMax() {
        Float v = xAxis.getAxisMaximumOrNull();
        float max = v != null ? v : (hasEntries() ? data.getXMax() : 1f);
        return max > xMin() ? max : xMin() + 1f;
    }

    private float yMin() {
        Float v = axisLeft.getAxisMinimumOrNull();
        return v != null ? v : (hasEntries() ? data.getYMin() : 0f);
    }

    private float yMax() {
        Float v = axisLeft.getAxisMaximumOrNull();
        float max = v != null ? v : (hasEntries() ? data.getYMax() : 1f);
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
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(axisLeft.getTextSize()));
            float widest = 0f;
            for (float v : axisValues(axisLeft, yMin(), yMax())) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
            }
            left += widest + dp(4f);
            top += dp(axisLeft.getTextSize()) / 2f;
            bottom -= dp(axisLeft.getTextSize()) / 2f;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(axisRight.getTextSize()));
            float widest = 0f;
            for (float v : axisValues(axisRight, yMin(), yMax())) {
                widest = Math.max(widest, textPaint.measureText(axisRight.getValueFormatter().getFormattedValue(v)));
            }
            right -= widest + dp(4f);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float labelHeight = dp(xAxis.getTextSize()) + dp(4f);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= labelHeight;
            else top += labelHeight;
        }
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
        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, bg);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);

        int saveId = canvas.save();
        canvas.clipRect(content.left - dp(6f), content.top - dp(6f), content.right + dp(6f), content.bottom + dp(6f));
        for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
        canvas.restoreToCount(saveId);

        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float lineX = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(lineX, content.top, lineX, content.bottom, gridPaint);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axisValues(axis, yMin(), yMax())) {
            float y = pixelY(v);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, gridPaint);
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? content.left - dp(4f) : content.right + dp(4f);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, lineY, content.right, lineY, gridPaint);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float min = visibleXMin();
        for (float v : axisValues(xAxis, min, min + visibleXRange())) {
            float x = pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getValueFormatter().getFormattedValue(v);
                float y = bottom ? content.bottom + textPaint.getTextSize() + dp(2f) : content.top - dp(4f);
                int saveId = canvas.save();
                if (xAxis.getLabelRotationAngle() != 0f) canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(label, x, y, textPaint);
                canvas.restoreToCount(saveId);
            }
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

        float radius = dp(set.getCircleRadius());
        for (Entry e : entries) {
            float x = pixelX(e.getX());
            float y = pixelY(e.getY());
            pointPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, pointPaint);
            if (set.isDrawCircleHoleEnabled()) {
                pointPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2f, pointPaint);
            }
            if (set.getValueTextSize() > 0f) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(PLAIN_FORMATTER.getFormattedValue(e.getY()),
                        x, y - radius - dp(2f), textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null || highlightedEntry == null || data == null) return;
        float x = pixelX(highlightedEntry.getX());
        float y = pixelY(highlightedEntry.getY());
        List<LineDataSet> sets = data.getDataSets();
        int index = highlighted.getDataSetIndex();
        if (index >= 0 && index < sets.size() && sets.get(index).isDrawHighlightIndicatorsEnabled()) {
            Paint p = new Paint(gridPaint);
            p.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, content.top, x, content.bottom, p);
            canvas.drawLine(content.left, y, content.right, y, p);
        }
        if (drawMarkers && marker != null) marker.draw(canvas, x, y);
    }

    // ---- selection ----

    private void clearHighlight() {
        highlighted = null;
        highlightedEntry = null;
    }

    /** Selects the point nearest to (px, py) when it lies within the tap radius; tells the listener either way. */
    private void selectAt(float px, float py) {
        computeContentRect();
        Entry best = null;
        int bestSet = -1;
        float bestDistance = dp(TAP_RADIUS_DP);
        if (hasEntries()) {
            List<LineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    float d = (float) Math.hypot(pixelX(e.getX()) - px, pixelY(e.getY()) - py);
                    if (d <= bestDistance) {
                        bestDistance = d;
                        best = e;
                        bestSet = s;
                    }
                }
            }
        }
        if (best == null || best == highlightedEntry) {
            // a second tap on the selected point deselects it
            clearHighlight();
            invalidate();
            if (onChartValueSelectedListener != null) onChartValueSelectedListener.onNothingSelected();
            return;
        }
        highlightedEntry = best;
        highlighted = new Highlight(best.getX(), best.getY(), bestSet);
        if (marker != null) marker.refreshContent(best, highlighted);
        invalidate();
        if (onChartValueSelectedListener != null) onChartValueSelectedListener.onValueSelected(best, highlighted);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (onChartGestureListener != null) onChartGestureListener.onChartGestureStart(event, lastGesture);
        }
        if (pinchZoom || scaleXEnabled) scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
            if (onChartGestureListener != null) onChartGestureListener.onChartGestureEnd(event, lastGesture);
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
            lastGesture = ChartGesture.SINGLE_TAP;
            if (onChartGestureListener != null) onChartGestureListener.onChartSingleTapped(e);
            selectAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartGesture.DOUBLE_TAP;
            if (onChartGestureListener != null) onChartGestureListener.onChartDoubleTapped(e);
            if (doubleTapToZoomEnabled && scaleXEnabled && hasEntries()) {
                zoomXAround(1.4f, e.getX());
                if (onChartGestureListener != null) onChartGestureListener.onChartScale(e, 1.4f, 1f);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartGesture.LONG_PRESS;
            if (onChartGestureListener != null) onChartGestureListener.onChartLongPressed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragEnabled || isFullyZoomedOut() || content.width() <= 0) return false;
            lastGesture = ChartGesture.DRAG;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            visibleStart += distanceX / content.width() / zoomX;
            clampVisibleStart();
            invalidate();
            if (onChartGestureListener != null) onChartGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastGesture = ChartGesture.FLING;
            if (onChartGestureListener != null) onChartGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    }

    private class ScaleGestures extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!scaleXEnabled || !hasEntries()) return false;
            lastGesture = pinchZoom ? ChartGesture.PINCH_ZOOM : ChartGesture.X_ZOOM;
            float factor = detector.getScaleFactor();
            zoomXAround(factor, detector.getFocusX());
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            if (onChartGestureListener != null) onChartGestureListener.onChartScale(null, factor, 1f);
            return true;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
