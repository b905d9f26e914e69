package utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

public final class FileUtil {
    private FileUtil() {
    }

    /** Turns this app's FileProvider uri (root "certificates" = the external files folder) back into its file. */
    public static File getFileFromUri(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        return new File(context.getExternalFilesDir(null), TextUtils.join(File.separator, segments.subList(1, segments.size())));
    }
}
