/*
 * Describes one configured data export as the DmExportDesc XML element: which profile type is
 * exported, through which connector, optionally which FTP server, and under which schedule. Every
 * member is a namespaced child element and there are no attributes. The connector and the type are
 * enums, written by their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmExportDesc")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  }, elements = {  "type", "exportConnector", "exportConnectorFtp", "exportScheduler" })
public class DmExportDesc {

	/**
	 *  Used export connector
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "exportConnector", required = true )
	private DmExportImportConnector	exportConnector;

	/**
	 *  FTP server name
	 *   
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "exportConnectorFtp", required = false )
	private String	exportConnectorFtp;

	/**
	 *  Schedule name used for the export
	 *   
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "exportScheduler", required = true )
	private String	exportScheduler;

	/**
	 *  Exported profile data type (MDP, ADP, DDP)
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "type", required = true )
	private DmExportType	type;

	public DmExportImportConnector getExportConnector() {
		return exportConnector;
	}

	public String getExportConnectorFtp() {
		return exportConnectorFtp;
	}

	public String getExportScheduler() {
		return exportScheduler;
	}

	public DmExportType getType() {
		return type;
	}

	public void setExportConnector(DmExportImportConnector exportConnector) {
		this.exportConnector = exportConnector;
	}

	// exportConnectorFtp is optional free text. Nothing here ties it to the connector choice, so
	// it can be set even when exportConnector is not FTP_SERVER.
	public void setExportConnectorFtp(String exportConnectorFtp) {
		this.exportConnectorFtp = exportConnectorFtp;
	}

	public void setExportScheduler(String exportScheduler) {
		this.exportScheduler = exportScheduler;
	}

	public void setType(DmExportType type) {
		this.type = type;
	}

}
