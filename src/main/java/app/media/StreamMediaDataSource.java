/*
 * Adapts a SeekableStream to Android's MediaDataSource for reads at arbitrary offsets. A cursor
 * mirrors the stream's offset so a seek happens only when a request doesn't continue the last
 * read, and any failure sets it to -1 so the next call seeks again; size is reported as unknown
 * and close leaves the stream open.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableStream stream;
    public long position;

    public StreamMediaDataSource(SeekableStream seekableStream) {
        this.stream = seekableStream;
    }

    @Override
    public int readAt(long pos, byte[] buf, int o, int len) throws IOException {
        SeekableStream seekableStream;
        if (len == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            if (this.position != pos) {
                long currentPosition = this.position;
                // Skipped when the cursor is -1. Example: cursor 100 with 50 bytes available gives
                // an end of 150, so pos 150 returns -1 while 149 seeks.
                if (currentPosition >= 0) {
                    seekableStream = this.stream;
                    // Reject seeks past the end of the stream
                    if (pos >= seekableStream.available() + currentPosition) {
                        return -1;
                    }
                }
                seekableStream = this.stream;
                seekableStream.seek(pos);
                this.position = pos;
            }
            if (len > this.stream.available()) {
                len = this.stream.available();
            }
            int read = this.stream.read(buf, o, len);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // Reached on a negative read count or a caught IOException.
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() throws IOException {
        return -1;
    }

    @Override
    public void close() throws IOException {
    }
}
