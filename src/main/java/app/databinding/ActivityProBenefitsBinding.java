/*
 * Binding for the pro benefits screen built on ClickBindingBase: the constructor fills three
 * slots, the root and the two buttons, and clickViews hands both buttons the shared listener on
 * each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** Binds activity_pro_benefits; the click listener goes to both buttons. */
public final class ActivityProBenefitsBinding extends ClickBindingBase {
    /**
     * closeButton takes slot 1 and benefitsButton slot 2; slot 0 is the root, hence the size of 3
     * passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeButton, 1);
        viewIdMap.put(R.id.benefitsButton, 2);
    }

    @NonNull
    public final Button closeButton, benefitsButton;

    public ActivityProBenefitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ActivityProBenefitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        closeButton = (Button) bindings[1];
        benefitsButton = (Button) bindings[2];
        // Called only after both buttons are assigned, because the rebind it requests reads them
        // through clickViews.
        invalidateAll();
    }

    @Override
    View[] clickViews() {
        return new View[]{closeButton, benefitsButton};
    }
}
