/*
 * Keeps the sign-up screen's image, progress bar and three text views as final fields for the
 * subclass that finds them, and leaves applying the bindable click listener to that subclass's
 * setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the sign-up layout (activity_sign_up). Subclasses apply clickListener.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView skipText;
    @Bindable
    public View.OnClickListener clickListener;

    public SignUpBindingBase(Object _bindingComponent, View _root, ImageView imageView, ProgressBar progressBar, TextView titleText,
                             TextView subtitleText, TextView skipText) {
        super(_bindingComponent, _root, 0);
        // Stored as passed; titleText, subtitleText and skipText share a type, so the argument
        // order in the call decides which view each field holds.
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.skipText = skipText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
