package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The mb element of a meter data record: the received wired M-Bus frame, as hex text.
 */
@Root(name="mb")
public class Mb {

	@Text(required=false)
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
