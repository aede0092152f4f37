package n4;

/** Stand-in for MPAndroidChart's XAxis, under the code's minified name; O = setPosition. */
public class h_2 extends a_2 {
    private a_2 position = a_2.TOP;

    public void O(a_2 position) {
        this.position = position;
    }

    /** XAxis.XAxisPosition. */
    public enum a_2 {
        TOP, BOTTOM
    }
}
