/*
 * Binds a DmTenantConnectionParamGroup element: a required groupName child followed by any number
 * of DmTenantConnectionParam entries, each written as a params child. getParams creates and stores
 * an empty list when none exists, so parameters can be appended through it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTenantConnectionParamGroup")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements= {"groupName","params"})
public class DmTenantConnectionParamGroup {
    // Required, so reading a group without groupName fails; it is written before the params
    // children.
    @Element(name="groupName", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String groupName;
    @ElementList(name="params", entry = "params", required = false, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTenantConnectionParam> params;
    public String getGroupName() {
        return groupName;
    }
    public List<DmTenantConnectionParam> getParams() {
        if (params == null) {
            params = new ArrayList<DmTenantConnectionParam>();
        }
        return params;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public void setParams(List<DmTenantConnectionParam> params) {
        this.params = params;
    }
}
