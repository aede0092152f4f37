/*
 * Binds the home screen layout: an ad banner, three buttons, two cards with titles, a guideline, a
 * list and an included permission section that gets its own nested binding. This class offers only
 * bind, so the caller must inflate the layout first and pass its root. bind checks each child in a
 * fixed order, wraps the permissionLayout view in a PermissionLayoutBinding, and throws on the
 * first missing child, so a returned binding has no null fields. The root must be a
 * ConstraintLayout and is stored as both container and rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kr.co.pridera.block.R;

public final class ActivityHomeBinding {
    public final AdView adView;
    public final AppBarLayout appbar;
    public final MaterialButton btnAddApp;
    public final MaterialButton btnAddWeb;
    public final MaterialButton btnCardStart;
    public final CardView cardList;
    public final CardView cardOverlay;
    /**
     * Same object as rootView, the root that was passed to bind.
     */
    public final ConstraintLayout container;
    public final Guideline guideline;
    public final CardView layoutPermission;
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the view found under R.id.permissionLayout; distinct from
     * layoutPermission, which is a CardView under R.id.layout_permission.
     */
    public final PermissionLayoutBinding permissionLayout;
    /**
     * Found under the ID rvList, although the field is named recyclerView.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView txtvCardTitle;
    public final TextView txtvListTitle;

    /**
     * Private; instances come only from bind, after every lookup has succeeded.
     */
    private ActivityHomeBinding(ConstraintLayout rootView, AdView adView, AppBarLayout appbar, MaterialButton btnAddApp, MaterialButton btnAddWeb, MaterialButton btnCardStart, CardView cardList, CardView cardOverlay, Guideline guideline, CardView layoutPermission, PermissionLayoutBinding permissionLayout, ConstraintLayout container, RecyclerView recyclerView, Toolbar toolbar, TextView txtvCardTitle, TextView txtvListTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.appbar = appbar;
        this.btnAddApp = btnAddApp;
        this.btnAddWeb = btnAddWeb;
        this.btnCardStart = btnCardStart;
        this.cardList = cardList;
        this.cardOverlay = cardOverlay;
        this.guideline = guideline;
        this.layoutPermission = layoutPermission;
        this.permissionLayout = permissionLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtvCardTitle = txtvCardTitle;
        this.txtvListTitle = txtvListTitle;
    }

    public static ActivityHomeBinding bind(View rootView) {
        // id is updated before each lookup so the throw at the end names whichever view was first
        // missing; for instance, if guideline is absent, id is R.id.guideline, and every view
        // checked before it was found.
        int id = R.id.ad_view;
        AdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
        if (adView != null) {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar != null) {
                id = R.id.btn_add_app;
                MaterialButton btnAddApp = ViewBindings.findChildViewById(rootView, R.id.btn_add_app);
                if (btnAddApp != null) {
                    id = R.id.btn_add_web;
                    MaterialButton btnAddWeb = ViewBindings.findChildViewById(rootView, R.id.btn_add_web);
                    if (btnAddWeb != null) {
                        id = R.id.btn_card_start;
                        MaterialButton btnCardStart = ViewBindings.findChildViewById(rootView, R.id.btn_card_start);
                        if (btnCardStart != null) {
                            id = R.id.card_list;
                            CardView cardList = ViewBindings.findChildViewById(rootView, R.id.card_list);
                            if (cardList != null) {
                                id = R.id.card_overlay;
                                CardView cardOverlay = ViewBindings.findChildViewById(rootView, R.id.card_overlay);
                                if (cardOverlay != null) {
                                    id = R.id.guideline;
                                    // The layout guideline is a required child like the others;
                                    // binding fails if it is absent.
                                    Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
                                    if (guideline != null) {
                                        id = R.id.layout_permission;
                                        CardView layoutPermission = ViewBindings.findChildViewById(rootView, R.id.layout_permission);
                                        if (layoutPermission != null) {
                                            id = R.id.permissionLayout;
                                            // Looked up as a plain View and handed to
                                            // PermissionLayoutBinding.bind only once it is known
                                            // to be non-null; anything that call throws propagates
                                            // out of this bind.
                                            View permissionLayoutView = ViewBindings.findChildViewById(rootView, R.id.permissionLayout);
                                            if (permissionLayoutView != null) {
                                                PermissionLayoutBinding permissionLayout = PermissionLayoutBinding.bind(permissionLayoutView);
                                                // The root is cast, not looked up; a root that is
                                                // not a ConstraintLayout throws ClassCastException
                                                // here.
                                                ConstraintLayout container = (ConstraintLayout) rootView;
                                                id = R.id.rvList;
                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rvList);
                                                if (recyclerView != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        id = R.id.txtv_card_title;
                                                        TextView txtvCardTitle = ViewBindings.findChildViewById(rootView, R.id.txtv_card_title);
                                                        if (txtvCardTitle != null) {
                                                            id = R.id.txtv_list_title;
                                                            TextView txtvListTitle = ViewBindings.findChildViewById(rootView, R.id.txtv_list_title);
                                                            if (txtvListTitle != null) {
                                                                // container fills both the root slot and the
                                                                // container field.
                                                                return new ActivityHomeBinding(container, adView, appbar, btnAddApp, btnAddWeb, btnCardStart, cardList, cardOverlay, guideline, layoutPermission, permissionLayout, container, recyclerView, toolbar, txtvCardTitle, txtvListTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed checks end here; the resource name of the stored id goes into the message,
        // e.g. the name for R.id.permissionLayout if the included view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
