/*
 * Unlike MPAndroidChart, this stub ignores the shadow, value, zoom and grid setters and draws only
 * the first data set. Bars scale to the left axis maximum, or to 1 when none is set, so then any
 * bar of 1 or more fills the height, where MPAndroidChart fits the axis to the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served here): it keeps the data
 * and axis settings it is given and draws plain bars, with the x-axis labels below them.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        java.util.List<BarEntry> entries = data.getDataSets().get(0).getEntries();
        if (entries.isEmpty()) {
            return;
        }
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? 1f : Math.max(axisLeft.getAxisMaximum(), 1f);
        float labelHeight = labelPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - labelHeight;
        float slot = (float) getWidth() / entries.size();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float left = i * slot + slot * 0.2f;
            float right = (i + 1) * slot - slot * 0.2f;
            float top = chartHeight - chartHeight * Math.min(entry.getY() / max, 1f);
            canvas.drawRect(left, top, right, chartHeight, barPaint);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(entry.getX(), xAxis), (left + right) / 2, getHeight() - labelPaint.getTextSize() * 0.4f, labelPaint);
        }
    }
}
