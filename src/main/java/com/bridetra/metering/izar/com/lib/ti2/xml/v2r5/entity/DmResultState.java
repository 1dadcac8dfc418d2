/*
 * Result states PASS, FAIL and SKIPPED, which appear in XML as their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmResultState")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmResultState {
	PASS, FAIL, SKIPPED;
}
