/*
 * Carries one required version string in a version child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNtpVersions")
@Order(elements = {"version"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNtpVersions {

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // Free text that nothing here checks. A DmNtpVersions element without a version child fails to
    // read.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "version", required = true)
    private String version;

}
