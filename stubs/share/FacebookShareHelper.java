// Stand-in for the Facebook share dialog (Facebook SDK). Showing it needs the Facebook app and a
// signed-in Facebook account, neither of which exists here, so it refuses and the caller falls back.
package share;

import android.app.Activity;

import com.facebook.share.model.SharePhotoContent;

public final class FacebookShareHelper {
    private FacebookShareHelper() {
    }

    public static void show(Activity activity, SharePhotoContent content) {
        throw new IllegalStateException("Facebook share dialog unavailable: no Facebook app");
    }
}
