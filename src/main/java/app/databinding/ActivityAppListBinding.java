/*
 * Binds the app-list screen layout: a query text field and its layout, two progress bars, a list,
 * an ad banner and an apply button, each held in a typed field. Both inflate methods funnel into
 * bind, which checks the children in a fixed order and throws for the first missing one, so a
 * returned binding holds no null views. The root must be a ConstraintLayout and serves as both
 * container and getRoot().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.pridera.block.R;

public final class ActivityAppListBinding {
    public final AdView adView;
    public final AppBarLayout appbar;
    public final Button btnApply;
    /**
     * Same instance as rootView; bind hands the cast root to both.
     */
    public final ConstraintLayout container;
    public final TextInputEditText edtQuery;
    public final TextInputLayout edtQueryLayout;
    public final ProgressBar progress;
    public final ProgressBar progressHorizontal;
    private final ConstraintLayout rootView;
    public final RecyclerView rvList;
    public final Toolbar toolbar;

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Called only from bind, once all lookups have succeeded.
     */
    private ActivityAppListBinding(ConstraintLayout rootView, AdView adView, AppBarLayout appbar, Button btnApply, TextInputEditText edtQuery, TextInputLayout edtQueryLayout, ProgressBar progress, ProgressBar progressHorizontal, ConstraintLayout container, RecyclerView rvList, Toolbar toolbar) {
        this.rootView = rootView;
        this.adView = adView;
        this.appbar = appbar;
        this.btnApply = btnApply;
        this.edtQuery = edtQuery;
        this.edtQueryLayout = edtQueryLayout;
        this.progress = progress;
        this.progressHorizontal = progressHorizontal;
        this.container = container;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    /**
     * Inflates detached, with no parent; the caller attaches the returned root itself.
     */
    public static ActivityAppListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the inflated root as the returned view; parent only
        // provides layout params, and the add happens explicitly below.
        View root = inflater.inflate(R.layout.activity_app_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppListBinding bind(View rootView) {
        // id always holds the ID of the current lookup, so on failure it is left at the first
        // absent view, e.g. R.id.progress when ad_view through edt_query_layout were found; the
        // final throw reports that name.
        int id = R.id.ad_view;
        AdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (adView != null) {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar != null) {
                id = R.id.btn_apply;
                Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btn_apply);
                if (btnApply != null) {
                    id = R.id.edt_query;
                    TextInputEditText edtQuery = ViewBindings.findChildViewById(rootView, R.id.edt_query);
                    if (edtQuery != null) {
                        id = R.id.edt_query_layout;
                        TextInputLayout edtQueryLayout = ViewBindings.findChildViewById(rootView, R.id.edt_query_layout);
                        if (edtQueryLayout != null) {
                            id = R.id.progress;
                            ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
                            if (progress != null) {
                                id = R.id.progress_horizontal;
                                ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, R.id.progress_horizontal);
                                if (progressHorizontal != null) {
                                    // Cast instead of looked up, so a root of another type throws
                                    // ClassCastException rather than the missing-view message.
                                    ConstraintLayout container = (ConstraintLayout) rootView;
                                    id = R.id.rvList;
                                    // The list is found under the ID rvList, which keeps its
                                    // camel-case spelling unlike the other IDs.
                                    RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
                                    if (rvList != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            return new ActivityAppListBinding(container, adView, appbar, btnApply, edtQuery, edtQueryLayout, progress, progressHorizontal, container, rvList, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the remembered ID into a full resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
