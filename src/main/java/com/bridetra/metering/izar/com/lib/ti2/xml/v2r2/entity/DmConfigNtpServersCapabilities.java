/*
 * Maps the NTP server capability element with Simple XML, with two required namespaced children
 * written as versions and then keyTypes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNtpServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "versions", "keyTypes" })
public class DmConfigNtpServersCapabilities {

    // Both elements are required, so input that lacks either one fails deserialization instead of
    // yielding null.
    @Element(required = true, name = "keyTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmNtpKeyTypes keyTypes;

    @Element(required = true, name = "versions")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmNtpVersions versions;

    public DmNtpKeyTypes getKeyTypes() {
	return keyTypes;
    }

    public DmNtpVersions getVersions() {
	return versions;
    }

    public void setKeyTypes(final DmNtpKeyTypes value) {
	this.keyTypes = value;
    }

    public void setVersions(final DmNtpVersions value) {
	this.versions = value;
    }

}
