/*
 * Wraps an Okio Source and reports progress after every read. It adds each chunk to a running
 * total and passes that total, the wrapped body's content length and an end-of-stream flag to the
 * listener of the owning ForwardingBody.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class CountingSource extends ForwardingSource {
    final ForwardingBody progressBody;
    /**
     * Running total of bytes read so far; only this source updates it.
     */
    long totalBytesRead = 0;

    CountingSource(ForwardingBody progressBody, Source delegate) {
        super(delegate);
        this.progressBody = progressBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // A return of -1 marks the end of the stream and adds nothing, so the total never drops.
        this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        // Also fires on the final read, with done = true and the total unchanged.
        this.progressBody.progressListener.onProgress(this.totalBytesRead, this.progressBody.delegate.contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
