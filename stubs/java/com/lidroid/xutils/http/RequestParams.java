// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;

/** Body parameters, sent as a multipart form. */
public class RequestParams {
    private final MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);

    public void addBodyParameter(String name, File file) {
        form.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public RequestBody toBody() { return form.build(); }
}
