/*
 * Maps an element with no fields, attributes or children in the vendor namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetCfg")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionGetCfg {
}
