/*
 * Describes SFTP server capabilities as an XML bean: a required capacity and authenticationTypes,
 * plus optional hostKeys, proxyTypes and verbose. The Simple XML framework fills and reads the
 * annotated fields directly. Absent optional children leave their fields null, so callers must
 * null-check the Boolean and Byte getters instead of unboxing them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "capacity",
    "authenticationTypes",
    "hostKeys",
    "proxyTypes",
    "verbose"
})
@Root(name = "DmConfigSftpServersCapabilities")
public class DmConfigSftpServersCapabilities {

    @Element(name = "authenticationTypes", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationTypes authenticationTypes;
    // Byte holds -128 to 127, so a capacity text such as 200 cannot be read into this field.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;
    @Element(name = "hostKeys", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte hostKeys;
    @Element(name = "proxyTypes", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyTypes proxyTypes;
    @Element(name = "verbose", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean verbose;

    public DmConfigSftpServersCapabilities() {
        super();
    }

    public DmAuthenticationTypes getAuthenticationTypes() {
        return authenticationTypes;
    }

    public Byte getCapacity() {
        return capacity;
    }

    public Byte getHostKeys() {
        return hostKeys;
    }

    public DmProxyTypes getProxyTypes() {
        return proxyTypes;
    }

    // Returns the wrapper, which is null when verbose was absent; auto-unboxing it then throws
    // NullPointerException.
    public Boolean getVerbose() {
        return verbose;
    }

    public void setAuthenticationTypes(DmAuthenticationTypes value) {
        this.authenticationTypes = value;
    }

    public void setCapacity(Byte value) {
        this.capacity = value;
    }

    public void setHostKeys(Byte value) {
        this.hostKeys = value;
    }

    public void setProxyTypes(DmProxyTypes value) {
        this.proxyTypes = value;
    }

    public void setVerbose(Boolean value) {
        this.verbose = value;
    }
}
