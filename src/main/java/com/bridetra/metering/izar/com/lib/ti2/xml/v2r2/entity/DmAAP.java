/*
 * Maps the DmAAP XML element with the Simple XML framework. It has a required version attribute,
 * required action and status children, and three optional repeated children (infos, logs, options)
 * written inline without a wrapper element. On read the framework fills the fields directly. On
 * write, @Order puts the children in the sequence action, status, logs, infos, options, whatever
 * the field order. The list getters create an empty list on first access, so callers can add
 * entries straight to the returned list and those entries are serialized.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "action", "status", "logs", "infos", "options" }, attributes = { "version" })
@Root(name = "DmAAP")
public class DmAAP
{

    // Inline means each string appears as its own infos element directly under DmAAP; when none
    // are present the field stays null until getInfos is called.
    @ElementList(entry = "infos", inline = true, name = "infos", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> infos;
    @ElementList(entry = "logs", inline = true, name = "logs", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> logs;
    @ElementList(entry = "options", inline = true, name = "options", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmOption> options;

    // Required: reading a DmAAP that has no action element fails in the framework.
    @Element(name = "action", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmAction action;
    @Element(name = "status", required = true)

    @Namespace(reference = "http://www.vendor.example/")
    private DmStatus  status;
    @Attribute(name = "version", required = true)
    private String    version;

    public DmAction getAction()
    {
        return action;
    }

    public List<String> getInfos()
    {
        // Replaces null, including a null passed to setInfos, with an empty mutable list kept in
        // the field, so later calls return that same list.
        if (infos == null)
        {
            this.infos = new ArrayList<String>();
        }
        return infos;
    }

    public List<String> getLogs()
    {
        if (logs == null)
        {
            this.logs = new ArrayList<String>();
        }
        return logs;
    }

    public List<DmOption> getOptions()
    {
        if (options == null)
        {
            this.options = new ArrayList<DmOption>();
        }
        return options;
    }

    public DmStatus getStatus()
    {
        return status;
    }

    public String getVersion()
    {
        return version;
    }

    public void setAction(
            DmAction action)
    {
        this.action = action;
    }

    public void setInfos(
            List<String> infos)
    {
        this.infos = infos;
    }

    public void setLogs(
            List<String> logs)
    {
        this.logs = logs;
    }

    public void setOptions(
            List<DmOption> options)
    {
        this.options = options;
    }

    public void setStatus(
            DmStatus status)
    {
        this.status = status;
    }

    public void setVersion(
            String version)
    {
        this.version = version;
    }

}
