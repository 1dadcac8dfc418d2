/*
 * Holds a location as sixteen attributes and two optional child elements. Only storageId is
 * required; the other fifteen attributes are optional text, and a missing one reads back as null.
 * The GPS position uses DmPositionWgs84 from the v2r4 entity package while this class sits in
 * v2r2, so a change to that type also changes this mapping. The getters and setters only read and
 * write fields, with no checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmLocation")
@Order(
		attributes={"streetNum","room","country","areaNumber","storageId","city","additionalInfo","ts","zipCode","pitName","buildingNumber","picture","street","floor","streetNumAddon","pitNumber"},
		elements={"gpsPosition","additionalFields"}
)
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmLocation {

	// The only required attribute. Reading XML without storageId fails, and its text must be a
	// whole number that fits in a Long.
	@Attribute(name="storageId",required=true)
	private Long storageId;

	@Attribute(name="room",required=false)
	private String room;
	
	@Attribute(name="areaNumber",required=false)
	private String areaNumber;
	
	@Attribute(name="floor",required=false)
	private String floor;
	
	@Attribute(name="pitName",required=false)
	private String pitName;
	
	@Attribute(name="pitNumber",required=false)
	private String pitNumber;
	
	@Attribute(name="streetNum",required=false)
	private String streetNum;
	
	@Attribute(name="city",required=false)
	private String city;

	@Attribute(name="country",required=false)
	private String country;
	
	@Attribute(name="street",required=false)
	private String street;
	
	@Attribute(name="streetNumAddon",required=false)
	private String streetNumAddon;
	
	@Attribute(name="buildingNumber",required=false)
	private String buildingNumber;
	
	@Attribute(name="zipCode",required=false)
	private String zipCode;
	
	@Attribute(name="additionalInfo",required=false)
	private String additionalInfo;
	
	// ts is kept as a string and is not parsed, so whatever format the XML carries passes through
	// unchanged.
	@Attribute(name="ts",required=false)
	private String ts;

	// picture is held as attribute text, and nothing here decodes or checks its content.
	@Attribute(name="picture",required=false)
	private String picture;
	

	// Both child elements carry the same namespace reference as the root, so they are qualified in
	// that namespace when written.
	@Element(name="gpsPosition",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmPositionWgs84 gpsPosition;


	@Element(name="additionalFields",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmAdditionalFields additionalFields;


	// The getters return the stored objects themselves, so changing a returned gpsPosition or
	// additionalFields also changes this location.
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

	public void setAdditionalFields(DmAdditionalFields additionalFields) {

		this.additionalFields = additionalFields;
	}

	public void setAdditionalInfo(String additionalInfo) {

		this.additionalInfo = additionalInfo;
	}

	public void setAreaNumber(String areaNumber) {

		this.areaNumber = areaNumber;
	}

	public void setBuildingNumber(String buildingNumber) {

		this.buildingNumber = buildingNumber;
	}

	public void setCity(String city) {

		this.city = city;
	}

	public void setCountry(String country) {

		this.country = country;
	}

	public void setFloor(String floor) {

		this.floor = floor;
	}

	public void setGpsPosition(DmPositionWgs84 gpsPosition) {

		this.gpsPosition = gpsPosition;
	}

	public void setPicture(String picture) {

		this.picture = picture;
	}

	public void setPitName(String pitName) {

		this.pitName = pitName;
	}

	public void setPitNumber(String pitNumber) {

		this.pitNumber = pitNumber;
	}

	public void setRoom(String room) {

		this.room = room;
	}

	public void setStorageId(Long storageId) {

		this.storageId = storageId;
	}

	public void setStreet(String street) {

		this.street = street;
	}

	public void setStreetNum(String streetNum) {

		this.streetNum = streetNum;
	}

	public void setStreetNumAddon(String streetNumAddon) {

		this.streetNumAddon = streetNumAddon;
	}

	public void setTs(String ts) {

		this.ts = ts;
	}

	public void setZipCode(String zipCode) {

		this.zipCode = zipCode;
	}
}
