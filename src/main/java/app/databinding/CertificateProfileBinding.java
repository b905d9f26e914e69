/*
 * Binds a profile layout whose only variable is a click listener, attached to two views through
 * one reusable forwarder. The public constructor has mapBindings fill a 16-slot array, slots 3 to
 * 15 by the id table below and the lower slots by layout tags, then passes the typed views to the
 * base class. setClickListener and setVariable mark dirtyFlags and request a rebind.
 * executeBindings later reads and clears the flags under the instance lock and, if any were set,
 * puts the forwarder or null on both views. hasPendingBindings is true while a flag waits.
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
import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.custom.view.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public final class CertificateProfileBinding extends ProfileBindingBase {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array mapBindings returns; slots 0 to 2 are absent
        // because those views are found by their layout tags instead.
        viewIdMap.put(R.id.scrollView, 3);
        viewIdMap.put(R.id.img_avatar, 4);
        viewIdMap.put(R.id.txt_user_name, 5);
        viewIdMap.put(R.id.txt_edit_profile, 6);
        viewIdMap.put(R.id.viewDivider, 7);
        viewIdMap.put(R.id.ivCertificate, 8);
        viewIdMap.put(R.id.recycler_certificates, 9);
        viewIdMap.put(R.id.llCertificateAchieved, 10);
        viewIdMap.put(R.id.tvAchievedCertificatesCount, 11);
        viewIdMap.put(R.id.tvTotalCertificatesCount, 12);
        viewIdMap.put(R.id.recycler_languages, 13);
        viewIdMap.put(R.id.progress_sync, 14);
        viewIdMap.put(R.id.blur_view, 15);
    }

    public CertificateProfileBinding.ClickForwarder clickForwarder;
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation; executeBindings acts
     * when either is set. The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public CertificateProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size, one more than the highest slot, 15, used by the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private CertificateProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BlurView) bindings[15], (FrameLayout) bindings[2],
                (CircleImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[8],
                (LinearLayout) bindings[14], (RecyclerView) bindings[9],
                (RecyclerView) bindings[13], (NestedScrollView) bindings[3], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[5]
        );
        // These views were located by tag, so the tag is cleared once they are mapped.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and schedules a rebind, so the first executeBindings sets the
        // listener state on both views even if no listener was ever supplied.
        invalidateAll();
    }


    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The id 2 is the same one setVariable routes to this method.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed inside the lock so a setter running concurrently either
        // lands in this pass or marks the next one. Example: after construction flags are 0x2;
        // setClickListener(l) makes them 0x3; this pass sees 0x3 & 0x3, gives the forwarder
        // delegate l, attaches it and leaves 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        CertificateProfileBinding.ClickForwarder componentClickListenerAndroidViewViewOnClickListener = null;
        // When the listener is null the local forwarder stays null, so the views below receive
        // null and lose this binding's click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // reuse the forwarder so only its target changes
                componentClickListenerAndroidViewViewOnClickListener = this.clickForwarder;
                if (componentClickListenerAndroidViewViewOnClickListener == null) {
                    componentClickListenerAndroidViewViewOnClickListener = new CertificateProfileBinding.ClickForwarder();
                    this.clickForwarder = componentClickListenerAndroidViewViewOnClickListener;
                }
                componentClickListenerAndroidViewViewOnClickListener.delegate = clickListener;
            }
        }
        // Both views share the same forwarder instance, so one click listener serves each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(componentClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1; that is harmless because 0x2
            // alone already satisfies the 0x3 check in executeBindings.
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
        // Only id 2 is accepted; any other id is reported as not set and changes nothing.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    /** Forwards clicks to the currently bound listener. */
    public static final class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public final void onClick(android.view.View arg0) {
            // Calls whatever listener delegate holds at click time; executeBindings attaches this
            // forwarder only after giving delegate a non-null listener.
            this.delegate.onClick(arg0);
        }
    }
}
