/*
 * Byte identifiers for radio parameters held as constants; values 7 to 11 and 13 have no named
 * constant here.
 */
package com.norvezo.waveport;

public final class RadioParameters {
    public static final byte AWAKENING_PERIOD = 0;
    public static final byte WAKEUP_TYPE = 1;
    public static final byte WAKEUP_LENGTH = 2;
    public static final byte WAVECARD_POLLING_GROUP = 3;
    public static final byte RADIO_ACKNOWLEDGE = 4;
    public static final byte RADIO_ADDRESS = 5;
    public static final byte RELAY_ROUTE_STATUS = 6;

    public static final byte RADIO_USER_TIMEOUT = 12;
    public static final byte EXCHANGE_STATUS = 14;
}
