package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>meter</code>
 * </p>
 * 
 */
@Root(name = "meter")
@Order(elements = {}, attributes = { "storageId", "lastReadoutDate", "additionalInfo", "deviceId", "deviceKey", "deviceNumber", "medium",
		"markedForReplacement", "rfKey", "manualSemanticId" })
public class Meter {

	// Every attribute is optional and kept as raw text. An absent value is null, and nothing is
	// checked or converted here, so lastReadoutDate, markedForReplacement and the rest come back
	// exactly as they were in the XML. Output order comes from the @Order list on the class,
	// starting with storageId and lastReadoutDate. A renamed attribute must be renamed there as
	// well.
	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;

	@Attribute(name = "deviceId", required = false)
	private String deviceId;

	// deviceKey and rfKey are plain strings. This class does not check their format, and whenever
	// they are set they are written out unchanged.
	@Attribute(name = "deviceKey", required = false)
	private String deviceKey;

	@Attribute(name = "deviceNumber", required = false)
	private String deviceNumber;

	// This date is kept as a String. Callers parse it themselves, so an unparseable value fails
	// only there and not while the XML is read.
	@Attribute(name = "lastReadoutDate", required = false)
	private String lastReadoutDate;

	@Attribute(name = "manualSemanticId", required = false)
	private String manualSemanticId;

	@Attribute(name = "markedForReplacement", required = false)
	private String markedForReplacement;

	@Attribute(name = "medium", required = false)
	private String medium;

	@Attribute(name = "rfKey", required = false)
	private String rfKey;

	@Attribute(name = "storageId", required = false)
	private String storageId;

	/**
	 * Konstruktor
	 */
	public Meter() {}

	/**
	 * @return the additionalInfo
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @return the deviceKey
	 */
	public String getDeviceKey() {
		return deviceKey;
	}

	/**
	 * @return the deviceNumber
	 */
	public String getDeviceNumber() {
		return deviceNumber;
	}

	/**
	 * @return the lastReadoutDate
	 */
	public String getLastReadoutDate() {
		return lastReadoutDate;
	}

	/**
	 * @return the manualSemanticId
	 */
	public String getManualSemanticId() {
		return manualSemanticId;
	}

	/**
	 * @return the markedForReplacement
	 */
	public String getMarkedForReplacement() {
		return markedForReplacement;
	}

	/**
	 * @return the medium
	 */
	public String getMedium() {
		return medium;
	}

	/**
	 * @return the rfKey
	 */
	public String getRfKey() {
		return rfKey;
	}

	/**
	 * @return the storageId
	 */
	public String getStorageId() {
		return storageId;
	}

	/**
	 * @param additionalInfo
	 *            the additionalInfo to set
	 */
	public void setAdditionalInfo(final String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @param deviceKey
	 *            the deviceKey to set
	 */
	public void setDeviceKey(final String deviceKey) {
		this.deviceKey = deviceKey;
	}

	/**
	 * @param deviceNumber
	 *            the deviceNumber to set
	 */
	public void setDeviceNumber(final String deviceNumber) {
		this.deviceNumber = deviceNumber;
	}

	/**
	 * @param lastReadoutDate
	 *            the lastReadoutDate to set
	 */
	public void setLastReadoutDate(final String lastReadoutDate) {
		this.lastReadoutDate = lastReadoutDate;
	}

	/**
	 * @param manualSemanticId
	 *            the manualSemanticId to set
	 */
	public void setManualSemanticId(final String manualSemanticId) {
		this.manualSemanticId = manualSemanticId;
	}

	/**
	 * @param markedForReplacement
	 *            the markedForReplacement to set
	 */
	public void setMarkedForReplacement(final String markedForReplacement) {
		this.markedForReplacement = markedForReplacement;
	}

	/**
	 * @param medium
	 *            the medium to set
	 */
	public void setMedium(final String medium) {
		this.medium = medium;
	}

	/**
	 * @param rfKey
	 *            the rfKey to set
	 */
	public void setRfKey(final String rfKey) {
		this.rfKey = rfKey;
	}

	/**
	 * @param storageId
	 *            the storageId to set
	 */
	public void setStorageId(final String storageId) {
		this.storageId = storageId;
	}

}
