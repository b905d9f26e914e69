package banner;

import android.os.Handler;

import com.torlania.java.custom.view.BannerViewPager;

/** A swipe out past the last page runs the swipe runnable, which wraps to the first page. */
public class BannerSwipeOutListener implements BannerViewPager.OnSwipeOutListener {
    private final BannerPagerAdapter adapter;
    private final Handler handler;
    private final Runnable runnable;

    public BannerSwipeOutListener(BannerPagerAdapter adapter, Handler handler, Runnable runnable) {
        this.adapter = adapter;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void onSwipeOut(int position) {
        if (position == adapter.getCount() - 1) {
            handler.post(runnable);
        }
    }
}
