/*
 * Decouples a producer that pushes received byte chunks from a consumer that reads them back one
 * byte or one block at a time. manageReceivedData copies each chunk into a bounded queue of 500.
 * The read methods take chunks off the queue into currentData, track progress with currentIndx and
 * currentSize, and serve bytes from it until it is used up. closeInputStream clears running, which
 * makes blocking reads stop and return -1 or a short count.
 */
package com.bridetra.metering.izar.module.osintegration.io;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadedBuffer {
    private static final Logger LOG = LoggerFactory.getLogger(ThreadedBuffer.class);

    private final BlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(500);

    private byte[] currentData;
    private int currentIndx;
    /**
     * Starting at -1 makes the first read see no current chunk and go straight to the queue.
     */
    private int currentSize = -1;

    @Getter
    private volatile boolean running = true;

    /**
     * Returns the next byte as 0..255, or -1 once closed or interrupted; waits as long as needed
     * for data.
     */
    public int readNext() {
        if (currentIndx < currentSize) {
            return currentData[currentIndx++] & 0xFF;
        }

        currentSize = 0;

        while (running && currentSize <= 0) {
            try {
                // Polling with a one-second timeout instead of blocking lets the loop recheck
                // running at least once a second.
                currentData = queue.poll(1, TimeUnit.SECONDS);
                currentSize = currentData == null ? 0 : currentData.length;
            } catch (InterruptedException anE) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }

        if (running) {
            currentIndx = 1;
            return currentData[0] & 0xFF;
        }

        return -1;
    }

    /**
     * Waits at most aTimeout milliseconds for a new chunk, with a single poll, and returns -1 on
     * timeout, close or interrupt.
     */
    public int readNext(long aTimeout) {
        if (currentIndx < currentSize) {
            return currentData[currentIndx++] & 0xFF;
        }

        currentSize = 0;

        if (running) {
            try {
                currentData = queue.poll(aTimeout, TimeUnit.MILLISECONDS);
                currentSize = currentData == null ? 0 : currentData.length;
            } catch (InterruptedException anE) {
                Thread.currentThread().interrupt();
            }

        }

        if (currentSize > 0) {
            currentIndx = 1;
            return currentData[0] & 0xFF;
        }

        return -1;
    }

    /**
     * Keeps copying until len bytes are delivered, recursing once per chunk; for example, with 4
     * bytes left in the current chunk and len 10, it copies 4, then takes 6 from the next chunk.
     * It returns fewer bytes only on close or interrupt.
     */
    public int readNext(byte[] b, int off, int len) {

        int l, result = 0;

        if (currentIndx >= currentSize) {
            currentSize = 0;
            while (running && currentSize <= 0) {
                try {
                    currentData = queue.poll(1, TimeUnit.SECONDS);
                    currentSize = currentData == null ? 0 : currentData.length;
                } catch (InterruptedException anE) {
                    Thread.currentThread().interrupt();
                    return result;
                }
            }
            if (!running) {
                return result;
            }
            currentIndx = 0;
            l = Math.min(len, currentSize);
            System.arraycopy(currentData, currentIndx, b, off, l);
            currentIndx += l;
        } else {
            l = Math.min(len, currentSize - currentIndx);
            System.arraycopy(currentData, currentIndx, b, off, l);
            currentIndx += l;
        }

        result += l;
        off += l;
        len -= l;

        if (len > 0) {

            result += readNext(b, off, len);
        }
        return result;
    }

    /**
     * Returns 0 if no data arrives within the timeout; otherwise it copies what is available and
     * recurses with the time left. For example, aTimeout 100 with 30 ms spent waiting passes 70 to
     * the next call.
     */
    public int readNext(byte[] b, int off, int len, long aTimeout) {
        final long startTime = System.currentTimeMillis();
        int result = 0;
        int l;

        if (currentIndx < currentSize) {
            l = Math.min(len, currentSize - currentIndx);
            System.arraycopy(currentData, currentIndx, b, off, l);
            currentIndx += l;
            result += l;
            off += l;
            len -= l;
        } else {
            currentSize = 0;
            if (running) {
                try {
                    currentData = queue.poll(aTimeout, TimeUnit.MILLISECONDS);
                    currentSize = currentData == null ? 0 : currentData.length;
                } catch (InterruptedException anE) {
                    Thread.currentThread().interrupt();
                }

            }

            if (currentSize > 0) {
                currentIndx = 0;
                l = Math.min(len, currentSize);
                System.arraycopy(currentData, currentIndx, b, off, l);
                currentIndx += l;
                result += l;
                off += l;
                len -= l;

            } else {
                return 0;
            }
        }

        aTimeout -= (System.currentTimeMillis() - startTime);

        if (len > 0 && aTimeout > 0 && running) {
            result += readNext(b, off, len, aTimeout);
        }

        return result;
    }

    public void clear() {
        // Discards only queued chunks; unread bytes of the current chunk remain.
        queue.clear();
    }

    public void closeInputStream() {
        running = false;
    }

    /**
     * Returns, without blocking, the rest of the current chunk followed by every queued chunk in
     * order, and marks the current chunk as consumed.
     */
    public byte[] drain() {
        final HexString buffer = new HexString(new byte[0]);
        if (currentIndx < currentSize) {
            buffer.append(new HexString(currentData, currentIndx, currentSize - currentIndx));
            currentIndx = currentSize;
        }

        List<byte[]> collection = new LinkedList<byte[]>();
        queue.drainTo(collection);

        for (byte[] current : collection) {
            buffer.append(current);
        }

        return buffer.getByteArray();
    }

    public void manageReceivedData(byte[] aData, int aOffset, int aLength) {
        // Empty chunks are not queued because the readers treat a zero size as no data.
        if (aLength > 0) {
            // Copying lets the caller reuse its buffer after this returns.
            byte[] data = new byte[aLength];
            System.arraycopy(aData, aOffset, data, 0, aLength);
            // When the queue already holds 500 chunks, this one is dropped and only logged.
            if (!queue.offer(data)) {
                LOG.error("No free space in the queue");
            }
        }
    }

}
