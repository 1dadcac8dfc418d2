/*
 * Binds a DmTenantConnectionParam element whose values are all child elements, with no attributes,
 * written in the order metaData, uid, name, type, value, options, hasError, hidden. uid, type,
 * hasError and hidden are required, so reading one that lacks any of them fails; name and value
 * are optional single strings, and options is a repeated string list. The two list getters create
 * an empty list on demand, while each scalar getter returns the stored value, which may be null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantConnectionParam")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements= {"metaData","uid","name","type","value","options","hasError","hidden"})
public class DmTenantConnectionParam {
    // Boxed Boolean: required on read, but a bean built in code holds null until setHasError is
    // called, and unboxing it then throws NullPointerException.
    @Element(name="hasError", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean hasError;
    @Element(name="hidden", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean hidden;
    @ElementList(name="metaData", entry = "metaData", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    @Element(name="name", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
    // Each entry becomes its own options element containing one string, and the list keeps
    // document order.
    @ElementList(name="options", entry = "options", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> options;
    @Element(name="type", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String type;
    // Required element read as text; nothing here checks its format or uniqueness.
    @Element(name="uid", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String uid;
    @Element(name="value", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String value;
    public Boolean getHasError() {
        return hasError;
    }
    public Boolean getHidden() {
        return hidden;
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
    public List<String> getOptions() {
        // getOptions never returns null; a null field becomes an empty ArrayList stored for later
        // calls.
        if (options == null) {
            options = new ArrayList<String>();
        }
        return options;
    }
    public String getType() {
        return type;
    }
    public String getUid() {
        return uid;
    }
    public String getValue() {
        return value;
    }
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }
    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOptions(List<String> options) {
        this.options = options;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setValue(String value) {
        this.value = value;
    }
}
