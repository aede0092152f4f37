package n4;

import com.github.mikephil.charting.components.ComponentBase;

/**
 * Stand-in for MPAndroidChart's AxisBase, under the code's minified name: it keeps the axis
 * settings it is given (C/D = axis maximum/minimum, E = grid lines, F = labels, G = granularity,
 * H = label count, K = value formatter).
 */
public class a_2 extends ComponentBase {
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private p4.c_2 valueFormatter = new p4.c_2();

    public void C(float max) {
        axisMaximum = max;
    }

    public void D(float min) {
        axisMinimum = min;
    }

    public void E(boolean enabled) {
        drawGridLines = enabled;
    }

    public void F(boolean enabled) {
        drawLabels = enabled;
    }

    public void G(float granularity) {
        this.granularity = granularity;
    }

    public void H(int count) {
        labelCount = count;
    }

    public void K(p4.c_2 formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public p4.c_2 getValueFormatter() {
        return valueFormatter;
    }
}
