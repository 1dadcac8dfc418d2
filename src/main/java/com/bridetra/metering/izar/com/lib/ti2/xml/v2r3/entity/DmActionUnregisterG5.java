/*
 * Describes a G5 unregister request naming a tenant and whether to notify a registry. Both
 * elements are required and come in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionUnregisterG5")
@Order(elements = {"tenant", "notifyRegistry"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionUnregisterG5 {

    @Element(name = "tenant", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String tenant;

    // This is a boxed Boolean, so it can be null. Because the element is required, a null value
    // makes serialization fail rather than defaulting to false.
    @Element(name = "notifyRegistry", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean notifyRegistry;

	public Boolean getNotifyRegistry() {
		return notifyRegistry;
	}

	public String getTenant() {
		return tenant;
	}

	public void setNotifyRegistry(Boolean notifyRegistry) {
		this.notifyRegistry = notifyRegistry;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}
}
