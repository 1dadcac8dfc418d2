/*
 * Maps a fwUpgrade element whose data sits entirely in child elements rather than attributes. It
 * has four required elements (upgrade time, success, old version, current version) and three
 * optional ones (source file, upgrade count, last upgrade time).
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written children follow this sequence, which differs from the alphabetical field order below.
 */
@Order(attributes = { }, elements = { "upgradeTime", "upgradeSuccess", "oldVersion", "currentVersion", "sourceFile", "fwUpgradeCount", "lastUpgradeTime" })
@Root(name="fwUpgrade")
public class FwUpgrade {
  // Required; reading a fwUpgrade without currentVersion fails.
  @Element(name="currentVersion", required=true)
  private String currentVersion;
  // The only non-string value: its element text is converted to a Long, so non-numeric text makes
  // reading fail. It is null when the element is absent.
  @Element(name="fwUpgradeCount", required=false)
  private Long fwUpgradeCount;
  @Element(name="lastUpgradeTime", required=false)
  private String lastUpgradeTime;
  @Element(name="oldVersion", required=true)
  private String oldVersion;
  @Element(name="sourceFile", required=false)
  private String sourceFile;
  // Kept as text, not Boolean, so any value the document carries is accepted as is.
  @Element(name="upgradeSuccess", required=true)
  private String upgradeSuccess;
  // Required and kept as raw text with no time parsing.
  @Element(name="upgradeTime", required=true)
  private String upgradeTime;

  public String getCurrentVersion() {
    return currentVersion;
  }

  public Long getFwUpgradeCount() {
    return fwUpgradeCount;
  }

  public String getLastUpgradeTime() {
    return lastUpgradeTime;
  }

  public String getOldVersion() {
    return oldVersion;
  }

  public String getSourceFile() {
    return sourceFile;
  }

  public String getUpgradeSuccess() {
    return upgradeSuccess;
  }

  public String getUpgradeTime() {
    return upgradeTime;
  }

  public void setCurrentVersion(String currentVersion) {
    this.currentVersion = currentVersion;
  }

  public void setFwUpgradeCount(Long fwUpgradeCount) {
    this.fwUpgradeCount = fwUpgradeCount;
  }

  public void setLastUpgradeTime(String lastUpgradeTime) {
    this.lastUpgradeTime = lastUpgradeTime;
  }

  public void setOldVersion(String oldVersion) {
    this.oldVersion = oldVersion;
  }

  public void setSourceFile(String sourceFile) {
    this.sourceFile = sourceFile;
  }

  public void setUpgradeSuccess(String upgradeSuccess) {
    this.upgradeSuccess = upgradeSuccess;
  }

  public void setUpgradeTime(String upgradeTime) {
    this.upgradeTime = upgradeTime;
  }
}
