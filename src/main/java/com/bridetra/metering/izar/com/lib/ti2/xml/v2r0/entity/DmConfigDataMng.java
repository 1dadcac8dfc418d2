/*
 * Maps a configuration element with two required flags and three optional repeated entry groups,
 * read and written by Simple XML. Each list getter creates an empty list when none was read or
 * set, so callers can append to the returned live list. The setters store the given list reference
 * as is.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigDataMng")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"exports", "configFramesEnabled", "reportNewDeviceEnabled", "meters",
    "receptionFilters"})
public class DmConfigDataMng {

  // Required: reading fails if the element is missing. The Boolean stays null on a new instance
  // until it is set.
  @Element(name = "configFramesEnabled", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private Boolean configFramesEnabled;

  // Inline list: each export is written as its own exports element directly under the root, with
  // no wrapping element.
  @ElementList(entry = "exports", inline = true, name = "exports", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmExportDesc> exports;

  @ElementList(entry = "meters", inline = true, name = "meters", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmSimpleMeter> meters;

  @ElementList(entry = "receptionFilters", inline = true, name = "receptionFilters", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmReceptionFilter> receptionFilters;

  @Element(name = "reportNewDeviceEnabled", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private Boolean reportNewDeviceEnabled;

  public Boolean getConfigFramesEnabled() {
    return configFramesEnabled;
  }

  // Creates the list lazily. After setExports(null), the next call creates a fresh empty list.
  public List<DmExportDesc> getExports() {
    if (this.exports == null) {
      this.exports = new ArrayList<>();
    }
    return exports;
  }

  public List<DmSimpleMeter> getMeters() {
    if (this.meters == null) {
      this.meters = new ArrayList<>();
    }
    return meters;
  }

  public List<DmReceptionFilter> getReceptionFilters() {
    if (this.receptionFilters == null) {
      this.receptionFilters = new ArrayList<>();
    }
    return receptionFilters;
  }

  public Boolean getReportNewDeviceEnabled() {
    return reportNewDeviceEnabled;
  }

  public void setConfigFramesEnabled(Boolean configFramesEnabled) {
    this.configFramesEnabled = configFramesEnabled;
  }

  public void setExports(List<DmExportDesc> exports) {
    this.exports = exports;
  }

  public void setMeters(List<DmSimpleMeter> meters) {
    this.meters = meters;
  }

  public void setReceptionFilters(List<DmReceptionFilter> receptionFilters) {
    this.receptionFilters = receptionFilters;
  }

  public void setReportNewDeviceEnabled(Boolean reportNewDeviceEnabled) {
    this.reportNewDeviceEnabled = reportNewDeviceEnabled;
  }

}
