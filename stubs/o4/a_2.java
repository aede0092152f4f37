package o4;

import java.util.List;

/** Stand-in for MPAndroidChart's BarData, under the code's minified name: the data sets a chart draws. */
public class a_2 {
    private final List<s4.a_2> dataSets;

    public a_2(List<s4.a_2> dataSets) {
        this.dataSets = dataSets;
    }

    public List<s4.a_2> getDataSets() {
        return dataSets;
    }
}
