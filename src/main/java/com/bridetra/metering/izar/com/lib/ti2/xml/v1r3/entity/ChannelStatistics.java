/*
 * Maps a channelStatistics XML element through the Simple XML framework. It holds an optional
 * numberOfChannels attribute and a required run of channel child elements, each bound to a Channel
 * object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "numberOfChannels" }, elements = { "channel" })
@Root(name="channelStatistics")
public class ChannelStatistics {
  // Inline means each channel element sits directly under channelStatistics with no wrapping list
  // element. Required makes reading reject a document that has none.
  @ElementList(name="channel", entry="channel", inline=true, required=true)
  private List<Channel> channel;
  @Attribute(name="numberOfChannels", required=false)
  private Long numberOfChannels;

  // Creates and stores an empty list on first call when none was read or set. The framework binds
  // the field itself, not this getter.
  public List<Channel> getChannel() {
    if (channel == null) { channel = new ArrayList<Channel>(); }
    return channel;
  }

  public Long getNumberOfChannels() {
    return numberOfChannels;
  }

  public void setChannel(List<Channel> channel) {
    this.channel = channel;
  }

  public void setNumberOfChannels(Long numberOfChannels) {
    this.numberOfChannels = numberOfChannels;
  }
}
