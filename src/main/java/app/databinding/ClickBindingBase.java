/*
 * Holds the listener state shared by several screen bindings. setClickListener, or setVariable
 * with id 2, stores the listener, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and attaches the listener to every view the subclass
 * returns from clickViews. Subclasses call invalidateAll only after assigning their view fields,
 * because clickViews reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared part of the bindings written by hand: the root is found by its layout tag, the other views by
 * id, and the click listener (variable id 2) goes to the views named by clickViews().
 */
public abstract class ClickBindingBase extends ViewDataBinding {
    @Nullable
    public View.OnClickListener clickListener;
    /**
     * Nonzero means a rebind is pending: 0x1 after a listener change, 0x2 after invalidateAll.
     */
    public long dirtyFlags = -1L;

    ClickBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    abstract View[] clickViews();

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            for (View view : clickViews()) {
                // A null listener is applied as well, which removes any earlier one from these
                // views.
                view.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 2) {
            return false;
        }
        // Any other object type passed with id 2 makes this cast throw ClassCastException.
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
