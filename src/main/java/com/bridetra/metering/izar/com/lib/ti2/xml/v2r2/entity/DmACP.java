/*
 * Maps the DmACP element, which holds a single required action child, one of the DmAction
 * constants, and a required version attribute; reading an element that lacks either one fails in
 * the framework.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "action" }, attributes = { "version" })
@Root(name = "DmACP")
public class DmACP
{

    // Written as the text of the action element using the constant's name, for example TDP_IMPORT.
    @Element(name = "action", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmAction action;
    // Kept as text; no format is checked here.
    @Attribute(name = "version", required = true)
    private String   version;

    /**
     * @return the action
     */
    public DmAction getAction()
    {
        return action;
    }

    /**
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * @param action
     *            the action to set
     */
    public void setAction(
            DmAction action)
    {
        this.action = action;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(
            String version)
    {
        this.version = version;
    }

}
