/*
 * Maps an empty namespaced XML element with no children, so any instance serializes as just that
 * element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigIdentificationCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigIdentificationCapabilities {
}
