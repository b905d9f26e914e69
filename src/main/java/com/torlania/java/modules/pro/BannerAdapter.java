/*
 * Shows banner pages built from two parallel string arrays. An offset skips entry 0, the offer
 * page, unless the user is a pro member and an offer is set. Pages are plain views inflated per
 * position, so each view is its own key for the pager.
 */
package com.torlania.java.modules.pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.models.response.billing.ExtraProData;

import banner.BannerPagerAdapter;
import util.Prefs;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/** The banner pages; in offer mode the offer page comes first. */
public class BannerAdapter extends BannerPagerAdapter {
    /**
     * Index i of titles and of texts describes the same page, so texts needs at least as many
     * entries as titles.
     */
    private final String[] titles;
    private final String[] texts;
    /**
     * Offset into both arrays: 0 shows every entry, while 1 hides entry 0.
     */
    private final int first;

    public BannerAdapter(Context context, Listener listener) {
        titles = context.getResources().getStringArray(R.array.pro_banner_titles);
        texts = context.getResources().getStringArray(R.array.pro_banner_texts);
        // Read once here, so later changes to pro status or the offer do not change this adapter's
        // pages.
        first = Prefs.isProMember() && ExtraProData.getInstance().getOffer() != null ? 0 : 1;
    }

    @Override
    public int getCount() {
        // E.g. five titles give five pages in offer mode and four otherwise.
        return titles.length - first;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and then added by hand, since the pager expects
        // instantiateItem to add the view and return its key.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pro_banner, container, false);
        ((TextView) page.findViewById(R.id.bannerTitle)).setText(titles[first + position]);
        ((TextView) page.findViewById(R.id.bannerText)).setText(texts[first + position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** The fragment implements it; the pages call nothing on it. */
    public interface Listener {
    }
}
