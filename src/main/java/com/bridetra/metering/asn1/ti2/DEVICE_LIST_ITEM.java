/*
 * Describes one device in a list as an ASN.1 SEQUENCE keyed by a required identifier. Seven
 * further elements are optional and context-tagged 1 to 7. Each optional element counts as absent
 * while its field is null, so the set method doubles as the way to add or drop it. The matching
 * is…Present methods report that state.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(
		name = "DEVICE_LIST_ITEM",
		isSet = false 
)
public class DEVICE_LIST_ITEM implements IASN1PreparedElement
{
	/**
	 * The only required element, at tag 0; it stays null until setDevice_id is called.
	 */
	@ASN1Element(
			name = "device-id",
			isOptional =  false ,
			hasTag =  true,
			tag = 0,
			hasDefaultValue =  false 
	)
	
	private DEVICE_ID device_id = null;
	/**
	 * An ordered SEQUENCE OF INDEX at tag 1. A null collection means the element is left out,
	 * while an empty collection is still present.
	 */
	@ASN1Element(
			name = "sources",
			isOptional =  true ,
			hasTag =  true,
			tag = 1,
			hasDefaultValue =  false 
	)
	@ASN1SequenceOf(
			name = "sources",
			isSetOf = false 
	)
	private Collection<INDEX> sources = null;
	@ASN1Element(
			name = "alarm-mask",
			isOptional =  true ,
			hasTag =  true,
			tag = 2,
			hasDefaultValue =  false 
	)
	
	private ALARM_MASK alarm_mask = null;
	@ASN1Element(
			name = "reception-count",
			isOptional =  true ,
			hasTag =  true,
			tag = 3,
			hasDefaultValue =  false 
	)
	
	private UINT32 reception_count = null;
	@ASN1Element(
			name = "info-per-module",
			isOptional =  true ,
			hasTag =  true,
			tag = 4,
			hasDefaultValue =  false 
	)
	
	private INFO_PER_MODULE info_per_module = null;
	@ASN1Element(
			name = "radio-telegrams",
			isOptional =  true ,
			hasTag =  true,
			tag = 5,
			hasDefaultValue =  false 
	)
	
	private RADIO_TELEGRAMS radio_telegrams = null;
	/**
	 * A Boolean wrapper rather than a primitive, so null can mean absent as opposed to true or
	 * false.
	 */
	@ASN1Element(
			name = "fixed-flag",
			isOptional =  true ,
			hasTag =  true,
			tag = 6,
			hasDefaultValue =  false 
	)
	@ASN1Boolean(name = "")
	private Boolean fixed_flag = null;
	@ASN1Element(
			name = "last-reception-time",
			isOptional =  true ,
			hasTag =  true,
			tag = 7,
			hasDefaultValue =  false 
	)
	
	private POSIX_TIME last_reception_time = null;

	 /**
	* Prepared or __prepared data
	**/
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DEVICE_LIST_ITEM.class);

	public DEVICE_ID getDevice_id() {
		return device_id;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	/**
	 * Returns the stored collection itself, so changes through the returned reference alter this
	 * item.
	 */
	public Collection<INDEX> getSources() {
		return sources;
	}

	public void initWithDefaults() {
	}

	/**
	 * Presence is just a null test. For example, after setSources(null) this returns false and the
	 * element is dropped.
	 */
	public boolean isSourcesPresent() {
		return sources != null;
	}

	public void setDevice_id(DEVICE_ID device_id) {
		this.device_id = device_id;
	}

	public void setSources(Collection<INDEX> sources) {
		this.sources = sources;
	}


	public ALARM_MASK getAlarm_mask() { return this.alarm_mask; }

	public void setAlarm_mask(ALARM_MASK value) { this.alarm_mask = value; }

	public boolean isAlarm_maskPresent() { return this.alarm_mask != null; }

	public UINT32 getReception_count() { return this.reception_count; }

	public void setReception_count(UINT32 value) { this.reception_count = value; }

	public boolean isReception_countPresent() { return this.reception_count != null; }

	public INFO_PER_MODULE getInfo_per_module() { return this.info_per_module; }

	public void setInfo_per_module(INFO_PER_MODULE value) { this.info_per_module = value; }

	public boolean isInfo_per_modulePresent() { return this.info_per_module != null; }

	public RADIO_TELEGRAMS getRadio_telegrams() { return this.radio_telegrams; }

	public void setRadio_telegrams(RADIO_TELEGRAMS value) { this.radio_telegrams = value; }

	public boolean isRadio_telegramsPresent() { return this.radio_telegrams != null; }

	public Boolean getFixed_flag() { return this.fixed_flag; }

	public void setFixed_flag(Boolean value) { this.fixed_flag = value; }

	public boolean isFixed_flagPresent() { return this.fixed_flag != null; }

	public POSIX_TIME getLast_reception_time() { return this.last_reception_time; }

	public void setLast_reception_time(POSIX_TIME value) { this.last_reception_time = value; }

	public boolean isLast_reception_timePresent() { return this.last_reception_time != null; }
}
