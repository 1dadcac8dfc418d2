/*
 * Describes one radio module as an ASN.1 SEQUENCE of four context-tagged fields: a module
 * identifier followed by three SIGNAL_STRENGTH readings named min, max and avv. The BinaryNotes
 * coders read and write the fields through the annotations, and callers use the plain getters and
 * setters. Values are not checked against each other, so nothing here enforces that min is at most
 * max.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "INFO_PER_RADIO_MODULE", isSet = false)
public class INFO_PER_RADIO_MODULE implements IASN1PreparedElement {
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(INFO_PER_RADIO_MODULE.class);

    /**
     * Tags 0 to 3 give each field its own context tag, so the three fields sharing the
     * SIGNAL_STRENGTH type stay distinguishable on the wire.
     */
    @ASN1Element(name = "module-id", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
    private INDEX module_id = null;

    /**
     * Like every field here, this is declared mandatory with no default, yet it starts null, so a
     * caller must set it before encoding.
     */
    @ASN1Element(name = "signal-strength-min", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false)
    private SIGNAL_STRENGTH signal_strength_min = null;

    @ASN1Element(name = "signal-strength-max", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false)
    private SIGNAL_STRENGTH signal_strength_max = null;

    @ASN1Element(name = "signal-strength-avv", isOptional =  false , hasTag =  true, tag = 3, hasDefaultValue =  false)
    private SIGNAL_STRENGTH signal_strength_avv = null;

    public INDEX getModule_id() {
        return module_id;
    }
    public IASN1PreparedElementData getPreparedData() {

        return preparedData;
    }
	public SIGNAL_STRENGTH getSignal_strength_avv() {
		return signal_strength_avv;
	}
	public SIGNAL_STRENGTH getSignal_strength_max() {
		return signal_strength_max;
	}
	public SIGNAL_STRENGTH getSignal_strength_min() {
		return signal_strength_min;
	}

    /**
     * Does nothing; the fields keep their null starting values, so it does not stand in for
     * calling the setters.
     */
    public void initWithDefaults() {

    }


	public void setModule_id(INDEX value) { this.module_id = value; }

	public void setSignal_strength_min(SIGNAL_STRENGTH value) { this.signal_strength_min = value; }

	public void setSignal_strength_max(SIGNAL_STRENGTH value) { this.signal_strength_max = value; }

	public void setSignal_strength_avv(SIGNAL_STRENGTH value) { this.signal_strength_avv = value; }
}
