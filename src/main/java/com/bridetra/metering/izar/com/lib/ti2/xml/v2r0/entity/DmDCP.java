/*
 * Maps a versioned profile container: a required version attribute and a required inline run of
 * DmProfile entries, bound by Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDCP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = {"profiles"})
public class DmDCP {

  // Inline list: each profile is a profiles element directly under the root. It is marked
  // required, yet the getter creates an empty list when none was read or set.
  @ElementList(entry = "profiles", inline = true, name = "profiles", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmProfile> profiles;

  // Required attribute, kept as text.
  @Attribute(name = "version", required = true)
  private String version;

  public List<DmProfile> getProfiles() {
    if (this.profiles == null) {
      this.profiles = new ArrayList<>();
    }
    return profiles;
  }

  public String getVersion() {
    return version;
  }

  public void setProfiles(List<DmProfile> profiles) {
    this.profiles = profiles;
  }

  public void setVersion(String version) {
    this.version = version;
  }

}
