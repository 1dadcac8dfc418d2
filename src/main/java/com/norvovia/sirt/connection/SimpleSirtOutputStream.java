/*
 * Writes already encoded telegram bytes straight to an OutputStream; after close() clears the
 * stream, writes are dropped without error.
 */
package com.norvovia.sirt.connection;

import java.io.IOException;
import java.io.OutputStream;

public class SimpleSirtOutputStream implements SirtOutputStream {

    private volatile OutputStream mStream;

    public SimpleSirtOutputStream(OutputStream stream) {
        mStream = stream;
    }

    @Override
    public void close() throws IOException {
        if (mStream == null) {
            return;
        }
        try {
            mStream.close();
        } finally {
            mStream = null;
        }
    }

    @Override
    public void writeTelegram(byte[] data) throws IOException {
        // Reading the volatile field once means a concurrent close() between the check and the
        // write cannot cause a NullPointerException.
        OutputStream stream = mStream;
        if (stream != null) {
            stream.write(data);
        }
    }
}
