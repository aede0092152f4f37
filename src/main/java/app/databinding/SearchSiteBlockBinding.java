/*
 * Declares the typed fields of the data-binding class for the search site-block screen: a query
 * field and its layout, an add button, a divider, two cards, a switch, a top view, a refreshable
 * list and an included permission layout. Its views are supplied by a subclass constructor, which
 * finds them and passes them up, while the ViewDataBinding base handles scheduling and the root
 * view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchSiteBlockBinding extends ViewDataBinding {
  public final Button addAppButton;

  public final View divider;

  public final TextInputEditText queryEdit;

  public final TextInputLayout queryLayout;

  public final CardView topCard;

  public final CardView siteBlockCard;

  /**
   * A nested binding for the included permission layout; the subclass passes null when that view
   * is absent, so callers should check it.
   */
  public final PermissionLayoutBinding permissionItem;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final Switch siteBlockSwitch;

  public final ConstraintLayout topView;

  /**
   * _localFieldCount is the number of observable fields the base tracks; the subclass passes 0.
   */
  protected SearchSiteBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addAppButton, View divider, TextInputEditText queryEdit, TextInputLayout queryLayout,
      CardView topCard, CardView siteBlockCard, PermissionLayoutBinding permissionItem,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Switch siteBlockSwitch,
      ConstraintLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAppButton = addAppButton;
    this.divider = divider;
    this.queryEdit = queryEdit;
    this.queryLayout = queryLayout;
    this.topCard = topCard;
    this.siteBlockCard = siteBlockCard;
    this.permissionItem = permissionItem;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.siteBlockSwitch = siteBlockSwitch;
    this.topView = topView;
  }
}
