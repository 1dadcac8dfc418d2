/*
 * Names the three delay modes, NORMAL, FAST and COPY, exchanged in XML as these exact constant
 * names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmResponseDelayMode
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResponseDelayMode")
public enum DmResponseDelayMode
{

	NORMAL,

	FAST,

	COPY
}
