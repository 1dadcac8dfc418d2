/*
 * Meter data whose payload is a list of hex strings plus a free-form string map of metadata. It is
 * labelled by a caller-chosen custom type and reports type CUSTOM. The schema-and-type constructor
 * marks transmission type and encoding as UNKNOWN. The one-argument form does the same with schema
 * VERSION_2R3.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class IzarCustomMeterData extends IzarMeterData {
	private final List<String> data = new ArrayList<>();
	private String customType;
	private final Map<String, String> metaData = new HashMap<>();

	public IzarCustomMeterData() {
		// This class sets neither the custom type nor the transmission fields here, so customType
		// stays null until setCustomType is called.
		super();
	}

	public IzarCustomMeterData(final IDataSchema<?> schema, final String customType) {
		super(schema);
		this.customType = customType;
		super.setTransmissionType(EnumTransmissionType.UNKNOWN);
		super.setTransmissionEncoding(EnumTransmissionEncoding.UNKNOWN);
	}

	public IzarCustomMeterData(final String customType) {
		this(EnumTi2Schema.VERSION_2R3, customType);
	}

	public void addData(final String data) {
		this.data.add(data);
	}

	public void addMetaData(final String key, final String value) {
		this.metaData.put(key, value);
	}

	@Override
	public Collection<byte[]> data() {
		// Converts each stored string through HexString.getByteArray on every call, keeping
		// insertion order; no stored strings give an empty collection.
		return this.data.stream().map(HexString::getByteArray).collect(Collectors.toList());
	}

	/** returns intended custom type set by caller. */
	public String getCustomType() {
		return this.customType;
	}

	public List<String> getData() {
		// Returns a copy, so callers cannot change the stored strings through it.
		return new ArrayList<>(this.data);
	}

	public Map<String, String> getMetaData() {
		// Returns the stored map itself, so entries a caller puts into it are seen by this object.
		return this.metaData;
	}

	@Override
	public Type getType() {
		return Type.CUSTOM;
	}

	public void setCustomType(final String customType) {
		this.customType = customType;
	}

}
