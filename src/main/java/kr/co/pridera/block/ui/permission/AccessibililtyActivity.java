/*
 * Shows a screen that asks the user to turn on the app's accessibility service and closes itself
 * once it is on. The settings button opens a confirmation dialog, and agreeing goes through
 * AgreeClickHandler to requestPermission. That opens the system accessibility settings through a
 * result launcher, unless the service is already enabled. When the user comes back from settings,
 * the launcher callback checks again with PermissionUtil and finishes the activity only if the
 * service is now enabled. The view binding lives from onCreate until onDestroy, and every view
 * access goes through getBinding.
 */
package kr.co.pridera.block.ui.permission;

import androidx.activity.result.contract.ActivityResultContracts;
import com.afollestad.materialdialogs.MaterialDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import java.util.Objects;

import app.databinding.ActivityAccessibilityBinding;
import kr.co.pridera.block.R;
import app.result.PermissionUtil;

public final class AccessibililtyActivity
extends HiltPermissionBaseActivity {
    private ActivityAccessibilityBinding binding;
    private ActivityResultLauncher<Intent> permissionLauncher;

    /**
     * The launcher is registered in the constructor because the activity result API only accepts
     * registrations made before the activity reaches STARTED.
     */
    public AccessibililtyActivity() {
        // Re-checks the permission when the user comes back from the system settings
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSettingsResult(this, result));
        this.permissionLauncher = launcher;
    }

    private static final void showPermissionDialog(AccessibililtyActivity activity, View view) {
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.dialog_title, null);
        dialog.message(R.string.txtv_permission_detail, null, null);
        dialog.negativeButton(R.string.dialog_cancel, null, null);
        // Only the agree button carries a handler; cancel just closes the dialog and leaves this
        // screen open.
        dialog.positiveButton(R.string.dialog_agree, null, new AgreeClickHandler(activity));
        // Ties the dialog to this activity's lifecycle so it does not outlive the screen.
        LifecycleExtKt.lifecycleOwner(dialog, activity);
        dialog.show();
    }

    private static final void onSettingsResult(AccessibililtyActivity activity, ActivityResult activityResult) {
        activity.finishIfEnabled();
    }

    public static final void requestPermission(AccessibililtyActivity activity) {
        activity.openAccessibilitySettings();
    }

    private final ActivityAccessibilityBinding getBinding() {
        ActivityAccessibilityBinding activityAccessibilityBinding = this.binding;
        // Throws if called before onCreate inflates the binding or after onDestroy clears it.
        Objects.requireNonNull(activityAccessibilityBinding);
        return activityAccessibilityBinding;
    }

    private final void openAccessibilitySettings() {
        if (!PermissionUtil.isAccessibilityEnabled(this)) {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            this.permissionLauncher.launch(intent);
            // The toast appears right after settings is launched and names the service the user
            // has to switch on.
            String string = this.getString(R.string.toast_accessibilty_error, PermissionUtil.getServiceName(this));
            Toast.makeText(this, string, Toast.LENGTH_LONG).show();
            return;
        }
        // When the service is already on there is nothing to ask for, so the screen simply closes.
        this.finishIfEnabled();
    }

    private final void finishIfEnabled() {
        // If the service is still off, the screen stays open so the user can try again from the
        // settings button.
        if (PermissionUtil.isAccessibilityEnabled(this)) {
            this.finish();
        }
    }

    private final void initViews() {
        this.getBinding().toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.getBinding().btnSetting.setOnClickListener(view -> showPermissionDialog(this, view));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityAccessibilityBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity's views are not held; getBinding throws from here on.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow, enabled in initViews, closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
