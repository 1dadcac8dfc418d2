/*
 * Six role values with no behaviour of their own, matched by constant name during XML mapping.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmEnumRole")
@Namespace(reference = "http://www.vendor.example/")
public enum DmEnumRole {

	USER, DATA_MNG, DC_MNG, FIELD_OPERATOR, SERVICE, SYSTEM
}
