/*
 * Declares a binding that exposes one Button and a bindable click listener field that subclasses
 * apply to their views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonClickBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    /**
     * Holds the listener as given; nothing in this class attaches it to the button.
     */
    @Bindable
    public View.OnClickListener clickListener;

    public ButtonClickBinding(Object _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

}
