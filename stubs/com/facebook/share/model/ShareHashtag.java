// Stand-in for the Facebook SDK's ShareHashtag (the hashtag attached to a share).
package com.facebook.share.model;

public final class ShareHashtag {
    public final String hashtag;

    public ShareHashtag(a_2 builder) {
        hashtag = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
