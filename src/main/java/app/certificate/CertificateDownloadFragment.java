/*
 * Shows a user's course certificate image, lets them download the PDF and share the image to
 * social apps or a system chooser. Arguments choose the start: a language id, title and name
 * trigger a certificate request to the API, whose reply supplies the image and PDF links, while a
 * ready image link skips the request. Glide shows the image and keeps the decoded bitmap in
 * certificateBitmap, which sharing writes out as a JPEG under the app's external files folder and
 * exposes through FileProvider. Download and share first check storage permission; if it is
 * missing, request codes 504 and 505 bring the flow back through onPermissionResult. The PDF
 * download runs as a CertificateDownloadTask that onDestroy cancels.
 */
package app.certificate;

import user.UserManager;

import app.download.CertificateDownloadTask;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullCourseCompletionActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import base.BaseActivity;
import base.BaseFragment;
import app.databinding.FragmentCertificateDownloadBinding;
import app.util.PermissionUtils;
import share.FacebookShareHelper;
import utils.CommonUtil;
import utils.FileUtil;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateDownloadFragment extends BaseFragment implements BaseActivity.PermissionCallback {
    /**
     * Kept in languageId when no language id argument arrives, so a request then carries 0.
     */
    public static final int DEFAULT_CODE = 0;

    public FragmentCertificateDownloadBinding binding;
    public int languageId = DEFAULT_CODE;
    /**
     * Stays null until Glide reports success, and shareCertificate refuses to share while it is
     * null.
     */
    public Bitmap certificateBitmap;
    public AsyncTask<Void, Void, String> downloadTask;
    public String languageTitle = "";
    /**
     * Comes from the "pdfUrl" argument or from the API reply; while it is empty, downloadPdf shows
     * an error instead of starting the task.
     */
    public String pdfUrl = null;
    public String userName = "";
    public NotificationManager notificationManager;
    public String imageUrl = null;
    /**
     * Read only by the continue button: when true, finishing also opens the full course completion
     * screen.
     */
    public boolean fromShowCertificate;

    /**
     * Remembers which share view was tapped, so that after a permission grant for request 505 the
     * same share target is used.
     */
    public int clickedId;

    /**
     * The keys written here ("currId", "currTitle", "user.data") must match the ones initData
     * reads, or the fragment falls back to its defaults.
     */
    public static CertificateDownloadFragment newInstance(
            int languageId,
            String title,
            String userName) {
        CertificateDownloadFragment fragment = new CertificateDownloadFragment();
        Bundle args = new Bundle();
        args.putInt("currId", languageId);
        args.putString("currTitle", title);
        args.putString("user.data", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        binding.setListener(this);
        Bundle args = getArguments();
        if (args != null) {
            // "currId" wins: if both it and "pdfUrl" are present, the stored links are ignored and
            // a new certificate is requested.
            if (args.containsKey("currId")) {
                languageId = args.getInt("currId");
                languageTitle = args.getString("currTitle");
                userName = args.getString("user.data");
            } else if (args.containsKey("pdfUrl")) {
                pdfUrl = args.getString("pdfUrl");
                imageUrl = args.getString("imgUrl");
                languageTitle = args.getString("currTitle");
                fromShowCertificate = args.getBoolean("isFromShowCertificate", false);
            }
        }

        // With no image link a certificate is requested; offline, the message's retry action calls
        // requestCertificate again without checking the network first.
        if (TextUtils.isEmpty(imageUrl)) {
            if (CommonUtil.isNetworkAvailable(activity)) {
                requestCertificate();
            } else {
                CommonUtil.showMessage(activity,
                        getString(R.string.err_no_internet),
                        true,
                        v -> requestCertificate());
            }
        } else {
            loadCertificateImage(imageUrl);
        }
    }

    public final void loadCertificateImage(String url) {
        // An empty url does nothing, leaving the progress bar and the image view unchanged.
        if (!TextUtils.isEmpty(url)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public final boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            certificateBitmap = resource;
                            binding.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the bitmap into ivCertificate
                            // after it has been kept here.
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            // On failure Glide shows the mockup error drawable and
                            // certificateBitmap keeps its previous value, null if nothing has
                            // loaded.
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_certificate_mockup)
                            .error(R.drawable.ic_certificate_mockup))
                    .into(binding.ivCertificate);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "Download",
                    "Download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("All Downloading Tasks");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_download,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a pending or running task is cancelled; cancel(true) also interrupts the worker
        // thread.
        if (downloadTask != null && (downloadTask.getStatus() == AsyncTask.Status.RUNNING || downloadTask.getStatus() == AsyncTask.Status.PENDING)) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public final void onClick(View v) {
        // permission request codes: 504 downloads the pdf, 505 shares the image
        if (v == binding.btnDownload) {
            if (PermissionUtils.isStoragePermissionGranted()) {
                downloadPdf();
            } else {
                activity.requestPermission(this, 504);
            }
        } else if (v == binding.btnShareOnLinkedIn || v == binding.ivFb || v == binding.ivTwitter || v == binding.ivInsta ||
                v == binding.ivShare) {
            clickedId = v.getId();
            if (PermissionUtils.isStoragePermissionGranted()) {
                shareCertificate(clickedId);
            } else {
                activity.requestPermission(this, 505);
            }
        } else if (v == binding.btnContinue) {
            // Both branches return the language id as an OK result and finish; this one also opens
            // the completion screen first. Either path needs a CertificateActivity host with a
            // non-null modelLanguage.
            if (fromShowCertificate) {
                CertificateActivity activity = (CertificateActivity) requireActivity();
                Intent intent = new Intent();
                intent.putExtra("languageId", activity.modelLanguage.getLanguageId());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.startActivity(FullCourseCompletionActivity.newIntent(activity, activity.modelLanguage.getName(), activity.modelLanguage.getLanguageId()));
                activity.finish();
            } else {
                CertificateActivity activity = (CertificateActivity) requireActivity();
                Intent intent = new Intent();
                intent.putExtra("languageId", activity.modelLanguage.getLanguageId());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    public final void requestCertificate() {
        ModelCertificateRequest modelCertificateRequest = new ModelCertificateRequest();
        modelCertificateRequest.getData().setUserId(UserManager.getInstance().getUser().getUserid());
        // A name typed into the dialog wins; with none, the signed-in user's stored name is used.
        modelCertificateRequest.getData().setName(TextUtils.isEmpty(userName)
                ? UserManager.getInstance().getUser().getName()
                : userName);
        modelCertificateRequest.getData().setLanguageId(languageId);
        // The date is month, day and four-digit year, each zero-padded and separated by slashes;
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        modelCertificateRequest.getData().setDate(new SimpleDateFormat("MM/dd/yyyy",
                Locale.ENGLISH).format(Calendar.getInstance().getTime()));

        // The share row is hidden while the request runs and shown again on both success and
        // failure.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.layoutShare.setVisibility(View.GONE);
        PhApplication.instance.getApi().createCertificate(modelCertificateRequest).enqueue(new Callback<ModelCertificateDownload>() {
            @Override
            public final void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutShare.setVisibility(View.VISIBLE);
                t.printStackTrace();
                CommonUtil.showMessage(activity,
                        getString(R.string.msg_error),
                        false, null);
            }

            @Override
            public final void onResponse(@NonNull Call<ModelCertificateDownload> call,
                          @NonNull Response<ModelCertificateDownload> response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutShare.setVisibility(View.VISIBLE);
                // A null body, which Retrofit gives for non-2xx replies, hides the spinner but
                // shows no message and leaves pdfUrl unset.
                if (response.body() != null) {
                    try {
                        // The image load runs before pdfUrl is assigned, so an exception from it
                        // also leaves pdfUrl unset.
                        loadCertificateImage(response.body().getCertimagelink());
                        pdfUrl = response.body().getCertpdflink();
                    } catch (Exception e) {
                        CommonUtil.showMessage(activity,
                                getString(R.string.msg_error),
                                false, null);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Nullable
    public final String createFilePath(boolean isImage) {
        try {
            // The folder is the app's external files directory plus the app name with spaces
            // removed; any failure here makes the method return null.
            File directory = new File(activity.getExternalFilesDir(null) + File.separator +
                    getString(R.string.app_name).replace(" ", ""));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The name depends only on user name, title and type, so user U with title T always
            // writes U_T.jpg, and each share overwrites the last.
            return new File(directory.getAbsolutePath() + File.separator +
                    UserManager.getInstance().getUser().getName() + "_"
                    + languageTitle + (isImage ? ".jpg" : ".pdf")).getAbsoluteFile()
                    .getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void shareCertificate(int viewId) {
        String filePath = createFilePath(true);
        try {
            // A bitmap that has not loaded yet, or failed to load, ends sharing with the same
            // message used for write errors.
            if (certificateBitmap == null || filePath == null) {
                String errorMsg = getString(R.string.msg_cant_share_certificate);
                if (activity != null) {
                    Snackbar snackbar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                            errorMsg,
                            Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text))
                            .setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                return;
            }
            // Quality 100 gives the least JPEG loss; try-with-resources closes the stream even if
            // compress throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(filePath)) {
                certificateBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100, fileOutputStream);
                fileOutputStream.flush();
            }
            try {
                // FileProvider requires this authority to match a provider declared in the
                // manifest, or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity,
                        "ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.fileprovider",
                        new File(filePath));
                // An id not listed below still writes the JPEG but shares nothing.
                if (viewId == R.id.btnShareOnLinkedIn) {
                    trackShare("linkedin");
                    shareToApp("linkedin", uri,
                            "https://www.linkedin.com/feed");
                } else if (viewId == R.id.ivFb) {
                    trackShare("Facebook");
                    shareToFacebook(uri);
                } else if (viewId == R.id.ivTwitter) {
                    trackShare("twitter");
                    // URLEncoder turns each '#' into %23 and each space into '+', so the hashtags
                    // survive as one query value.
                    shareToApp("twitter", uri, "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(
                            getShareText(),
                            "UTF-8"));
                } else if (viewId == R.id.ivInsta) {
                    trackShare("instagram");
                    shareToApp("instagram", uri, "https://www.instagram.com/create/style?text=" + URLEncoder.encode(
                            getShareText(),
                            "UTF-8"));
                } else if (viewId == R.id.ivShare) {
                    trackShare("shareIntent");
                    shareViaChooser(uri);
                }
            } catch (Exception e) {
                // if reporting fails too, the outer handler shows the error message
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } catch (Exception ex) {
            // Reached when writing the JPEG fails, or when the inner handler throws.
            String errorMsg = getString(R.string.msg_cant_share_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        errorMsg,
                        Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text))
                        .setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * One analytics event per share attempt, tagged with the course title and the chosen channel.
     */
    public final void trackShare(String via) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Language", languageTitle);
        map.put("ShareVia", via);
        PhApplication.instance.analytics.trackEvent("machineLearningFlavorCertificateShare", map);
    }

    public final Uri getFileUri(File file) {
        return FileProvider.getUriForFile(activity,
                "ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.fileprovider",
                file);
    }

    public final void shareViaChooser(Uri fileUri) {
        // Only the stream and the text extra are set; the system chooser lets the user pick the
        // app.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        share.putExtra(Intent.EXTRA_TEXT, getShareText());
        startActivity(Intent.createChooser(share, "Share Certificate"));
    }

    public final String getShareText() {
        // Two fixed hashtags come first, then '#' plus the title when there is one; title Java
        // yields "... #Certificate #Java".
        StringBuilder shareTextBuilder = new StringBuilder();
        shareTextBuilder.append("#ProgrammingHub ");
        shareTextBuilder.append("#Certificate ");
        if (!TextUtils.isEmpty(languageTitle)) {
            shareTextBuilder.append("#");
            shareTextBuilder.append(languageTitle);
        }
        return shareTextBuilder.toString();
    }

    public final void shareToFacebook(Uri fileUri) {
        try {
            // The image is decoded back from the saved file; any failure, including in the share
            // helper, falls back to the system chooser.
            Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getFileFromUri(activity, fileUri).getAbsolutePath());
            SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
            photoBuilder.setBitmap(bitmap);
            SharePhoto sharePhoto = photoBuilder.build();
            ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
            hashtagBuilder.setHashtag("#ProgrammingHub");
            ShareHashtag shareHashtag = hashtagBuilder.build();

            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            contentBuilder.addPhoto(sharePhoto);
            contentBuilder.setShareHashtag(shareHashtag);
            FacebookShareHelper.show(activity, contentBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            shareViaChooser(fileUri);
        }
    }

    public final void shareToApp(final String packageName,
                            final Uri fileUri,
                            String defaultURL) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        final PackageManager pm = activity.getPackageManager();
        boolean hasInstalled = false;
        // All apps that accept an image send are listed, and the first whose package or activity
        // name contains packageName in lower case is chosen.
        List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
        if (!activityList.isEmpty()) {
            for (final ResolveInfo app : activityList) {
                if ((app.activityInfo.packageName.toLowerCase().contains(packageName)) ||
                        app.activityInfo.name.toLowerCase().contains(packageName)) {
                    share.putExtra(Intent.EXTRA_TEXT, getShareText());
                    share.putExtra(Intent.EXTRA_STREAM, fileUri);
                    share.setPackage(app.activityInfo.packageName);
                    // Read access to the file is granted to that package directly, because the
                    // intent carries no grant flag.
                    activity.grantUriPermission(app.activityInfo.packageName,
                            fileUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    hasInstalled = true;
                    break;
                }
            }

            // With a match, the chooser is limited to that package; without one, a valid fallback
            // URL opens in a viewer with the share text attached.
            if (hasInstalled) {
                startActivity(Intent.createChooser(share, "Select"));
            } else {
                if (URLUtil.isValidUrl(defaultURL)) {
                    Intent webIntent = new Intent();
                    webIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                    webIntent.setAction(Intent.ACTION_VIEW);
                    webIntent.setData(Uri.parse(defaultURL));
                    startActivity(webIntent);
                }
            }
        }
    }

    public final void grantUriPermissions(@NonNull Intent intent,
                                     @NonNull Uri fileUri) {
        // Only activities matching MATCH_DEFAULT_ONLY are asked, and each of them gets both read
        // and write access to the file.
        List<ResolveInfo> resolvedIntentActivities = activity.getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo intentActivity : resolvedIntentActivities) {
            activity.grantUriPermission(intentActivity.activityInfo.packageName,
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    @Override
    public final void onPermissionResult(int requestCode, boolean status) {
        // A denial shows the same toast whatever the request code; a grant repeats the action tied
        // to 504 or 505.
        if (status) {
            if (requestCode == 504) {
                downloadPdf();
            } else if (requestCode == 505) {
                shareCertificate(clickedId);
            }
        } else {
            String errorMsg = getString(R.string.storage_permission_needed);
            if (activity != null) {
                Toast.makeText(activity,
                        errorMsg,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void downloadPdf() {
        if (!TextUtils.isEmpty(pdfUrl)) {
            // The task is kept so that onDestroy can cancel it if it is still pending or running.
            downloadTask = new CertificateDownloadTask(this).execute();
        } else {
            // An empty pdfUrl means the request has not returned links yet, or failed to.
            String errorMsg = getString(R.string.msg_cant_download_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        errorMsg,
                        Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text))
                        .setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }
}
