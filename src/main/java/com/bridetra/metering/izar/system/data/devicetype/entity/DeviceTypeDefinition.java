/*
 * Maps one XML element onto seven device type attributes through Simple XML annotations, with
 * plain getters and setters. Two instances are equal only when all seven fields match, two nulls
 * counting as a match, and hashCode hashes those same seven fields so equal objects share a hash.
 */
package com.bridetra.metering.izar.system.data.devicetype.entity;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Entity Class {@link DeviceTypeDefinition}
 * </p>
 *
 *
 */
@Root
public final class DeviceTypeDefinition {

	/** The Constant ROOT_ELEMENT_NAME. */
	public static final String ROOT_ELEMENT_NAME = "deviceTypeDefinition";

	/**
	 * Required attribute, so reading an element without "key" fails; the boxed Integer can still
	 * be null on an instance built in code.
	 */
	@Attribute(name = "key")
	private Integer key;

	/**
	 * Read by its enum constant name, so the attribute text must match an EnumDeviceCategory
	 * constant.
	 */
	@Attribute(name = "medium")
	private EnumDeviceCategory medium;

	@Attribute(name = "norm_string")
	private String normString;

	@Attribute(name = "hexstring")
	private String hexString;

	/**
	 * Optional: when the attribute is absent the field stays null, which equals and hashCode treat
	 * as a value of its own.
	 */
	@Attribute(name = "major_tag_type", required = false)
	private String majorTagType;

	@Attribute(name = "secondary_tag_type", required = false)
	private String secondaryTagType;

	@Attribute(name = "third_tag_type", required = false)
	private String thirdTagType;

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses exact class equality rather than instanceof, so only another DeviceTypeDefinition
		// can compare equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		DeviceTypeDefinition other = (DeviceTypeDefinition) obj;
		// Each field follows the same pattern: both null is a match, one null is a mismatch,
		// otherwise String.equals decides.
		if (hexString == null) {
			if (other.hexString != null) {
				return false;
			}
		} else if (!hexString.equals(other.hexString)) {
			return false;
		}
		if (key == null) {
			if (other.key != null) {
				return false;
			}
		} else if (!key.equals(other.key)) {
			return false;
		}
		if (majorTagType == null) {
			if (other.majorTagType != null) {
				return false;
			}
		} else if (!majorTagType.equals(other.majorTagType)) {
			return false;
		}
		// Enum constants are singletons, so a reference comparison suffices and also covers two
		// nulls.
		if (medium != other.medium) {
			return false;
		}
		if (secondaryTagType == null) {
			if (other.secondaryTagType != null) {
				return false;
			}
		} else if (!secondaryTagType.equals(other.secondaryTagType)) {
			return false;
		}
		if (thirdTagType == null) {
			if (other.thirdTagType != null) {
				return false;
			}
		} else if (!thirdTagType.equals(other.thirdTagType)) {
			return false;
		}
		if (normString == null) {
			if (other.normString != null) {
				return false;
			}
		} else if (!normString.equals(other.normString)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the hexString
	 */
	public String getHexString() {
		return hexString;
	}

	/**
	 * @return the key
	 */
	public Integer getKey() {
		return key;
	}

	/**
	 * @return the majorTagType
	 */
	public String getMajorTagType() {
		return majorTagType;
	}

	/**
	 * @return the medium
	 */
	public EnumDeviceCategory getMedium() {
		return medium;
	}

	/**
	 * @return the normString
	 */
	public String getNormString() {
		return normString;
	}

	/**
	 * @return the secondaryTagType
	 */
	public String getSecondaryTagType() {
		return secondaryTagType;
	}

	/**
	 * @return the thirdTagType
	 */
	public String getThirdTagType() {
		return thirdTagType;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same seven fields as equals, so changing any of them through a setter while the
		// object sits in a hash-based collection makes it unfindable there. For example, with
		// every field null each step is result = 31 * result, giving 31^7 = 27512614111, which
		// wraps in int arithmetic to 1742810335.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((hexString == null) ? 0 : hexString.hashCode());
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((majorTagType == null) ? 0 : majorTagType.hashCode());
		// Enum hashCode is an identity hash, so this value can differ between JVM runs and should
		// not be persisted.
		result = prime * result + ((medium == null) ? 0 : medium.hashCode());
		result = prime * result + ((secondaryTagType == null) ? 0 : secondaryTagType.hashCode());
		result = prime * result + ((thirdTagType == null) ? 0 : thirdTagType.hashCode());
		result = prime * result + ((normString == null) ? 0 : normString.hashCode());
		return result;
	}

	/**
	 * @param hexString the hexString to set
	 */
	public void setHexString(String hexString) {
		this.hexString = hexString;
	}

	/**
	 * @param key the key to set
	 */
	public void setKey(Integer key) {
		this.key = key;
	}

	/**
	 * @param majorTagType the majorTagType to set
	 */
	public void setMajorTagType(String majorTagType) {
		this.majorTagType = majorTagType;
	}

	/**
	 * @param medium the medium to set
	 */
	public void setMedium(EnumDeviceCategory medium) {
		this.medium = medium;
	}

	/**
	 * @param normString the normString to set
	 */
	public void setNormString(String normString) {
		this.normString = normString;
	}

	/**
	 * @param secondaryTagType the secondaryTagType to set
	 */
	public void setSecondaryTagType(String secondaryTagType) {
		this.secondaryTagType = secondaryTagType;
	}

	/**
	 * @param thirdTagType the thirdTagType to set
	 */
	public void setThirdTagType(String thirdTagType) {
		this.thirdTagType = thirdTagType;
	}
}
