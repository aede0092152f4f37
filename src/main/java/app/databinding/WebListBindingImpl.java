/*
 * Builds the web-list binding from a root view, with no layout variables and no observed fields.
 * The public constructor has mapBindings fill a 10-slot array, with slot 0 the root and slots 1 to
 * 9 taken from viewIndexes, and the private one casts each slot into a WebListBinding field. A
 * dirty flag set by invalidateAll and cleared by executeBindings is the only state, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.co.pridera.block.R;

public class WebListBindingImpl extends WebListBinding  {
  private long dirtyFlags = -1;

  // Maps view ids to their slots in the bindings array.
  private static final SparseIntArray viewIndexes;
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.appbar, 1);
    viewIndexes.put(R.id.toolbar, 2);
    viewIndexes.put(R.id.edt_query_layout, 3);
    viewIndexes.put(R.id.edt_query, 4);
    viewIndexes.put(R.id.divider, 5);
    viewIndexes.put(R.id.rvList, 6);
    viewIndexes.put(R.id.progress, 7);
    viewIndexes.put(R.id.btn_apply, 8);
    viewIndexes.put(R.id.ad_view, 9);
  }

  private final ConstraintLayout rootLayout;

  public WebListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is one more than the highest index here, 9 for ad_view, so every entry fits.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes));
  }

  private WebListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the site-block bindings, every child slot comes from viewIndexes, so only the root
    // tag is cleared below.
    super(bindingComponent, root, 0, (AdView) bindings[9], (AppBarLayout) bindings[1], (Button) bindings[8], (View) bindings[5], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (ProgressBar) bindings[7], (RecyclerView) bindings[6], (Toolbar) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a first pass; executeBindings then only resets the flag because
    // there are no expressions to evaluate.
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
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    // The lock guards the flag against hasPendingBindings reading it on another thread while it is
    // being set.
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
