/*
 * Checked exception carrying only a message, with no cause.
 */
package com.norvezo.common;

public class NotLoggedException extends Exception {
    public NotLoggedException(String message){
        super(message);
    }
}
