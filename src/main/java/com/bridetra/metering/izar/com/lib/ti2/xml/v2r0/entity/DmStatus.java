/*
 * Three status levels, read from and written to XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmStatus")
public enum DmStatus {
    OK, WARN, ERROR;
}
