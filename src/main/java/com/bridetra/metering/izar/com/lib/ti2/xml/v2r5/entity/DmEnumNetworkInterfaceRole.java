/*
 * Three interface roles, PRODUCTION, MAINTENANCE and BACKUP, handled by Simple XML through their
 * constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumNetworkInterfaceRole")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumNetworkInterfaceRole {

	PRODUCTION, MAINTENANCE, BACKUP;
}
