/*
 * Lists the three contact types; XML attribute text must match a constant name exactly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmContactType")
public enum DmContactType {

    billing, consumer, location
}
