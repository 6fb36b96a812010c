// Small working replacement for okhttputils' PostStringBuilder: a POST request with a text body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {

    private static final MediaType TEXT_PLAIN = MediaType.get("text/plain;charset=utf-8");
    private final Request.Builder mBuilder = new Request.Builder();
    private String mContent;

    public PostStringBuilder url(String url) {
        mBuilder.url(url);
        return this;
    }

    public PostStringBuilder tag(Object tag) {
        mBuilder.tag(tag);
        return this;
    }

    public PostStringBuilder addHeader(String key, String val) {
        mBuilder.addHeader(key, val);
        return this;
    }

    public PostStringBuilder content(String content) {
        this.mContent = content;
        return this;
    }

    /**
     * Always UTF-8 plain text; okhttputils' PostStringBuilder can set another type with
     * mediaType(), which this stub lacks.
     */
    public RequestCall build() {
        return new RequestCall(mBuilder.post(RequestBody.create(TEXT_PLAIN, mContent)).build());
    }
}
