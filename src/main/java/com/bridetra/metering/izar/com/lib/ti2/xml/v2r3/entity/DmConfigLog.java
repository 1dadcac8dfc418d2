/*
 * Binds the logging configuration for Simple XML: a required general logLevel, optional per-area
 * levels for application, web UI, export, G5 tertiary and primary logging, and an optional remote
 * syslog server with its truststore. All fields are plain values with pass-through getters and
 * setters and no defaults, so any optional element absent from the document reads back as null.
 * The per-area element names match the allow flags in DmConfigLogCapabilities.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigLog")
@Order(elements = { "logLevel", "applicationLogLevel", "allowWebUiLogLevel", "allowExportLogLevel", "allowG5TertiaryLogLevel", "allowPrimaryLogLevel", "remoteSyslogServer", "remoteSyslogServerTruststore" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigLog {

    @Element(name = "allowExportLogLevel", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel allowExportLogLevel;

    @Element(name = "allowG5TertiaryLogLevel", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel allowG5TertiaryLogLevel;

    @Element(name = "allowPrimaryLogLevel", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel allowPrimaryLogLevel;

    @Element(name = "allowWebUiLogLevel", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel allowWebUiLogLevel;

    @Element(name = "applicationLogLevel", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel applicationLogLevel;
    
    // The only required element: reading a DmConfigLog without logLevel fails, while each per-area
    // level above may be omitted and then stays null.
    @Element(name = "logLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLogLevel logLevel;

    // Kept as an unparsed string; nothing in this class checks its form.
    @Element(name = "remoteSyslogServer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String remoteSyslogServer;

    // Also a plain string; it is stored and written as given, regardless of whether
    // remoteSyslogServer is set.
    @Element(name = "remoteSyslogServerTruststore", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String remoteSyslogServerTruststore;

    public DmLogLevel getAllowExportLogLevel() {
        return allowExportLogLevel;
    }

    public DmLogLevel getAllowG5TertiaryLogLevel() {
        return allowG5TertiaryLogLevel;
    }

    public DmLogLevel getAllowPrimaryLogLevel() {
        return allowPrimaryLogLevel;
    }

    public DmLogLevel getAllowWebUiLogLevel() {
        return allowWebUiLogLevel;
    }

    public DmLogLevel getApplicationLogLevel() {
        return applicationLogLevel;
    }

    // Can return null only when the object was built in code without setLogLevel, since reading
    // requires the element.
    public DmLogLevel getLogLevel() {
        return logLevel;
    }

    public String getRemoteSyslogServer() {
        return remoteSyslogServer;
    }

    public String getRemoteSyslogServerTruststore() {
        return remoteSyslogServerTruststore;
    }

    public void setAllowExportLogLevel(DmLogLevel allowExportLogLevel) {
        this.allowExportLogLevel = allowExportLogLevel;
    }

    public void setAllowG5TertiaryLogLevel(DmLogLevel allowG5TertiaryLogLevel) {
        this.allowG5TertiaryLogLevel = allowG5TertiaryLogLevel;
    }

    public void setAllowPrimaryLogLevel(DmLogLevel allowPrimaryLogLevel) {
        this.allowPrimaryLogLevel = allowPrimaryLogLevel;
    }

    public void setAllowWebUiLogLevel(DmLogLevel allowWebUiLogLevel) {
        this.allowWebUiLogLevel = allowWebUiLogLevel;
    }

    public void setApplicationLogLevel(DmLogLevel applicationLogLevel) {
        this.applicationLogLevel = applicationLogLevel;
    }

    public void setLogLevel(DmLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setRemoteSyslogServer(String remoteSyslogServer) {
        this.remoteSyslogServer = remoteSyslogServer;
    }

    public void setRemoteSyslogServerTruststore(String remoteSyslogServerTruststore) {
        this.remoteSyslogServerTruststore = remoteSyslogServerTruststore;
    }

}
