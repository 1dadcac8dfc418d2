/*
 * Holds the three values allowed in DmExportDesc's required exportConnector element, written to
 * XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmExportConnector")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmExportConnector {

	FTP_SERVER,
	PROD_MESSAGE_BROKER,
	MNG_MESSAGE_BROKER,
}
