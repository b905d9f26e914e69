/*
 * Binds a layout of a coordinator, toolbar, toolbar title, tab bar and view pager, with no
 * variables. The constructor maps the views into a 5-slot array, slots 1 to 4 by id and slot 0 by
 * tag, and each binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class ToolbarTabsBinding extends ToolbarTabsBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 are filled by id; slot 0, the coordinator, is found by its layout tag.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.toolbar_title, 2);
        viewIdMap.put(R.id.tab_layout, 3);
        viewIdMap.put(R.id.viewpager, 4);
    }

    public long dirtyFlags = -1L;

    public ToolbarTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one past the highest slot, 4, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ToolbarTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0],
                (TabLayout) bindings[3],
                (Toolbar) bindings[1],
                (TextView) bindings[2],
                (ViewPager) bindings[4]
        );
        // The coordinator was located by tag, so its tag is cleared after mapping.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind that, with no variables, only resets the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound to the views, so a pass only marks the binding as up to date.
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
        // Returns true for any id and keeps nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

}
