/*
 * Shows the pro member profile. It picks the avatar from a stored preset index or a stored picture
 * URL, and shows the user's name or a login button. It also shows any saved subscription expiry
 * and fires confetti on the first visit only. Leaving goes through onBackPressed, which opens
 * MainActivity when this screen is the only one in its task.
 */
package com.torlania.java.modules.pro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import base.BaseActivity;
import app.databinding.ActivityProMemberBinding;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import user.UserManager;
import util.Prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ml.machinelearning.learning.machine.data.datascience.bigdata.programming.analytics.coding.learn.R;

public class ProMemberActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ActivityProMemberBinding binding;

    @Override
    public final void onBeforeSetup() {
    }

    @Override
    public final void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_member);
        binding.setClickListener(this);

        // The presence of the preset key wins over any stored picture. Indexes outside 0 to 2
        // leave the layout's default image.
        if (Prefs.getPreferences().contains("avatar.position")) {
            int position = Prefs.getAvatarPosition();
            switch (position) {
                case DEFAULT_INDEX:
                    binding.avatarImage.setImageResource(R.drawable.ic_profile_1);
                    break;
                case 1:
                    binding.avatarImage.setImageResource(R.drawable.ic_profile_2);
                    break;
                case 2:
                    binding.avatarImage.setImageResource(R.drawable.ic_profile_3);
                    break;
            }
        } else if (Prefs.getProfilePicture() != null) {
            // The same preset drawable serves as placeholder and error image while the stored
            // picture loads or fails.
            Glide.with(this)
                    .load(Prefs.getProfilePicture())
                    .placeholder(R.drawable.ic_profile_2)
                    .error(R.drawable.ic_profile_2)
                    .into(binding.avatarImage);
        }

        if (UserManager.getInstance()
                .isLoggedIn()) {
            binding.nameText.setText(UserManager.getInstance()
                    .getUser()
                    .getName());
        } else {
            // The login button appears only for signed-out users; signed-in users see their name
            // instead.
            binding.loginButton.setVisibility(View.VISIBLE);
        }

        // The expiry is shown as stored text; a missing or empty value keeps its container hidden.
        if (!TextUtils.isEmpty(Prefs.getPreferences()
                .getString("subscriptionExpiry", ""))) {
            binding.expiryContainer.setVisibility(View.VISIBLE);
            binding.expiryText.setText(Prefs.getPreferences()
                    .getString("subscriptionExpiry", ""));
        }

        // The visited flag is set right after the confetti starts, so later openings skip it.
        if (!Prefs.getPreferences()
                .getBoolean("isProMemberVisited", false)) {
            List<Integer> colorsList = new ArrayList<>();
            colorsList.add(ContextCompat.getColor(this, R.color.color02));
            colorsList.add(ContextCompat.getColor(this, R.color.color12));
            colorsList.add(ContextCompat.getColor(this, R.color.colorYellow));
            colorsList.add(ContextCompat.getColor(this, R.color.color41));
            colorsList.add(ContextCompat.getColor(this, R.color.color51));
            colorsList.add(ContextCompat.getColor(this, R.color.color61));

            List<Size> sizeList = Collections.singletonList(new Size(12, 5, 0.2f));
            List<Shape> shapeList = Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
            // Relative position 0.5, 0.2 is horizontally centred and a fifth of the way down the
            // confetti view.
            Position.Relative relativePosition = new Position.Relative(0.5, 0.2);
            Rotation rotation = new Rotation();
            // A 600 ms emitter at 400 pieces per second releases about 0.6 × 400 = 240 pieces.
            Emitter emitter = new Emitter(600L, TimeUnit.MILLISECONDS);
            EmitterConfig emitterConfig = new EmitterConfig(emitter);
            emitterConfig.perSecond(400);
            // Pieces launch at 270, konfetti's upward angle, in a 20-degree spread, then live 4000
            // ms and fade out.
            Party confettiParty = new Party(270, 20, 30f, -1f, 0.9f, sizeList, colorsList, shapeList, 4000L, true, relativePosition, 0, rotation, emitterConfig);
            binding.confettiView.start(confettiParty);
            Prefs.getPreferences()
                    .edit()
                    .putBoolean("isProMemberVisited", true)
                    .apply();
        }

        // The close button routes through onBackPressed, so it gets the same task-root handling as
        // the system back action.
        binding.closeButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // When this is the last activity in its task, MainActivity is started so leaving lands on
        // the home screen instead of leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == binding.loginButton) {
            Intent intent = new Intent(this, SignUpActivity.class);
            // SignUpActivity receives skip.status false and names this screen as its source.
            intent.putExtra("skip.status", false);
            intent.putExtra("source", "ProMemberScreen");
            startActivity(intent);
        }
    }
}
