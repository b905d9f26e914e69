/*
 * Checks ActivityClickListener on two host activities: a click must close the bottom sheet that
 * was passed in and forward the same view to the wrapped listener.
 */
package app.certificate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class SheetItemClickTest {
    private static void assertSheetClosedAndItemReached(BaseActivity host, int action) {
        BottomSheetDialog dialog = new BottomSheetDialog(host);
        dialog.show();
        View item = new View(host);
        // A one-slot array lets the lambda record the view, since a lambda can only capture
        // effectively final locals.
        View[] clicked = new View[1];
        // The cast fixes the lambda's target type to View.OnClickListener.
        new ActivityClickListener(host, (View.OnClickListener) v -> clicked[0] = v, dialog, action).onClick(item);
        assertFalse(dialog.isShowing());
        assertSame(item, clicked[0]);
    }

    @Test
    public void action1_courseSheet() {
        // Uses action 1 with a CourseActivity host; the other test uses action 2 with
        // IntroCourseActivity.
        assertSheetClosedAndItemReached(Robolectric.buildActivity(CourseActivity.class).setup().get(), 1);
    }

    @Test
    public void otherAction_introCourseSheet() {
        assertSheetClosedAndItemReached(Robolectric.buildActivity(IntroCourseActivity.class).setup().get(), 2);
    }
}
