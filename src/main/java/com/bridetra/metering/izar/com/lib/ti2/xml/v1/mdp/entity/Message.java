package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>message</code>
 * </p>
 * 
 */
@Root(name = "message")
@Order(attributes = { "messageClass", "furtherDescription" }, elements = {})
public class Message {

	// Both attributes are optional and stay null when absent. On output, messageClass is written
	// before furtherDescription, as the @Order list sets, whatever the field order here.
	@Attribute(name = "furtherDescription", required = false)
	private String furtherDescription;

	@Attribute(name = "messageClass", required = false)
	private String messageClass;

	/**
	 * Konstruktor
	 */
	public Message() {}

	/**
	 * @return the furtherDescription
	 */
	public String getFurtherDescription() {
		return furtherDescription;
	}

	/**
	 * @return the messageClass
	 */
	public String getMessageClass() {
		return messageClass;
	}

	/**
	 * @param furtherDescription
	 *            the furtherDescription to set
	 */
	public void setFurtherDescription(final String furtherDescription) {
		this.furtherDescription = furtherDescription;
	}

	/**
	 * @param messageClass
	 *            the messageClass to set
	 */
	public void setMessageClass(final String messageClass) {
		this.messageClass = messageClass;
	}

}
