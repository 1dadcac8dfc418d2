/*
 * Holds one log record as the ASN.1 SEQUENCE LOG_ENTRY: a timestamp, level, source, domain, event
 * code and UTF-8 message, in that order. The BinaryNotes coder reads the field annotations through
 * a prepared-data object built once for the class, and encodes or decodes each field under its
 * context tag, 0 to 5. Callers fill a record through the setters and read it back through the
 * getters.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "LOG_ENTRY", isSet = false )
public class LOG_ENTRY implements IASN1PreparedElement {
	
	/**
	 * Tags 0 to 5 follow declaration order. No field is optional or has a default, yet every field
	 * starts null, so each setter must be called before the entry is encoded.
	 */
	@ASN1Element(name = "timestamp", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
	private POSIX_TIME timestamp = null;

	@ASN1Element(name = "level", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
	private LOG_LEVEL level = null;

	@ASN1Element(name = "source", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
	private UINT16 source = null;

	@ASN1Element(name = "domain", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
	private UINT16 domain = null;

	@ASN1Element(name = "event", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
	private UINT16 event = null;

	@ASN1Element(name = "message", isOptional = false, hasTag = true, tag = 5, hasDefaultValue = false)
	private UTF8_STRING message = null;

	/**
	 * Static, so all instances share one analysis of the annotations, made when the class loads.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(LOG_ENTRY.class);

	public UINT16 getDomain() {
		return domain;
	}

	public UINT16 getEvent() {
		return event;
	}

	public LOG_LEVEL getLevel() {
		return level;
	}

	public UTF8_STRING getMessage() {
		return message;
	}

	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public UINT16 getSource() {
		return source;
	}

	public POSIX_TIME getTimestamp() {
		return timestamp;
	}

	/**
	 * Left empty since no field declares a default value.
	 */
	@Override
	public void initWithDefaults() {
	}


	/**
	 * Each setter stores the given reference as it is, with no copy or null check.
	 */
	public void setTimestamp(POSIX_TIME value) { this.timestamp = value; }

	public void setLevel(LOG_LEVEL value) { this.level = value; }

	public void setSource(UINT16 value) { this.source = value; }

	public void setDomain(UINT16 value) { this.domain = value; }

	public void setEvent(UINT16 value) { this.event = value; }

	public void setMessage(UTF8_STRING value) { this.message = value; }
};
