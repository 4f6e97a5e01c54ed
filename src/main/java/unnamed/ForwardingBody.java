/*
 * Wraps an OkHttp ResponseBody so that the body is read through a CountingSource built with this
 * body. The content type and length come straight from the delegate. The DownloadProgressListener
 * is held in a package-visible field next to the delegate.
 */
package unnamed;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ForwardingBody extends ResponseBody {

    final ResponseBody delegate;
    final DownloadProgressListener progressListener;
    private BufferedSource cachedSource;

    public ForwardingBody(ResponseBody delegate, DownloadProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    private Source wrapSink(Source source) {
        return new CountingSource(this, source);
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() throws IOException {
        // The source is built once and then reused, so every source() call returns the same
        // buffered stream. A new wrapper on each call would call delegate.source() again, and
        // bytes already buffered by the first wrapper would be lost to the reader.
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSink(delegate.source()));
        }
        return cachedSource;
    }
}
