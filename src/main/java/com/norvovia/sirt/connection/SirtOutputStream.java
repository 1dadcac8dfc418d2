/*
 * Sink for encoded telegram bytes, closed through close() like an ordinary stream.
 */
package com.norvovia.sirt.connection;

import java.io.IOException;

public interface SirtOutputStream {

    void close() throws IOException;

    void writeTelegram(byte[] data) throws IOException;
}
