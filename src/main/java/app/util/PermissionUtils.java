/*
 * Static check of whether the application instance currently holds write access to external
 * storage.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;

public final class PermissionUtils {
    /**
     * Private so the class only holds static checks.
     */
    private PermissionUtils() {
    }

    public static boolean isStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(PhApplication.instance,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
