/*
 * Drives the certificate screen under Robolectric against a local BackendServer. setUp points the
 * stored API base URL at that server, stores user u1 and language 7, launches CertificateActivity
 * for language 7 and keeps the name bottom sheet it shows. Each test types a name into the sheet
 * and submits it, which puts a CertificateDownloadFragment into container_certificate; background
 * work is awaited by polling the main looper. The tests cover the empty-name toast, the stored
 * name and PDF URL, the no-network retry, download and share with and without a loaded
 * certificate, and both continue paths.
 */
package app.certificate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullCourseCompletionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import util.Prefs;
import utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class CertificateScreenTest {
    private BackendServer server;
    private CertificateActivity activity;
    private BottomSheetDialog sheet;

    @Before
    public void setUp() throws Exception {
        // The server is started per test and stopped in tearDown; its url() is the base that every
        // expected URL below is built on.
        server = BackendServer.start(0);
        // FileProvider keeps the roots of an earlier test's files folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it needs setAccessible and is read with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // commit() writes synchronously, so the base URL and user u1 are stored before the
        // activity is built; the expected file name u1_7.pdf matches this id and language 7.
        Prefs.getPreferences().edit().putString("api.base.url", server.url()).putString("user.id", "u1").putString("user.name", "Sam").commit();
        ModelLanguage language = new ModelLanguage();
        language.setLanguageId(7);
        language.setName("Python");
        // Stores language 7, named Python, in the default Realm; this is the language that the
        // launch intent's languageId refers to.
        Realm.getInstance(new RealmConfiguration.Builder().build()).insertOrUpdate(language);
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("languageId", 7);
        // setup() takes the activity through create, start and resume, so the name sheet is
        // already showing when setUp returns.
        activity = Robolectric.buildActivity(CertificateActivity.class, intent).setup().get();
        // The latest dialog is the name sheet opened during setup, and every helper clicks inside
        // it.
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
        Glide.tearDown();
    }

    private CertificateDownloadFragment enterName(String name) {
        ((EditText) sheet.findViewById(R.id.etName)).setText(name);
        sheet.findViewById(R.id.btnSubmit).performClick();
        // Submitting posts work to the main looper, so the looper is idled before reading which
        // fragment now sits in container_certificate.
        shadowOf(getMainLooper()).idle();
        return (CertificateDownloadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate);
    }

    private CertificateDownloadFragment loaded() throws InterruptedException {
        CertificateDownloadFragment fragment = enterName("Ann");
        // A non-null certificateBitmap is taken as the sign that the server round trip has ended.
        waitFor(() -> fragment.certificateBitmap != null);
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of idling plus a 5 ms sleep, roughly two seconds of wall time,
        // so background threads have room to post back.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Asserts after the loop, so a timeout fails the test instead of letting it go on with
        // nothing loaded.
        assertTrue(done.getAsBoolean());
    }

    private String snackbarText() {
        // Idles first so that a snackbar posted by the click is attached before its text view is
        // looked up by the material library's id.
        shadowOf(getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    private void grantStorage() {
        // Grants the permission on the application shadow, which the activity's later permission
        // checks read.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void emptyName_toastAndSheetStays() {
        // Before any name is entered the prompt text is visible; the name test below expects it to
        // be gone afterwards.
        assertEquals(View.VISIBLE, activity.binding.tvEnterName.getVisibility());
        enterName("");
        assertEquals(activity.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void name_storedAndCertificateLoadedFromServer() throws Exception {
        CertificateDownloadFragment fragment = loaded();
        // The submitted name is kept under nameOnCertificate, and both the sheet and the prompt
        // are gone once loading finishes.
        assertEquals("Ann", Prefs.getPreferences().getString("nameOnCertificate", null));
        assertEquals(View.GONE, activity.binding.tvEnterName.getVisibility());
        assertFalse(sheet.isShowing());
        // The PDF URL is the server's files path, named from user id u1 and language 7.
        assertEquals(server.url() + "files/u1_7.pdf", fragment.pdfUrl);
    }

    @Test
    public void noNetwork_messageThenRetryRequests() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes CommonUtil.isNetworkAvailable return false, and the screen
        // then reports err_no_internet.
        shadowOf(cm).setActiveNetworkInfo(null);
        CertificateDownloadFragment fragment = enterName("Ann");
        assertEquals(activity.getString(R.string.err_no_internet), snackbarText());
        // snackbar_action is the retry button; the test expects this tap to lead to a loaded
        // certificate.
        activity.findViewById(R.id.snackbar_action).performClick();
        waitFor(() -> fragment.certificateBitmap != null);
    }

    @Test
    public void withoutCertificate_downloadAndShareShowSnackbars() {
        // Without a network nothing is loaded, so certificateBitmap stays null while storage is
        // granted; this leaves only the missing-certificate messages for download and share.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CertificateDownloadFragment fragment = enterName("Ann");
        grantStorage();
        fragment.binding.btnDownload.performClick();
        assertEquals(activity.getString(R.string.msg_cant_download_certificate), snackbarText());
        fragment.binding.ivShare.performClick();
        assertEquals(activity.getString(R.string.msg_cant_share_certificate), snackbarText());
    }

    @Test
    public void downloadAfterGrant_savesPdfWithNotification() throws Exception {
        CertificateDownloadFragment fragment = loaded();
        fragment.binding.btnDownload.performClick();
        // The click asks for storage permission first, and 504 is the request code that has to be
        // passed back.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(504, request.requestCode);
        // Granting before delivering the result lets any later permission check inside the
        // download pass as well.
        grantStorage();
        activity.onRequestPermissionsResult(504, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // downloadTask is an AsyncTask, so its FINISHED status marks the end of the write.
        waitFor(() -> fragment.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        // A non-empty file at the path built with false shows the PDF was saved, and at least one
        // notification must have been posted.
        assertTrue(new File(fragment.createFilePath(false)).length() > 0);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void share_chooserOrFallbacks() throws Exception {
        CertificateDownloadFragment fragment = loaded();
        grantStorage();
        fragment.binding.ivShare.performClick();
        // The plain share opens a system chooser that wraps a send intent whose stream extra is a
        // FileProvider URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // FileUtil drops the URI's first segment, the provider root, and resolves the rest under
        // the external files folder; the result must equal the path built with true and must be
        // non-empty.
        assertEquals(new File(fragment.createFilePath(true)), FileUtil.getFileFromUri(activity, uri));
        assertTrue(FileUtil.getFileFromUri(activity, uri).length() > 0);
        // The first Analytics log line records which share channel was used.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("ShareVia=shareIntent"));

        fragment.binding.ivFb.performClick(); // the Facebook stand-in can't show: chooser instead
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Send";
        // Registers only an image send target from another package, so the LinkedIn click finds no
        // LinkedIn app and is expected to open the feed page in its place.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), gallery);
        fragment.binding.btnShareOnLinkedIn.performClick(); // no LinkedIn app: its web page
        assertEquals("https://www.linkedin.com/feed", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void continue_returnsLanguageAndFinishes() {
        // Continue on the freshly shown fragment returns RESULT_OK with languageId 7 and finishes
        // the activity.
        enterName("Ann").binding.btnContinue.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("languageId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void givenImage_loadedAndContinueOpensCourseCompletion() throws Exception {
        // Runs the name flow to the end first; the second fragment then reads the same u1_7 files
        // by direct URL.
        loaded();
        CertificateDownloadFragment fragment = new CertificateDownloadFragment();
        Bundle args = new Bundle();
        args.putString("pdfUrl", server.url() + "files/u1_7.pdf");
        args.putString("imgUrl", server.url() + "files/u1_7.png");
        args.putString("currTitle", "Python");
        // With isFromShowCertificate true, continue is expected to open the course completion
        // screen, with currTitle as its name extra.
        args.putBoolean("isFromShowCertificate", true);
        fragment.setArguments(args);
        activity.replaceFragment(R.id.container_certificate, fragment);
        waitFor(() -> fragment.certificateBitmap != null);
        fragment.binding.btnContinue.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullCourseCompletionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Python", next.getStringExtra("name"));
        // The activity result still carries language 7 from the launch intent.
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("languageId", 0));
        assertTrue(activity.isFinishing());
    }
}
