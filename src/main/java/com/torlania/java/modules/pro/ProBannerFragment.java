/*
 * Shows the pro upsell banner: a pager that pages itself every seven seconds, six Lottie views
 * that the highlight helpers switch between, and a window background gradient chosen by page
 * position. initData builds all of this once the binding exists. When the user is a pro member and
 * an offer exists, it picks a five-entry color table with an offer page first. Otherwise it picks
 * a four-entry table and starts the first animation. setBackgroundGradient and setOfferBackground
 * both index gradientColors by position, and setOfferBackground may layer a Glide-loaded image
 * over the gradient. Closing is reported to the host activity through ProBannerListener.
 */
package com.torlania.java.modules.pro;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlania.java.custom.view.BannerViewPager;
import com.torlania.java.models.response.billing.ExtraProData;

import animation.OfferPageChangeListener;
import animation.ProAnimationListener;
import animation.ProLottieListener;
import banner.AutoSwipeTask;
import banner.BannerPagerAdapter;
import banner.BannerSwipeOutListener;
import banner.DepthPageTransformer;
import base.BaseFragment;
import app.databinding.FragmentProBannerBinding;
import tasks.SwipeRunnable;
import util.GradientUtils;
import util.Prefs;

import java.util.Timer;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public class ProBannerFragment extends BaseFragment implements BannerAdapter.Listener {
    public static final int DEFAULT_INDEX = 0;
    public FragmentProBannerBinding binding;
    public ProBannerListener listener;
    /**
     * Holds start and end color resources per page. Its length (5 with an offer page, 4 without)
     * bounds the positions the background setters accept; a larger index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Pair<Integer, Integer>[] gradientColors;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement ProBannerListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (ProBannerListener) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_banner, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        // Drops the host reference so the fragment keeps no hold on an activity it has left.
        listener = null;

        super.onDetach();
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // The fragment does not close itself; the host decides what "done" means.
        binding.closeButton.setOnClickListener(v -> listener.onBannerDone());

        // Passing true draws pages in reverse order, so earlier pages sit on top of later ones
        // while the depth transform runs.
        binding.bannerPager.setPageTransformer(true, new DepthPageTransformer());
        BannerPagerAdapter bannerPagerAdapter = new BannerAdapter(activity, this);
        binding.bannerPager.setAdapter(bannerPagerAdapter);
        BannerViewPager bannerPager = binding.bannerPager;
        // The no-argument Handler binds to the calling thread's Looper. The same handler and
        // runnable go to both the timer task and the swipe-out listener, so both drive the pager
        // through one runnable.
        Handler handler = new Handler();
        SwipeRunnable swipeRunnable = new SwipeRunnable(bannerPagerAdapter, bannerPager, 4);
        // The Timer is a field of the adapter, so the schedule below runs on the adapter's timer
        // rather than on one held by this fragment.
        Timer timer = bannerPagerAdapter.timer;
        AutoSwipeTask autoSwipeTask = new AutoSwipeTask(handler, swipeRunnable);
        // Run the swipe task every 7 seconds
        timer.schedule(autoSwipeTask, 7000L, 7000L);
        bannerPager.setOnSwipeOutListener(new BannerSwipeOutListener(bannerPagerAdapter, handler, swipeRunnable));

        // Each view only gets its raw Lottie file here; which one is visible and playing is
        // decided below.
        binding.part1.setAnimation(R.raw.pro_part1);
        binding.part2.setAnimation(R.raw.pro_part2);
        binding.part31.setAnimation(R.raw.pro_part31);
        binding.part32.setAnimation(R.raw.pro_part32);
        binding.part41.setAnimation(R.raw.pro_part41);
        binding.part42.setAnimation(R.raw.pro_part42);

        // Only part31 and part41 get animator listeners, and both receive this fragment so they
        // can call back into it.
        binding.part31.addAnimatorListener(new ProAnimationListener(this));
        binding.part41.addAnimatorListener(new ProLottieListener(this));

        ExtraProData proData = ExtraProData.getInstance();
        // The offer table puts color01/color02 first and shifts every other pair up one page. For
        // example, page 1 gets color11/color12 with an offer, while page 0 gets that pair without
        // one.
        if (Prefs.isProMember() && proData.getOffer() != null) {
            gradientColors = new Pair[5];
            gradientColors[0] = new Pair<>(R.color.color01, R.color.color02);
            gradientColors[1] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[2] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[3] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[4] = new Pair<>(R.color.color41, R.color.color42);

            // With an offer page, no animation plays at start.
            hideAllAnimations();
        } else {
            gradientColors = new Pair[4];
            gradientColors[0] = new Pair<>(R.color.color11, R.color.color12);
            gradientColors[1] = new Pair<>(R.color.color21, R.color.color22);
            gradientColors[2] = new Pair<>(R.color.color31, R.color.color32);
            gradientColors[3] = new Pair<>(R.color.color41, R.color.color42);

            showFirstAnimation();
        }

        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // AND-ing with the complement clears only the translucent status flag. The changed params
        // must be written back with setAttributes to take effect.
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        if (Prefs.isProMember() && proData.getOffer() != null) {
            // The plain gradient is set first as an immediate background. setOfferBackground then
            // replaces it with the same gradient, or with the gradient plus the image once that
            // loads.
            setBackgroundGradient(DEFAULT_INDEX);
            setOfferBackground(DEFAULT_INDEX, proData);
        } else {
            setBackgroundGradient(DEFAULT_INDEX);
        }
        // Later page changes are handled by this listener, which gets both this fragment and the
        // offer data.
        binding.bannerPager.addOnPageChangeListener(new OfferPageChangeListener(this, proData));
    }

    /**
     * The static helpers take the fragment explicitly. Each one shows exactly one of the six views
     * and hides the other five.
     */
    public static void highlightPart2(ProBannerFragment currentFragment) {
        currentFragment.hideAnimation(currentFragment.binding.part1);
        currentFragment.showAnimation(currentFragment.binding.part2);
        currentFragment.hideAnimation(currentFragment.binding.part31);
        currentFragment.hideAnimation(currentFragment.binding.part32);
        currentFragment.hideAnimation(currentFragment.binding.part41);
        currentFragment.hideAnimation(currentFragment.binding.part42);
    }

    public static void highlightPart31(ProBannerFragment currentFragment) {
        currentFragment.hideAnimation(currentFragment.binding.part1);
        currentFragment.hideAnimation(currentFragment.binding.part2);
        currentFragment.showAnimation(currentFragment.binding.part31);
        currentFragment.hideAnimation(currentFragment.binding.part32);
        currentFragment.hideAnimation(currentFragment.binding.part41);
        currentFragment.hideAnimation(currentFragment.binding.part42);
    }

    public static void highlightPart41(ProBannerFragment currentFragment) {
        currentFragment.hideAnimation(currentFragment.binding.part1);
        currentFragment.hideAnimation(currentFragment.binding.part2);
        currentFragment.hideAnimation(currentFragment.binding.part31);
        currentFragment.hideAnimation(currentFragment.binding.part32);
        currentFragment.showAnimation(currentFragment.binding.part41);
        currentFragment.hideAnimation(currentFragment.binding.part42);
    }

    /**
     * The view is drawn into a hardware layer, and the animation loops until hideAnimation pauses
     * it.
     */
    public final void showAnimation(@NonNull LottieAnimationView animationView) {
        animationView.setVisibility(View.VISIBLE);
        animationView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animationView.loop(true);
        animationView.playAnimation();
    }

    public final void hideAnimation(@NonNull LottieAnimationView animationView) {
        // GONE also removes the view from layout, and pausing stops frame updates while it is
        // hidden.
        animationView.setVisibility(View.GONE);
        animationView.pauseAnimation();
    }

    public final void showFirstAnimation() {
        showAnimation(binding.part1);
        hideAnimation(binding.part2);
        hideAnimation(binding.part31);
        hideAnimation(binding.part32);
        hideAnimation(binding.part41);
        hideAnimation(binding.part42);
    }

    public final void hideAllAnimations() {
        hideAnimation(binding.part1);
        hideAnimation(binding.part2);
        hideAnimation(binding.part31);
        hideAnimation(binding.part32);
        hideAnimation(binding.part41);
        hideAnimation(binding.part42);
    }

    /**
     * position must be below gradientColors.length. RIGHT_LEFT puts the first color at the right
     * edge and the second at the left.
     */
    public final void setBackgroundGradient(int position) {
        GradientDrawable gradient = GradientUtils.createGradient(activity,
                gradientColors[position].first,
                gradientColors[position].second,
                GradientDrawable.Orientation.RIGHT_LEFT);
        activity.getWindow().setBackgroundDrawable(gradient);
    }

    public final void setOfferBackground(int position, ExtraProData data) {
        // The gradient is built before any URL check, so every exit path has it as a fallback.
        GradientDrawable gradient = GradientUtils.createGradient(activity,
                gradientColors[position].first,
                gradientColors[position].second,
                GradientDrawable.Orientation.RIGHT_LEFT);

        // An empty string fails URLUtil.isValidUrl, so a page with no image ends up with the
        // gradient alone.
        String bgImageUrl = "";
        // Page 0 reads the offer image, so getOffer() must be non-null here. Later pages map to
        // proBgImages index position - 1; for example, position 3 reads element 2, so the list
        // needs at least position entries.
        if (position == 0) {
            bgImageUrl = data.getOffer().getProScreen().getOfferImageBg();
        } else if (data.getProBgImages() != null) {
            bgImageUrl = data.getProBgImages().get(position - 1).getBackgroundImage();
        }
        // Skips loading when the fragment has no activity, the activity is closing, or the URL is
        // invalid, and sets the gradient instead.
        if (getActivity() == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !URLUtil.isValidUrl(bgImageUrl)) {
            activity.getWindow().setBackgroundDrawable(gradient);
            return;
        }
        // Loading with the application context means the request is not tied to this fragment's or
        // activity's lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity().getApplicationContext())
                .load(bgImageUrl);
        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public final void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                // LayerDrawable draws in array order, so the image covers the gradient and its
                // transparent parts let the gradient show.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                        gradient, drawable});
                activity.getWindow().setBackgroundDrawable(layerDrawable);
            }

            @Override
            public final void onLoadCleared(@Nullable Drawable placeholder) {
                // This clears Glide's whole memory cache, not only this image.
                Glide.get(activity).clearMemory();
            }

            @Override
            public final void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load falls back to the gradient alone.
                activity.getWindow().setBackgroundDrawable(gradient);
            }

            @Override
            public final void onLoadStarted(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Implemented by the host activity, as enforced by the cast in onAttach.
     */
    public interface ProBannerListener {
        void onBannerDone();
    }
}
