/*
 * Converts density-independent pixels to screen pixels, using the device's dots per inch relative
 * to the 160 dpi baseline.
 */
package app.result;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(float dp, Context context) {
        float result = 0;
        try {
            float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            // At 480 dpi, 10 dp gives 10 * 3 = 30 px. Any exception, including from a null
            // context, leaves the result at 0.
            result = dp * (densityDpi / 160f);
        }
        catch (Exception ignored){
        }
        return result;
    }
}
