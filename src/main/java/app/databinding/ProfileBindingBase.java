/*
 * Declares the profile screen's views as final fields and the click listener as a bindable
 * variable. The concrete subclass finds the views, passes them to this constructor, and implements
 * setClickListener to store and apply the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.custom.view.CircleImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Base of the profile layout's binding: the views the profile screen uses; leftButton is the back
 * view, rightButton the edit-avatar view. Its only variable is the click listener.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final ImageView ivCertificate;
    /**
     * Typed as a LinearLayout, not a ProgressBar, so it offers no progress methods.
     */
    @NonNull
    public final LinearLayout progressBar;
    @NonNull
    public final RecyclerView rvCertificates;
    @NonNull
    public final RecyclerView rvLanguages;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAchievedCount;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final TextView tvUserName;

    @Bindable
    public View.OnClickListener clickListener;

    public ProfileBindingBase(Object _bindingComponent, View _root, BlurView blurView, FrameLayout leftButton,
            CircleImageView ivProfile, ImageView rightButton, ImageView ivCertificate, LinearLayout progressBar,
            RecyclerView rvCertificates, RecyclerView rvLanguages, NestedScrollView scrollView,
            TextView tvAchievedCount, TextView tvTotalCount, TextView tvUserName) {
        // 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        // Views are stored as passed; the three TextViews and the two RecyclerViews share types,
        // so arguments swapped in the call would compile yet bind the wrong views.
        this.blurView = blurView;
        this.leftButton = leftButton;
        this.ivProfile = ivProfile;
        this.rightButton = rightButton;
        this.ivCertificate = ivCertificate;
        this.progressBar = progressBar;
        this.rvCertificates = rvCertificates;
        this.rvLanguages = rvLanguages;
        this.scrollView = scrollView;
        this.tvAchievedCount = tvAchievedCount;
        this.tvTotalCount = tvTotalCount;
        this.tvUserName = tvUserName;
    }

    /**
     * Abstract, so each concrete binding decides how a new listener is marked dirty and rebound.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
