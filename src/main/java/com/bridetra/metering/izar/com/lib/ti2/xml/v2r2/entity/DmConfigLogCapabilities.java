/*
 * Carries the log levels a device supports as a required logLevels element under the namespaced
 * root, mapped by Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigLogCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "logLevels" })
public class DmConfigLogCapabilities {

    // If the input has no logLevels element, deserialization fails rather than leaving the field
    // null.
    @Element(required = true, name = "logLevels")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevels logLevels;

    public DmLogLevels getLogLevels() {
	return logLevels;
    }

    public void setLogLevels(final DmLogLevels value) {
	this.logLevels = value;
    }

}
