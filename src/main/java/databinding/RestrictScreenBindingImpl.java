/*
 * A binding with no variables and no observed fields: its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears, and hasPendingBindings reports just that flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of restrict_screen: the block screen's layout, which binds no variables. */
public class RestrictScreenBindingImpl extends ViewDataBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until its first execution.
     */
    private long dirtyFlags = -1;

    public RestrictScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller that no variable of this layout has that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
