/*
 * Handles taps from the certificate name dialog and from the course and intro course bottom sheets
 * in one listener class, with the branch fixed by the int action passed at construction. The host
 * activity and the extra object are cast to whatever that branch expects. For action 0 it
 * validates the typed name, stores it in preferences, replaces the certificate screen's container
 * with a CertificateDownloadFragment and closes the dialog. Any other action forwards the tap to
 * the host's onSheetItemClick.
 */
package app.certificate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.CourseActivity;
import com.torlania.java.modules.onboarding.IntroCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import base.BaseActivity;
import util.Prefs;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity host;
    /**
     * Its type depends on action: an EditText for action 0, otherwise a View.OnClickListener
     * handed to the host; a mismatch throws ClassCastException only when the view is tapped.
     */
    public final Object extra;
    public final BottomSheetDialog dialog;

    public ActivityClickListener(BaseActivity host, Object extra, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0: name dialog of the certificate screen, 1: course screen sheet, otherwise: intro course sheet
        switch (action) {
            case 0: {
                final CertificateActivity certificateActivity = (CertificateActivity) host;
                final EditText etName = (EditText) extra;
                // The keyboard is hidden only while the activity is not finishing, but the name is
                // still validated and saved either way.
                if (!certificateActivity.isFinishing()) {
                    InputMethodManager inputManager = (InputMethodManager)
                            certificateActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(etName.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Only a zero-length name is rejected; a name of spaces passes, because
                // TextUtils.isEmpty checks length, not content.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    certificateActivity.binding.setShowInput(false);
                    String name = etName.getText().toString();
                    Prefs.getPreferences().edit().putString("nameOnCertificate", name).apply();
                    // When modelLanguage is null the name is still saved and the input hidden, but
                    // no fragment replaces the container.
                    if (certificateActivity.modelLanguage != null) {
                        certificateActivity.replaceFragment(R.id.container_certificate,
                                CertificateDownloadFragment.newInstance(certificateActivity.modelLanguage.getLanguageId(),
                                        certificateActivity.modelLanguage.getName(),
                                        etName.getText().toString()));
                    }
                    // Dismissing only a showing dialog avoids touching one the user already
                    // closed.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(certificateActivity, certificateActivity.getString(R.string.enter_name),
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                CourseActivity courseActivity = (CourseActivity) host;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;
                courseActivity.onSheetItemClick(onClickListener, dialog, view);
                break;
            }
            default: {
                IntroCourseActivity introCourseActivity = (IntroCourseActivity) host;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;
                introCourseActivity.onSheetItemClick(onClickListener, dialog, view);
                break;
            }
        }
    }
}
