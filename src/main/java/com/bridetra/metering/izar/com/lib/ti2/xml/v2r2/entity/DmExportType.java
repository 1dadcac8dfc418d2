/*
 * Enumerates export types; XML text for each must match a constant name exactly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Export type
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExportType")
public enum DmExportType {
	
	MDP, ADP, DDP;

}
