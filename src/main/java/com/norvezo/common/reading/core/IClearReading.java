/*
 * Declares one operation, clearSkipRetain, with no behaviour defined here.
 */
package com.norvezo.common.reading.core;

public interface IClearReading {
    void clearSkipRetain();
}
