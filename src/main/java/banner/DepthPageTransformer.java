package banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** The leaving page stays in place, fading and shrinking, while the next one slides over it. */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        boolean leaving = position > 0 && position < 1;
        float scale = leaving ? MIN_SCALE + (1 - MIN_SCALE) * (1 - position) : 1;
        page.setAlpha(position <= -1 || position >= 1 ? 0 : leaving ? 1 - position : 1);
        page.setTranslationX(leaving ? page.getWidth() * -position : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
