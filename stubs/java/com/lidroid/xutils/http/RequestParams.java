// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils.http;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;

/** Body parameters: a url-encoded form, or a multipart form once a file is added. */
public class RequestParams {
    private final MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);
    private final FormEncodingBuilder fields = new FormEncodingBuilder();
    private boolean hasFile;

    public void addBodyParameter(String name, String value) {
        form.addFormDataPart(name, value);
        fields.add(name, value);
    }

    public void addBodyParameter(String name, File file) {
        hasFile = true;
        form.addFormDataPart(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public RequestBody toBody() { return hasFile ? form.build() : fields.build(); }
}
