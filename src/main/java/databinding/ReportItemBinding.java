/*
 * Inflates one report row and keeps its root and its icon, title and count views for the caller to
 * fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import kr.co.pridera.block.R;

/** View binding of report_item, one row of the weekly report: icon, title and count. */
public final class ReportItemBinding implements ViewBinding {
    private final View rootView;

    public final ImageView icon;
    public final TextView title;
    public final TextView count;

    private ReportItemBinding(View rootView, ImageView icon, TextView title, TextView count) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the row itself, not the parent; the row is
        // added by hand only when asked, so getRoot is the row in both cases.
        View root = inflater.inflate(R.layout.report_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each field holds whatever findViewById returns; no view is checked for presence here.
        return new ReportItemBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title),
                root.findViewById(R.id.count));
    }
}
