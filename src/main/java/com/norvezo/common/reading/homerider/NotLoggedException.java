/*
 * Checked throwable that carries only a message and extends Throwable directly rather than
 * Exception.
 */
package com.norvezo.common.reading.homerider;

class NotLoggedException extends Throwable {
    public NotLoggedException(String s) {
        super(s);
    }
}
