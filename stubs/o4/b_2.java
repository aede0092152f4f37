package o4;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Stand-in for MPAndroidChart's BarDataSet, under the code's minified name: the bars and their label. */
public class b_2 implements s4.a_2 {
    private final List<BarEntry> entries;
    private final String label;

    public b_2(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
