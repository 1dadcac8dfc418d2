/*
 * Serves as the base for parsed server replies: subclasses fill themselves from a stream in load,
 * and the success flag is fixed at construction.
 */
package com.norvezo.common.remote.response;

import java.io.InputStream;

public abstract class NorvezoResponse {
    protected final boolean successful;

    public NorvezoResponse(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return this.successful;
    }

    public abstract void load(InputStream inputStream) throws Exception;
}
