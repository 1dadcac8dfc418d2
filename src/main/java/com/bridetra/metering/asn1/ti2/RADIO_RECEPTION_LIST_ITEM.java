/*
 * Groups reception data for one device as an ASN.1 SEQUENCE: a mandatory DEVICE_ID and four
 * optional elements for a count, per-module info, telegrams and the last reception time. Optional
 * elements are left out of the encoding when null, and each is...Present method is just a null
 * test. The two lists are SEQUENCE OF collections that the caller supplies, and the getters return
 * the same stored references rather than copies.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "RADIO_RECEPTION_LIST_ITEM", isSet = false )
public class RADIO_RECEPTION_LIST_ITEM implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RADIO_RECEPTION_LIST_ITEM.class);
	
 
	// The device id is the only mandatory element, so it must be set before encoding even when
	// every optional element is null.
	@ASN1Element ( name = "device-id", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private DEVICE_ID device_id = null;
	
	@ASN1Element ( name = "reception-count", isOptional =  true , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private UINT32 reception_count = null;
	
	@ASN1Element ( name = "info-per-module", isOptional =  true , hasTag =  true, tag = 2,  hasDefaultValue =  false )
	@ASN1SequenceOf( name = "info-per-module", isSetOf = false )
	private Collection<INFO_PER_RADIO_MODULE> info_per_module = null;
	
	// Declared as Collection<Object>, so the compiler accepts any item type here. An empty
	// collection still counts as present; only null leaves the element out.
	@ASN1Element ( name = "radio-telegrams", isOptional =  true , hasTag =  true, tag = 3,  hasDefaultValue =  false )
	@ASN1SequenceOf( name = "radio-telegrams", isSetOf = false )
	private Collection<Object> radio_telegrams = null;
	
	@ASN1Element ( name = "last-reception-time", isOptional =  true , hasTag =  true, tag = 4,  hasDefaultValue =  false )
	private POSIX_TIME last_reception_time = null;
	

    public DEVICE_ID getDevice_id() {
		return this.device_id;
	}


	public Collection<INFO_PER_RADIO_MODULE> getInfo_per_module() {
		return this.info_per_module;
	}


	public POSIX_TIME getLast_reception_time() {
		return this.last_reception_time;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public UINT32 getReception_count() {
		return this.reception_count;
	}


	public void initWithDefaults() {
	}


	// The ternary only restates the null test, so an empty but non-null collection counts as
	// present and is encoded as an empty SEQUENCE OF.
	public boolean isInfo_per_modulePresent() {
		return (null != this.info_per_module) ? true : false;
	}


	public boolean isReception_countPresent() {
		return (null != this.reception_count) ? true : false;
	}


	public void setDevice_id(DEVICE_ID device_id) {
		this.device_id = device_id;
	}


	public void setInfo_per_module(
			Collection<INFO_PER_RADIO_MODULE> info_per_module) {
		this.info_per_module = info_per_module;
	}


	public void setReception_count(UINT32 reception_count) {
		this.reception_count = reception_count;
	}

	public Collection<Object> getRadio_telegrams() { return this.radio_telegrams; }

	public void setRadio_telegrams(Collection<Object> value) { this.radio_telegrams = value; }

	public boolean isRadio_telegramsPresent() { return this.radio_telegrams != null; }

	public void setLast_reception_time(POSIX_TIME value) { this.last_reception_time = value; }

	public boolean isLast_reception_timePresent() { return this.last_reception_time != null; }
}
