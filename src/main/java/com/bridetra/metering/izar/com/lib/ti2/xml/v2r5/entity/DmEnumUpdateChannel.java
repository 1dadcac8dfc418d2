/*
 * Three update channel values, RELEASE, BETA and ALPHA, mapped by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumUpdateChannel")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumUpdateChannel {

	RELEASE, BETA, ALPHA;
}
