package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionPot;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;

import lombok.Data;

/**
 * Bean describing one reception algorithm parameter.
 **/
@Data
public final class ReceptionFilterElt {

	/**
	 * The type of the transmission protocol
	 */
	private EnumTransmissionPot encoding;

	/**
	 * The manufacturer
	 */
	private String manufacturer;

	/**
	 * Media type
	 */
	private EnumDeviceCategory medium;

	/**
	 * The version
	 */
	private String version;

	/**
	 * Does this device passes the filter?
	 */
	private boolean pass;

	/*----------------------------------------------------------------
	 * METHODS
	 *----------------------------------------------------------------*/

	/**
	 * Set encoding but perform migration in case deprecated values are used instead.
	 *
	 * @param encoding the encoding to set, may be null
	 */
	public final void setEncodingWithDeprecationMigration(EnumTransmissionPot encoding) {
		// Null clears the encoding rather than being ignored.
		if (encoding == null) {
			this.encoding = null;
		} else {
			final EnumTransmissionPot newEncoding;
			// Deprecated encodings become their current equivalents. L_MODE_R4 and L_MODE_R4P
			// become DM_FN, L_MODE_L1G becomes OMS_LPWAN_S, and C_MODE and T_MODE become
			// OMS_WMBUS. Any other value is kept.
			switch (encoding) {
			case L_MODE_R4:
			case L_MODE_R4P:
				newEncoding = EnumTransmissionPot.DM_FN;
				break;
			case L_MODE_L1G:
				newEncoding = EnumTransmissionPot.OMS_LPWAN_S;
				break;
			case C_MODE:
			case T_MODE:
				newEncoding = EnumTransmissionPot.OMS_WMBUS;
				break;
			default:
				newEncoding = encoding;
			}

			this.encoding = newEncoding;
		}
	}

	/**
	 * Written out by hand, so a new field must be added here to appear in the output.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ReceptionFilterElt");
		sb.append("(");
		sb.append("encoding=").append(getEncoding());
		sb.append(", manufacturer=").append(getManufacturer());
		sb.append(", medium=").append(getMedium());
		sb.append(", version=").append(getVersion());
		sb.append(", pass=").append(isPass());
		sb.append(")");
		return sb.toString();
	}
}
