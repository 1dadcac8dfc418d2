/*
 * Fixed set of tour kinds, carried in the type element of DmTourInfo within the same namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTourType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTourType {

	ADHOC, READ, INSTALL, REPLACE, INSTALL_MIX, READ_INSTALL
}
