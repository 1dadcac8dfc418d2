/*
 * Values of the mode element in DmGNSSStatus, matched by constant name, so the spelling here must
 * equal the XML text exactly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGNSSStatusMode")
public enum DmGNSSStatusMode {
    NOT_SUPPORTED,
    MODE_NOT_SEEN,
    MODE_NO_FIX,
    MODE_2D,
    MODE_3D
}
