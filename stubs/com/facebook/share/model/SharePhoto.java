// Stand-in for the Facebook SDK's SharePhoto (a photo to share), built through its builder.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    public final Bitmap bitmap;

    private SharePhoto(Builder builder) {
        bitmap = builder.bitmap;
    }

    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
