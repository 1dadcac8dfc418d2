package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.common;

/**
 * How a device of the reception list stands, held in ReceivedDevice.status: only received, on
 * the concentrator's fixed device list, or reporting an alarm (the fixed and alarming flags of
 * the device lists).
 */
public enum EnumReceivedDeviceStatus {

    RECEIVED,
    FIXED,
    ALARMING;
}
