/*
 * A stateless singleton: launch first tries the market scheme, then the web store address for the
 * same package name.
 */
package app.result;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's page in the store app, or in the browser where no store app is installed. */
public final class StoreLauncher {
    public static final StoreLauncher instance = new StoreLauncher();

    private StoreLauncher() {
    }

    public final void launch(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
