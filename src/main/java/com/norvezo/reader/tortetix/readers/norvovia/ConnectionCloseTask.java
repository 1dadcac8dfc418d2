/*
 * Runnable that disconnects the given background reader and logs any exception from that call as a
 * warning, so the failure does not leave the thread that runs the task.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

public final class ConnectionCloseTask implements Runnable {
    public final BackgroundNorvoviaDirectReader reader;

    public ConnectionCloseTask(BackgroundNorvoviaDirectReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        try {
            reader.disconnect();
        } catch (Exception ex) {
            reader.logger.warn("Background Norvovia connection close failed", ex);
        }
    }
}
