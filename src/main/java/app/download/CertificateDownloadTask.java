/*
 * Downloads a file from a URL off the main thread, writing it in 8 KB chunks and updating one
 * notification with the percentage after each chunk; onPostExecute then turns the same
 * notification into a done or failed message. Each constructor takes the URL and target path from
 * the profile activity or the certificate fragment at construction time.
 */
package app.download;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.torlania.java.modules.settings.profile.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.certificate.CertificateDownloadFragment;

/**
 * Downloads a certificate PDF to its file, showing progress and then the result in a notification
 * on the "Download" channel. Returns the file path, or null when the download failed.
 */
public class CertificateDownloadTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final String url;
    private final String filePath;
    private final NotificationCompat.Builder notification;

    public CertificateDownloadTask(ProfileActivity activity) {
        this(activity, activity.certPdfLink, activity.getCertificateFilePath(false));
    }

    public CertificateDownloadTask(CertificateDownloadFragment fragment) {
        this(fragment.activity, fragment.pdfUrl, fragment.createFilePath(false));
    }

    private CertificateDownloadTask(Context context, String url, String filePath) {
        // Only the application context is kept, so the task holds no reference to the activity or
        // fragment that created it.
        this.context = context.getApplicationContext();
        this.url = url;
        this.filePath = filePath;
        notification = new NotificationCompat.Builder(this.context, "Download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(new File(String.valueOf(filePath)).getName());
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            URLConnection connection = new URL(url).openConnection();
            int total = connection.getContentLength(), done = 0, read;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(filePath)) {
                while ((read = in.read(buffer)) != -1 && !isCancelled()) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Percent is done*100/total: 8192 bytes of 40960 give 20. An unknown length,
                    // where getContentLength returns -1, shows an indeterminate bar at 0.
                    notify(notification.setProgress(100, total > 0 ? done * 100 / total : 0, total <= 0));
                }
            }
            return filePath;
        } catch (Exception e) {
            // Any I/O or URL error ends the task with null, which onPostExecute reports as failed.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // A progress of 0 out of 0 removes the bar from the notification before the final text is
        // set.
        notify(notification.setProgress(0, 0, false).setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(path != null ? "Download complete" : "Download failed"));
    }

    private void notify(NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from the URL's hash, so every update replaces the same notification.
        manager.notify(url.hashCode(), builder.build());
    }
}
