/*
 * Selects one of three interfaces, lan, wlan or cell-modem, as the main one, encoded as an ASN.1
 * ENUMERATED through the BinaryNotes coders. The value field holds the chosen constant, and the
 * annotated tags 0 to 2 are what goes on the wire.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum( name = "MAIN_NETWORK_INTERFACE")
@ASN1PreparedElement
public class MAIN_NETWORK_INTERFACE implements IASN1PreparedElement {

	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData( MAIN_NETWORK_INTERFACE.class);
	/**
	 * Wire tags come from the annotation values 0, 1 and 2, not from the ordinal, so any added
	 * constant needs its own tag.
	 */
	public enum EnumType {
		@ASN1EnumItem(name = "lan-interface-main", tag = 0, hasTag = true)
		lan_interface_main,
		@ASN1EnumItem(name = "wlan-interface-main", tag = 1, hasTag = true)
		wlan_interface_main,
		@ASN1EnumItem(name = "cell-modem-interface-main", tag = 2, hasTag = true)
		cell_modem_interface_main,
	}
	
	/**
	 * Starts null; getValue returns null until setValue runs or a decoder sets it.
	 */
	private EnumType value;
	
	private Integer integerForm;
	
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public EnumType getValue() {
		return value;
	}

	public void initWithDefaults() {
	}

	public void setIntegerForm(Integer integerForm) {
		this.integerForm = integerForm;
	}

	public void setValue(EnumType value) {
		this.value = value;
	} 
	
	
}
