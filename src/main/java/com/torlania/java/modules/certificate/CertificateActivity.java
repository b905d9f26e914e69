/*
 * Loads from Realm the language chosen by the launching intent, turns on the binding's input mode
 * and opens a bottom sheet that asks for a name.
 */
package com.torlania.java.modules.certificate;

import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.language.ModelLanguage;

import app.certificate.ActivityClickListener;
import app.databinding.ActivityCertificateBinding;
import base.BaseActivity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

/**
 * The certificate screen of the language given by the "languageId" extra: asks for the name to
 * print in a sheet, then shows the certificate fragment in container_certificate.
 */
public class CertificateActivity extends BaseActivity {
    public ActivityCertificateBinding binding;
    public ModelLanguage modelLanguage;

    @Override
    public void initViews() {
        // The layout is bound first so binding exists for setShowInput below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate);
        // Realm.init must run before a configuration is built and an instance is opened.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder().build();
        // The instance closes at the end of this block, so the match is copied out with
        // copyFromRealm to stay usable afterwards.
        try (Realm realm = Realm.getInstance(config)) {
            RealmQuery<ModelLanguage> query = realm.where(ModelLanguage.class);
            // A missing extra defaults to 0; if no language matches, modelLanguage stays null.
            query.equalTo("languageId", getIntent().getIntExtra("languageId", 0));
            ModelLanguage stored = query.findFirst();
            if (stored != null) modelLanguage = realm.copyFromRealm(stored);
        }
        binding.setShowInput(true);

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        dialog.setContentView(R.layout.bs_certificate_name);
        // The field is looked up in the dialog's content, so setContentView must come before this
        // lookup.
        EditText etName = dialog.findViewById(R.id.etName);
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new ActivityClickListener(this, etName, dialog, 0));
        dialog.show();
    }
}
