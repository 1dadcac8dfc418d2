/*
 * Enumerates four file server transfer variants; Simple XML writes and reads each constant by its
 * exact name, so renaming a constant changes the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFileTransferType")
public enum DmFileTransferType {
	FTP_SERVER, FTPS_SERVER, FTPES_SERVER, SFTP_SERVER
};
