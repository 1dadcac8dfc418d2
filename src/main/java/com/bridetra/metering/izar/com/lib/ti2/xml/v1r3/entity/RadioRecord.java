package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The ra element of a meter data record: the received radio frame, as hex text.
 */
@Root(name="ra")
public class RadioRecord {

	@Text(required=false)
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
