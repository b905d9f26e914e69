/*
 * Declares a binding whose only exposed view is a MultiSwipeRefreshLayout, with no variables and
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.MultiSwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {

    @NonNull
    public final MultiSwipeRefreshLayout swipeRefresh;

    public SwipeRefreshBinding(Object _bindingComponent, View _root, MultiSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, 0);
        this.swipeRefresh = swipeRefresh;
    }
}
