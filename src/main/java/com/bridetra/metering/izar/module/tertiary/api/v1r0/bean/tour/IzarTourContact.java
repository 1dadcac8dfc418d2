package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

/**
 * A contact of a tour point (billing, consumer or location contact), taken over from the tour package; other fields of the package go to the additional data.
 */
public class IzarTourContact extends IzarBaseType {

  /** The contact kinds of a tour package (its contact type names, upper-cased). */
  public enum Type {
    BILLING, CONSUMER, LOCATION
  }

  private Type type;
  private String storageId;
  private long timestamp;
  private String customerNumber;
  private String title;
  private String firstname;
  private String middleName;
  private String lastname;
  private String street;
  private String streetNum;
  private String streetNumAddon;
  private String room;
  private String floor;
  private String zipCode;
  private String city;
  private String country;
  private String phone;
  private String mobilePhone;
  private String fax;
  private String email;
  private String additionalInfo;

  public Type getType() {
    return type;
  }

  public void setType(final Type type) {
    this.type = type;
  }

  public String getStorageId() {
    return storageId;
  }

  public void setStorageId(final String storageId) {
    this.storageId = storageId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(final long timestamp) {
    this.timestamp = timestamp;
  }

  public String getCustomerNumber() {
    return customerNumber;
  }

  public void setCustomerNumber(final String customerNumber) {
    this.customerNumber = customerNumber;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(final String title) {
    this.title = title;
  }

  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(final String firstname) {
    this.firstname = firstname;
  }

  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(final String middleName) {
    this.middleName = middleName;
  }

  public String getLastname() {
    return lastname;
  }

  public void setLastname(final String lastname) {
    this.lastname = lastname;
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

  public String getRoom() {
    return room;
  }

  public void setRoom(final String room) {
    this.room = room;
  }

  public String getFloor() {
    return floor;
  }

  public void setFloor(final String floor) {
    this.floor = floor;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(final String zipCode) {
    this.zipCode = zipCode;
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

  public String getPhone() {
    return phone;
  }

  public void setPhone(final String phone) {
    this.phone = phone;
  }

  public String getMobilePhone() {
    return mobilePhone;
  }

  public void setMobilePhone(final String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }

  public String getFax() {
    return fax;
  }

  public void setFax(final String fax) {
    this.fax = fax;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(final String email) {
    this.email = email;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public void setAdditionalInfo(final String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

}
