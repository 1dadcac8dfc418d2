/*
 * Maps each raw data type code to a fixed pair of transmission type and transmission encoding. The
 * constructor sets the pair for each constant, and the two getters read it back. parse turns a
 * string into a constant and returns UNSUPPORTED instead of throwing when no constant matches.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;

@Deprecated
public enum EnumIzarRawDataType {
	/**
	 * Several codes share a transmission type and differ only in encoding. For example, MRCA, MRCB
	 * and MRT all use R3, with encodings R3_C1_A, R3_C1_B and R3_T1.
	 */
	DMHG	 (EnumTransmissionType.OPTICAL      , EnumTransmissionEncoding.OPTICAL_HG       ),
	IM		 (EnumTransmissionType.MIOTY        , EnumTransmissionEncoding.MIOTY            ),
	LORA	 (EnumTransmissionType.LORA         , EnumTransmissionEncoding.LORA             ),
	LORA_RAW (EnumTransmissionType.LORA_RAW     , EnumTransmissionEncoding.LORA_RAW         ),
	MAN      (EnumTransmissionType.MANUAL       , EnumTransmissionEncoding.MANUAL           ),
	MRCA     (EnumTransmissionType.R3           , EnumTransmissionEncoding.R3_C1_A          ),
	MRCB     (EnumTransmissionType.R3           , EnumTransmissionEncoding.R3_C1_B          ),
	MRR4     (EnumTransmissionType.L_MODE       , EnumTransmissionEncoding.L_MODE_R4        ),
	MRR4P    (EnumTransmissionType.L_MODE       , EnumTransmissionEncoding.L_MODE_R4P       ),
	MRT      (EnumTransmissionType.R3           , EnumTransmissionEncoding.R3_T1            ),
	MRL      (EnumTransmissionType.L_MODE       , EnumTransmissionEncoding.L_MODE_L1G       ),
	MW       (EnumTransmissionType.WIRED_MBUS   , EnumTransmissionEncoding.WIRED_MBUS       ),
	/** @deprecated use {@link #MRLPWANS1}  */
	@Deprecated
	MRLPWAN  (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_S1   ),
	MRLPWANB1 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_B1   ),
	MRLPWANB2 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_B2   ),
	MRLPWANB3 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_B3   ),
	MRLPWANB4 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_B4   ),
	MRLPWANS1 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_S1   ), // == MRLPWAN
	MRLPWANS2 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_S2   ),
	MRLPWANS3 (EnumTransmissionType.OMS_LPWAN  , EnumTransmissionEncoding.OMS_LPWAN_S3   ),

	/**
	 * OTHER and UNSUPPORTED carry the same UNKNOWN type and encoding, so their getters return
	 * identical values and only the constant itself tells them apart.
	 */
	OTHER    (EnumTransmissionType.UNKNOWN      , EnumTransmissionEncoding.UNKNOWN          ),
	UNSUPPORTED (EnumTransmissionType.UNKNOWN      , EnumTransmissionEncoding.UNKNOWN       );
	
	private final EnumTransmissionEncoding encoding;
	private final EnumTransmissionType type;
	
	/**
	 * 
	 * @param string
	 * @return UNSUPPORTED if not parseable
	 */
	public static EnumIzarRawDataType parse(final String string) {
		try {
			// valueOf matches the constant name exactly and is case-sensitive, so "MRCA" yields
			// MRCA but "mrca" or "MRCA " falls through to UNSUPPORTED. A null string makes valueOf
			// throw NullPointerException, which this catch does not handle.
			return EnumIzarRawDataType.valueOf(string);
		} catch (final IllegalArgumentException e) {
			return UNSUPPORTED;
		}
	}
	
	/**
	 * Parameters come in the order type then encoding, matching the argument order in each
	 * constant above.
	 */
	private EnumIzarRawDataType(
		final EnumTransmissionType type,
		final EnumTransmissionEncoding encoding) {
		this.encoding = encoding;
		this.type = type;
	}

	public final EnumTransmissionEncoding getEncoding() {
		return encoding;
	}

	public final EnumTransmissionType getType() {
		return type;
	}
}
