package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The different connectors available for export and import.
 * 
 * <p>Java class for DmExportImportConnector.
 * <pre>
 *   &lt;simpleType name="DmExportImportConnector"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="FILE_TRANSFER_SERVER" /&gt;
 *       &lt;enumeration value="PROD_MESSAGE_BROKER" /&gt;
 *       &lt;enumeration value="MNG_MESSAGE_BROKER" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmExportImportConnector")
public enum DmExportImportConnector {
	/**
	 * The names are the exact XML values, so renaming a constant breaks reading documents that use
	 * the old name.
	 */
	FILE_TRANSFER_SERVER, PROD_MESSAGE_BROKER, MNG_MESSAGE_BROKER
}
