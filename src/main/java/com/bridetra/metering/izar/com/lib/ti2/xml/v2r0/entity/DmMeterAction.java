/*
 * Enumerates five constant codes that the Simple XML framework reads and writes by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMeterAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMeterAction {
    	
	R,
	C,     		
	I,
	X,
	M
	
}
