/*
 * Declares the views that an avatar layout binding exposes: two circular images, a linear
 * container and a title text. Subclasses supply the views and hold no bound data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarLeft;
    @NonNull
    public final CircleImageView avatarRight;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;

    public AvatarBinding(Object _bindingComponent, View _root, CircleImageView avatarLeft, CircleImageView avatarRight, LinearLayout container, TextView titleText) {
        // The 0 is the count of locally observed fields passed to ViewDataBinding; this class
        // declares no observable fields.
        super(_bindingComponent, _root, 0);
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.container = container;
        this.titleText = titleText;
    }
}
