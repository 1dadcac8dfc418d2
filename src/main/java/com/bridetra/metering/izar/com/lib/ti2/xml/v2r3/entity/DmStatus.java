/*
 * Three status levels, OK, WARN and ERROR, mapped in XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DmStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmStatus {  
	OK,WARN,ERROR;
}
