/*
 * Enumerates why a replace event is recorded; each constant is read and written as its exact name
 * in XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Replace event reason
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFailedReason")
public enum DmFailedReason {

	NOT_RECEIVED, MANUAL_READOUT, REPLACEMENT_FAILED, OTHER;

}
