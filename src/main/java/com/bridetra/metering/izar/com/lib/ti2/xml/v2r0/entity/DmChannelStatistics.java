/*
 * Maps a list of channels plus an optional count attribute to and from XML through the Simple XML
 * library. Each channel element sits directly under the root, with no wrapping list element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    elements = {
        "channel"
    },
    attributes ={
        "numberOfChannels"
})
@Root(name = "DmChannelStatistics")
public class DmChannelStatistics {
  // Because inline is true, each DmChannel appears as a repeated channel element directly inside
  // this root.
  @ElementList(inline = true, entry = "channel", name = "channel", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmChannel> channel;
  // This count is stored on its own, and nothing keeps it equal to the size of the channel list.
  @Attribute(name = "numberOfChannels", required = false)
  private Long numberOfChannels;

  // Creates the list on first access, so this never returns null. It returns the live list, so
  // anything the caller adds ends up in the written XML.
  public List<DmChannel> getChannel() {
    if (channel == null) {
      channel = new ArrayList<DmChannel>();
    }
    return channel;
  }

  public Long getNumberOfChannels() {
    return numberOfChannels;
  }

  public void setChannel(List<DmChannel> channel) {
    this.channel = channel;
  }

  public void setNumberOfChannels(Long numberOfChannels) {
    this.numberOfChannels = numberOfChannels;
  }

}
