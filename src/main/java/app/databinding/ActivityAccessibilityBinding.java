/*
 * Wraps the views of the accessibility-permission screen in one object, with a typed field for
 * each required child. Both inflate methods end in bind, and bind can also be given a root that is
 * already inflated. bind looks up each child by ID in a fixed order and throws on the first one
 * that is absent, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import kr.co.pridera.block.R;

public final class ActivityAccessibilityBinding {
    public final Button btnSetting;
    /**
     * Same object as rootView: bind casts the root to ConstraintLayout and passes it for both
     * constructor parameters.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView imgvIcon;
    public final ImageView imgvScreenshot;
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView txtvAccessibilityTitle;
    public final TextView txtvPermissionContent;
    public final TextView txtvPermissionSubtitle1;
    public final TextView txtvPermissionSubtitle2;
    public final TextView txtvPermissionSubtitle3;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityAccessibilityBinding(ConstraintLayout rootView, Button btnSetting, ImageView imgvIcon, ImageView imgvScreenshot, ConstraintLayout contentLayout, Toolbar toolbar, TextView txtvAccessibilityTitle, TextView txtvPermissionContent, TextView txtvPermissionSubtitle1, TextView txtvPermissionSubtitle2, TextView txtvPermissionSubtitle3) {
        this.rootView = rootView;
        this.btnSetting = btnSetting;
        this.imgvIcon = imgvIcon;
        this.imgvScreenshot = imgvScreenshot;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.txtvAccessibilityTitle = txtvAccessibilityTitle;
        this.txtvPermissionContent = txtvPermissionContent;
        this.txtvPermissionSubtitle1 = txtvPermissionSubtitle1;
        this.txtvPermissionSubtitle2 = txtvPermissionSubtitle2;
        this.txtvPermissionSubtitle3 = txtvPermissionSubtitle3;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; attaching it is left to the caller.
     */
    public static ActivityAccessibilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccessibilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself rather than the
        // parent; the parent, when given, only supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.activity_accessibility, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccessibilityBinding bind(View rootView) {
        // id tracks the ID being looked up so the exception at the end names the first missing
        // view; for example, if btn_setting is found but imgv_icon is not, id still holds
        // R.id.imgv_icon when control falls through to the throw.
        int id = R.id.btn_setting;
        Button btnSetting = ViewBindings.findChildViewById(rootView, R.id.btn_setting);
        if (btnSetting != null) {
            id = R.id.imgv_icon;
            ImageView imgvIcon = ViewBindings.findChildViewById(rootView, R.id.imgv_icon);
            if (imgvIcon != null) {
                id = R.id.imgv_screenshot;
                ImageView imgvScreenshot = ViewBindings.findChildViewById(rootView, R.id.imgv_screenshot);
                if (imgvScreenshot != null) {
                    // The root is cast rather than looked up; a root that is not a
                    // ConstraintLayout fails here with a ClassCastException instead of the
                    // missing-view error.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.txtv_accessibility_title;
                        TextView txtvAccessibilityTitle = ViewBindings.findChildViewById(rootView, R.id.txtv_accessibility_title);
                        if (txtvAccessibilityTitle != null) {
                            id = R.id.txtv_permission_content;
                            TextView txtvPermissionContent = ViewBindings.findChildViewById(rootView, R.id.txtv_permission_content);
                            if (txtvPermissionContent != null) {
                                id = R.id.txtv_permission_subtitle1;
                                TextView txtvPermissionSubtitle1 = ViewBindings.findChildViewById(rootView, R.id.txtv_permission_subtitle1);
                                if (txtvPermissionSubtitle1 != null) {
                                    id = R.id.txtv_permission_subtitle2;
                                    TextView txtvPermissionSubtitle2 = ViewBindings.findChildViewById(rootView, R.id.txtv_permission_subtitle2);
                                    if (txtvPermissionSubtitle2 != null) {
                                        id = R.id.txtv_permission_subtitle3;
                                        TextView txtvPermissionSubtitle3 = ViewBindings.findChildViewById(rootView, R.id.txtv_permission_subtitle3);
                                        if (txtvPermissionSubtitle3 != null) {
                                            return new ActivityAccessibilityBinding(contentLayout, btnSetting, imgvIcon, imgvScreenshot, contentLayout, toolbar, txtvAccessibilityTitle, txtvPermissionContent, txtvPermissionSubtitle1, txtvPermissionSubtitle2, txtvPermissionSubtitle3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the stored ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
