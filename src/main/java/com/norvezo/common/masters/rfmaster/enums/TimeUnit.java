/*
 * Four time granularities, declared from day down to second.
 */
package com.norvezo.common.masters.rfmaster.enums;

public enum TimeUnit {
    Day,
    Hour,
    Minute,
    Second
}
