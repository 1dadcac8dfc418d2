/*
 * Describes a primary interface of the module: its module type, identifier, radio and two-way
 * flags, and the transmission encodings its type supports. Setting the type through setType also
 * fills typeDesc, trEncoding and trEncodingDesc from that type, so these derived values follow the
 * type. The four-argument constructor goes through setType, so these values are already filled
 * once it returns.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

@NoArgsConstructor
@AllArgsConstructor
public final class PrimaryInterface {

	/**
	 * Type of the module
	 */
	@Getter
	private EnumModuleType type;

	@Getter
	@Setter
	private String typeDesc;

	@Deprecated
	@Getter
	@Setter
	private EnumTransmissionType trType;

	@Getter
	@Setter
	private String trTypeDesc;

	@Getter
	@Setter
	private String uid;

	/** is Radio type */
	@Getter
	@Setter
	private boolean radio;

	/** is Two way */
	@Getter
	@Setter
	private boolean twoWay;

	/**
	 * Base Frequence beacon for Sigfox
	 **/
	@Getter
	@Setter
	private int baseFrequence;

	/**
	 * Filled only by setType, which clears and refills it in place because the field is final.
	 */
	@Getter
	/**
	 * Transmission type supported by the module
	 */
	private final Set<EnumTransmissionEncoding> trEncoding = EnumSet.noneOf(EnumTransmissionEncoding.class);
	
	@Getter
	/**
	 * Transmission type description supported by the module.
	 * Composed of the non-empty encoding descriptions.
	 */
	private final Set<String> trEncodingDesc = new HashSet<>();

	@Getter
	@Setter
	private List<PrimaryDlBand> dlBands;
	
	public PrimaryInterface(EnumModuleType type, String uid, boolean radio, boolean twoWay) {
		this.setType(type);
		this.uid = uid;
		this.radio = radio;
		this.twoWay  = twoWay;
	}
	
	/**
	 * A null type is stored, but typeDesc and both encoding sets keep whatever the previous type
	 * left in them.
	 */
	public final void setType(EnumModuleType type) {
		this.type = type;
		if (type != null) {
			this.typeDesc = type.getDescription();
			this.trEncoding.clear();
			this.trEncoding.addAll(type.getEncodings());
			this.trEncodingDesc.clear();
			for (EnumTransmissionEncoding trEnc : type.getEncodings()) {
				String desc = trEnc.getDescription();
				// Encodings with a null or empty description are skipped, so trEncodingDesc may
				// hold fewer entries than trEncoding, and equal descriptions collapse into one.
				if (StringUtils.isNotEmpty(desc)) {
					this.trEncodingDesc.add(desc);
				}
			}
		}
	}

}
