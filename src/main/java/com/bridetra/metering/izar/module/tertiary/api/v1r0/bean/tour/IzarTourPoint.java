/*
 * Describes one stop on a tour: the meter to read, its location, contacts keyed by contact type,
 * the jobs to run there, and the tour name, instance id and position it belongs to. Best-reading
 * latitude, longitude and elevation are separate nullable values, each set on its own. Jobs are
 * appended through addJob and read through a read-only view. The contact map, by contrast, is
 * returned directly and is filled by callers through that map.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IzarTourPoint extends IzarBaseType {

  /**
   * Keyed by type, so there is at most one contact per type; a ConcurrentHashMap accepts neither a
   * null type nor a null contact.
   */
  private final Map<IzarTourContact.Type, IzarTourContact> contacts = new ConcurrentHashMap<>();

  private final List<IzarTourJob> jobs = new ArrayList<>();

  private Double bestReadingElevation;

  private Double bestReadingLatitude;

  private Double bestReadingLongitude;

  private IzarTourMeter device;

  /**
   * Starts true for each new point, and only setFromTour changes it.
   */
  private boolean fromTour = true;

  private IzarTourLocation location;

  private String tourInstanceId;

  private String tourName;

  /**
   * Primitive, so an unset position reads as 0.
   */
  private int tourPosition;

  public void addJob(IzarTourJob j) {
    jobs.add(j);
  }

  public Double getBestReadingElevation() {
    return bestReadingElevation;
  }

  public Double getBestReadingLatitude() {
    return bestReadingLatitude;
  }

  public Double getBestReadingLongitude() {
    return bestReadingLongitude;
  }

  /**
   * Returns the live map rather than a copy, so entries put into it are stored on this point.
   */
  public Map<IzarTourContact.Type, IzarTourContact> getContacts() {
    return contacts;
  }

  public IzarTourMeter getDevice() {
    return device;
  }

  public List<IzarTourJob> getJobs() {
    return Collections.unmodifiableList(jobs);
  }

  public IzarTourLocation getLocation() {
    return location;
  }

  public String getTourInstanceId() {
    return tourInstanceId;
  }

  public String getTourName() {
    return tourName;
  }

  public int getTourPosition() {
    return tourPosition;
  }

  public boolean isFromTour() {
    return fromTour;
  }

  public void setBestReadingElevation(Double b) {
    bestReadingElevation = b;
  }

  public void setBestReadingLatitude(Double b) {
    bestReadingLatitude = b;
  }

  public void setBestReadingLongitude(Double b) {
    bestReadingLongitude = b;
  }

  public void setDevice(IzarTourMeter d) {
    device = d;
  }

  public void setFromTour(boolean fromTour) {
    this.fromTour = fromTour;
  }

  public void setLocation(IzarTourLocation l) {
    location = l;
  }

  public void setTourInstanceId(String t) {
    tourInstanceId = t;
  }

  public void setTourName(String t) {
    tourName = t;
  }

  public void setTourPosition(int t) {
    tourPosition = t;
  }

  /**
   * Prints only the tour instance id, tour name and device, under the fixed label MeteringPointDto
   * rather than the class name.
   */
  @Override
  public String toString() {
    return "MeteringPointDto{"
           + "tourInstanceId="
           + tourInstanceId
           + ", tourName="
           + tourName
           + ", device="
           + device
           + "}";
  }

}
