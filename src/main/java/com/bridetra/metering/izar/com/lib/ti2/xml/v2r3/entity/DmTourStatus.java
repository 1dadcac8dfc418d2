/*
 * Fixed set of tour states, carried in the status element of DmTourInfo within the shared
 * namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTourStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTourStatus {

	STOPPED, STARTED, FINISHED, EXPORTED, DELETED
}
