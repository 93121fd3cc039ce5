package com.belvalia.xzjb.model;

import android.net.Uri;

/**
 * A shop photo of the verification form: url for one already on the server, uri for one just
 * picked (its url stays null).
 */
public class PhotoModel {
    private Uri uri;
    private String url;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
