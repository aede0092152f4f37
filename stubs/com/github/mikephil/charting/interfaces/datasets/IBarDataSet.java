/*
 * Declares two of the many methods that MPAndroidChart's IBarDataSet has.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Stand-in for MPAndroidChart's IBarDataSet: a data set of bars. */
public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();
}
