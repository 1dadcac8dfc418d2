/*
 * Binds an MQTT server capability description: a required capacity and an optional inline list of
 * authentication types, whose getter returns an empty list instead of null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigMqttServersCapabilities")
@Order(elements = { "capacity", "authenticationTypes" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigMqttServersCapabilities {

    @ElementList(name = "authenticationTypes", entry = "authenticationTypes", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmAuthenticationType> authenticationTypes;

    // A Byte holds only -128 to 127, so a capacity text above 127, such as 200, cannot be read
    // into this field; the element is required, so a missing one also fails reading.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    public List<DmAuthenticationType> getAuthenticationTypes() {
        if (authenticationTypes == null) {
            authenticationTypes = new ArrayList<>();
        }
        return authenticationTypes;
    }

    public Byte getCapacity() {
        return capacity;
    }

    public void setAuthenticationTypes(List<DmAuthenticationType> authenticationTypes) {
        this.authenticationTypes = authenticationTypes;
    }

    public void setCapacity(Byte capacity) {
        this.capacity = capacity;
    }
}
