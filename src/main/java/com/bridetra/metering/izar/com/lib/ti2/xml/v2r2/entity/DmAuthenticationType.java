package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmAuthenticationType.
 */
@Root(name = "DmAuthenticationType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmAuthenticationType {
	
	/** The login. */
	login
	
}
