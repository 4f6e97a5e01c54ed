package unnamed;

import java.io.IOException;

class CountingSource extends ForwardingSource {
    final ProgressResponseBody progressBody;
    long totalBytesRead = 0;

    CountingSource(ProgressResponseBody progressBody, Source delegate) {
        super(delegate);
        this.progressBody = progressBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        this.totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        this.progressBody.listener.onProgress(this.totalBytesRead, this.progressBody.body.contentLength(), bytesRead == -1);
        return bytesRead;
    }
}
