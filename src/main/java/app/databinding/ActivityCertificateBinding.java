/*
 * Hand-written binding for the certificate screen: the constructor maps the layout's views into a
 * slot array, and showInput, set through setShowInput, drives tvEnterName's visibility. Setters
 * only mark dirty flags and request a rebind; executeBindings later takes and clears the flags
 * under the lock and applies the visibility once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/**
 * Binds the certificate screen. showInput shows the enter-name hint while the name is asked.
 */
public final class ActivityCertificateBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * tvEnterName is slot 1 and the array needs 2 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvEnterName, 1);
    }

    @NonNull
    public final TextView tvEnterName;
    public boolean showInput;
    /**
     * Bit 0x1 marks a showInput change and 0x2 a full invalidation; executeBindings treats any
     * nonzero value the same.
     */
    public long dirtyFlags = -1L;

    public ActivityCertificateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ActivityCertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvEnterName = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding after the root's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    public final void setShowInput(boolean showInput) {
        this.showInput = showInput;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            tvEnterName.setVisibility(showInput ? View.VISIBLE : View.GONE);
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
        // Returns false for every id, so showInput can be set only through setShowInput and not as
        // a layout variable.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
