/*
 * Source of whole telegrams; SimpleSirtInputStream returns null when no complete frame was read.
 */
package com.norvovia.sirt.connection;

import java.io.IOException;

public interface SirtInputStream {

    void close() throws IOException;

    RawTelegram readTelegram() throws IOException;
}
