/*
 * Wraps an ordered list of INFO_PER_RADIO_MODULE records as a boxed ASN.1 SEQUENCE OF, so the
 * coders treat the collection as one named type; callers fill it through setValue and read it
 * through getValue.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType(name = "INFO_PER_MODULE")
@ASN1PreparedElement
public class INFO_PER_MODULE implements IASN1PreparedElement {
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(INFO_PER_MODULE.class);

    /**
     * isSetOf is false, so this is a SEQUENCE OF rather than a SET OF; the field stays null until
     * setValue is called.
     */
    @ASN1SequenceOf(name = "INFO-PER-MODULE", isSetOf = false)
    private Collection<INFO_PER_RADIO_MODULE> value = null;

    public INFO_PER_MODULE() {
    }
    public IASN1PreparedElementData getPreparedData() {

        return preparedData;
    }

    public void initWithDefaults() {

    }

	public Collection<INFO_PER_RADIO_MODULE> getValue() { return this.value; }

	/**
	 * Stores the given collection reference as is, so later changes the caller makes to it show up
	 * here.
	 */
	public void setValue(Collection<INFO_PER_RADIO_MODULE> value) { this.value = value; }
}
