/*
 * Three severity levels, OK, WARN and ERROR, mapped to XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmStatus")
public enum DmStatus {
    OK, WARN, ERROR;
}
