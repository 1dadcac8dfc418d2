package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmAAP.
 */
@Root(name = "DmAAP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "action", "status", "logs", "infos", "options" })
public class DmAAP
{
    //---------------------------------------------------------------------- private attributes (details).
    /** version. */
    @Attribute(name = "version", required = true)
    private String          version;

    /** action. */
    @Element(name = "action", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAction        action;
    /** status. */
    @Element(name = "status", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmStatus        status;
    /** logs. */
    @ElementList(entry = "logs", name = "logs", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String>    logs;
    /** infos. */
    @ElementList(entry = "infos", name = "infos", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String>    infos;
    /** options. */
    @ElementList(entry = "options", name = "options", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption>  options;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the action.
     *
     * @return the action
     */
    public DmAction getAction()
    {
        // The action is required in both directions. A document without an action element fails to
        // read, and an instance whose action was never set fails to write.
        return action;
    }

    /**
     * Gets the infos.
     *
     * @return the infos
     */
    public List<String> getInfos()
    {
        // The list is created lazily, so callers never get null and can add to the returned list
        // directly. Because the list is inline, each entry is written as its own infos element
        // with no wrapper around them.
        if (infos == null) {
            infos = new ArrayList<String>();
        }
        return infos;
    }

    /**
     * Gets the logs.
     *
     * @return the logs
     */
    public List<String> getLogs()
    {
        // This works like getInfos. After reading a document that has no logs elements, the field
        // stays null until this getter first runs.
        if (logs == null) {
            logs = new ArrayList<String>();
        }
        return logs;
    }

    /**
     * Gets the options.
     *
     * @return the options
     */
    public List<DmOption> getOptions()
    {
        // This works like getInfos. Options are written last, after logs and infos, as the
        // class-level order requires.
        if (options == null) {
            options = new ArrayList<DmOption>();
        }
        return options;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public DmStatus getStatus()
    {
        // The status is required, like the action. Leaving it null makes writing fail.
        return status;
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
        this.action = action;
    }

    /**
     * Sets the infos.
     *
     * @param infos the new infos
     */
    public void setInfos(final List<String> infos)
    {
        // The given list itself is stored, not a copy, so later changes by the caller show up
        // here. Passing null makes the next getInfos call replace it with an empty list.
        this.infos = infos;
    }

    /**
     * Sets the logs.
     *
     * @param logs the new logs
     */
    public void setLogs(final List<String> logs)
    {
        this.logs = logs;
    }

    /**
     * Sets the options.
     *
     * @param options the new options
     */
    public void setOptions(final List<DmOption> options)
    {
        this.options = options;
    }

    /**
     * Sets the status.
     *
     * @param status the new status
     */
    public void setStatus(final DmStatus status)
    {
        this.status = status;
    }

    /**
     * Sets the version.
     *
     * @param version the new version
     */
    public void setVersion(final String version)
    {
        // The version is a required attribute. Writing fails while it is null.
        this.version = version;
    }

}
