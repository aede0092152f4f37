/*
 * Wraps the inflated permission notice: its root view and its title text view, both found once by
 * id when bind runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.pridera.block.R;

/** View binding of permission_layout, the notice that a permission is still missing. */
public final class PermissionLayoutBinding implements ViewBinding {
    private final View rootView;

    public final TextView txtvPermissionTitle;

    private PermissionLayoutBinding(View rootView, TextView txtvPermissionTitle) {
        this.rootView = rootView;
        this.txtvPermissionTitle = txtvPermissionTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind throws here and names the missing id's resource, so a layout without
     * txtv_permission_title fails at binding time instead of leaving the title field null.
     */
    public static PermissionLayoutBinding bind(View rootView) {
        TextView title = rootView.findViewById(R.id.txtv_permission_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtv_permission_title));
        }
        return new PermissionLayoutBinding(rootView, title);
    }
}
