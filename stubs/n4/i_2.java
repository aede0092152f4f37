package n4;

/** Stand-in for MPAndroidChart's YAxis, under the code's minified name; a0 = setPosition, b0 = setSpaceTop. */
public class i_2 extends a_2 {
    private b_2 position = b_2.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void a0(b_2 position) {
        this.position = position;
    }

    public void b0(float percent) {
        spaceTop = percent;
    }

    /** YAxis.YAxisLabelPosition. */
    public enum b_2 {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
