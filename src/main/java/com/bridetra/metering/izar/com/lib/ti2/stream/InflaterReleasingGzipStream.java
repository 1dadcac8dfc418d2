package com.bridetra.metering.izar.com.lib.ti2.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * A gzip stream whose close releases its inflater only; the underlying stream stays open for the
 * caller.
 */
public final class InflaterReleasingGzipStream extends GZIPInputStream {

    public InflaterReleasingGzipStream(final InputStream in) throws IOException {
        super(in);
    }

    @Override
    public void close() {
        inf.end();
    }
}
