/*
 * Maps a location record. Its attributes are the postal address parts, building details such as
 * floor and room, pit name and number, free text, a picture string, a timestamp and a storage id.
 * An optional GPS position and an optional additional fields block are its child elements. Only
 * storageId is required, so reading fails when it is missing, while every other getter can return
 * null. Each setter just replaces its field, and no value is checked or normalized.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLocation")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "streetNum", "room", "country", "areaNumber", "storageId", "city", "additionalInfo", "ts",
		"zipCode", "pitName", "buildingNumber", "picture", "street", "floor", "streetNumAddon", "pitNumber" }, elements = {
		"gpsPosition", "additionalFields" })
public class DmLocation {

	// Optional nested block written as a child element in the same namespace; when it is null, it
	// is left out.
	@Element(name = "additionalFields", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAdditionalFields additionalFields;

	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;

	@Attribute(name = "areaNumber", required = false)
	private String areaNumber;

	@Attribute(name = "buildingNumber", required = false)
	private String buildingNumber;

	@Attribute(name = "city", required = false)
	private String city;

	@Attribute(name = "country", required = false)
	private String country;

	@Attribute(name = "floor", required = false)
	private String floor;

	// GPS position held as a DmPositionWgs84 child element; it is the only field whose type comes
	// from a package other than this class's own.
	@Element(name = "gpsPosition", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 gpsPosition;

	@Attribute(name = "picture", required = false)
	private String picture;

	@Attribute(name = "pitName", required = false)
	private String pitName;

	@Attribute(name = "pitNumber", required = false)
	private String pitNumber;

	@Attribute(name = "room", required = false)
	private String room;

	// Sole required member: reading rejects a location without it. It is a Long, so non-numeric
	// text fails to parse.
	@Attribute(name = "storageId", required = true)
	private Long storageId;

	@Attribute(name = "street", required = false)
	private String street;

	// House number and its addon are separate free-text attributes, so values such as letters are
	// kept exactly as given.
	@Attribute(name = "streetNum", required = false)
	private String streetNum;

	@Attribute(name = "streetNumAddon", required = false)
	private String streetNumAddon;

	// Timestamp kept as unparsed text in whatever format the XML holds.
	@Attribute(name = "ts", required = false)
	private String ts;

	@Attribute(name = "zipCode", required = false)
	private String zipCode;

	public DmAdditionalFields getAdditionalFields() {
		return additionalFields;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public String getAreaNumber() {
		return areaNumber;
	}

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getFloor() {
		return floor;
	}

	// Returns the stored object itself, so changes made through it alter this location.
	public DmPositionWgs84 getGpsPosition() {
		return gpsPosition;
	}

	public String getPicture() {
		return picture;
	}

	public String getPitName() {
		return pitName;
	}

	public String getPitNumber() {
		return pitNumber;
	}

	public String getRoom() {
		return room;
	}

	public Long getStorageId() {
		return storageId;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNum() {
		return streetNum;
	}

	public String getStreetNumAddon() {
		return streetNumAddon;
	}

	public String getTs() {
		return ts;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setAdditionalFields(final DmAdditionalFields additionalFields) {
		this.additionalFields = additionalFields;
	}

	public void setAdditionalInfo(final String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public void setAreaNumber(final String areaNumber) {
		this.areaNumber = areaNumber;
	}

	public void setBuildingNumber(final String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setCountry(final String country) {
		this.country = country;
	}

	public void setFloor(final String floor) {
		this.floor = floor;
	}

	public void setGpsPosition(final DmPositionWgs84 gpsPosition) {
		this.gpsPosition = gpsPosition;
	}

	public void setPicture(final String picture) {
		this.picture = picture;
	}

	public void setPitName(final String pitName) {
		this.pitName = pitName;
	}

	public void setPitNumber(final String pitNumber) {
		this.pitNumber = pitNumber;
	}

	public void setRoom(final String room) {
		this.room = room;
	}

	public void setStorageId(final Long storageId) {
		this.storageId = storageId;
	}

	public void setStreet(final String street) {
		this.street = street;
	}

	public void setStreetNum(final String streetNum) {
		this.streetNum = streetNum;
	}

	public void setStreetNumAddon(final String streetNumAddon) {
		this.streetNumAddon = streetNumAddon;
	}

	public void setTs(final String ts) {
		this.ts = ts;
	}

	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}
}
