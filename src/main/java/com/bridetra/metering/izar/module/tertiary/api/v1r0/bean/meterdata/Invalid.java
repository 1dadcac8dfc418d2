/*
 * Meter data entry for an unusable record: it carries only a reason text and a schema, reports
 * type INVALID and yields no payload bytes.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;

public class Invalid extends IzarMeterData {

	private final String reason;

	public Invalid(final IDataSchema<?> dataSchema) {
		// Without an explicit reason, the text defaults to "unknown".
		this("unknown", dataSchema);
	}

	public Invalid(final String reason, final IDataSchema<?> dataSchema) {
		super(dataSchema);
		this.reason = reason;

	}

	@Override
	public Collection<byte[]> data() {
		return Collections.emptyList();
	}

	public String getReason() {
		return this.reason;
	}

	@Override
	public Type getType() {
		return Type.INVALID;
	}
}
