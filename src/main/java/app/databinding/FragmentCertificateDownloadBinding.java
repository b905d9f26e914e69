/*
 * Binding for the certificate download fragment built on ClickBindingBase. A static table numbers
 * the ten view ids in array order, and the constructor casts each slot to its view type. A
 * listener set through setListener or setClickListener reaches the seven clickable views on the
 * next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/**
 * Binds the certificate download fragment. Its only variable is the click listener, which it
 * applies to the download, share and continue views.
 */
public final class FragmentCertificateDownloadBinding extends ClickBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Array order fixes the slot numbers: progressBar gets slot 1, btnDownload slot 4 and
        // btnContinue slot 10, so inserting an id shifts every later cast in the constructor.
        int[] ids = {R.id.progressBar, R.id.layoutShare, R.id.ivCertificate, R.id.btnDownload,
                R.id.btnShareOnLinkedIn, R.id.ivFb, R.id.ivTwitter, R.id.ivInsta, R.id.ivShare, R.id.btnContinue};
        for (int i = 0; i < ids.length; i++) {
            // Slots start at 1 because mapBindings puts the root in slot 0; ten ids plus the root
            // give the 11 slots requested below.
            viewIdMap.put(ids[i], i + 1);
        }
    }

    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout layoutShare;
    @NonNull public final ImageView ivCertificate;
    @NonNull public final Button btnDownload;
    @NonNull public final Button btnShareOnLinkedIn;
    @NonNull public final ImageView ivFb;
    @NonNull public final ImageView ivTwitter;
    @NonNull public final ImageView ivInsta;
    @NonNull public final ImageView ivShare;
    @NonNull public final Button btnContinue;

    public FragmentCertificateDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentCertificateDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        progressBar = (ProgressBar) bindings[1];
        layoutShare = (LinearLayout) bindings[2];
        ivCertificate = (ImageView) bindings[3];
        btnDownload = (Button) bindings[4];
        btnShareOnLinkedIn = (Button) bindings[5];
        ivFb = (ImageView) bindings[6];
        ivTwitter = (ImageView) bindings[7];
        ivInsta = (ImageView) bindings[8];
        ivShare = (ImageView) bindings[9];
        btnContinue = (Button) bindings[10];
        invalidateAll();
    }

    /**
     * Only forwards to setClickListener, so both names set the same listener.
     */
    public final void setListener(@Nullable View.OnClickListener listener) {
        setClickListener(listener);
    }

    @Override
    View[] clickViews() {
        // progressBar, layoutShare and ivCertificate are left out and get no listener.
        return new View[]{btnDownload, btnShareOnLinkedIn, ivFb, ivTwitter, ivInsta, ivShare, btnContinue};
    }
}
