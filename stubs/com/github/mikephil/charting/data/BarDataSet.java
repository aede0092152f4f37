/*
 * Holds only entries and a label; MPAndroidChart's BarDataSet also has colours and value bounds.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Stand-in for MPAndroidChart's BarDataSet: the bars and their label. */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;

    public BarDataSet(List<BarEntry> entries, String label) {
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
