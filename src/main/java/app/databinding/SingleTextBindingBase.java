/*
 * Gives a single-text layout's binding one final field, the TextView the subclass passes in, with
 * no variables and no tracked observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layout_single_text, whose root is its only view.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public SingleTextBindingBase(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
