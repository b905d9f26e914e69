/*
 * Binding for the pro banner fragment: it exposes the close button, the banner pager and six
 * Lottie animation parts found by id. It extends ClickBindingBase, but clickViews names no views,
 * so a stored listener reaches none of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.custom.view.BannerViewPager;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** Binds fragment_pro_banner; the fragment sets the close button's listener itself. */
public final class FragmentProBannerBinding extends ClickBindingBase {
    /**
     * Eight ids take slots 1 to 8 after the root in slot 0, which is why 9 slots are mapped.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closeButton, 1);
        viewIdMap.put(R.id.bannerPager, 2);
        viewIdMap.put(R.id.part1, 3);
        viewIdMap.put(R.id.part2, 4);
        viewIdMap.put(R.id.part31, 5);
        viewIdMap.put(R.id.part32, 6);
        viewIdMap.put(R.id.part41, 7);
        viewIdMap.put(R.id.part42, 8);
    }

    @NonNull
    public final Button closeButton;
    @NonNull
    public final BannerViewPager bannerPager;
    /**
     * part31/part32 and part41/part42 are the pairs that the animation listeners swap between when
     * the first part of a pair repeats.
     */
    @NonNull
    public final LottieAnimationView part1, part2, part31, part32, part41, part42;

    public FragmentProBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentProBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        closeButton = (Button) bindings[1];
        bannerPager = (BannerViewPager) bindings[2];
        part1 = (LottieAnimationView) bindings[3];
        part2 = (LottieAnimationView) bindings[4];
        part31 = (LottieAnimationView) bindings[5];
        part32 = (LottieAnimationView) bindings[6];
        part41 = (LottieAnimationView) bindings[7];
        part42 = (LottieAnimationView) bindings[8];
        // Requests the first rebind only once all fields are set.
        invalidateAll();
    }

    @Override
    View[] clickViews() {
        // An empty array means setClickListener stores the listener but attaches it to no view.
        return new View[0];
    }
}
