/*
 * Declares the views of a discount banner: a button, an image, a progress bar, a text and their
 * layout. It adds two bindable variables, a SpecialTriggerDiscount and a click listener, whose
 * setters are left abstract so each subclass decides how a change marks its bindings dirty and
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.models.pro.billing.SpecialTriggerDiscount;

public abstract class DiscountBannerBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    /**
     * Holds the discount most recently passed to setDiscount by a subclass; it may be null per the
     * setter's annotation.
     */
    @Bindable
    public SpecialTriggerDiscount discount;
    @Bindable
    public android.view.View.OnClickListener clickListener;

    public DiscountBannerBinding(Object _bindingComponent, View _root, Button button, AppCompatImageView imageView, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.imageView = imageView;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * Implementations are expected to store the value and request a rebind; this class only
     * declares the contract.
     */
    public abstract void setDiscount(@Nullable SpecialTriggerDiscount discount);

    /**
     * Accepts null, which subclasses can use to detach any listener from the views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
