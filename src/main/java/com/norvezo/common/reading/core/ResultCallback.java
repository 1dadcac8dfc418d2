/*
 * Reports an outcome as a success flag plus a result string.
 */
package com.norvezo.common.reading.core;

public interface ResultCallback {
    void result(boolean successful, String result);
}
