/*
 * Pairs each package kind with its ASN.1 package type and a three-letter id, and looks kinds up
 * either by declaration position or by that package type, returning null when nothing matches.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

import com.bridetra.metering.asn1.ti2.PACKAGE_TYPE;

import lombok.Getter;

@Getter
public enum EnumFtpPackageType {
	DIAG_DATA(PACKAGE_TYPE.EnumType.diagnostic_data_package, "DDP"), //$NON-NLS-1$
	METER_DATA(PACKAGE_TYPE.EnumType.metering_data_package, "MDP"), //$NON-NLS-1$ 
	ALARM_DATA(PACKAGE_TYPE.EnumType.alarm_data_package, "ADP"), //$NON-NLS-1$ 
	EVENT_LOG(null, "ELP"); //$NON-NLS-1$
	
	private String id;
	private final PACKAGE_TYPE.EnumType packageType;
	
	private EnumFtpPackageType(final PACKAGE_TYPE.EnumType packageType, final String id) {
		this.packageType = packageType;
		this.id = id;
	}
	
	public static final EnumFtpPackageType fromOrdinal(final Integer value) {
		for (EnumFtpPackageType type : values()) {
            // The Integer is unboxed for this comparison, so a null argument throws
            // NullPointerException; for example, 1 yields METER_DATA.
            if (type.ordinal() == value) {
                return type;
            }
        }
        return null;
	}
	
	public static final EnumFtpPackageType fromRawType(final PACKAGE_TYPE.EnumType value) {
		for (EnumFtpPackageType type : values()) {
            // Enum constants compare by identity, and since EVENT_LOG holds null here, passing
            // null returns EVENT_LOG.
            if (type.packageType == value) {
                return type;
            }
        }
        return null;
	}


}
