/*
 * Two-valued setting with the constants ONCE and TWICE, matched in XML by exact uppercase name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmCoreFrameHandling")
@Namespace(reference = "http://www.vendor.example/")
public enum DmCoreFrameHandling {
    ONCE,
    TWICE,
}
