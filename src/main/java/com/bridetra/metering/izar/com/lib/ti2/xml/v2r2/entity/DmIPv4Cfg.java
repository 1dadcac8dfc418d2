/*
 * Holds IPv4 settings as an optional dynamic part and an optional static part, with dynamic
 * written first; either, both or neither may be set after reading.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmIPv4Cfg complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dynamic", "static"})
@Root(name = "DmIPv4Cfg")
public class DmIPv4Cfg {

		@Element(name = "dynamic", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmIpv4CfgDynamic dynamic;

		// Named _static because static is a Java keyword; the annotation still maps it to the
		// static element.
		@Element(name = "static", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmIpv4CfgStatic _static;

	public DmIpv4CfgDynamic getDynamic() {
		return dynamic;
	}

	public DmIpv4CfgStatic getStatic() {
		return _static;
	}

	public void setDynamic(DmIpv4CfgDynamic dynamic) {
		this.dynamic = dynamic;
	}

	public void setStatic(DmIpv4CfgStatic _static) {
		this._static = _static;
	}

}
