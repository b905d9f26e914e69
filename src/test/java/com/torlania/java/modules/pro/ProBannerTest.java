/*
 * Tests ProBannerActivity and the fragment it places in android.R.id.content under Robolectric.
 * start() builds the host, marks its window visible so Lottie plays, and idles the looper.
 * startOffer() also stores the pro flag and an offer in the ExtraProData singleton, which tearDown
 * clears. The normal banner has four pages, each with its own window gradient and Lottie part.
 * Offer mode adds a page, hides every part and keeps a gradient, with the offer image layered over
 * it once it loads.
 */
package com.torlania.java.modules.pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.torlania.java.models.response.billing.ExtraProData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import tasks.SwipeRunnable;
import util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ProBannerTest {
    private ProBannerActivity host;

    @After
    public void tearDown() {
        // ExtraProData is a singleton, so an offer left over from one test would put the next test
        // into offer mode.
        ExtraProData.getInstance().setOffer(null);
    }

    private ProBannerFragment start() {
        host = Robolectric.buildActivity(ProBannerActivity.class).setup().get();
        // Robolectric never marks the window as shown, and Lottie plays only in a shown window.
        ReflectionHelpers.callInstanceMethod(host.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(getMainLooper()).idle();
        return (ProBannerFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void startOffer(String url) {
        // Written with commit so the flag is stored before the activity reads it.
        Prefs.getPreferences().edit().putBoolean("is.pro", true).commit();
        ExtraProData.getInstance().setOffer(new ExtraProData.Offer(new ExtraProData.ProScreen(url)));
        start();
    }

    private void assertGradient(Drawable background, int color1, int color2) {
        // getColors returns the gradient stops in order, so index 0 is the first colour resource.
        int[] colors = ((GradientDrawable) background).getColors();
        assertEquals(ContextCompat.getColor(host, color1), colors[0]);
        assertEquals(ContextCompat.getColor(host, color2), colors[1]);
    }

    private void assertOnlyVisible(ProBannerFragment f, View visible) {
        for (LottieAnimationView part : new LottieAnimationView[]{f.binding.part1, f.binding.part2,
                f.binding.part31, f.binding.part32, f.binding.part41, f.binding.part42}) {
            // Passing null as visible expects all six parts to be gone.
            assertEquals(part == visible ? View.VISIBLE : View.GONE, part.getVisibility());
        }
    }

    /** Lottie and Glide load on their own threads and answer on the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // idleFor advances the looper clock 5 ms per round so delayed posts run, while the
            // sleep gives the loader threads real time.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startShowsFirstPageGradientAndPart1() {
        ProBannerFragment f = start();
        // There are four pages outside offer mode, and page 0 sets a color11-to-color12 gradient
        // on the decor view.
        assertEquals(4, f.binding.bannerPager.getAdapter().getCount());
        assertGradient(host.getWindow().getDecorView().getBackground(), R.color.color11, R.color.color12);
        assertOnlyVisible(f, f.binding.part1);
    }

    @Test
    public void swipeMovesPagesShowsTheirPartsAndWraps() {
        ProBannerFragment f = start();
        // With lastIndex 4 and four pages the wrap bound is min(4, 3) = 3, so runs from page 0 go
        // to 1, 2, 3 and then 0, matching (i + 1) % 4.
        SwipeRunnable swipe = new SwipeRunnable(f.binding.bannerPager.getAdapter(), f.binding.bannerPager, 4);
        // parts and firstColors give, for pages 1, 2, 3 and 0, the part shown and the gradient's
        // first colour.
        View[] parts = {f.binding.part2, f.binding.part31, f.binding.part41, f.binding.part1};
        int[] firstColors = {R.color.color21, R.color.color31, R.color.color41, R.color.color11};
        for (int i = 0; i < 4; i++) {
            swipe.run();
            assertEquals((i + 1) % 4, f.binding.bannerPager.getCurrentItem());
            assertOnlyVisible(f, parts[i]);
            assertEquals(ContextCompat.getColor(host, firstColors[i]),
                    ((GradientDrawable) host.getWindow().getDecorView().getBackground()).getColors()[0]);
        }
    }

    @Test
    public void autoSwipeMovesToNextPageAfterSevenSeconds() throws Exception {
        ProBannerFragment f = start();
        // Polls in wall time for up to nine seconds, idling the looper every 20 ms, until the
        // pager leaves page 0.
        long end = System.currentTimeMillis() + 9000;
        while (f.binding.bannerPager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, f.binding.bannerPager.getCurrentItem());
    }

    @Test
    public void part31HandsOverToPart32AfterItsFirstPass() throws Exception {
        ProBannerFragment f = start();
        f.binding.bannerPager.setCurrentItem(2);
        // Page 2 shows part31, and the test waits until it is actually animating before timing its
        // pass.
        waitFor(f.binding.part31::isAnimating);
        // Advancing the looper 1500 ms is expected to cover part31's first pass, after which only
        // part32 is visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertOnlyVisible(f, f.binding.part32);
    }

    @Test
    public void closeFinishesHost() {
        ProBannerFragment f = start();
        f.binding.closeButton.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void offerModeHidesPartsAndKeepsGradientForInvalidUrl() {
        // An unparseable URL gives no image, so the decor view keeps the plain offer gradient.
        startOffer("not a url");
        ProBannerFragment f = (ProBannerFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Offer mode has five pages, one more than the normal banner.
        assertEquals(5, f.binding.bannerPager.getAdapter().getCount());
        assertOnlyVisible(f, null);
        assertGradient(host.getWindow().getDecorView().getBackground(), R.color.color01, R.color.color02);
    }

    @Test
    public void offerModeLaysOfferImageOverGradient() throws Exception {
        File png = File.createTempFile("offer", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        startOffer("file://" + png.getAbsolutePath());
        // The background becomes a LayerDrawable once the image arrives, and layer 0 must still be
        // the offer gradient beneath it.
        waitFor(() -> host.getWindow().getDecorView().getBackground() instanceof LayerDrawable);
        LayerDrawable layers = (LayerDrawable) host.getWindow().getDecorView().getBackground();
        assertGradient(layers.getDrawable(0), R.color.color01, R.color.color02);
    }
}
