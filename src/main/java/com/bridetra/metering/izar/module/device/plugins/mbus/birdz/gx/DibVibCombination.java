package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;

/**
 * DIB/VIB combinations of the E17Z LoRaWAN compact frame, coded as EN 13757-3 gives them: the
 * values of the legal day are storage 8 (DIF bit 0x40 clear, DIFE 0x04), which the plugin reads as
 * time point 8. The semantic value is what the M-Bus parser reads from each record.
 */
enum DibVibCombination implements IDibVib {

	/** Date and time of the reading (32 bit, type F). */
	DATE_TIME(new byte[] { 0x04 }, new byte[] { 0x6D }, new SemanticValueMBus(EnumDescription.DATE_TIME)),
	/** Volume index in units of 1 l (VIF 0x13). */
	VOLUME_1L(new byte[] { 0x04 }, new byte[] { 0x13 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Volume index in units of 10 l (VIF 0x14). */
	VOLUME_10L(new byte[] { 0x04 }, new byte[] { 0x14 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Volume index in units of 100 l (VIF 0x15). */
	VOLUME_100L(new byte[] { 0x04 }, new byte[] { 0x15 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Volume index in units of 1000 l (VIF 0x16). */
	VOLUME_1000L(new byte[] { 0x04 }, new byte[] { 0x16 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Error flags, 16 bit binary (VIF 0xFD, VIFE 0x17). */
	ERRORFLAGS(new byte[] { 0x02 }, new byte[] { (byte) 0xFD, 0x17 }, new SemanticValueMBus(EnumDescription.ERRORFLAGS)),
	/** Date and time of the midnight index of the legal day (storage 8). */
	MIDNIGHT_INDEX_DATE_TIME(new byte[] { (byte) 0x84, 0x04 }, new byte[] { 0x6D }, new SemanticValueMBus(EnumDescription.DATE_TIME)),
	/** Midnight index of the legal day, 1 l units (storage 8). */
	MIDNIGHT_INDEX_1L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { 0x13 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Midnight index of the legal day, 10 l units (storage 8). */
	MIDNIGHT_INDEX_10L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { 0x14 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Midnight index of the legal day, 100 l units (storage 8). */
	MIDNIGHT_INDEX_100L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { 0x15 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Midnight index of the legal day, 1000 l units (storage 8). */
	MIDNIGHT_INDEX_1000L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { 0x16 }, new SemanticValueMBus(EnumDescription.VOLUME)),
	/** Minimum flow on the legal day in 1 l/h (minimum, 16 bit, storage 8, VIF 0x3B). */
	MIN_FLOW_ON_LEGAL_DAY_1L_H(new byte[] { (byte) 0xA2, 0x04 }, new byte[] { 0x3B }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
	/** Minimum flow on the legal day in 10 l/h (minimum, 16 bit, storage 8, VIF 0x3C). */
	MIN_FLOW_ON_LEGAL_DAY_10L_H(new byte[] { (byte) 0xA2, 0x04 }, new byte[] { 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
	/** Minimum flow on the legal day in 100 l/h (minimum, 16 bit, storage 8, VIF 0x3D). */
	MIN_FLOW_ON_LEGAL_DAY_100L_H(new byte[] { (byte) 0xA2, 0x04 }, new byte[] { 0x3D }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
	/** Minimum flow on the legal day in 1000 l/h (minimum, 16 bit, storage 8, VIF 0x3E). */
	MIN_FLOW_ON_LEGAL_DAY_1000L_H(new byte[] { (byte) 0xA2, 0x04 }, new byte[] { 0x3E }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
	/** Maximum flow on the legal day in 1 l/h (maximum, 16 bit, storage 8). */
	MAX_FLOW_ON_LEGAL_DAY_1L_H(new byte[] { (byte) 0x92, 0x04 }, new byte[] { 0x3B }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
	/** Maximum flow on the legal day in 10 l/h (maximum, 16 bit, storage 8). */
	MAX_FLOW_ON_LEGAL_DAY_10L_H(new byte[] { (byte) 0x92, 0x04 }, new byte[] { 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
	/** Maximum flow on the legal day in 100 l/h (maximum, 16 bit, storage 8). */
	MAX_FLOW_ON_LEGAL_DAY_100L_H(new byte[] { (byte) 0x92, 0x04 }, new byte[] { 0x3D }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
	/** Maximum flow on the legal day in 1000 l/h (maximum, 16 bit, storage 8). */
	MAX_FLOW_ON_LEGAL_DAY_1000L_H(new byte[] { (byte) 0x92, 0x04 }, new byte[] { 0x3E }, new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
	/** Backflow volume on the legal day, 1 l units (VIFE 0x3C: negative contributions only). */
	BACKFLOW_VOLUME_ON_LEGAL_DAY_1L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { (byte) 0x93, 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	/** Backflow volume on the legal day, 10 l units (VIFE 0x3C: negative contributions only). */
	BACKFLOW_VOLUME_ON_LEGAL_DAY_10L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { (byte) 0x94, 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	/** Backflow volume on the legal day, 100 l units (VIFE 0x3C: negative contributions only). */
	BACKFLOW_VOLUME_ON_LEGAL_DAY_100L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { (byte) 0x95, 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	/** Backflow volume on the legal day, 1000 l units (VIFE 0x3C: negative contributions only). */
	BACKFLOW_VOLUME_ON_LEGAL_DAY_1000L(new byte[] { (byte) 0x84, 0x04 }, new byte[] { (byte) 0x96, 0x3C }, new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	/** Number of backflows on the legal day (8 bit, storage 8, cumulation counter VIF 0xFD 0x61). */
	BACKFLOW_NUMBER_ON_LEGAL_DAY(new byte[] { (byte) 0x81, 0x04 }, new byte[] { (byte) 0xFD, 0x61 }, new SemanticValueMBus(EnumDescription.CUMULATION_COUNTER)),
	/** Manufacturer-specific data up to the end of the frame (DIF 0x0F, no VIB). */
	MANUFACTURER_SPECIFIC(new byte[] { 0x0F }, new byte[] {}, new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC));

	private final byte[] dib;
	private final byte[] vib;
	private final SemanticValueMBus semanticValue;

	DibVibCombination(final byte[] dib, final byte[] vib, final SemanticValueMBus semanticValue) {
		this.dib = dib;
		this.vib = vib;
		this.semanticValue = semanticValue;
	}

	@Override
	public final byte[] getDib() {
		return dib.clone();
	}

	@Override
	public final byte[] getVib() {
		return vib.clone();
	}

	/** @return the semantic value the record of this combination is read as */
	public final SemanticValueMBus getSemanticValue() {
		return semanticValue;
	}
}
