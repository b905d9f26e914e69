package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlania.java.modules.pro.ProBannerFragment;

/** The parts loop, so a part "ends" when it repeats: part 31 then hands over to part 32. */
public class ProAnimationListener extends AnimatorListenerAdapter {
    protected final ProBannerFragment fragment;

    public ProAnimationListener(ProBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        fragment.hideAnimation(fragment.binding.part31);
        fragment.showAnimation(fragment.binding.part32);
    }
}
