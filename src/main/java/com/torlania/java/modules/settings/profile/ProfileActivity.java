/*
 * Builds a profile screen that lists every stored language and the fully completed ones from the
 * local Realm store, shows the signed-in user's name and avatar, and lets the user pick one of
 * three built-in avatars from a bottom sheet drawn over a blurred backdrop. checkCertificateStatus
 * asks the server about a language's certificate and, depending on the returned reason, either
 * syncs progress and opens CertificateActivity, or passes the reply to handleCertificateStatus.
 * That method downloads the PDF, loads and shares the image, or asks the server to create the
 * certificate. Download and share need storage permission, and the request codes 504 and 505 send
 * the permission result back to downloadCertificate or shareCertificateImage. The fields
 * languageName, certPdfLink and certificateBitmap must be filled by that status handling before
 * the download or share step reads them.
 */
package com.torlania.java.modules.settings.profile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AvatarAdapter;
import user.UserManager;
import base.BaseActivity;
import app.blur.BlurSettings;
import app.blur.ScriptBlurAlgorithm;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.certificate.CertificateDownloadFragment;
import utils.CommonUtil;
import util.Prefs;
import app.databinding.ProfileBindingBase;
import app.download.CertificateCreateCallback;
import app.download.CertificateDownloadTask;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.load.DataSource;
import app.progress.ProgressRepository;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import app.util.PermissionUtils;

import com.bumptech.glide.Glide;
import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.certificate.ModelCertificateStatus;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.progresssync.SyncToServer;
import com.torlania.java.models.signup.AvatarData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.repository.network.ApiRepository;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/**
 * Passes itself as the listener to the language, certificate and avatar adapters, and receives
 * permission results through BaseActivity.PermissionCallback.
 */
public class ProfileActivity extends BaseActivity implements CertificateAdapter.Listener,
        LanguageAdapter.Listener, BaseActivity.PermissionCallback, AvatarAdapter.Listener {

    /**
     * Assigned in initViews, and every view access below goes through it, so any method touching
     * views needs initViews to have run first.
     */
    public ProfileBindingBase binding;
    /**
     * Set from the language in handleCertificateStatus and read when building the certificate file
     * name and the share text; while empty, no language hashtag is added.
     */
    public String languageName = "";
    /**
     * Stays null until handleCertificateStatus stores the PDF link for a PDF click;
     * downloadCertificate shows a snackbar instead of downloading while it is null or empty.
     */
    public String certPdfLink = null;
    /**
     * Kept so that onDestroy can cancel a download that is still pending or running.
     */
    public AsyncTask<Void, Void, String> downloadTask;
    /**
     * Filled by the Glide listener in loadCertificateImage and written out as a JPEG by
     * shareCertificateImage; while it is null, sharing shows the "can't share" snackbar.
     */
    public Bitmap certificateBitmap;
    /**
     * Held as a field so that the progress-sync callbacks can clear its selected position before
     * opening the certificate screen.
     */
    public CertificateAdapter certificateAdapter;
    public NotificationManager notificationManager;
    public int displayMode = 2;

    /**
     * Static, so one flag is shared by every instance of this activity; it is true only between
     * onStart and onStop.
     */
    public static boolean isStarted;

    /**
     * Does nothing; all data loading happens in initViews.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        // Binding this activity as the click listener routes rightButton and leftButton taps to
        // onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_v2);
        binding.setClickListener(this);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Download", "Download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("All Downloading Tasks");
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);
        }

        // Both lists go to their adapters while empty and are later filled in place rather than
        // replaced, so the objects handed to the adapters are the ones that receive the rows.
        List<ModelLanguage> languagePursuingList = new ArrayList<>();
        List<ModelLanguage> languageCertificateList = new ArrayList<>();

        LanguageAdapter languagePursuingAdapter = new LanguageAdapter(this, languagePursuingList, this);
        binding.rvLanguages.setAdapter(languagePursuingAdapter);
        binding.rvLanguages.setNestedScrollingEnabled(false);

        certificateAdapter = new CertificateAdapter(this, languageCertificateList, this);
        binding.rvCertificates.setAdapter(certificateAdapter);
        binding.rvCertificates.setNestedScrollingEnabled(false);

        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        // The queries below run synchronously on the main thread inside initViews, which Realm
        // refuses unless this flag is set.
        configBuilder.allowQueriesOnUiThread(true);
        RealmConfiguration config = configBuilder.build();

        languagePursuingList.clear();
        // try-with-resources closes each Realm. copyFromRealm detaches the results, so the rows
        // stay usable after the close. The sort puts higher progress first and breaks ties by
        // ascending languageId: a language with 80 and ID 3 comes before one with 40 and ID 1, and
        // two at 40 list ID 1 before ID 2.
        try (Realm realm = Realm.getInstance(config)) {
            // refresh makes writes committed on other threads visible before querying.
            realm.refresh();
            RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
            query.sort(new String[]{"progress", "languageId"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING});
            languagePursuingList.addAll(realm.copyFromRealm(query.findAll()));
        }

        languageCertificateList.clear();
        try (Realm realm = Realm.getInstance(config)) {
            //Add only certificates which are completed
            realm.refresh();
            RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
            // Only rows with progress exactly 100 count as certificates, so a language at 99 is
            // excluded.
            query.equalTo("progress", 100);
            languageCertificateList.addAll(realm.copyFromRealm(query.findAll()));
        }

        languagePursuingAdapter.notifyDataSetChanged();
        certificateAdapter.notifyDataSetChanged();

        // The achieved count is the number of languages at 100 and the total is the number of all
        // stored languages; each is filled into a string resource format.
        binding.tvAchievedCount.setText(String.format(getString(R.string.achieved_certifications), languageCertificateList.size()));
        binding.tvTotalCount.setText(String.format(getString(R.string.total_certifications), languagePursuingList.size()));
        // Posting defers the scroll until after the list has laid out, so the screen opens at the
        // top instead of jumping to the lists.
        binding.rvLanguages.post(() -> binding.scrollView.scrollTo(0, 0));

        //Load User Details
        if (UserManager.getInstance().isLoggedIn()) {
            binding.tvUserName.setText(UserManager.getInstance().getUser().getName());

            // A stored avatar position takes precedence over the remote profile picture. Positions
            // 0 to 2 map to the three bundled drawables, and any other value leaves the image
            // unchanged.
            if (Prefs.getPreferences().contains("avatar.position")) {
                switch (Prefs.getAvatarPosition()) {
                    case 0:
                        binding.ivProfile.setImageResource(R.drawable.ic_profile_1);
                        break;
                    case 1:
                        binding.ivProfile.setImageResource(R.drawable.ic_profile_2);
                        break;
                    case 2:
                        binding.ivProfile.setImageResource(R.drawable.ic_profile_3);
                        break;
                }
            } else {
                // With no chosen avatar, the saved picture is loaded by Glide, and the robot
                // drawable is shown while loading and on failure.
                if (Prefs.getProfilePicture() != null) {
                    Glide.with(this)
                            .load(Prefs.getProfilePicture())
                            .placeholder(R.drawable.ic_profile_robo)
                            .error(R.drawable.ic_profile_robo)
                            .into(binding.ivProfile);
                }
            }
        } else {
            // finish does not return, so the blur setup below still runs for a signed-out user.
            finish();
        }

        // The decor view's content area and window background are handed to the blur view so it
        // can render a blurred copy of the screen behind the avatar sheet.
        View rootView = getWindow().getDecorView();
        ViewGroup topView = rootView.findViewById(android.R.id.content);
        Drawable windowBackground = rootView.getBackground();

        //Blurry Background Init
        BlurSettings blurSettings = (BlurSettings) binding.blurView.setupWith(topView);
        blurSettings.frameBackground = windowBackground;
        blurSettings.algorithm = new ScriptBlurAlgorithm(this);
        blurSettings.radius = 5f;

        // Blur starts disabled and is turned on only while the avatar sheet is open.
        binding.blurView.setBlurEnabled(false);
    }

    /**
     * Reverses what onClick does before showing the sheet: hides and disables the blur, then
     * dismisses the dialog if it is still showing.
     */
    public final void dismissAvatarSheet(BottomSheetDialog sheetDialog) {
        binding.blurView.setVisibility(View.GONE);
        binding.blurView.setBlurEnabled(false);
        if (sheetDialog.isShowing()) sheetDialog.dismiss();
    }

    public final void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shown around the certificate network calls and hidden again by their callbacks.
     */
    public final void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Code 504 comes from the PDF path in handleCertificateStatus and 505 from the image path in
     * loadCertificateImage. A denial shows the same toast whichever code was used.
     */
    @Override
    public final void onPermissionResult(int requestCode, boolean isGranted) {
        if (isGranted) {
            if (requestCode == 504) {
                downloadCertificate();
            } else if (requestCode == 505) {
                shareCertificateImage();
            }
        } else {
            Toast.makeText(this, getString(R.string.storage_permission_needed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // rightButton opens the avatar sheet and leftButton closes the screen; other views are
        // handled only by the superclass.
        if (view == binding.rightButton) {
            View contentView = getLayoutInflater().inflate(R.layout.bs_change_avatar, null);
            if (contentView != null) {
                BottomSheetDialog sheetDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
                // A non-cancelable sheet can be closed only through the cross or save button, and
                // both go through dismissAvatarSheet, so the blur is always hidden again.
                sheetDialog.setCancelable(false);
                sheetDialog.setContentView(contentView);

                ImageView imgCross;
                RecyclerView rvAvatar;
                Button btnSave;

                imgCross = contentView.findViewById(R.id.img_cross);
                rvAvatar = contentView.findViewById(R.id.rvAvatar);
                btnSave = contentView.findViewById(R.id.btn_save_changes);

                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
                rvAvatar.setLayoutManager(flexboxLayoutManager);

                List<AvatarData> avatarDataList = new ArrayList<>();
                // Builds three entries named "0", "1" and "2", and marks the stored position as
                // selected; with a stored position of 1, the second avatar starts out selected.
                for (int i = 0; i < 3; i++) {
                    AvatarData avatarData = new AvatarData();
                    avatarData.setAvatar(i + "");
                    avatarData.setSelected(i == Prefs.getAvatarPosition());
                    avatarDataList.add(avatarData);
                }

                AvatarAdapter avatarAdapter = new AvatarAdapter(this, avatarDataList, this);
                rvAvatar.setAdapter(avatarAdapter);

                // Closes the sheet first, saves the adapter's choice only when it is not -1, then
                // redraws the profile image with the same 0 to 2 mapping used in initViews.
                btnSave.setOnClickListener(v -> {
                    dismissAvatarSheet(sheetDialog);
                    if (avatarAdapter.getSelectedPosition() != -1) {
                        Prefs.setAvatarPosition(avatarAdapter.getSelectedPosition());
                    }

                    if (Prefs.getPreferences().contains("avatar.position")) {
                        switch (Prefs.getAvatarPosition()) {
                            case 0:
                                binding.ivProfile.setImageResource(R.drawable.ic_profile_1);
                                break;
                            case 1:
                                binding.ivProfile.setImageResource(R.drawable.ic_profile_2);
                                break;
                            case 2:
                                binding.ivProfile.setImageResource(R.drawable.ic_profile_3);
                                break;
                        }
                    }
                });

                imgCross.setOnClickListener(v -> dismissAvatarSheet(sheetDialog));

                // The blur is enabled and shown before the dialog appears, so the backdrop is
                // blurred for as long as the sheet is visible.
                binding.blurView.setBlurEnabled(true);
                binding.blurView.setVisibility(View.VISIBLE);
                sheetDialog.show();
            }
        } else if (view == binding.leftButton) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only pending or running tasks are cancelled, with interruption allowed; a finished task
        // is left as is.
        if (downloadTask != null) {
            if (downloadTask.getStatus() == AsyncTask.Status.RUNNING || downloadTask.getStatus() == AsyncTask.Status.PENDING) {
                downloadTask.cancel(true);
            }
        }
    }

    /**
     * Builds a path inside the app-specific external files folder, in a subfolder named after the
     * app name with spaces removed. The file name is user name, underscore, languageName, then
     * .jpg or .pdf: a user "Ana" with language "Java" gives …/Ana_Java.jpg for an image. Only the
     * folder is created, never the file, and any exception yields null.
     */
    @Nullable
    public final String getCertificateFilePath(boolean isImage) {
        try {
            String imageFolder = getExternalFilesDir(null) + File.separator + getString(R.string.app_name).replace(" ", "");
            File file = new File(imageFolder);
            // mkdirs also creates missing parent folders, and its result is not checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            String imageName = UserManager.getInstance().getUser().getName() + "_" + languageName + (isImage ? ".jpg" : ".pdf");
            File imageFile = new File(file.getAbsolutePath() + File.separator + imageName);
            return imageFile.getAbsoluteFile().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Depends on handleCertificateStatus having set certPdfLink. The started task is stored so
     * that onDestroy can cancel it.
     */
    public final void downloadCertificate() {
        if (!TextUtils.isEmpty(certPdfLink)) {
            downloadTask = new CertificateDownloadTask(this).execute();
        } else {
            String message = getString(R.string.msg_cant_download_certificate);
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
    }

    /**
     * Loads the image into ivCertificate. On success the listener keeps the bitmap and shares it
     * at once, or asks for permission 505 and shares from onPermissionResult. Returning false from
     * both callbacks lets Glide continue its normal handling, so the target still receives the
     * image or the error drawable.
     */
    public final void loadCertificateImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            showProgress();

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_certificate_mockup)
                    .error(R.drawable.ic_certificate_mockup);

            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public final boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            certificateBitmap = resource;
                            if (PermissionUtils.isStoragePermissionGranted())
                                shareCertificateImage();
                            else requestPermission(ProfileActivity.this, 505);
                            hideProgress();
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                            hideProgress();
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(requestOptions)
                    .into(binding.ivCertificate);
        }
    }

    /**
     * Works in two stages. First it writes the bitmap as a JPEG at quality 100 to the path from
     * getCertificateFilePath; a missing bitmap or path, or a write error, shows a snackbar and
     * stops. Then it wraps the file in a content URI and opens a share chooser.
     */
    public final void shareCertificateImage() {
        String filePath = getCertificateFilePath(true);
        try {
            if (certificateBitmap != null && filePath != null) {
                try (FileOutputStream output = new FileOutputStream(filePath)) {
                    certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                }
            } else {
                String message = getString(R.string.msg_cant_share_certificate);
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
                return;
            }
        } catch (Exception e) {
            String message = getString(R.string.msg_cant_share_certificate);
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            sbView.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
            return;
        }

        try {
            // Other apps receive a FileProvider content URI rather than a raw file path;
            // getUriForFile throws if the file lies outside the provider's configured paths, which
            // lands in the catch below.
            Uri bmpUri = getFileUri(new File(filePath));

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            StringBuilder tagBuilder = new StringBuilder("#ProgrammingHub #Certificate ");
            // The language hashtag is added only when languageName is set, so "Kotlin" adds
            // "#Kotlin" after the fixed tags.
            if (!TextUtils.isEmpty(languageName)) tagBuilder.append("#").append(languageName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, tagBuilder.toString());
            startActivity(Intent.createChooser(shareIntent, "Share Certificate"));
        } catch (Exception ex) {
            CommonUtil.showMessage(this, getString(R.string.msg_cant_share_certificate), false, null);
        }
    }

    /**
     * The authority string has to match the FileProvider declared for this app, or getUriForFile
     * throws.
     */
    public final Uri getFileUri(File file) {
        return FileProvider.getUriForFile(this, "ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.fileprovider", file);
    }

    /**
     * Grants read and write access on the URI to the package of every activity that can handle the
     * intent.
     */
    public final void grantSharePermissions(Intent intent, Uri fileUri) {
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfoList != null) {
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    /**
     * Returns true only when a sync request was actually sent, which needs a non-empty user ID, a
     * connected network and a non-null language. Callers open the certificate screen themselves on
     * false; on true, the request callbacks open it once the server answers.
     */
    public final boolean syncProgressToServer(ModelLanguage pursuedModelLanguage) {
        String userID = UserManager.getInstance().getUser().getUserid();

        if (!TextUtils.isEmpty(userID)) {
            // Check Internet Connectivity
            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Any one connected network is enough to treat the device as online.
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }

            if (isConnected && pursuedModelLanguage != null) {
                ProgressRepository progressRepository = new ProgressRepository();
                Realm.init(this);
                RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
                configBuilder.allowQueriesOnUiThread(true);
                RealmConfiguration config = configBuilder.build();
                RealmResults<ModelCourse> allCourses = progressRepository.getCourses(pursuedModelLanguage.getLanguageId());
                // The last course returned for the language and that course's last subtopic are
                // taken as the current position. Without both, no progress record is written and
                // no language item is sent.
                ModelCourse currentCourse = allCourses.isEmpty() ? null : allCourses.get(allCourses.size() - 1);
                ModelProgress progress = new ModelProgress();

                if (currentCourse != null) {
                    RealmList<ModelSubtopic> modelSubtopicList = currentCourse.getModelSubtopics();
                    if (modelSubtopicList != null) {
                        ModelSubtopic modelSubtopic = modelSubtopicList.isEmpty() ? null : modelSubtopicList.get(modelSubtopicList.size() - 1);
                        if (modelSubtopic != null) {
                            progress.setLanguageId(pursuedModelLanguage.getLanguageId());
                            progress.setCourseUri(currentCourse.getUriKey());
                            progress.setSubtopicUri(modelSubtopic.getUriKey());

                            // The Realm instance has to stay open until the async transaction
                            // finishes, so it is closed in both the success and the error callback
                            // rather than here.
                            Realm progressRealm = Realm.getInstance(config);
                            progressRealm
                                    .executeTransactionAsync(
                                            realm -> realm.insertOrUpdate(progress),
                                            progressRealm::close,
                                            error -> {
                                                error.printStackTrace();
                                                progressRealm.close();
                                            }
                                    );
                        }
                    }
                }

                // The request is built from the in-memory progress object, so it does not wait for
                // the async Realm write above.
                RequestSyncProgress mRequestSyncProgress = new RequestSyncProgress();
                mRequestSyncProgress.setUserId(userID);
                ArrayList<LanguageItem> languageItemList = new ArrayList<>();

                // A course URI is set only when a course and subtopic were found. Otherwise the
                // request carries an empty language list.
                if (!TextUtils.isEmpty(progress.getCourseUri())) {
                    int courseSequenceNumber = progressRepository.getCourseSequence(progress.getCourseUri());
                    int subtopicSequenceNumber = progressRepository.getSubtopicSequence(progress.getSubtopicUri());

                    LanguageItem languageItem = new LanguageItem();
                    languageItem.setLanguageId(pursuedModelLanguage.getLanguageId());
                    languageItem.setCurrentCourseSequence(courseSequenceNumber);
                    languageItem.setCurrentCourseUri(progress.getCourseUri());
                    languageItem.setCurrentSubtopicSequence(subtopicSequenceNumber);
                    languageItem.setCurrentSubtopicUri(progress.getSubtopicUri());
                    // The pursuing and course-completed flags are always sent as 1, and the pro
                    // flag comes from the stored membership.
                    languageItem.setLanguagePursuing(1);
                    languageItem.setCourseCompleted(1);
                    languageItem.setWasPro(Prefs.isProMember() ? 1 : 0);
                    languageItemList.add(languageItem);
                }

                mRequestSyncProgress.setLanguage(languageItemList);

                // A network failure, or any reply with code 200, clears the certificate selection
                // and opens the certificate screen. The last sync time is stored only when the 200
                // body's message equals "SUCCESS". Any other status code leaves the screen as it
                // is.
                PhApplication.instance.getApiRepository().syncToServer(mRequestSyncProgress).enqueue(new Callback<SyncToServer>() {
                    @Override
                    public final void onFailure(@NonNull Call<SyncToServer> call, @NonNull Throwable t) {
                        if (certificateAdapter != null) certificateAdapter.setSelectedPosition(-1);

                        openCertificate(pursuedModelLanguage.getLanguageId());
                    }

                    @Override
                    public final void onResponse(@NonNull Call<SyncToServer> call, @NonNull Response<SyncToServer> response) {
                        if (response.code() == 200) {
                            SyncToServer syncToServer = response.body();
                            if (syncToServer != null && syncToServer.getMessage() != null) {
                                if (syncToServer.getMessage().equals("SUCCESS")) {
                                    Prefs.setLastSyncTime(syncToServer.getData().getUpdated_time());
                                }
                            }
                            if (certificateAdapter != null) certificateAdapter.setSelectedPosition(-1);

                            openCertificate(pursuedModelLanguage.getLanguageId());
                        }
                    }
                });
                return true;
            }
        }

        return false;
    }

    /**
     * CertificateActivity receives the language ID and isFromShowCertificate set to true.
     */
    public final void openCertificate(int languageId) {
        Intent intent = new Intent(this, CertificateActivity.class);
        intent.putExtra("languageId", languageId);
        intent.putExtra("isFromShowCertificate", true);
        startActivity(intent);
    }

    /**
     * A null language shows an error and closes the screen. A signed-out user is sent to sign-up
     * with source "Certificate", and this screen closes. Otherwise the stored quiz for the
     * language is looked up and its status is sent with the certificate check.
     */
    public final void checkCertificateStatus(ModelLanguage pursuedModelLanguage, boolean shouldDownload) {
        if (pursuedModelLanguage != null) {
            if (UserManager.getInstance().isLoggedIn()) {
                showProgress();

                ApiRepository repository = PhApplication.instance.getApiRepository();
                ModelQuiz modelQuiz = null;

                Realm.init(this);
                RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
                configBuilder.allowQueriesOnUiThread(true);
                RealmConfiguration config = configBuilder.build();
                try (Realm realm = Realm.getInstance(config)) {
                    realm.refresh();
                    RealmQuery<ModelQuiz> query = realm.where(ModelQuiz.class);
                    query.equalTo("languageId", pursuedModelLanguage.getLanguageId());
                    ModelQuiz storedQuiz = query.findFirst();
                    if (storedQuiz != null) {
                        modelQuiz = realm.copyFromRealm(storedQuiz);
                    }
                }

                // A quiz status of 0 is sent when no quiz is stored for the language.
                Call<ModelCertificateStatus> statusCall = repository.checkCertificateStatus(UserManager.getInstance().getUser().getUserid(), pursuedModelLanguage.getLanguageId(), modelQuiz != null ? modelQuiz.getQuizStatus() : 0);
                statusCall.enqueue(new Callback<ModelCertificateStatus>() {
                    @Override
                    public final void onFailure(@NonNull Call<ModelCertificateStatus> call, @NonNull Throwable t) {
                        hideProgress();
                        t.printStackTrace();
                        CommonUtil.showMessage(ProfileActivity.this, getString(R.string.msg_error), false, null);
                    }

                    @Override
                    public final void onResponse(@NonNull Call<ModelCertificateStatus> call, @NonNull Response<ModelCertificateStatus> response) {
                        hideProgress();
                        // Retrofit gives a null body for non-2xx replies, and those end in the
                        // generic error message.
                        ModelCertificateStatus certificateStatus = response.body();
                        if (certificateStatus != null) {
                            // isStarted is true only between onStart and onStop. A reply that
                            // arrives while the screen is stopped is dropped, so no navigation or
                            // sharing starts in the background.
                            if (!isStarted) return;
                            // Reasons are compared ignoring case. The not-completed, not-created
                            // and not-pro reasons all try a progress sync and open the certificate
                            // screen directly when no sync was sent. An already-created
                            // certificate or a purchased course goes to handleCertificateStatus.
                            // Any other reason shows the download fragment in
                            // container_certificate.
                            if (certificateStatus.getReason().equalsIgnoreCase("course_not_completed")) {
                                if (!syncProgressToServer(pursuedModelLanguage))
                                    openCertificate(pursuedModelLanguage.getLanguageId());

                            } else if (certificateStatus.getReason().equalsIgnoreCase("quiz_not_completed")) {
                                if (!syncProgressToServer(pursuedModelLanguage))
                                    openCertificate(pursuedModelLanguage.getLanguageId());

                            } else if (certificateStatus.getReason().equalsIgnoreCase("certificate_already_created")) {
                                handleCertificateStatus(ProfileActivity.this, certificateStatus, pursuedModelLanguage, shouldDownload);
                            } else if (certificateStatus.getReason().equalsIgnoreCase("course_purchased")) {
                                handleCertificateStatus(ProfileActivity.this, certificateStatus, pursuedModelLanguage, shouldDownload);
                            } else if (certificateStatus.getReason().equalsIgnoreCase("certificate_not_created")) {
                                if (!syncProgressToServer(pursuedModelLanguage))
                                    openCertificate(pursuedModelLanguage.getLanguageId());
                            } else if (certificateStatus.getReason().equalsIgnoreCase("user_not_pro")) {
                                if (!syncProgressToServer(pursuedModelLanguage))
                                    openCertificate(pursuedModelLanguage.getLanguageId());
                            } else {
                                replaceFragment(R.id.container_certificate, CertificateDownloadFragment.newInstance(
                                        pursuedModelLanguage.getLanguageId(),
                                        pursuedModelLanguage.getName(), null));
                            }
                        } else {
                            CommonUtil.showMessage(ProfileActivity.this, getString(R.string.msg_error), false, null);
                        }
                    }
                });
            } else {
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("skip.status", false);
                intent.putExtra("source", "Certificate");
                startActivity(intent);
                finish();
            }
        } else {
            CommonUtil.showMessage(this, getString(R.string.msg_error), false, null);
            finish();
        }
    }

    /**
     * Static, so the activity is passed in explicitly, and only the first data entry is read. With
     * an image link, a PDF click stores the PDF link and downloads it (asking for permission 504
     * first if needed), while any other click loads and shares the image. Without an image link,
     * it asks the server to create the certificate. Missing or empty data shows an error and
     * closes the activity.
     */
    public static void handleCertificateStatus(ProfileActivity activity, ModelCertificateStatus certificateStatus, ModelLanguage pursuedModelLanguage, boolean isClickTriggeredForPdf) {
        if (certificateStatus.getData() != null && certificateStatus.getData().size() > 0) {
            activity.languageName = pursuedModelLanguage.getName();
            if (!TextUtils.isEmpty(certificateStatus.getData().get(0).getCertImgLink())) {
                if (isClickTriggeredForPdf) {// If the click was for pdf download
                    activity.certPdfLink = certificateStatus.getData().get(0).getCertPDFLink(); //Set certificate link here

                    if (PermissionUtils.isStoragePermissionGranted())
                        activity.downloadCertificate();
                    else activity.requestPermission(activity, 504);

                } else {
                    activity.loadCertificateImage(certificateStatus.getData().get(0).getCertImgLink());
                }
            } else {
                int languageId = pursuedModelLanguage.getLanguageId();
                ModelCertificateRequest certificateRequest = new ModelCertificateRequest();
                certificateRequest.getData().setUserId(UserManager.getInstance().getUser().getUserid());
                // The stored full name is used when it is non-empty; otherwise the account name is
                // used.
                certificateRequest.getData().setName(!TextUtils.isEmpty(Prefs.getFullName()) ? Prefs.getFullName() : UserManager.getInstance().getUser().getName());
                certificateRequest.getData().setLanguageId(languageId);

                // The date is today's local date written as two-digit month, two-digit day and
                // four-digit year, separated by slashes, with English locale formatting.
                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                Calendar cal = Calendar.getInstance();
                String date = dateFormat.format(cal.getTime());
                certificateRequest.getData().setDate(date);
                activity.showProgress();

                // Progress is shown before the request, and CertificateCreateCallback receives the
                // activity and the PDF flag to carry on once the certificate exists.
                PhApplication.instance.getApiRepository().createCertificate(certificateRequest)
                        .enqueue(new CertificateCreateCallback(activity, isClickTriggeredForPdf));
            }
        } else {
            CommonUtil.showMessage(activity, activity.getString(R.string.msg_error), false, null);
            activity.finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Status replies that arrive from now on may navigate or share.
        isStarted = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Status replies that arrive after this point are ignored by checkCertificateStatus.
        isStarted = false;
    }
}
