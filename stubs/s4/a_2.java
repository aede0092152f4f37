package s4;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Stand-in for MPAndroidChart's IBarDataSet, under the code's minified name. */
public interface a_2 {
    List<BarEntry> getEntries();

    String getLabel();
}
