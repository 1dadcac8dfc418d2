/*
 * Two response variants, NORMAL and EXTENDED, mapped to and from XML by exact constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmResponseType
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResponseType")
public enum DmResponseType
{

	NORMAL,

	EXTENDED
}
