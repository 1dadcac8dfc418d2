package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

/**
 * The location of a tour point, taken over from the tour package; GPS values stay null without a position, other fields go to the additional data.
 */
public class IzarTourLocation extends IzarBaseType {

  private String storageId;
  private String additionalInfo;
  private String areaNumber;
  private String buildingNumber;
  private String city;
  private String country;
  private String floor;
  private String picture;
  private String pitName;
  private String pitNumber;
  private String room;
  private String street;
  private String streetNum;
  private String streetNumAddon;
  private String zipCode;
  private String digiCode;
  private Double elevation;
  private Double latitude;
  private Double longitude;
  private long timestamp;

  public String getStorageId() {
    return storageId;
  }

  public void setStorageId(final String storageId) {
    this.storageId = storageId;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public void setAdditionalInfo(final String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public String getAreaNumber() {
    return areaNumber;
  }

  public void setAreaNumber(final String areaNumber) {
    this.areaNumber = areaNumber;
  }

  public String getBuildingNumber() {
    return buildingNumber;
  }

  public void setBuildingNumber(final String buildingNumber) {
    this.buildingNumber = buildingNumber;
  }

  public String getCity() {
    return city;
  }

  public void setCity(final String city) {
    this.city = city;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(final String country) {
    this.country = country;
  }

  public String getFloor() {
    return floor;
  }

  public void setFloor(final String floor) {
    this.floor = floor;
  }

  public String getPicture() {
    return picture;
  }

  public void setPicture(final String picture) {
    this.picture = picture;
  }

  public String getPitName() {
    return pitName;
  }

  public void setPitName(final String pitName) {
    this.pitName = pitName;
  }

  public String getPitNumber() {
    return pitNumber;
  }

  public void setPitNumber(final String pitNumber) {
    this.pitNumber = pitNumber;
  }

  public String getRoom() {
    return room;
  }

  public void setRoom(final String room) {
    this.room = room;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(final String street) {
    this.street = street;
  }

  public String getStreetNum() {
    return streetNum;
  }

  public void setStreetNum(final String streetNum) {
    this.streetNum = streetNum;
  }

  public String getStreetNumAddon() {
    return streetNumAddon;
  }

  public void setStreetNumAddon(final String streetNumAddon) {
    this.streetNumAddon = streetNumAddon;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(final String zipCode) {
    this.zipCode = zipCode;
  }

  public String getDigiCode() {
    return digiCode;
  }

  public void setDigiCode(final String digiCode) {
    this.digiCode = digiCode;
  }

  public Double getElevation() {
    return elevation;
  }

  public void setElevation(final Double elevation) {
    this.elevation = elevation;
  }

  public Double getLatitude() {
    return latitude;
  }

  public void setLatitude(final Double latitude) {
    this.latitude = latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLongitude(final Double longitude) {
    this.longitude = longitude;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(final long timestamp) {
    this.timestamp = timestamp;
  }

}
