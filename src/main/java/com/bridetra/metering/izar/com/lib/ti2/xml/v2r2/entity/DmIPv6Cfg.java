/*
 * Maps an XML element that holds an optional dynamic block and an optional static block of IPv6
 * settings, each bound to its own class by the Simple XML framework. Nothing here checks which of
 * the two is set, so both, one or neither may be present.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmIPv6Cfg")
@Order(elements={"dynamic","static"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmIPv6Cfg { 
	@Element(name="dynamic",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmIpv6CfgDynamic dynamic;

	// The field needs a leading underscore because static is a Java keyword, but the XML element
	// is still named static.
	@Element(name="static",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmIpv6CfgStatic _static;

	public DmIpv6CfgDynamic getDynamic() {
		return dynamic;
	}

	public DmIpv6CfgStatic getStatic() {
		return _static;
	}

	public void setDynamic(DmIpv6CfgDynamic aDymanic) {
		dynamic=aDymanic;
	}

	public void setStatic(DmIpv6CfgStatic aStatic) {
		_static=aStatic;
	}
}
