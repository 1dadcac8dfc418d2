/*
 * Pairs an algorithm from DmFingerprintType with its value string as a DmFingerprint XML element,
 * with type written before value as @Order sets and both required.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "type", "value" })
@Root(name = "DmFingerprint")
public class DmFingerprint {

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFingerprintType type;
	// The value is kept as plain text with no check that its format or length fits the chosen
	// type.
	@Element(name = "value", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String value;

	public DmFingerprintType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setType(DmFingerprintType type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
