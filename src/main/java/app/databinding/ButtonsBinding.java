/*
 * Declares the views of a layout with a button, an image, a frame, a linear container and a title.
 * It adds a bindable click listener that subclasses are expected to apply when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Stored only; attaching it to views is left to the subclass's executeBindings.
     */
    @Bindable
    public android.view.View.OnClickListener clickListener;

    public ButtonsBinding(Object _bindingComponent, View _root, Button button, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, TextView titleText) {
        // No observable fields are tracked, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
    }

}
