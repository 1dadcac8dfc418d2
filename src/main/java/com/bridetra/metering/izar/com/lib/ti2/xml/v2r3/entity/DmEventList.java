package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 *
 *
 * <p>Java class for DmEventList.
 * <pre>
 *   &lt;complexType name="DmEventList"&gt;
 *     &lt;sequence &gt;
 *       &lt;element name="event" type="DmEvent" minOccurs="1" maxOccurs="unbounded"/&gt;
 *     &lt;/sequence&gt;
 *     &lt;attribute name="from" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;attribute name="to" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;attribute name="count" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *   &lt;/complexType&gt;
 * </pre>
 *
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "count", "to", "from" }, elements = { "event" })
@Root(name = "DmEventList")
public class DmEventList {

    // Optional long, stored independently of the event list; nothing here keeps it equal to the
    // number of events.
    @Attribute(name = "count", required = false)
    private Long count;

    // The from and to bounds are kept as unparsed text and omitted when null.
    @Attribute(name = "from", required = false)
    private String from;

    @Attribute(name = "to", required = false)
    private String to;

    // Inline and required: event entries sit directly under DmEventList, and a list with none
    // fails to read, matching minOccurs="1".
    @ElementList(entry = "event", inline = true, name = "event", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmEvent> event;

    /**
     * Gets the value of the count property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getCount() {
        return count;
    }

    /**
     * Gets the value of the event property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. The list is created on first access.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getEvent().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DmEvent }
     *
     *
     */
    public List<DmEvent> getEvent() {
        // Created on first access, so this never returns null.
        if (event == null) {
            event = new ArrayList<DmEvent>();
        }
        return this.event;
    }

    /**
     * Gets the value of the from property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFrom() {
        return from;
    }

    /**
     * Gets the value of the to property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the count property.
     *
     * @param count
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * Sets the value of the event property.
     *
     * @param event
     *     allowed object is
     *     a list of {@link DmEvent }
     *
     */
    public void setEvent(List<DmEvent> event) {
        // Stores the caller's list by reference, not a copy.
        this.event = event;
    }

    /**
     * Sets the value of the from property.
     *
     * @param from
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Sets the value of the to property.
     *
     * @param to
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTo(String to) {
        this.to = to;
    }
}
