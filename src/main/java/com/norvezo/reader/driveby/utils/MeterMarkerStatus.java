/*
 * Lists the statuses a meter marker can take, such as Read, Alarm, Failure and Skip.
 */
package com.norvezo.reader.driveby.utils;

public enum MeterMarkerStatus {
    Reading,
    RetryRequired,
    Read,
    LowFlowRed,
    HighFlowRed,
    ReadEncrypted,
    Alarm,
    Failure,
    Skip,
    None
}
