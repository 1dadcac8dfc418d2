package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>meteringPoint</code>
 * </p>
 * 
 */
@Root(name = "meteringPoint")
@Order(elements = { "meter", "replacementMeter", "location", "customer", "historicValue" }, attributes = { "tourPosition" })
public class MeteringPoint {

	@Element(name = "customer", required = false)
	private Customer customer;

	// With inline = true, each historicValue is a direct child of meteringPoint, with no wrapper.
	// On output these come after meter, replacementMeter, location and customer, as the @Order
	// list fixes.
	@ElementList(entry = "historicValue", inline = true, name = "historicValue", required = false)
	private List<HistoricValue> historicValue;

	@Element(name = "location", required = false)
	private Location location;

	@Element(name = "meter", required = false)
	private Meter meter;

	// Optional like the other children; null means no replacementMeter element was present.
	@Element(name = "replacementMeter", required = false)
	private ReplacementMeter replacementMeter;

	@Attribute(name = "tourPosition", required = false)
	private String tourPosition;

	/**
	 * Konstruktor
	 */
	public MeteringPoint() {}

	/**
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * @return the historicValue
	 */
	public List<HistoricValue> getHistoricValue() {
		// A null list is replaced by an empty one and kept, so callers can add entries to the
		// returned list. A setHistoricValue(null) is undone on the next call. The setter stores
		// the list it is given, not a copy.
		if(historicValue == null) {
			historicValue = new ArrayList<>();
		}
		
		return historicValue;
	}

	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * @return the meter
	 */
	public Meter getMeter() {
		return meter;
	}

	/**
	 * @return the replacementMeter
	 */
	public ReplacementMeter getReplacementMeter() {
		return replacementMeter;
	}

	/**
	 * @return the tourPosition
	 */
	public String getTourPosition() {
		return tourPosition;
	}

	/**
	 * @param customer
	 *            the customer to set
	 */
	public void setCustomer(final Customer customer) {
		this.customer = customer;
	}

	/**
	 * @param historicValue
	 *            the historicValue to set
	 */
	public void setHistoricValue(final List<HistoricValue> historicValue) {
		this.historicValue = historicValue;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(final Location location) {
		this.location = location;
	}

	/**
	 * @param meter
	 *            the meter to set
	 */
	public void setMeter(final Meter meter) {
		this.meter = meter;
	}

	/**
	 * @param replacementMeter
	 *            the replacementMeter to set
	 */
	public void setReplacementMeter(final ReplacementMeter replacementMeter) {
		this.replacementMeter = replacementMeter;
	}

	/**
	 * @param tourPosition
	 *            the tourPosition to set
	 */
	public void setTourPosition(final String tourPosition) {
		this.tourPosition = tourPosition;
	}

}
