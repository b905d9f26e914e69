/*
 * Turns page selections in a ViewPager into changes on the pro banner fragment: each selection
 * repaints the background, and the position is shifted by one in offer mode so the animation parts
 * keep the same case numbers.
 */
package animation;

import androidx.viewpager.widget.ViewPager;

import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.pro.ProBannerFragment;

import util.Prefs;

/** Paints the selected page's background and shows its part; in offer mode page 0 is the offer. */
public class OfferPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ProBannerFragment fragment;
    private final ExtraProData data;

    public OfferPageChangeListener(ProBannerFragment fragment, ExtraProData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onPageSelected(int position) {
        // Read again on every selection rather than once in the constructor, so the current
        // membership flag in Prefs decides the mode.
        boolean offer = Prefs.isProMember() && data.getOffer() != null;
        fragment.setBackgroundGradient(position);
        if (offer) {
            fragment.setOfferBackground(position, data);
        }
        // With an offer, page 1 maps to case 0 and the first animation, while page 0 maps to -1
        // and falls to default, hiding every part; without one, any page past 3 also hides them.
        switch (offer ? position - 1 : position) {
            case 0:
                fragment.showFirstAnimation();
                break;
            case 1:
                ProBannerFragment.highlightPart2(fragment);
                break;
            case 2:
                ProBannerFragment.highlightPart31(fragment);
                break;
            case 3:
                ProBannerFragment.highlightPart41(fragment);
                break;
            default:
                fragment.hideAllAnimations();
        }
    }
}
