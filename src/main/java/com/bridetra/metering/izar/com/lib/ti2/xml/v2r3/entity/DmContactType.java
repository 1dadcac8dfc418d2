/*
 * Enumerates three contact kinds whose lowercase constant names are the exact attribute values
 * used in XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmContactType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmContactType {
    billing,
    consumer,
    location,
}
