// Stand-in for the Facebook SDK's SharePhotoContent (photos plus a hashtag handed to the share dialog).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {
    public final List<SharePhoto> photos;
    public final ShareHashtag hashtag;

    public SharePhotoContent(a_2 builder) {
        photos = new ArrayList<>(builder.photos);
        hashtag = builder.f;
    }

    public static final class a_2 {
        final List<SharePhoto> photos = new ArrayList<>();
        public ShareHashtag f;

        public a_2 a(SharePhoto photo) {
            photos.add(photo);
            return this;
        }
    }
}
