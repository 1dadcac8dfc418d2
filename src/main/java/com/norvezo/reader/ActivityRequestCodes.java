/*
 * Request codes 100 and 101 for activities started for a result.
 */
package com.norvezo.reader;

public class ActivityRequestCodes {
    public static final int REQUEST_READER_COMMENT=100;
    public static final int RESET_TAMPER_ACTION=101;

}
