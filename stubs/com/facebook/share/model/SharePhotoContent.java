// Stand-in for the Facebook SDK's SharePhotoContent (photos plus a hashtag handed to the share dialog).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {
    public final List<SharePhoto> photos;
    public final ShareHashtag hashtag;

    private SharePhotoContent(Builder builder) {
        photos = new ArrayList<>(builder.photos);
        hashtag = builder.hashtag;
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();
        private ShareHashtag hashtag;

        public Builder addPhoto(SharePhoto photo) {
            // Null photos are kept here, whereas the Facebook SDK skips them.
            photos.add(photo);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
