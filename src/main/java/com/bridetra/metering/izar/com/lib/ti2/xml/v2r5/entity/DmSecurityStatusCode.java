/*
 * Closed set of five constants that Simple converts to and from the code element of
 * DmSecurityStatus.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmSecurityStatusCode")
public enum DmSecurityStatusCode {
	NOT_SUPPORTED, HAB_CFG_RETURN, HAB_CFG_OPEN, HAB_CFG_CLOSED, HAB_CFG_OTHER;
}
