/*
 * Binds a description of which logging settings may be changed: six required Boolean flags and an
 * optional inline list of the log levels on offer. Reading fails if any flag element is missing,
 * so a parsed object has all six flags set, while the level list may be empty. Its getter creates
 * an empty list on first access rather than returning null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigLogCapabilities")
@Order(elements = { "logLevels", "allowApplicationLogLevel", "allowWebUiLogLevel", "allowExportLogLevel", "allowG5TertiaryLogLevel", "allowPrimaryLogLevel", "allowRemoteLogServer" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigLogCapabilities {

    // Boxed although required: an object built in code has null flags until each setter is called,
    // and unboxing such a null throws NullPointerException.
    @Element(name = "allowApplicationLogLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowApplicationLogLevel;

    @Element(name = "allowExportLogLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowExportLogLevel;

    @Element(name = "allowG5TertiaryLogLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowG5TertiaryLogLevel;

    @Element(name = "allowPrimaryLogLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowPrimaryLogLevel;

    // Unlike the other flags, this one concerns the remote log server rather than a level, and it
    // is written last.
    @Element(name = "allowRemoteLogServer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowRemoteLogServer;

    @Element(name = "allowWebUiLogLevel", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean allowWebUiLogLevel;

    // Each allowed level is a repeated logLevels element with no wrapper; an empty list writes no
    // elements.
    @ElementList(name = "logLevels", entry = "logLevels", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmLogLevel> logLevels;

    public Boolean getAllowApplicationLogLevel() {
        return allowApplicationLogLevel;
    }

    public Boolean getAllowExportLogLevel() {
        return allowExportLogLevel;
    }

    public Boolean getAllowG5TertiaryLogLevel() {
        return allowG5TertiaryLogLevel;
    }

    public Boolean getAllowPrimaryLogLevel() {
        return allowPrimaryLogLevel;
    }

    public Boolean getAllowRemoteLogServer() {
        return allowRemoteLogServer;
    }

    public Boolean getAllowWebUiLogLevel() {
        return allowWebUiLogLevel;
    }

    // Returns the stored list itself, so adding a level to it changes what this object writes; a
    // null set through setLogLevels is replaced by a new empty list here.
    public List<DmLogLevel> getLogLevels() {
        if (logLevels == null) {
            logLevels = new ArrayList<>();
        }
        return logLevels;
    }

    public void setAllowApplicationLogLevel(Boolean allowApplicationLogLevel) {
        this.allowApplicationLogLevel = allowApplicationLogLevel;
    }

    public void setAllowExportLogLevel(Boolean allowExportLogLevel) {
        this.allowExportLogLevel = allowExportLogLevel;
    }

    public void setAllowG5TertiaryLogLevel(Boolean allowG5TertiaryLogLevel) {
        this.allowG5TertiaryLogLevel = allowG5TertiaryLogLevel;
    }

    public void setAllowPrimaryLogLevel(Boolean allowPrimaryLogLevel) {
        this.allowPrimaryLogLevel = allowPrimaryLogLevel;
    }

    public void setAllowRemoteLogServer(Boolean allowRemoteLogServer) {
        this.allowRemoteLogServer = allowRemoteLogServer;
    }

    public void setAllowWebUiLogLevel(Boolean allowWebUiLogLevel) {
        this.allowWebUiLogLevel = allowWebUiLogLevel;
    }

    public void setLogLevels(List<DmLogLevel> logLevels) {
        this.logLevels = logLevels;
    }
}
