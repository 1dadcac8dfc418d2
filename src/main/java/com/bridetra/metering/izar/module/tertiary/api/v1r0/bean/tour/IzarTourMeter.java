/*
 * Extends a meter with tour-specific data: child meters, passwords, a set of metadata UUIDs and an
 * optional digital twin. The child, password and UUID collections only grow through the add
 * methods and are exposed as read-only views. Two-way credits are not kept in a field but stored
 * in the inherited additional data under the TWO_WAY_CREDITS key.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarMeter;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarPassword;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IzarTourMeter extends IzarMeter {

  private final List<IzarMeter> childDevices = new ArrayList<>();

  /**
   * A set, so adding the same UUID twice keeps one entry, and insertion order is not kept.
   */
  private final Set<String> metaDataUuids = new HashSet<>();

  private final List<IzarPassword> passwords = new ArrayList<>();

  public static final String TWO_WAY_CREDITS = "twoWayCredits";

  public static final String TWO_WAY_CREDITS_TIME_POINT = "twoWayCreditsTimePoint";


  private IzarDigitalTwin digitalTwin;

  public IzarTourMeter(String deviceId) {
    super(deviceId);
  }

  public void addChildMeter(IzarMeter dmb) {
    childDevices.add(dmb);
  }

  public void addMetaUuid(String u) {
    metaDataUuids.add(u);
  }

  public void addPassword(IzarPassword p) {
    passwords.add(p);
  }

  public List<IzarMeter> getChildDevices() {
    return Collections.unmodifiableList(childDevices);
  }

  public IzarDigitalTwin getDigitalTwin() {
    return digitalTwin;
  }

  public Set<String> getMetaDataUuids() {
    return Collections.unmodifiableSet(metaDataUuids);
  }

  public List<IzarPassword> getPasswords() {
    return Collections.unmodifiableList(passwords);
  }

  /**
   * setTwoWayCredits stores only Integer values under this key, which this cast relies on.
   */
  public Integer getTwoWayCredits() {
    return (Integer) getAdditionalData(TWO_WAY_CREDITS);
  }

  public void setDigitalTwin(IzarDigitalTwin digitalTwin) {
    this.digitalTwin = digitalTwin;
  }

  /**
   * A null argument is ignored, so an earlier stored value stays and this setter cannot clear the
   * credits.
   */
  public void setTwoWayCredits(Integer twoWayCredits) {
    if (twoWayCredits != null) {
      addAdditionalData(TWO_WAY_CREDITS, twoWayCredits);
    }
  }

}
