package tasks;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves the pager to the next page and back to the first after the last. lastIndex is the highest
 * page the banner can have (4: the offer page and four pages); a shorter adapter wraps sooner.
 */
public class SwipeRunnable implements Runnable {
    private final PagerAdapter adapter;
    private final ViewPager pager;
    private final int lastIndex;

    public SwipeRunnable(PagerAdapter adapter, ViewPager pager, int lastIndex) {
        this.adapter = adapter;
        this.pager = pager;
        this.lastIndex = lastIndex;
    }

    @Override
    public void run() {
        int next = pager.getCurrentItem() + 1;
        pager.setCurrentItem(next > Math.min(lastIndex, adapter.getCount() - 1) ? 0 : next, true);
    }
}
