/*
 * Maps a replacementMeter element with optional telegramHeader, serialNumber and firstReadoutDate
 * attributes and any number of message children placed directly inside it. All members are
 * optional, so every attribute may read as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "replacementMeter")
@Order(attributes = { "telegramHeader", "serialNumber", "firstReadoutDate" }, elements = { "message" })
public class ReplacementMeter {

    // Kept as unparsed text.
    @Attribute(name = "firstReadoutDate", required = false)
    private String firstReadoutDate;
    // Each entry is a Message, so every message child must carry meassageClass, or reading this
    // element fails.
    @ElementList(name = "message", inline = true, required = false, entry = "message")
    private List<Message> message;
    @Attribute(name = "serialNumber", required = false)
    private String serialNumber;
    @Attribute(name = "telegramHeader", required = false)
    private String telegramHeader;

    public String getFirstReadoutDate() {
        return firstReadoutDate;
    }

    public List<Message> getMessage() {
        // The empty list is stored in the field, so the caller's additions persist in this object.
        if (message == null) {
            message = new ArrayList<>();
        }
        return message;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTelegramHeader() {
        return telegramHeader;
    }

    public void setFirstReadoutDate(String firstReadoutDate) {
        this.firstReadoutDate = firstReadoutDate;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTelegramHeader(String telegramHeader) {
        this.telegramHeader = telegramHeader;
    }

}
