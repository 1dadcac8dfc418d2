/*
 * The two FTP transfer modes, stored in XML as the constant names ACTIVE and PASSIVE.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* <p>Java enum for DmFtpMode.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFtpMode")
public enum DmFtpMode {

	ACTIVE,
	PASSIVE

}
