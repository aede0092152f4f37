/*
 * Each check asks the system afresh and caches nothing, so a permission granted in settings shows
 * on the very next call.
 */
package app.result;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import kr.co.pridera.block.R;
import kr.co.pridera.block.accessibility.WebMonitorAccessibilityService;

/** The permissions blocking rests on: the accessibility service, usage access and the overlay. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return AccessibilityUtils.instance.isServiceEnabled(context, WebMonitorAccessibilityService.class);
    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // From Android Q the unsafe variant replaces the deprecated checkOpNoThrow; both return
        // the op mode for this app's uid and package without throwing.
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts; ignored, errored and default modes all give false.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** The block screen is drawn over other apps, so blocking needs the overlay permission. */
    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The accessibility service's name as the system settings list it. */
    public static String getServiceName(Context context) {
        return context.getString(R.string.accessibility_service_label);
    }
}
