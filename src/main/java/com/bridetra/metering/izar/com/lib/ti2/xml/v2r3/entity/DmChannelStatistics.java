/*
 * Holds a list of DmChannel entries, written inline as repeated channel elements under the
 * DmChannelStatistics root, plus an optional numberOfChannels attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChannelStatistics")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"channel"}, attributes = {"numberOfChannels"})
public class DmChannelStatistics {


    @ElementList(name = "channel", entry = "channel", required = true, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmChannel> channel;

    // Set on its own; nothing here keeps it equal to getChannel().size().
    @Attribute(name = "numberOfChannels", required = false)
    private Long numberOfChannels;

    // Creates the list on first access and returns the stored list itself, so callers add channels
    // to it directly; after setChannel(null) the next call starts a new empty list.
    public List<DmChannel> getChannel() {
        if (channel == null) {
            channel = new ArrayList<>();
        }
        return channel;
    }

    public Long getNumberOfChannels() {
        return numberOfChannels;
    }

    public void setChannel(List<DmChannel> value) {
        this.channel = value;
    }

    public void setNumberOfChannels(Long value) {
        this.numberOfChannels = value;
    }

}
