package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmACP.
 */
@Root(name = "DmACP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "action" })
public class DmACP
{
    //---------------------------------------------------------------------- private attributes (details).
    /** version. */
    @Attribute(name = "version", required = true)
    private String     version;
    /** action. */
    @Element(name = "action", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAction   action;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the action.
     *
     * @return the action
     */
    public DmAction getAction()
    {
        // Both members are required. Reading fails if the version attribute or the action element
        // is missing, and writing fails if either is null.
        return action;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the action.
     *
     * @param action the new action
     */
    public void setAction(final DmAction action)
    {
        // Enum values go to and from XML by constant name, so only GENERATE_KEY, TDP_IMPORT and
        // MDP_IMPORT are accepted when reading.
        this.action = action;
    }

    /**
     * Sets the version.
     *
     * @param version the new version
     */
    public void setVersion(final String version)
    {
        this.version = version;
    }

}
