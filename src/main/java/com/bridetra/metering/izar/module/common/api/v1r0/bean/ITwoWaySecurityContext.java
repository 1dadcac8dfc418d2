package com.bridetra.metering.izar.module.common.api.v1r0.bean;

/**
 * Any Plugin can use there own security context (e.g. aes keys)
 */
public interface ITwoWaySecurityContext {
}
