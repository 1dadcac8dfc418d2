/*
 * Values allowed in DmExportDesc's required type element; renaming a constant changes its XML
 * text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmExportType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmExportType {

	MDP, ADP, DDP,
}
