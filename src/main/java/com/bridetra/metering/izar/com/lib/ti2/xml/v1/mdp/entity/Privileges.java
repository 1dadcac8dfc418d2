package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>privileges</code>
 * </p>
 * 
 */
@Root(name = "privileges")
@Order(elements = {}, attributes = { "showAlarm", "modifyReading", "showMap", "showLocation", "showCustomer", "showReading" })
public class Privileges {

	// Each flag is kept as raw attribute text, not as a boolean, and no value is converted or
	// checked here. An absent attribute gives null, which callers must handle apart from any
	// explicit value.
	@Attribute(name = "modifyReading", required = false)
	private String modifyReading;

	@Attribute(name = "showAlarm", required = false)
	private String showAlarm;

	@Attribute(name = "showCustomer", required = false)
	private String showCustomer;

	@Attribute(name = "showLocation", required = false)
	private String showLocation;

	@Attribute(name = "showMap", required = false)
	private String showMap;

	// On output the attributes follow the @Order sequence from showAlarm to showReading, not the
	// field order. Keep that list in step when renaming an attribute.
	@Attribute(name = "showReading", required = false)
	private String showReading;

	/**
	 * Konstruktor
	 */
	public Privileges() {}

	/**
	 * @return the modifyReading
	 */
	public String getModifyReading() {
		return modifyReading;
	}

	/**
	 * @return the showAlarm
	 */
	public String getShowAlarm() {
		return showAlarm;
	}

	/**
	 * @return the showCustomer
	 */
	public String getShowCustomer() {
		return showCustomer;
	}

	/**
	 * @return the showLocation
	 */
	public String getShowLocation() {
		return showLocation;
	}

	/**
	 * @return the showMap
	 */
	public String getShowMap() {
		return showMap;
	}

	/**
	 * @return the showReading
	 */
	public String getShowReading() {
		return showReading;
	}

	/**
	 * @param modifyReading
	 *            the modifyReading to set
	 */
	public void setModifyReading(final String modifyReading) {
		this.modifyReading = modifyReading;
	}

	/**
	 * @param showAlarm
	 *            the showAlarm to set
	 */
	public void setShowAlarm(final String showAlarm) {
		this.showAlarm = showAlarm;
	}

	/**
	 * @param showCustomer
	 *            the showCustomer to set
	 */
	public void setShowCustomer(final String showCustomer) {
		this.showCustomer = showCustomer;
	}

	/**
	 * @param showLocation
	 *            the showLocation to set
	 */
	public void setShowLocation(final String showLocation) {
		this.showLocation = showLocation;
	}

	/**
	 * @param showMap
	 *            the showMap to set
	 */
	public void setShowMap(final String showMap) {
		this.showMap = showMap;
	}

	/**
	 * @param showReading
	 *            the showReading to set
	 */
	public void setShowReading(final String showReading) {
		this.showReading = showReading;
	}

}
