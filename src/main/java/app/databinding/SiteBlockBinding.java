/*
 * Declares the typed fields of the data-binding class for the site-block screen: an add button, a
 * divider, two cards, a switch, a top view, a refreshable list and an included permission layout.
 * The subclass constructor finds the views and passes them up, and the ViewDataBinding base owns
 * the root view and rebind scheduling.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SiteBlockBinding extends ViewDataBinding {
  public final Button addAppButton;

  public final View divider;

  public final CardView topCard;

  public final CardView siteBlockCard;

  /**
   * A nested binding for the included permission layout; it is null when the subclass found no
   * permissionLayout view.
   */
  public final PermissionLayoutBinding permissionItem;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Switch siteBlockSwitch;

  public final ConstraintLayout topView;

  protected SiteBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAppButton, View divider, CardView topCard, CardView siteBlockCard,
      PermissionLayoutBinding permissionItem, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, Switch siteBlockSwitch, ConstraintLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAppButton = addAppButton;
    this.divider = divider;
    this.topCard = topCard;
    this.siteBlockCard = siteBlockCard;
    this.permissionItem = permissionItem;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.siteBlockSwitch = siteBlockSwitch;
    this.topView = topView;
  }
}
