package unnamed;

public class ForwardingBody extends doz {

    final doz delegate;
    final DownloadProgressListener progressListener;
    private fes cachedSource;

    public ForwardingBody(doz delegate, DownloadProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    private ffm wrapSink(ffm source) {
        return new CountingSource(this, source);
    }

    @Override
    public dok a() {
        return delegate.a();
    }

    @Override
    public long b() {
        return delegate.b();
    }

    @Override
    public fes c() {
        if (cachedSource == null) {
            cachedSource = ffa.a(wrapSink(delegate.c()));
        }
        return cachedSource;
    }
}
