/*
 * Binds a discount countdown layout whose only variable is a click listener, attached to the
 * button and the icon view through a single reusable forwarder. The public constructor has
 * mapBindings fill a 19-slot array, slots 3 to 18 by the id table and slots 0 to 2 by layout tags,
 * and passes nineteen typed views to the base class. Setting the listener marks bit 0x1 in
 * dirtyFlags and requests a rebind; executeBindings takes and clears the flags under the instance
 * lock and, when bits 0x1 or 0x2 are present, re-applies the forwarder or null to both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class DiscountTimerBinding extends DiscountTimerBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id maps to a slot in the mapBindings array; slots 3 to 18 come from here, and the
        // root, button and icon at slots 0 to 2 come from their layout tags.
        viewIdMap.put(R.id.ivBackground, 3);
        viewIdMap.put(R.id.text_name, 4);
        viewIdMap.put(R.id.text_discount, 5);
        viewIdMap.put(R.id.image_discount, 6);
        viewIdMap.put(R.id.linear_timer, 7);
        viewIdMap.put(R.id.text_time_day, 8);
        viewIdMap.put(R.id.text_day, 9);
        viewIdMap.put(R.id.text_colon_d, 10);
        viewIdMap.put(R.id.text_time_hour, 11);
        viewIdMap.put(R.id.text_hour, 12);
        viewIdMap.put(R.id.text_colon_m, 13);
        viewIdMap.put(R.id.text_time_minute, 14);
        viewIdMap.put(R.id.text_minute, 15);
        viewIdMap.put(R.id.text_colon, 16);
        viewIdMap.put(R.id.text_time_second, 17);
        viewIdMap.put(R.id.text_second, 18);
    }

    /**
     * Created lazily on the first bind with a non-null listener and then reused, only its delegate
     * being replaced.
     */
    public DiscountTimerBinding.ClickForwarder clickForwarder;
    /**
     * Bits: 0x1 for a changed listener, 0x2 for invalidateAll. The initial -1 is overwritten by
     * the invalidateAll call in the constructor.
     */
    public long dirtyFlags = -1L;

    public DiscountTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, 18, used by the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    private DiscountTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[2],
                (FrameLayout) bindings[0],
                (ImageView) bindings[1],
                (LottieAnimationView) bindings[6],
                (LottieAnimationView) bindings[3],
                (LinearLayout) bindings[7],
                (TextView) bindings[16],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (TextView) bindings[15],
                (TextView) bindings[4],
                (TextView) bindings[18],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[14],
                (TextView) bindings[17]
        );
        // These three views were located by tag, so the tag is cleared after mapping.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Marks 0x2 and schedules a rebind so the views receive the forwarder or null on the first
        // pass.
        invalidateAll();
    }



    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 2 matches the id setVariable accepts for the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and reset under the lock, so a concurrent setter either lands
        // in this pass or re-marks for the next. Example: constructor leaves 0x2,
        // setClickListener(l) makes 0x3, this pass sees a non-zero 0x3 mask, sets delegate to l,
        // attaches the forwarder, and dirtyFlags ends at 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        DiscountTimerBinding.ClickForwarder componentClickListenerAndroidViewViewOnClickListener = null;
        // With a null listener no forwarder is chosen, so the views below are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // reuse the forwarder so only its target changes
                componentClickListenerAndroidViewViewOnClickListener = this.clickForwarder;
                if (componentClickListenerAndroidViewViewOnClickListener == null) {
                    componentClickListenerAndroidViewViewOnClickListener = new DiscountTimerBinding.ClickForwarder();
                    this.clickForwarder = componentClickListenerAndroidViewViewOnClickListener;
                }
                componentClickListenerAndroidViewViewOnClickListener.delegate = clickListener;
            }
        }
        // The button and the icon view share one forwarder, so a click on either reaches the same
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
            this.iconView.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 rather than OR-ing; any pending 0x1 is still covered
            // since the check in executeBindings uses the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setter
            // until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is bound here; other ids return false and leave state untouched.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }


    /** Forwards clicks to the currently bound listener. */
    public static final class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public final void onClick(android.view.View arg0) {
            // Forwards to the listener stored at click time; the forwarder is attached only after
            // delegate has been set to a non-null listener.
            this.delegate.onClick(arg0);
        }
    }
}
