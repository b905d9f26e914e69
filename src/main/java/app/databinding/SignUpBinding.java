/*
 * Binds a sign-up layout whose only variable is a click listener, shared through one reusable
 * forwarder by four views: the image, the progress bar, the title and the subtitle. The public
 * constructor has mapBindings fill a 9-slot array, slots 5 to 8 by the id table and slots 0 to 4
 * by layout tags. setClickListener marks dirtyFlags and requests a rebind; executeBindings
 * consumes the flags under the instance lock and, if bit 0x1 or 0x2 is set, gives every one of the
 * four views the forwarder or null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class SignUpBinding extends SignUpBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5 to 8 are filled by id; the root and the four clickable views at slots 0 to 4 are
        // found by their layout tags.
        viewIdMap.put(R.id.txt_title_sign_up, 5);
        viewIdMap.put(R.id.ivApple, 6);
        viewIdMap.put(R.id.linear_account, 7);
        viewIdMap.put(R.id.progress_sync, 8);
    }

    /**
     * Built on the first bind that has a non-null listener and kept, later binds only swapping its
     * delegate.
     */
    public SignUpBinding.ClickForwarder clickForwarder;
    /**
     * 0x1 marks a new listener, 0x2 a full invalidation; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public SignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one past the highest slot, 8, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2],
                (ProgressBar) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1]
        );
        // The tag-located views have their tags cleared now that they are mapped into fields.
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules a rebind so the four views get their listener state on the first
        // pass.
        invalidateAll();
    }



    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable dispatches here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and zeroing under the lock keeps a concurrent setter from being lost. Example:
        // flags 0x2 after construction, 0x3 after setClickListener(l); this pass finds 0x3 & 0x3
        // non-zero, sets delegate to l, attaches the forwarder to all four views and leaves 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        SignUpBinding.ClickForwarder componentClickListenerAndroidViewViewOnClickListener = null;
        // A null listener leaves the local forwarder null, so the four views are given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // reuse the forwarder so only its target changes
                componentClickListenerAndroidViewViewOnClickListener = this.clickForwarder;
                if (componentClickListenerAndroidViewViewOnClickListener == null) {
                    componentClickListenerAndroidViewViewOnClickListener = new SignUpBinding.ClickForwarder();
                    this.clickForwarder = componentClickListenerAndroidViewViewOnClickListener;
                }
                componentClickListenerAndroidViewViewOnClickListener.delegate = clickListener;
            }
        }
        // Setting a click listener on a progress bar and on text views makes them respond to taps
        // with the same listener as the image.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
            this.progressBar.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone passes the 0x3 check, so a pending listener
            // change is still applied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable; other ids return false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    /** Forwards clicks to the currently bound listener. */
    public static final class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public final void onClick(android.view.View arg0) {
            // Uses the delegate current at click time; the forwarder is attached only after a
            // non-null delegate has been set.
            this.delegate.onClick(arg0);
        }
    }
}
