/*
 * The enabled flag is never read, so disabling hides nothing, unlike in MPAndroidChart.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (MPAndroidChart is not served here): a chart part
 * that can be switched off.
 */
public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
