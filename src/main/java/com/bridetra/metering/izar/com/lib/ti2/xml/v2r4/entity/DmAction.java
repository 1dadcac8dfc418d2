/*
 * Enumerates action kinds, declared with Simple XML root and namespace annotations under the name
 * DmAction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * An enumeration of the possible actions.
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmAction")
public enum DmAction {
	GENERATE_KEY,
	TDP_IMPORT,
	MDP_IMPORT,
	REGISTERED;
}
