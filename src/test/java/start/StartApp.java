/*
 * Runs as a single JUnit test to launch one screen by hand. It starts BackendServer on the fixed
 * port and can store a user from -Duser. It then builds the activity named by -Dscreen with a
 * languageId extra and runs the main looper for about a second. Finally it prints the visible view
 * tree with ids and texts, then stops the server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import util.Prefs;

/**
 * Starts the app in its host: `mvn -B -q test -Dtest=StartApp [-Dscreen=ProfileActivity]
 * [-Duser=Sam] [-DlanguageId=1]` launches the screen (the launcher by default) with the stubs/
 * backend running and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Searched in this order, and the first match wins, so a simple name that exists in two
     * packages resolves to the earlier package.
     */
    private static final String[] PACKAGES = {"home", "settings.profile", "pro", "certificate", "course", "onboarding", "signup"};

    @Test
    public void start() throws Exception {
        // Unlike the tests, this writes no api.base.url, so the app keeps its default address,
        // whose port PORT matches.
        BackendServer backend = BackendServer.start(BackendServer.PORT);
        try {
            String user = System.getProperty("user", "");
            if (!user.isEmpty()) {
                // The id is the lower-cased name: -Duser=Sam stores id "sam" and name "Sam". An
                // empty or missing property leaves the preferences as they are.
                Prefs.getPreferences().edit().putString("user.id", user.toLowerCase()).putString("user.name", user).commit();
            }
            // Every launch carries languageId, default 1, for screens that read it; other screens
            // ignore the extra.
            Intent intent = new Intent().putExtra("languageId", Integer.getInteger("languageId", 1));
            Activity activity = Robolectric.buildActivity(screen(System.getProperty("screen", "MainActivity")), intent).setup().get();
            // A fixed wait of 200 rounds of idle plus 5 ms, not a condition, so a reply slower
            // than about a second is missing from the printout.
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + " ==");
            print(activity.getWindow().getDecorView(), "");
        } finally {
            // Stops the server even when the launch throws, which frees the fixed port for the
            // next run.
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName("com.torlania.java.modules." + pkg + "." + name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void print(View view, String indent) {
        // Skips invisible and gone views along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // getResourceEntryName throws for ids that are not resources, such as ids set in code;
            // such views print without an id.
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        // A TextView prints as, for example, TextView #tv_user_name "Sam", indented two spaces per
        // level.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
