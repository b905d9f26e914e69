// Stand-in for the Facebook SDK's ShareHashtag (the hashtag attached to a share).
package com.facebook.share.model;

public final class ShareHashtag {
    public final String hashtag;

    private ShareHashtag(Builder builder) {
        hashtag = builder.hashtag;
    }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(this);
        }
    }
}
