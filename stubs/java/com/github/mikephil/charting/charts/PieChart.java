/*
 * Stand-in for MPAndroidChart's PieChart (not served): draws the data set's slices clockwise
 * from the top (with an optional hole, values and labels), the highlighted slice pushed out by
 * the selection shift, and the legend (colour form and label per entry) at its alignment.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * This chart only draws and handles no touch, so a slice is highlighted only through
 * highlightValue, whereas MPAndroidChart also highlights a slice the user taps.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private PieData data;
    private String noDataText = "No chart data available.";
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private int highlighted = -1;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in is never turned by touch; the flag is kept. */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; invalidate(); }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }
    public void setNoDataText(String text) { noDataText = text; invalidate(); }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Highlights the entry at index x (a negative x clears it). */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // dataSetIndex and callListener are ignored and no listener is told, whereas
        // MPAndroidChart notifies its value-selected listener when callListener is true.
        highlighted = data != null && data.isHighlightEnabled() && x >= 0 ? (int) x : -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<PieEntry> entries = data != null ? data.getDataSet().getEntries() : null;
        if (entries == null || entries.isEmpty()) {
            paint.setColor(0xFFF7BE41);
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendWidth = legend.orientation == Legend.LegendOrientation.VERTICAL ? drawLegend(canvas, set, false) : 0;
        float legendHeight = legend.orientation == Legend.LegendOrientation.HORIZONTAL ? sp(legend.textSize) * 1.5f + dp(legend.yOffset) : 0;
        float left = legend.horizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? legendWidth : 0;
        float width = getWidth() - legendWidth;
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(0, Math.min(width, getHeight() - legendHeight) / 2f - shift);
        float cx = left + width / 2f;
        float cy = (legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP ? legendHeight : 0)
                + (getHeight() - legendHeight) / 2f;

        float total = 0;
        for (PieEntry entry : entries) total += entry.getValue();
        float angle = 270;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? entries.get(i).getValue() / total * 360f : 0;
            float r = i == highlighted ? radius + shift : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float tx = cx + (float) Math.cos(middle) * radius * 0.75f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.75f;
            paint.setColor(Color.WHITE);
            paint.setTextSize(sp(12));
            if (data.isDrawValuesEnabled()) {
                float value = usePercentValues && total > 0 ? entries.get(i).getValue() / total * 100 : entries.get(i).getValue();
                String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                canvas.drawText(text, tx, ty, paint);
                ty += paint.getTextSize();
            }
            if (drawEntryLabels && entries.get(i).getLabel() != null) {
                canvas.drawText(entries.get(i).getLabel(), tx, ty, paint);
            }
            angle += sweep;
        }
        // Only the solid hole at half the radius is drawn; MPAndroidChart by default also draws a
        // translucent ring around the hole.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        drawLegend(canvas, set, true);
    }

    /** Lays the legend out at its alignment (drawing it when draw is set); returns its width. */
    private float drawLegend(Canvas canvas, PieDataSet set, boolean draw) {
        List<PieEntry> entries = set.getEntries();
        paint.setTextSize(sp(legend.textSize));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.formSize);
        float gap = dp(legend.xEntrySpace);
        float line = Math.max(form, paint.getTextSize()) + dp(legend.yEntrySpace);
        boolean vertical = legend.orientation == Legend.LegendOrientation.VERTICAL;
        float blockWidth = 0;
        float rowWidth = 0;
        for (PieEntry entry : entries) {
            float w = form + gap + paint.measureText(entry.getLabel() == null ? "" : entry.getLabel());
            blockWidth = Math.max(blockWidth, w);
            rowWidth += w + gap;
        }
        float width = vertical ? blockWidth : rowWidth;
        float height = vertical ? line * entries.size() : line;
        float x;
        switch (legend.horizontalAlignment) {
            case RIGHT: x = getWidth() - width - dp(legend.xOffset); break;
            case CENTER: x = (getWidth() - width) / 2f; break;
            default: x = dp(legend.xOffset);
        }
        float y;
        switch (legend.verticalAlignment) {
            case TOP: y = dp(legend.yOffset); break;
            case CENTER: y = (getHeight() - height) / 2f + dp(legend.yOffset); break;
            default: y = getHeight() - height - dp(legend.yOffset);
        }
        if (draw) {
            boolean rtl = legend.direction == Legend.LegendDirection.RIGHT_TO_LEFT;
            for (int i = 0; i < entries.size(); i++) {
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                float textWidth = paint.measureText(label);
                float formX = rtl ? x + textWidth + gap : x;
                float textX = rtl ? x : x + form + gap;
                float middle = y + line / 2f;
                paint.setColor(set.getColor(i));
                if (legend.form == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(formX + form / 2f, middle, form / 2f, paint);
                } else {
                    canvas.drawRect(formX, middle - form / 2f, formX + form, middle + form / 2f, paint);
                }
                paint.setColor(legend.textColor);
                canvas.drawText(label, textX, middle - (paint.ascent() + paint.descent()) / 2f, paint);
                if (vertical) y += line;
                else x += form + gap + textWidth + gap;
            }
        }
        return width + dp(legend.xOffset) * 2;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
