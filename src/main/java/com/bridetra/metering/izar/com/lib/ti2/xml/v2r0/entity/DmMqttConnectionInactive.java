/*
 * Single-constant enum whose NONE value is the only text that the inactive connection element
 * accepts, matched by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMqttConnectionInactive")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMqttConnectionInactive {
    
	NONE
	
}
