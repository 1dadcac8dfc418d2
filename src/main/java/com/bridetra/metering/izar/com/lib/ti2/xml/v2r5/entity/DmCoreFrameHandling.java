/*
 * Two-valued setting, ONCE or TWICE, carried in XML by constant name in the shared namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmCoreFrameHandling")
public enum DmCoreFrameHandling {
	ONCE, TWICE;
}
