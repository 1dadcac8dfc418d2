/*
 * Status codes for DmSecurityStatus, NOT_SUPPORTED and three HAB_CFG states, exchanged by exact
 * constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmSecurityStatusCode
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmSecurityStatusCode")
public enum DmSecurityStatusCode
{

	NOT_SUPPORTED,

	HAB_CFG_RETURN,

	HAB_CFG_OPEN,

	HAB_CFG_CLOSED
}
