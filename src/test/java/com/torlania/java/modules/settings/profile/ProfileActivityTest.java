/*
 * Robolectric tests for the profile screen. Each test runs a local BackendServer, writes its
 * address and a logged-in user into Prefs, and seeds languages and courses through Realm before it
 * starts the activity. Server replies arrive on other threads, so waitFor repeatedly idles the
 * main looper until a condition holds. Other helpers click buttons in the first certificate row
 * and search the view tree. The tests cover the lists and counts, the avatar sheet, the
 * certificate flows for each server status reason, the storage permission, a server failure, a
 * logged-out user and a reply that arrives after the screen stops.
 */
package com.torlania.java.modules.settings.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AvatarAdapter;
import app.certificate.CertificateDownloadFragment;
import backend.BackendServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * The tests write through this instance and expect the screen to list what they wrote, so it
     * must use the same configuration the activity reads.
     */
    private final Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build());
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, so the real address is only known from url() after start.
        server = BackendServer.start(0);
        // Static caches outlive a test in the sandbox: the stored objects, and FileProvider's roots
        // (each test has its own external files folder).
        clear(Realm.class, "STORE");
        clear(FileProvider.class, "sCache");
        // clear() drops preferences left by an earlier test. The base URL points the app at this
        // test's server, and the user id and name make every test start logged in unless it
        // removes them.
        Prefs.getPreferences().edit().clear().putString("api.base.url", server.url()).putString("user.id", "u1").putString("user.name", "Sam").commit();
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets Glide's singleton, so the next test's application does not reuse image loading
        // state from this one.
        Glide.tearDown();
    }

    /**
     * get(null) reads a static field. The method throws if the field is missing, and a
     * ClassCastException if it does not hold a Map.
     */
    private static void clear(Class<?> owner, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field map = owner.getDeclaredField(field);
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
    }

    /**
     * insertOrUpdate replaces any stored language with the same id, so calling this twice with one
     * id keeps one row.
     */
    private ModelLanguage language(int id, String name, int progress) {
        ModelLanguage language = new ModelLanguage();
        language.setLanguageId(id);
        language.setName(name);
        language.setProgress(progress);
        realm.insertOrUpdate(language);
        return language;
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep, about ten seconds plus idle time. Idling the
     * looper on each pass lets callbacks posted from network threads run. The final assertion
     * fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ProfileActivity start() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void clickRow(ProfileActivity activity, int buttonId) {
        // Row 0 of the certificate list; the tests that click it seed a single completed language,
        // so that row belongs to it.
        activity.binding.rvCertificates.getChildAt(0).findViewById(buttonId).performClick();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int color(ImageView view) {
        // Each avatar is a GradientDrawable, and a new instance is made on every load, so the
        // tests compare fill colours instead of drawables.
        return ((GradientDrawable) view.getDrawable()).getColor().getDefaultColor();
    }

    /**
     * Depth-first search of the whole view tree for a TextView whose text equals the string
     * exactly. This finds a message wherever the screen adds it under the content view.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A created certificate, a tap on download: waits for the storage permission request. */
    private ProfileActivity requestDownload() throws Exception {
        language(4, "Java", 100);
        ModelCertificateRequest request = new ModelCertificateRequest();
        request.getData().setUserId("u1");
        request.getData().setName("Sam");
        request.getData().setLanguageId(4);
        request.getData().setDate("01/02/2026");
        // execute() runs the call synchronously, so the server stores the certificate under key
        // u1_4 before the screen starts. Its status reply is then certificate_already_created with
        // image and PDF links.
        PhApplication.instance.getApiRepository().createCertificate(request).execute();
        ProfileActivity activity = start();
        clickRow(activity, R.id.btn_download);
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // 504 is the request code the screen uses for the storage permission; the permission tests
        // pass it back in onRequestPermissionsResult.
        assertEquals(504, shadowOf(activity).getLastRequestedPermission().requestCode);
        return activity;
    }

    @Test
    public void showsUserAvatarListsAndCounts() {
        // Two languages at 100 and one at 40. The expected order puts both completed languages
        // before C, and only the two completed ones get certificate rows, giving "Achieved: 2" of
        // "Total: 3".
        language(1, "Java", 100);
        language(2, "C", 40);
        language(3, "Go", 100);
        // Position 1 is expected to show ic_profile_2, the second avatar.
        Prefs.setAvatarPosition(1);
        ProfileActivity activity = start();

        assertEquals("Sam", activity.binding.tvUserName.getText().toString());
        assertEquals(color(activity.binding.ivProfile), ((GradientDrawable) activity.getDrawable(R.drawable.ic_profile_2)).getColor().getDefaultColor());
        RecyclerView languages = activity.binding.rvLanguages;
        assertEquals(3, languages.getChildCount());
        assertArrayEquals(new String[]{"Java", "Go", "C"}, new String[]{rowText(languages, 0, R.id.tv_language_name),
                rowText(languages, 1, R.id.tv_language_name), rowText(languages, 2, R.id.tv_language_name)});
        assertEquals("40%", rowText(languages, 2, R.id.tv_language_progress));
        assertEquals(2, activity.binding.rvCertificates.getChildCount());
        assertEquals("Achieved: 2", activity.binding.tvAchievedCount.getText().toString());
        assertEquals("Total: 3", activity.binding.tvTotalCount.getText().toString());
    }

    @Test
    public void loggedOutUserClosesTheScreen() {
        // Removes the user id written in setUp, so the screen finishes during setup.
        Prefs.getPreferences().edit().clear().commit();
        assertTrue(start().isFinishing());
    }

    @Test
    public void backClosesTheScreen() {
        ProfileActivity activity = start();
        activity.binding.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void avatarSheetSavesThePickAndCrossCloses() {
        Prefs.setAvatarPosition(0);
        ProfileActivity activity = start();
        activity.binding.rightButton.performClick();
        // The tap shows a new dialog, and getLatestDialog returns it; the idle lets the sheet
        // finish showing before isShowing is checked.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        shadowOf(getMainLooper()).idle();
        assertTrue(sheet.isShowing());
        // The blur overlay stays visible while the sheet is open and must be hidden again after a
        // save and after a close with the cross.
        assertEquals(View.VISIBLE, activity.binding.blurView.getVisibility());
        RecyclerView avatars = sheet.findViewById(R.id.rvAvatar);
        assertEquals(3, avatars.getChildCount());
        // The adapter's selection starts at the stored position, 0 here.
        assertEquals(0, ((AvatarAdapter) avatars.getAdapter()).getSelectedPosition());

        // Picking the third avatar and saving must store 2, repaint the header with ic_profile_3
        // and close the sheet.
        avatars.getChildAt(2).performClick();
        sheet.findViewById(R.id.btn_save_changes).performClick();
        assertEquals(2, Prefs.getAvatarPosition());
        assertEquals(color(activity.binding.ivProfile), ((GradientDrawable) activity.getDrawable(R.drawable.ic_profile_3)).getColor().getDefaultColor());
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, activity.binding.blurView.getVisibility());

        activity.binding.rightButton.performClick();
        BottomSheetDialog second = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        second.findViewById(R.id.img_cross).performClick();
        assertFalse(second.isShowing());
        assertEquals(View.GONE, activity.binding.blurView.getVisibility());
    }

    @Test
    public void saveWithoutPickKeepsNoAvatar() {
        ProfileActivity activity = start();
        activity.binding.rightButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_changes).performClick();
        assertFalse(Prefs.getPreferences().contains("avatar.position"));
    }

    @Test
    public void unfinishedCourseSyncsProgressThenOpensCertificateScreen() throws Exception {
        // The server holds no certificate, purchase or synced progress for language 5, so its
        // status reply is course_not_completed, and the screen must sync progress before it opens
        // the certificate screen.
        language(5, "Kotlin", 100);
        ModelCourse course = new ModelCourse();
        course.setUriKey("kotlin/basics");
        course.setLanguageId(5);
        course.setModelSubtopics(new RealmList<>());
        // Two subtopics; after the sync, the first stored progress row for language 5 must name
        // the second one, kotlin/basics/2.
        for (String uri : new String[]{"kotlin/basics/1", "kotlin/basics/2"}) {
            ModelSubtopic subtopic = new ModelSubtopic();
            subtopic.setUriKey(uri);
            course.getModelSubtopics().add(subtopic);
        }
        realm.insertOrUpdate(course);
        ProfileActivity activity = start();

        clickRow(activity, R.id.btn_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("languageId", 0));
        assertTrue(intent.getBooleanExtra("isFromShowCertificate", false));
        // The sync is expected to store the server's updated_time as last.sync.time; any value
        // above 0 shows it ran.
        assertTrue(Prefs.getPreferences().getLong("last.sync.time", 0) > 0);
        // Progress rows are written asynchronously and may land after the certificate screen
        // opens, so they get their own wait.
        waitFor(() -> !realm.where(ModelProgress.class).equalTo("languageId", 5).findAll().isEmpty());
        List<ModelProgress> stored = realm.where(ModelProgress.class).equalTo("languageId", 5).findAll();
        assertEquals("kotlin/basics/2", stored.get(0).getSubtopicUri());
    }

    @Test
    public void languageWithNoStoredCourseSyncsAndOpensCertificateScreen() throws Exception {
        // No course is stored for language 7, yet the same sync and certificate screen are
        // expected.
        language(7, "Go", 100);
        ProfileActivity activity = start();
        clickRow(activity, R.id.btn_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("languageId", 0));
    }

    @Test
    public void purchasedCourseCreatesCertificateAndSharesTheJpeg() throws Exception {
        language(6, "Rust", 100);
        // A recorded purchase makes the status reply course_purchased with empty links, so the
        // screen must create the certificate before it shares it.
        server.purchase("u1", 6);
        // Granted up front, so saving the image does not stop for a permission request.
        shadowOf(PhApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity activity = start();

        clickRow(activity, R.id.btn_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("#ProgrammingHub #Certificate #Rust",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // The server serves the image as PNG, so the JPEG start-of-image marker FF D8 shows that
        // the saved file was re-encoded, not stored as served.
        byte[] jpeg = Files.readAllBytes(new File(activity.getCertificateFilePath(true)).toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void createdCertificateDownloadsThePdfAfterPermission() throws Exception {
        ProfileActivity activity = requestDownload();
        // Robolectric shows no permission dialog, so the test delivers the grant itself with the
        // same request code.
        activity.onRequestPermissionsResult(504, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The PDF is written by the screen's AsyncTask; the test waits for FINISHED before reading
        // the file.
        waitFor(() -> activity.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        String pdf = new String(Files.readAllBytes(new File(activity.getCertificateFilePath(false)).toPath()));
        // The certificate the server already holds, not a new one made today.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Sam completed language 4 on 01/02/2026"));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The finished download is expected to post a notification on the "Download" channel.
        assertEquals("Download", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
    }

    @Test
    public void deniedPermissionShowsToast() throws Exception {
        ProfileActivity activity = requestDownload();
        activity.onRequestPermissionsResult(504, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_permission_needed), ShadowToast.getTextOfLatestToast());
        // A denial must not create the download task at all.
        assertTrue(activity.downloadTask == null);
    }

    @Test
    public void otherReasonShowsCertificateFragment() throws Exception {
        // Language id 0 gets the server reason invalid_language, which is not one of the handled
        // reasons, so the screen is expected to show CertificateDownloadFragment.
        language(0, "Unknown", 100);
        ProfileActivity activity = start();
        clickRow(activity, R.id.btn_share);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate) instanceof CertificateDownloadFragment);
    }

    @Test
    public void serverFailureShowsError() throws Exception {
        language(4, "Java", 100);
        ProfileActivity activity = start();
        // Stopped after the screen has started, so the status request fails to connect. The error
        // must appear somewhere in the content view and the progress bar must be hidden.
        server.stop();
        clickRow(activity, R.id.btn_download);
        View content = activity.findViewById(android.R.id.content);
        waitFor(() -> showsText(content, activity.getString(R.string.msg_error)));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void loggedOutUserIsSentToSignUp() {
        language(4, "Java", 100);
        ProfileActivity activity = start();
        // Removed only after start, because a screen started without a user finishes at once; the
        // tap then must send the user to sign up with source "Certificate" and close the profile.
        Prefs.getPreferences().edit().remove("user.id").commit();
        clickRow(activity, R.id.btn_share);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("skip.status", true));
        assertEquals("Certificate", intent.getStringExtra("source"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyWhileStoppedIsDropped() throws Exception {
        language(5, "Kotlin", 100);
        // The controller is kept so the test can stop the activity while its request is still in
        // flight.
        org.robolectric.android.controller.ActivityController<ProfileActivity> controller =
                Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        clickRow(activity, R.id.btn_share);
        controller.pause().stop();
        // A hidden progress bar shows that the reply was handled; course_not_completed would
        // normally open the certificate screen, and it must not open while the activity is
        // stopped.
        waitFor(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }
}
