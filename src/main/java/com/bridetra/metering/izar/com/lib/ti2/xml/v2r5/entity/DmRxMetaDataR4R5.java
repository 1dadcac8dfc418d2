/*
 * Holds the metadata carried under the r4r5 element of DmRxMetaData as five attributes, all
 * required, so a document missing any of them fails to read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataR4R5")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "mode", "br", "combining", "frequency", "snr" }, elements = {})
public class DmRxMetaDataR4R5 {

	@Attribute(name = "br", required = true)
	private Integer br;
	@Attribute(name = "combining", required = true)
	private Integer combining;
	@Attribute(name = "frequency", required = true)
	private Integer frequency;
	// The text must equal a DmRadioMode constant name; the integer fields are boxed, so an
	// instance built in code returns null until they are set.
	@Attribute(name = "mode", required = true)
	private DmRadioMode mode;
	@Attribute(name = "snr", required = true)
	private Double snr;

	public Integer getBr() {
		return this.br;
	}

	public Integer getCombining() {
		return this.combining;
	}

	public Integer getFrequency() {
		return this.frequency;
	}

	public DmRadioMode getMode() {
		return this.mode;
	}

	public Double getSnr() {
		return this.snr;
	}

	public void setBr(Integer br) {
		this.br = br;
	}

	public void setCombining(Integer combining) {
		this.combining = combining;
	}

	public void setFrequency(Integer frequency) {
		this.frequency = frequency;
	}

	public void setMode(DmRadioMode mode) {
		this.mode = mode;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

}
