/*
 * Robolectric tests for the pro benefits screen. Each test builds the activity through one
 * controller and lets the main looper run. They then check that back presses are ignored, that the
 * immersive system UI flags come back on every resume, and that the close and benefits buttons
 * finish the screen, the benefits button only after it logs an analytics event.
 */
package com.torlania.java.modules.pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProBenefitsTest {
    /**
     * The mask of the three immersive flags; the tests AND it with the decor view's visibility, so
     * other flags the screen may set don't affect the comparison.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * A field rather than a local, so a test can pause and resume the same activity that start()
     * created.
     */
    private final ActivityController<ProBenefitsActivity> controller = Robolectric.buildActivity(ProBenefitsActivity.class);

    private ProBenefitsActivity start() {
        controller.setup();
        // Runs the tasks posted to the main looper during setup, so work the screen posts from its
        // lifecycle callbacks has happened before any assertion.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void backIgnoredAndImmersiveOnEveryResume() {
        ProBenefitsActivity activity = start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        View decor = activity.getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        // Clearing the flags before the pause and resume shows they are set again on each resume,
        // not only once at creation.
        decor.setSystemUiVisibility(0);
        controller.pause().resume();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
    }

    @Test
    public void closeFinishes() {
        ProBenefitsActivity activity = start();
        activity.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void benefitsTracksEventAndFinishes() {
        ProBenefitsActivity activity = start();
        activity.binding.benefitsButton.performClick();
        // ShadowLog keeps the log calls; at least one message under the "Analytics" tag must start
        // with "ProMemberBenefits".
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.startsWith("ProMemberBenefits")));
        assertTrue(activity.isFinishing());
    }
}
