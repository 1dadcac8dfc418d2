/*
 * Describes one task on a target for XML mapping by Simple XML. action and target are required
 * attributes, and from, to and storageId are optional attributes. response is an optional child
 * element holding the outcome.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTask")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "target", "to", "action", "from" }, elements = { "response" })
public class DmTask {

    // action and target are both required, so reading a DmTask tag without either attribute fails.
    @Attribute(name = "action", required = true)
    private DmMeterAction action;

    @Attribute(name = "from", required = false)
    private String from;

    @Element(name = "response", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTaskResponse response;

    // storageId is a Long attribute. from and to are plain strings with no parsing and no check on
    // their order.
    @Attribute(name = "storageId", required = false)
    private Long storageId;

    @Attribute(name = "target", required = true)
    private DmTaskTarget target;

    @Attribute(name = "to", required = false)
    private String to;

    public DmTask() {
    }

    public DmMeterAction getAction() {
        return action;
    }

    public String getFrom() {
        return from;
    }

    public DmTaskResponse getResponse() {
        return response;
    }

    public Long getStorageId() {
        return storageId;
    }

    public DmTaskTarget getTarget() {
        return target;
    }

    public String getTo() {
        return to;
    }

    public void setAction(final DmMeterAction action) {
        this.action = action;
    }

    public void setFrom(final String from) {
        this.from = from;
    }

    public void setResponse(final DmTaskResponse response) {
        this.response = response;
    }

    public void setStorageId(final Long storageId) {
        this.storageId = storageId;
    }

    public void setTarget(final DmTaskTarget target) {
        this.target = target;
    }

    public void setTo(final String to) {
        this.to = to;
    }
}
