package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>replacementMeter</code>
 * </p>
 * 
 */
@Root(name = "replacementMeter")
@Order(elements = { "message" }, attributes = { "telegramHeader", "serialNumber", "firstReadoutDate" })
public class ReplacementMeter {

	// Optional date text, left unparsed; null when absent.
	@Attribute(name = "firstReadoutDate", required = false)
	private String firstReadoutDate;

	// With inline = true, every message element sits directly under replacementMeter with no
	// wrapper, and any number of them may appear.
	@ElementList(entry = "message", inline = true, name = "message", required = false)
	private List<Message> message;

	@Attribute(name = "serialNumber", required = false)
	private String serialNumber;

	@Attribute(name = "telegramHeader", required = false)
	private String telegramHeader;

	/**
	 * Konstruktor
	 */
	public ReplacementMeter() {}

	/**
	 * @return the firstReadoutDate
	 */
	public String getFirstReadoutDate() {
		return firstReadoutDate;
	}

	/**
	 * @return the message
	 */
	public List<Message> getMessage() {
		// Never returns null. The list is created once and kept, so messages added to it are
		// serialized with this replacementMeter.
		if(message == null) {
			message = new ArrayList<>();
		}
		
		return message;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @return the telegramHeader
	 */
	public String getTelegramHeader() {
		return telegramHeader;
	}

	/**
	 * @param firstReadoutDate
	 *            the firstReadoutDate to set
	 */
	public void setFirstReadoutDate(final String firstReadoutDate) {
		this.firstReadoutDate = firstReadoutDate;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(final List<Message> message) {
		this.message = message;
	}

	/**
	 * @param serialNumber
	 *            the serialNumber to set
	 */
	public void setSerialNumber(final String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @param telegramHeader
	 *            the telegramHeader to set
	 */
	public void setTelegramHeader(final String telegramHeader) {
		this.telegramHeader = telegramHeader;
	}

}
