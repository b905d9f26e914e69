/*
 * Holds the views of a discount timer layout as final fields and declares the click listener
 * variable. The concrete subclass passes the views it found into this constructor and decides in
 * setClickListener how the listener is stored and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the discount timer layout (layout_discount_timer). Subclasses apply clickListener.
 */
public abstract class DiscountTimerBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LottieAnimationView imageDiscount;
    @NonNull
    public final LottieAnimationView ivBackground;
    @NonNull
    public final LinearLayout linearTimer;
    @NonNull
    public final TextView textColon;
    @NonNull
    public final TextView textColonD;
    @NonNull
    public final TextView textColonM;
    @NonNull
    public final TextView textDay;
    @NonNull
    public final TextView textDiscount;
    @NonNull
    public final TextView textHour;
    @NonNull
    public final TextView textMinute;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textTimeDay;
    @NonNull
    public final TextView textTimeHour;
    @NonNull
    public final TextView textTimeMinute;
    @NonNull
    public final TextView textTimeSecond;
    @Bindable
    public View.OnClickListener clickListener;

    public DiscountTimerBindingBase(Object _bindingComponent, View _root, AppCompatButton button, FrameLayout rootLayout, ImageView iconView,
                                    LottieAnimationView imageDiscount, LottieAnimationView ivBackground, LinearLayout linearTimer,
                                    TextView textColon, TextView textColonD, TextView textColonM, TextView textDay, TextView textDiscount,
                                    TextView textHour, TextView textMinute, TextView textName, TextView textSecond, TextView textTimeDay,
                                    TextView textTimeHour, TextView textTimeMinute, TextView textTimeSecond) {
        // 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        // Each view is stored exactly as passed; many parameters share the type TextView, and
        // imageDiscount and ivBackground share LottieAnimationView, so arguments swapped in the
        // call would still compile but bind the wrong views.
        this.button = button;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.imageDiscount = imageDiscount;
        this.ivBackground = ivBackground;
        this.linearTimer = linearTimer;
        this.textColon = textColon;
        this.textColonD = textColonD;
        this.textColonM = textColonM;
        this.textDay = textDay;
        this.textDiscount = textDiscount;
        this.textHour = textHour;
        this.textMinute = textMinute;
        this.textName = textName;
        this.textSecond = textSecond;
        this.textTimeDay = textTimeDay;
        this.textTimeHour = textTimeHour;
        this.textTimeMinute = textTimeMinute;
        this.textTimeSecond = textTimeSecond;
    }

    /**
     * The subclass stores the listener here; this base class never reads clickListener itself.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
