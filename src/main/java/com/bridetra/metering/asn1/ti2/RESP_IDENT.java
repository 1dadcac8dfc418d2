/*
 * Holds a device identification response as an ASN.1 SEQUENCE of eight mandatory fields. Each
 * field has its own context tag, numbered 0 to 7 in declaration order. The BinaryNotes coder reads
 * the annotations on the private fields to encode or decode the object, using the prepared
 * metadata that is built once for the class. None of the fields is optional and none has a
 * default, so callers fill every one through its setter before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.annotations.ASN1String;
import org.bn.annotations.constraints.ASN1SizeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence( name = "RESP_IDENT", isSet = false )
public class RESP_IDENT implements IASN1PreparedElement
{
    
	/**
	 * Tag 0. The same UTF8_STRING type is reused for the type description and the name, and only
	 * the distinct tags 0, 2 and 3 tell these three fields apart in the encoding.
	 */
	@ASN1Element( name = "identification-address", isOptional =  false  , hasTag =  true , tag = 0 , hasDefaultValue =  false  )
	private UTF8_STRING  identification_address = null;

	public UTF8_STRING getIdentification_address() {
		return this.identification_address;
	}

	public void setIdentification_address(UTF8_STRING value) {
		this.identification_address = value;
	}
		
	@ASN1Element( name = "device-type", isOptional =  false  , hasTag =  true , tag = 1 , hasDefaultValue =  false  )
	private UINT8  device_type = null;

	public UINT8 getDevice_type() {
		return this.device_type;
	}

	public void setDevice_type(UINT8 value) {
		this.device_type = value;
	}
		
	@ASN1Element( name = "type-description", isOptional =  false  , hasTag =  true , tag = 2 , hasDefaultValue =  false  )
	private UTF8_STRING  type_description = null;

	public UTF8_STRING getType_description() {
		return this.type_description;
	}

	public void setType_description(UTF8_STRING value) {
		this.type_description = value;
	}
		
	@ASN1Element( name = "name", isOptional =  false  , hasTag =  true , tag = 3 , hasDefaultValue =  false  )
	private UTF8_STRING  name = null;

	public UTF8_STRING getName() {
		return this.name;
	}

	public void setName(UTF8_STRING value) {
		this.name = value;
	}
		
	/**
	 * Hardware, software and protocol versions all use the VERSION type and are distinguished only
	 * by their tags 4, 5 and 7.
	 */
	@ASN1Element( name = "hardware-version", isOptional =  false  , hasTag =  true , tag = 4 , hasDefaultValue =  false  )
	private VERSION  hardware_version = null;

	public VERSION getHardware_version() {
		return this.hardware_version;
	}

	public void setHardware_version(VERSION value) {
		this.hardware_version = value;
	}
		
	@ASN1Element( name = "software-version", isOptional =  false  , hasTag =  true , tag = 5 , hasDefaultValue =  false  )
	private VERSION  software_version = null;

	public VERSION getSoftware_version() {
		return this.software_version;
	}

	public void setSoftware_version(VERSION value) {
		this.software_version = value;
	}
		
	/**
	 * This is the only field held as a plain Java String. Its ASN.1 string kind comes from the
	 * stringType attribute, and the size constraint limits it to at most 8 characters, so a longer
	 * value falls outside what the schema allows.
	 */
	@ASN1Element( name = "serial-number", isOptional =  false  , hasTag =  true , tag = 6 , hasDefaultValue =  false  )
	@ASN1String( name = "", stringType = 18, isUCS =  false )
	@ASN1SizeConstraint(  max = 8L  )
	private String  serial_number = null;

	public String getSerial_number() {
		return this.serial_number;
	}

	public void setSerial_number(String value) {
		this.serial_number = value;
	}
		
	@ASN1Element( name = "protocol-version", isOptional =  false  , hasTag =  true , tag = 7 , hasDefaultValue =  false  )
	private VERSION  protocol_version = null;

	public VERSION getProtocol_version() {
		return this.protocol_version;
	}

	public void setProtocol_version(VERSION value) {
		this.protocol_version = value;
	}
	
    /**
     * Static, so it is built once when the class loads and shared by every instance; the
     * annotations are not examined again for each encode or decode.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_IDENT.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }
    
    /**
     * Sets nothing: every field stays null, because no element declares a default value.
     */
    public void initWithDefaults() {
    }
}
