/*
 * Holds the shared RFCT result MIME type and two integer request codes.
 */
package com.norvezo.common.rfct;

public class RFCTConstants
{
    public static final String RFCT_RESULT_TYPE = "application/vnd.itron.rfct.result.json";

    public static final int SSO_LOGIN = 100;
    public static final int SETTINGS_ACTIVITY = 128;
}
