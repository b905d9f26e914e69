package animation;

import android.animation.Animator;

import com.torlania.java.modules.pro.ProBannerFragment;

/** Part 41 hands over to part 42 when its first pass ends. */
public class ProLottieListener extends ProAnimationListener {
    public ProLottieListener(ProBannerFragment fragment) {
        super(fragment);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        fragment.hideAnimation(fragment.binding.part41);
        fragment.showAnimation(fragment.binding.part42);
    }
}
