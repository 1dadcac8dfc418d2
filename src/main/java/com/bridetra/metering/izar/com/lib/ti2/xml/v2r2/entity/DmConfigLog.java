/*
 * Binds the single required logLevel element of a log configuration through Simple XML. The
 * element shares its namespace with the root.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigLog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "logLevel" })
public class DmConfigLog {

    // Because logLevel is required, reading input without it fails instead of leaving the field
    // null.
    @Element(required = true, name = "logLevel")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel logLevel;

    public DmLogLevel getLogLevel() {
	return logLevel;
    }

    public void setLogLevel(final DmLogLevel value) {
	this.logLevel = value;
    }
}
