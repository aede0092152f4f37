/*
 * Position and spaceTop are stored but never read, so unlike MPAndroidChart's they change nothing.
 */
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis: where its labels go and the room kept above the top bar. */
public class YAxis extends AxisBase {
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
