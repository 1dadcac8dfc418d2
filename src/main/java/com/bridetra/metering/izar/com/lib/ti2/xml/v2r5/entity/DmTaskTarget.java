/*
 * Lists the five DmTaskTarget values; XML text must equal a constant name exactly, so renaming one
 * changes the accepted input.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTaskTarget")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTaskTarget {
    DEVICE,
    LOCATION,
    CONTACT,
    CHILDDEVICE,
    OTHER
}
