/*
 * Shared base for screens: a fixed setup order, a no-op click hook, analytics forwarding, fragment
 * replacement and a storage permission request with a single callback slot.
 */
package base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;

import java.util.HashMap;

/**
 * Base of every screen: onCreate runs onBeforeSetup, initViews and initData in that order; clicks
 * of bound views arrive in onClick; a storage permission result is handed back to the callback
 * that asked for it, with its request code.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gets the caller's request code back with the result, so one callback can tell several
     * requests apart.
     */
    public interface PermissionCallback {
        void onPermissionResult(int requestCode, boolean isGranted);
    }

    /**
     * Holds only the latest callback; a second request made before the first result replaces it,
     * and that first result then goes to the second callback.
     */
    private PermissionCallback permissionCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses see a fully created activity in all three
        // hooks.
        onBeforeSetup();
        initViews();
        initData();
    }

    public void onBeforeSetup() {
    }

    /**
     * Each subclass must build its views here; initData runs after it and can rely on them.
     */
    public abstract void initViews();

    public void initData() {
    }

    @Override
    public void onClick(View view) {
    }

    public void trackEvent(String name, HashMap<String, Object> properties) {
        // Goes through the application instance, so PhApplication.onCreate must have run first.
        PhApplication.instance.analytics.trackEvent(name, properties);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through after state is saved, though the
        // change can then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void requestPermission(PermissionCallback callback, int requestCode) {
        permissionCallback = callback;
        // Only WRITE_EXTERNAL_STORAGE is requested, whatever the request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            // Granted means a non-empty result whose first entry is granted; an empty array, as on
            // an interrupted request, reports false.
            permissionCallback.onPermissionResult(requestCode,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
