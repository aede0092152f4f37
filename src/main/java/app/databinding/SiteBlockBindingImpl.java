/*
 * Builds the site-block binding from a root view; the layout has no variables and no observed
 * fields. The public constructor has mapBindings gather views into a 10-slot array keyed by
 * viewIndexes, and the private one casts each slot into a SiteBlockBinding field. A dirty flag set
 * by invalidateAll and cleared by executeBindings is the only state, and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.pridera.block.R;

public class SiteBlockBindingImpl extends SiteBlockBinding  {
  private long dirtyFlags = -1;

  // Maps view ids to their slots in the bindings array.
  private static final SparseIntArray viewIndexes;
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.permissionLayout, 2);
    viewIndexes.put(R.id.layout_siteblock, 3);
    viewIndexes.put(R.id.switch_siteblock, 4);
    viewIndexes.put(R.id.top_view, 5);
    viewIndexes.put(R.id.btn_add_app, 6);
    viewIndexes.put(R.id.divider, 7);
    viewIndexes.put(R.id.swipeRefresh, 8);
    viewIndexes.put(R.id.rv_list, 9);
  }

  private final ConstraintLayout rootLayout;

  public SiteBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 covers slots 0 to 9; slots 0 and 1, the root and the top card, are found from their tags
    // rather than from viewIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes));
  }

  private SiteBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included permission view in slot 2 gets its own binding when found and null when not.
    super(bindingComponent, root, 0, (Button) bindings[6], (View) bindings[7], (CardView) bindings[1], (CardView) bindings[3], bindings[2] != null ? PermissionLayoutBinding.bind((View) bindings[2]) : null, (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[8], (Switch) bindings[4], (ConstraintLayout) bindings[5]);
    // The tag was only needed for mapBindings to place this card in slot 1, so it is cleared once
    // the view is held.
    this.topCard.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // Only 0 counts as clean, so both the initial -1 and the 1 set by invalidateAll report pending
    // work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
