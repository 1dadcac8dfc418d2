/*
 * Lists the action values an action element can carry, matched by exact constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmAction")
public enum DmAction
{
	GENERATE_KEY,// Generate Key Action
	TDP_IMPORT,
	MDP_IMPORT,
	REGISTERED,
}
