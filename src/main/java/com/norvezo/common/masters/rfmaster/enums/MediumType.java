/*
 * Four medium kinds: cold water, hot water, gas, or other.
 */
package com.norvezo.common.masters.rfmaster.enums;

public enum MediumType {
    ColdWater,
    HotWater,
    Gas,
    Other
}
