/*
 * The position is never read; this stub's BarChart always labels below the bars.
 */
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis: where its labels go. */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
