/*
 * Declares a binding whose only exposed view is a CoordinatorLayout, with no bound variables and
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinator;

    public CoordinatorBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinator) {
        super(_bindingComponent, _root, 0);
        this.coordinator = coordinator;
    }
}
