/*
 * Lists the five states a command transaction can be in: UNKNOWN, PENDING, ACTIVE, HANDSHAKE and
 * DONE.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmCommandTransactionStatus")
public enum DmCommandTransactionStatus {
	UNKNOWN,
	PENDING,
	ACTIVE,
	HANDSHAKE,
	DONE
}
