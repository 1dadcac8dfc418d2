/*
 * Lists the roles, USER through SYSTEM plus NONE, each carried in XML by its exact constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmRole
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmRole")
public enum DmRole
{

	USER,

	DATA_MNG,

	DC_MNG,

	FIELD_OPERATOR,

	SERVICE,

	SYSTEM,
	NONE
}
