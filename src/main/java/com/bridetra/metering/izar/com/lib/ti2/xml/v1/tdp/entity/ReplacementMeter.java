/*
 * Maps a replacementMeter element: three optional string attributes, written in the order
 * telegramHeader, serialNumber, firstReadoutDate, followed by any number of inline message
 * children. getMessage lazily creates the list so it never returns null, while setMessage stores
 * whatever list it receives, including null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "replacementMeter")
@Order(attributes = { "telegramHeader", "serialNumber", "firstReadoutDate" }, elements = { "message" })
public class ReplacementMeter {
	@Attribute(name = "firstReadoutDate", required = false)
	private String firstReadoutDate;
	// With inline set, several message elements appear side by side under replacementMeter; if
	// none are present the field stays null after reading.
	@ElementList(entry = "message", inline = true, name = "message", required = false)
	private List<Message> message;
	@Attribute(name = "serialNumber", required = false)
	private String serialNumber;
	@Attribute(name = "telegramHeader", required = false)
	private String telegramHeader;
	
	public String getFirstReadoutDate() {
		return this.firstReadoutDate;
	}
	
	public List<Message> getMessage() {
		if (this.message == null)
			this.message = new ArrayList<Message>();
		return this.message;
	}
	
	public String getSerialNumber() {
		return this.serialNumber;
	}
	
	public String getTelegramHeader() {
		return this.telegramHeader;
	}
	
	public void setFirstReadoutDate(String firstReadoutDate) {
		this.firstReadoutDate = firstReadoutDate;
	}
	
	public void setMessage(List<Message> message) {
		this.message = message;
	}
	
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	public void setTelegramHeader(String telegramHeader) {
		this.telegramHeader = telegramHeader;
	}
}
