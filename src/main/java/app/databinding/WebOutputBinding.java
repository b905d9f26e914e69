/*
 * Binds a web output layout of a web view and a fallback linear layout, with no variables. The
 * constructor maps four slots, 1 to 3 by id and slot 0 by tag, clears that tag, and each binding
 * pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.BetterWebView;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class WebOutputBinding extends WebOutputBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 3 are filled by id; slot 0, a RelativeLayout, is found by its layout tag.
        viewIdMap.put(R.id.wvOutput, 1);
        viewIdMap.put(R.id.lloutputdefault, 2);
        viewIdMap.put(R.id.iv, 3);
    }

    public long dirtyFlags = -1L;

    public WebOutputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest slot, 3, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private WebOutputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is mapped by id but not passed to the base class, so no field refers to it.
        super(bindingComponent, root, (LinearLayout) bindings[2],
                (BetterWebView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Runs after the RelativeLayout at slot 0 has had its layout tag cleared.
        setRootTag(root);
        // Marks 0x1 and schedules a rebind that only clears the flag, as there is nothing to bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No variables exist, so the pass does no view work beyond ending the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id while nothing is stored, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
