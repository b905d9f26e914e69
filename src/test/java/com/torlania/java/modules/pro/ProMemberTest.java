/*
 * Robolectric tests for the pro member screen, which reads the user and the subscription state
 * from Prefs when it starts. The tests write those preferences first, build the activity and drain
 * the main looper. They cover the logged-in header and expiry, the login button of a logged-out
 * user, confetti shown only on the first visit, and the close button.
 */
package com.torlania.java.modules.pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ProMemberTest {
    /**
     * setup() drives create, start and resume; idling the main looper then runs anything the
     * screen posted during them.
     */
    private ProMemberActivity start() {
        ProMemberActivity activity = Robolectric.buildActivity(ProMemberActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loggedInShowsAvatarNameAndStoredExpiry() {
        // commit() writes synchronously, so the values are stored before the activity reads them.
        // Avatar position 2 is expected to show ic_profile_3, so positions count from zero.
        Prefs.getPreferences().edit().putString("user.id", "u1").putString("user.name", "Sam")
                .putInt("avatar.position", 2).putString("subscriptionExpiry", "31 Dec 2027").commit();
        ProMemberActivity activity = start();
        assertEquals(R.drawable.ic_profile_3, shadowOf(activity.binding.avatarImage.getDrawable()).getCreatedFromResId());
        assertEquals("Sam", activity.binding.nameText.getText().toString());
        assertEquals(View.GONE, activity.binding.loginButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.expiryContainer.getVisibility());
        assertEquals("31 Dec 2027", activity.binding.expiryText.getText().toString());
    }

    @Test
    public void loggedOutLoginOpensSignUp() {
        // Nothing is written to the preferences in this test, so the screen sees no user id and
        // shows the login button instead of the expiry.
        ProMemberActivity activity = start();
        assertEquals(View.GONE, activity.binding.expiryContainer.getVisibility());
        assertTrue(activity.binding.loginButton.performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        // The default of true makes the assertion prove that the extra is present and set to
        // false.
        assertFalse(intent.getBooleanExtra("skip.status", true));
        assertEquals("ProMemberScreen", intent.getStringExtra("source"));
    }

    @Test
    public void confettiOnlyOnFirstVisit() {
        // The first visit must start the confetti and store isProMemberVisited; the second start()
        // in the same test then reads that flag and must leave the confetti off.
        assertTrue(start().binding.confettiView.isActive());
        assertTrue(Prefs.getPreferences().getBoolean("isProMemberVisited", false));
        assertFalse(start().binding.confettiView.isActive());
    }

    @Test
    public void closeOpensMainWhenTaskRootAndFinishes() {
        ProMemberActivity activity = start();
        activity.binding.closeButton.performClick();
        // Closing is expected to start MainActivity before the screen finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
