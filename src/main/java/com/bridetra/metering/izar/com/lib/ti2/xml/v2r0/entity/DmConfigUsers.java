/*
 * Maps a user configuration holding a repeated list of DmUserAccount entries, written inline as
 * accounts elements directly under the root.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigUsers")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"accounts"})
public class DmConfigUsers {

  // Marked required, unlike the other lists in this package. The getter still creates an empty
  // list when none was read or set.
  @ElementList(entry = "accounts", inline = true, name = "accounts", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmUserAccount> accounts;

  public List<DmUserAccount> getAccounts() {
    if (this.accounts == null) {
      this.accounts = new ArrayList<>();
    }
    return accounts;
  }

  public void setAccounts(List<DmUserAccount> accounts) {
    this.accounts = accounts;
  }

}
