/*
 * Describes a version as an ASN.1 SEQUENCE of main version, sub-version and patch level, each a
 * UINT8 limited to 0 to 255, plus an optional UINT32 build number. Members are tagged 0 to 3 in
 * declaration order and are set and read independently. Only build_nr may be null, which marks it
 * absent and makes isBuild_nrPresent return false. For example, version 2.5.1 is UINT8 values 2, 5
 * and 1 with no build number.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "VERSION", isSet = false )
public class VERSION implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData;
	static {
		preparedData = CoderFactory.getInstance().newPreparedElementData(VERSION.class);
	}
	
	
	@ASN1Element ( name = "main-version", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false  )
	
	

	private UINT8  main_version = null;
	@ASN1Element ( name = "sub-version", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false  )
	
	

	private UINT8  sub_version = null;
	@ASN1Element ( name = "patch-level", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false  )
	
	

	private UINT8  patch_level = null;
	// The only optional member; null here means absence, not zero, so build 0 has to be set as new
	// UINT32(0L).
	@ASN1Element ( name = "build-nr", hasTag = true, tag = 3, hasDefaultValue = false, isOptional =  true )
	
	

	private UINT32  build_nr = null;
	

	public UINT32 getBuild_nr() {
		return this.build_nr;
	}

	public UINT8 getMain_version() {
		return this.main_version;
	}

	public UINT8 getPatch_level() {
		return this.patch_level;
	}

	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public UINT8 getSub_version() {
		return this.sub_version;
	}

	// Nothing to fill, since no member declares a default value.
	public void initWithDefaults() {
	}

	public void setBuild_nr(UINT32 value) {
		this.build_nr = value;
	}

	public void setMain_version(UINT8 value) {
		this.main_version = value;
	}

	public void setPatch_level(UINT8 value) {
		this.patch_level = value;
	}

	public void setSub_version(UINT8 value) {
		this.sub_version = value;
	}


	public boolean isBuild_nrPresent() { return this.build_nr != null; }
}
