/*
 * Binds a DmTenantDesc element that holds a tenant description entirely in child elements, written
 * in the fixed order given by @Order. Scalar children hold identifiers, a name, a connected flag,
 * an export format and an optional icon, plugin description and node count; nested objects hold
 * the DmTenantCapabilities and a DmStatusMessage; and three repeated lists hold metaData entries,
 * DmTenantConnectionParamGroup config groups and DmDataSource entries. Reading fails when any
 * required child (uuid, name, pluginUid, connected, status, capabilities or exportFormat) is
 * missing. The list getters create empty lists on demand, while the other getters return stored
 * values that may be null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantDesc")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements= {"metaData","uuid","name","pluginUid","pluginDesc","config","connected","status","capabilities","nodeCount","exportFormat","icon","dataSources"})
public class DmTenantDesc {
    // A nested DmTenantCapabilities element; it is required, so a description without capabilities
    // fails to read.
    @Element(name="capabilities", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTenantCapabilities capabilities;
    // Each DmTenantConnectionParamGroup appears as its own config child, so a tenant with three
    // groups carries three sibling config elements.
    @ElementList(name="config", entry = "config", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTenantConnectionParamGroup> config;
    // Boxed Boolean: required on read, but null in a bean built in code until it is set, and
    // unboxing null throws NullPointerException.
    @Element(name="connected", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean connected;
    @ElementList(name="dataSources", entry = "dataSources", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDataSource> dataSources;
    @Element(name="exportFormat", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String exportFormat;
    @Element(name="icon", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String icon;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Element(name="name", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
    // Optional boxed Integer, so a missing nodeCount reads as null, not zero.
    @Element(name="nodeCount", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer nodeCount;
    @Element(name="pluginDesc", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String pluginDesc;
    @Element(name="pluginUid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String pluginUid;
    // Required nested DmStatusMessage element, written after connected and before capabilities.
    @Element(name="status", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmStatusMessage status;
    @Element(name="uuid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String uuid;
    public DmTenantCapabilities getCapabilities() {
        return capabilities;
    }
    public List<DmTenantConnectionParamGroup> getConfig() {
        // Lazy creation here and in getDataSources and getMetaData means these getters never
        // return null.
        if (config == null) {
            config = new ArrayList<DmTenantConnectionParamGroup>();
        }
        return config;
    }
    public Boolean getConnected() {
        return connected;
    }
    public List<DmDataSource> getDataSources() {
        if (dataSources == null) {
            dataSources = new ArrayList<DmDataSource>();
        }
        return dataSources;
    }
    public String getExportFormat() {
        return exportFormat;
    }
    public String getIcon() {
        return icon;
    }
    public List<DmTaggedValue> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }
    public String getName() {
        return name;
    }
    public Integer getNodeCount() {
        return nodeCount;
    }
    public String getPluginDesc() {
        return pluginDesc;
    }
    public String getPluginUid() {
        return pluginUid;
    }
    public DmStatusMessage getStatus() {
        return status;
    }
    public String getUuid() {
        return uuid;
    }
    public void setCapabilities(DmTenantCapabilities capabilities) {
        this.capabilities = capabilities;
    }
    // Stores the given reference; passing null is undone by getConfig, which then creates a fresh
    // empty list.
    public void setConfig(List<DmTenantConnectionParamGroup> config) {
        this.config = config;
    }
    public void setConnected(Boolean connected) {
        this.connected = connected;
    }
    public void setDataSources(List<DmDataSource> dataSources) {
        this.dataSources = dataSources;
    }
    public void setExportFormat(String exportFormat) {
        this.exportFormat = exportFormat;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNodeCount(Integer nodeCount) {
        this.nodeCount = nodeCount;
    }
    public void setPluginDesc(String pluginDesc) {
        this.pluginDesc = pluginDesc;
    }
    public void setPluginUid(String pluginUid) {
        this.pluginUid = pluginUid;
    }
    public void setStatus(DmStatusMessage status) {
        this.status = status;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
