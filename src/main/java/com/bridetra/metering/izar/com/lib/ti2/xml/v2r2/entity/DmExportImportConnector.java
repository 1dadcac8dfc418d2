/*
 * Lists the connector kinds used for export or import; each constant maps to XML text equal to its
 * name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Export/import connector type
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExportImportConnector")
public enum DmExportImportConnector {

	FTP_SERVER, SFTP_SERVER, PROD_MESSAGE_BROKER, MNG_MESSAGE_BROKER;

}
