package banner;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Timer;

/** A banner pager adapter owning the timer that swipes its pages; the pager cancels it when it goes. */
public abstract class BannerPagerAdapter extends PagerAdapter {
    public Timer timer = new Timer(true);
}
