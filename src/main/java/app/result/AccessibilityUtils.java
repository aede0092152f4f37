/*
 * Checks whether a given accessibility service class appears in the secure setting that lists
 * enabled accessibility services, through one stateless shared instance.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class AccessibilityUtils {
    public static final AccessibilityUtils instance = new AccessibilityUtils();

    private AccessibilityUtils() {
    }

    /**
     * Builds the expected ComponentName from the app's package and the class, then compares it
     * with each colon-separated entry of the setting. For example, "a.b/.Svc:c.d/.Other" yields
     * two entries, and the method returns true as soon as one of them matches.
     */
    public final boolean isServiceEnabled(Context context, Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNull(serviceClass);
        ComponentName expectedName = new ComponentName(context, serviceClass);
        String settingValue = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_accessibility_services"
        );
        // An unset setting means no accessibility service is enabled, so there is nothing to
        // match.
        if (settingValue == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(settingValue);
        while (splitter.hasNext()) {
            // Entries that unflattenFromString cannot parse come back as null and are skipped;
            // they do not end the loop.
            ComponentName enabledName = ComponentName.unflattenFromString(splitter.next());
            if (enabledName != null && Intrinsics.areEqual(enabledName, expectedName)) {
                return true;
            }
        }
        return false;
    }
}
