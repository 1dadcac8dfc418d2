package com.evnevan.device.module.izar.rc.pulse.util;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.AbstractWriteOperationChangeDetector;
import com.evnevan.device.module.common.types.SelectableDeviceType;
import com.evnevan.device.module.izar.rc.pulse.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

import java.util.Map;

import lombok.Data;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/** Detects changes within some read-only ram variables. */
public final class WriteOperationChangeDetector extends AbstractWriteOperationChangeDetector<EnumRamVariables> {

	/**
	 * Each array lists the RAM variables whose modification marks one kind of change. Code below
	 * reads element [0] of VARIABLE_DATALOGGER and VARIABLE_MANUFACTURER, so those arrays must
	 * keep their variable first.
	 */
	private static final EnumRamVariables[] VARIABLE_SPDE =
			{EnumRamVariables.METERGENERATION, EnumRamVariables.METERMEDIUM, EnumRamVariables.METERSERIALNR};
	private static final EnumRamVariables[] VARIABLE_SERIALNUMBER = {EnumRamVariables.METERSERIALNR};
	private static final EnumRamVariables[] VARIABLE_DATETIME = {EnumRamVariables.CURRENTDATE, EnumRamVariables.CURRENTTIMEHOURS, EnumRamVariables.CURRENTTIMEMINUTES};
	private static final EnumRamVariables[] VARIABLE_DATALOGGER = {EnumRamVariables.DATALOGGING_PERIOD};
	private static final EnumRamVariables[] VARIABLE_INDEX = {EnumRamVariables.VALUEA, EnumRamVariables.VIF};
	/**
	 * VIF is also part of VARIABLE_INDEX, so a VIF change is reported by both the index check and
	 * the pulse-weight check.
	 */
	private static final EnumRamVariables[] VARIABLE_PULSEWEIGHT = {EnumRamVariables.DENOMINATORPI, EnumRamVariables.NUMERATORPI, EnumRamVariables.VIF};
	private static final EnumRamVariables[] VARIABLE_DUE_DATE = {EnumRamVariables.CIFIELD, EnumRamVariables.VALUEC, EnumRamVariables.VALUED};
	private static final EnumRamVariables[] VARIABLE_MEDIUM = {EnumRamVariables.METERMEDIUM};
	private static final EnumRamVariables[] VARIABLE_MANUFACTURER = {EnumRamVariables.METERMANUFACTURER};

	/** Structure to hold changes for the device id data. */
	@Data
	@ToString
	public class IdChanges {
		private String newSpde;
		private String newSerial;
		private String newMedium;
		private String newManufacturer;
		private String newManufacturerBytes;

		public void reset() {
			newSpde = null;
			newSerial = null;
			newMedium = null;
			newManufacturer = null;
			newManufacturerBytes = null;
		}
	}

	/**
	 * Identification values collect here across the detect calls until updateIdentification
	 * applies them and clears them. The instance is shared by every call on this detector.
	 */
	private final IdChanges idChanges = new IdChanges();


	public WriteOperationChangeDetector() {
		super(EnumRamVariables.class);
	}


	/**
	 * Detects changes of the SPDE address stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @param parameterSpde
	 *            Parameter representing the SPDE address
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeSpdeAddress(final Map<EnumRamVariables, byte[]> ramDataRaw, final IPrimitiveParameterValue parameterSpde) {
		boolean result = checkModified(ramDataRaw, VARIABLE_SPDE);
		// A new value is recorded only for a present, visible and active parameter. The method
		// still returns true when the variable changed but the parameter fails these tests.
		if (result && (parameterSpde != null) && parameterSpde.isVisible() && parameterSpde.isActive()) {
			idChanges.setNewSpde((String)parameterSpde.getValue());
		}
		return result;
	}


	/** Detects changes of serial number parameter to be sent. */
	public boolean detectChangeSerialnumber(final Map<EnumRamVariables, byte[]> ramDataRaw, final IPrimitiveParameterValue parameterSerial) {
		boolean result = checkModified(ramDataRaw, VARIABLE_SERIALNUMBER);
		if (result && (parameterSerial != null) && parameterSerial.isVisible() && parameterSerial.isActive()) {
			idChanges.setNewSerial((String)parameterSerial.getValue());
		}
		return result;
	}


	/**
	 * Detects changes of the medium value stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @param parameterMedium
	 *            Parameter representing the medium
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeMedium(final Map<EnumRamVariables, byte[]> ramDataRaw, final ISingleSelectionParameterValue<SelectableDeviceType> parameterMedium) {
		boolean result = checkModified(ramDataRaw, VARIABLE_MEDIUM);
		if (result && (parameterMedium != null) && parameterMedium.isVisible() && parameterMedium.isActive()) {
			// The medium is kept as hex text, for example 0x0A becomes "a"; updateIdentification
			// parses it back.
			idChanges.setNewMedium(Integer.toHexString(parameterMedium.getSelection().getByteValue()));
		}
		return result;
	}


	/**
	 * Detects changes of the manufacturer stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeManufacturer(final Map<EnumRamVariables, byte[]> ramDataRaw) {
		boolean result = checkModified(ramDataRaw, VARIABLE_MANUFACTURER);
		if (result) {
			// The raw value must hold at least two bytes. The letter code is decoded from the
			// first two bytes swapped, e.g. {0x12, 0x34} is decoded as {0x34, 0x12}. The raw bytes
			// are stored in their original order and reverted again in updateIdentification.
			byte[] manuBytes = ramDataRaw.get(VARIABLE_MANUFACTURER[0]);
			HexString manufacturerBytesNew = new HexString(new byte[]
					{manuBytes[1], manuBytes[0]});
			idChanges.setNewManufacturerBytes(HexString.getString(manuBytes));
			String newManuLetterCode = Manufacturer.extractManufacturer(manufacturerBytesNew.getByteArray());
			idChanges.setNewManufacturer(newManuLetterCode);
		}
		return result;
	}


	/**
	 * Detects changes of the block/module (here called due dates) stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeDueDates(final Map<EnumRamVariables, byte[]> ramDataRaw) {
		return checkModified(ramDataRaw, VARIABLE_DUE_DATE);
	}


	/**
	 * Detects changes related to index compilation within the parameters to be sent.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeIndexValue(final Map<EnumRamVariables, byte[]> ramDataRaw) {
		return checkModified(ramDataRaw, VARIABLE_INDEX);
	}


	/**
	 * Detects changes related to the (pulse-weight) datalogger period stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @param readonlyRamData
	 *            Property holding current values of ramData
	 * @param ramData
	 *            Property holding the (to be sent) ramData
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeDataloggerPeriod(final Map<EnumRamVariables, byte[]> ramDataRaw, final IReadonlyRamData<EnumRamVariables> readonlyRamData,
			final IRamData ramData) {
		// Being flagged as modified is not enough here. The value is also compared with the
		// current read-only value, and an equal value counts as no change, which also clears the
		// write flag.
		boolean result = checkModified(ramDataRaw, VARIABLE_DATALOGGER);
		if (result) {
			final HexString valueBefore = readonlyRamData.getRamVariableValue(VARIABLE_DATALOGGER[0]);
			// ramDataRaw must contain DATALOGGING_PERIOD once it is flagged as modified.
			final HexString valueNew = new HexString(ramDataRaw.get(VARIABLE_DATALOGGER[0]));
			if (valueBefore.equals(valueNew)) {
				// no change
				result = false;
				// avoid writing of value, as there is no change
				ramData.setModified(false, VARIABLE_DATALOGGER);
			}
		}
		return result;
	}


	/**
	 * Detects changes related to the date-time-stamp stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangeDateTime(final Map<EnumRamVariables, byte[]> ramDataRaw) {
		return checkModified(ramDataRaw, VARIABLE_DATETIME);
	}


	/**
	 * Detects changes related to pulse-weights stored within the module's data-model.
	 *
	 * @param ramDataRaw
	 *            Map holding raw data of ramData before the writing of parameters occures
	 * @return TRUE on download a change has been recognized - FALSE otherwise.
	 */
	public boolean detectChangePulseweight(final Map<EnumRamVariables, byte[]> ramDataRaw) {
		return checkModified(ramDataRaw, VARIABLE_PULSEWEIGHT);
	}


	/** Updates the id data of the given device runtime data. */
	public void updateIdentification(final DeviceRuntimeDataImpl data) {
		// Only non-blank collected values are applied; null or blank fields leave data untouched.
		// All collected values are cleared at the end so they are not applied again after a later
		// write.
		if (StringUtils.isNotBlank(idChanges.getNewManufacturer())) {
			data.setDeviceManufacturerLetterCode(idChanges.getNewManufacturer());
		}
		if (StringUtils.isNotBlank(idChanges.getNewManufacturerBytes())) {
			HexString manufacturerBytes = new HexString(idChanges.getNewManufacturerBytes());
			manufacturerBytes = HexString.getReverted(manufacturerBytes);
			data.setDeviceManufacturerBytes(manufacturerBytes);
		}
		// An SPDE address takes precedence; the serial number is applied only when no SPDE value
		// was collected.
		if (StringUtils.isNotBlank(idChanges.getNewSpde())) {
			data.setDeviceSpdeNumber(idChanges.getNewSpde());
		} else if (StringUtils.isNotBlank(idChanges.getNewSerial())) {
			data.setDeviceSerialNumber(idChanges.getNewSerial());
		}
		if (StringUtils.isNotBlank(idChanges.getNewMedium())) {
			final HexString mediumHex = new HexString(idChanges.getNewMedium());
			// The medium hex text is converted back to an int before it is stored.
			final int medium = mediumHex.getTypeC(false).intValue();
			data.setDeviceMedium(Integer.valueOf(medium));
		}
		// Do **reset**
		idChanges.reset();
	}
}
