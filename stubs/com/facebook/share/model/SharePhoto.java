// Stand-in for the Facebook SDK's SharePhoto (a photo to share), built through its builder.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    public final Bitmap bitmap;

    public SharePhoto(a_2 builder) {
        bitmap = builder.b;
    }

    public static final class a_2 {
        public Bitmap b;
    }
}
