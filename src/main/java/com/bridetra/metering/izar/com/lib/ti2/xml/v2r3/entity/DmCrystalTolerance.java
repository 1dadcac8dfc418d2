/*
 * Two-valued tolerance class split at ten ppm, whose constant names appear verbatim in XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmCrystalTolerance")
@Namespace(reference = "http://www.vendor.example/")
public enum DmCrystalTolerance {
    WORSE_THAN_TEN_PPM,
    BETTER_THAN_TEN_PPM,
}
