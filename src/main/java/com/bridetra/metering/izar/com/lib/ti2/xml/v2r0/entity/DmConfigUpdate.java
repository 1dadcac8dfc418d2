/*
 * Maps an update setting holding one optional url string bound by Simple XML. A missing element
 * leaves url null, and a null url is omitted when written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigUpdate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"url"})
public class DmConfigUpdate {

  @Element(name = "url", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String url;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
