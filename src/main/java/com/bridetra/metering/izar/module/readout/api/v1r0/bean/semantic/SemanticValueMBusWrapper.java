/*
 * Translates M-Bus semantic description enums, and their extensions, into fixed dimension strings.
 * One shared instance fills two lookup maps in its constructor, and the two getters only read from
 * them afterwards.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;

import java.util.EnumMap;
import java.util.Map;

public final class SemanticValueMBusWrapper {
	/**
	 * The constructor is private, so this is the only instance, and its maps are complete before
	 * it is published.
	 */
	public static final SemanticValueMBusWrapper INSTANCE = new SemanticValueMBusWrapper();
	
	private final Map<EnumDescription, String> enumDescToString;
	private final Map<EnumDescriptionExt, String> enumDescExtToString;
	
	private SemanticValueMBusWrapper() {
		// Constants not put into this map have no entry, so lookups for them return null.
		enumDescToString = new EnumMap<>(EnumDescription.class);
		enumDescToString.put(EnumDescription.VOLUME, "VOLUME");
		enumDescToString.put(EnumDescription.TEMPERATURE_DIFFERENCE, "TEMPERATUREDIFFERENCE");
		enumDescToString.put(EnumDescription.ENERGY, "ENERGY");
		enumDescToString.put(EnumDescription.MASS, "MASS");
		enumDescToString.put(EnumDescription.OPERATING_TIME, "OPERATINGTIME");
		enumDescToString.put(EnumDescription.POWER, "POWER");
		enumDescToString.put(EnumDescription.VOLUME_FLOW, "VOLUME_FLOW");
		
		enumDescExtToString = new EnumMap<>(EnumDescriptionExt.class);
		enumDescExtToString.put(EnumDescriptionExt.PER_TIME, "PERTIME");
	}
	
	/**
	 * Only PER_TIME is mapped, so any other extension yields null.
	 */
	public final String getCsiDimensionExtStringByDescriptionExtension(EnumDescriptionExt ext) {
		return enumDescExtToString.get(ext);
	}
	
	/**
	 * Returns the stored text as written, e.g. TEMPERATURE_DIFFERENCE yields
	 * "TEMPERATUREDIFFERENCE"; a description not put in the constructor yields null.
	 */
	public final String getCsiDimensionStringByDescription(EnumDescription desc) {
		return enumDescToString.get(desc);
	}
}
