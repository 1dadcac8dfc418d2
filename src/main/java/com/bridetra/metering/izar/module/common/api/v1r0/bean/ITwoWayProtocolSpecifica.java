package com.bridetra.metering.izar.module.common.api.v1r0.bean;

/**
 * Any Plugin can use there own protocol specific data (e.g. OMS® Commands like read by e-conf)
 *
 */
public interface ITwoWayProtocolSpecifica {
}
