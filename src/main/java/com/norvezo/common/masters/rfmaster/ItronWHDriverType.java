/*
 * Declares five named driver kinds as plain constants with no data or behavior.
 */
package com.norvezo.common.masters.rfmaster;

@SuppressWarnings("unused")
public enum ItronWHDriverType {
    ItronWHDriverCommon,
    ItronWHDriverCyble,
    ItronWHDriverIntelis,
    ItronWHDriverPulse,
    ItronWHDriverRFOptionBoard
}
