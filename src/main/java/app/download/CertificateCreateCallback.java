/*
 * Handles the server's reply to a certificate request from the profile screen. Progress is hidden
 * first. A PDF request then stores the link and downloads at once if storage permission is
 * granted, or asks for permission otherwise, while an image request loads the image link. A
 * missing body or a failed call ends in a generic error message.
 */
package app.download;

import androidx.annotation.NonNull;

import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import app.util.PermissionUtils;
import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.CommonUtil;

/** Uses a new certificate's links on the profile screen: the PDF is downloaded, or the image loaded and shared. */
public class CertificateCreateCallback implements Callback<ModelCertificateDownload> {
    private final ProfileActivity activity;
    private final boolean isPdf;

    public CertificateCreateCallback(ProfileActivity activity, boolean isPdf) {
        this.activity = activity;
        this.isPdf = isPdf;
    }

    @Override
    public void onResponse(@NonNull Call<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
        activity.hideProgress();
        ModelCertificateDownload certificate = response.body();
        // Retrofit returns a null body for non-2xx responses, so HTTP errors also reach onFailure
        // here.
        if (certificate == null) {
            onFailure(call, new IllegalStateException("No certificate"));
        } else if (isPdf) {
            // CertificateDownloadTask reads certPdfLink from the activity, so it is stored before
            // either the download or the permission request.
            activity.certPdfLink = certificate.getCertpdflink();
            if (PermissionUtils.isStoragePermissionGranted()) activity.downloadCertificate();
            else activity.requestPermission(activity, 504);
        } else {
            activity.loadCertificateImage(certificate.getCertimagelink());
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
        activity.hideProgress();
        CommonUtil.showMessage(activity, activity.getString(R.string.msg_error), false, null);
    }
}
