/*
 * Shared logic for Kamstrup interpreters. It parses type and configuration numbers into the
 * DIB/VIB combinations to request, moves due date readings into numbered time points, and turns
 * the info code of the current main measurement into error flags and device error descriptions.
 * rearrangeReadings calls the overridable getCombinations to learn each combination's due date.
 * convertInfoCodeToError and interpretErrors both read the info code through getReversedHexBytes,
 * so both see its bytes in reversed order. Error decoding joins the status definitions configured
 * for "kamstrup" with four fixed 3-bit fields.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.CommunicationModuleException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.CommunicationModule;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.MiotyTypeCallable;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.ManufacturerSpecificStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.Severity;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for Kamstrup interpreters that move due date readings to their time points
 * and interpret the info codes of the device.
 */
public abstract class KamstrupReadingInterpreter extends KamstrupDevice {

	private static final Logger logger = LoggerFactory.getLogger(KamstrupReadingInterpreter.class);

	/**
	 * One status interpreter per instance, built from the inherited status configuration and
	 * queried under the sensor type "kamstrup".
	 */
	private final StatusInterpreter statusInterpreter = new StatusInterpreter(STATUS_CONFIG);

	/**
	 * Identifier of the info-code reading, looked up once at class load.
	 */
	private static String infoCodeUid = KamstrupDibVibCombination.INFO_CODES.getSemanticValue().getUid();

	/**
	 * Needs at least 11 characters and reads only the character at index 10, so "00000000003"
	 * gives configuration 3. Null, short or non-digit input raises CommunicationModuleException.
	 */
	private static Integer parseConfigurationNumber(final String configNo) throws CommunicationModuleException {
		if (configNo == null || configNo.length() < 11) {
			throw new CommunicationModuleException(
					MessageFormat.format("The passed configuration number ({0}) is invalid.", configNo));
		}

		try {
			return Integer.valueOf(configNo.substring(10, 11));
		} catch (final NumberFormatException e) {
			throw new CommunicationModuleException(
					MessageFormat.format("The passed configuration number ({0}) is invalid.", configNo), e);
		}
    }

	/**
	 * Final and empty, so no subclass changes measurements at this step.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrangeMeasurements(final AbstractReadingData<F, ISemanticValue> data) {}

	/**
	 * The module number is the two characters at index 3 and 4: "00046000" gives 46. Both a short
	 * input and a non-numeric pair end as CommunicationModuleException.
	 */
	public static Integer parseTypeNumber(final String typeNo) throws CommunicationModuleException {
		Integer communicationModuleNo;
		try {
			communicationModuleNo = Integer.valueOf(substringOf(typeNo,3, 5));
		} catch (final NumberFormatException e) {
			throw new CommunicationModuleException(MessageFormat.format("The passed type number ({0}) is invalid.", typeNo), e);
		}
		return communicationModuleNo;
	}

	/**
	 * Has three outcomes. It returns an empty array when there is no current main measurement, and
	 * null when the info code is absent or not a string. Otherwise it returns the info code's hex
	 * bytes in reversed order. Both callers treat null and empty alike.
	 */
	private static <F extends AbstractFrameDescMBus> byte[] getReversedHexBytes(AbstractReadingData<F, ISemanticValue> data){
		Measurement<ISemanticValue> mainMeasurement = data.getMeasurementsCurrent(data.getMainMeasurementSource());
		if (mainMeasurement == null) {
			return new byte[0];
		}
		AbstractMeasurementData<ISemanticValue> idValueObj = mainMeasurement.getMeasurement(infoCodeUid);
		if(idValueObj instanceof MeasurementString){
			return HexString.getReverted(new HexString(((MeasurementString) idValueObj).getValue())).getByteArray();
		}
		return null;
	}

	/**
	 * Only rejects null or fewer than 5 characters. The indices go straight to String.substring.
	 */
	public static String substringOf(String typeNo, int starIdx,int endIdx) throws CommunicationModuleException{
		if (typeNo == null || typeNo.length() < 5) {
			throw new CommunicationModuleException(MessageFormat.format("The passed type number ({0}) is invalid.", typeNo));
		}
		return typeNo.substring(starIdx, endIdx);
	}

	/**
	 * When info code bytes exist, stores them as an error-flags number on the current main
	 * measurement and drops the manufacturer-specific per-time entry, if there is one. Without an
	 * info code nothing changes.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void convertInfoCodeToError(final AbstractReadingData<F, ISemanticValue> data) {
		byte[] errBytes = getReversedHexBytes(data);
		boolean hasErrors = (errBytes != null && errBytes.length > 0);
		if(hasErrors){
			Measurement<ISemanticValue> mainMeasurement = data.getMeasurementsCurrent(data.getMainMeasurementSource());
			Long errTypeB = new HexString(errBytes).getTypeB(false);
			mainMeasurement.addMeasurement(new MeasurementNumber<>(errTypeB,new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS)));
			AbstractMeasurementData<ISemanticValue> infoData = mainMeasurement.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.MANUFACTURER_SPECIFIC, SemanticValueMBus.EnumDescriptionExt.PER_TIME).getUid());
			if(infoData != null) {
				mainMeasurement.removeMeasurement(infoData);
			}
		}
	}
	/**
	 * Alarm handling defaults to "all". A MiotyTypeCallable may supply "kamstrup_alarm_handling"
	 * for this meter, and any value other than "all" or "active_only" falls back to "all". When
	 * several are passed, the last one decides.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> interpretErrors(
		final AbstractReadingData<F, ISemanticValue> data, IInterpretCallable... callables) {

		//default to do the kamstrup way
		String enableAlarm = "all";
		for(IInterpretCallable callable : callables){
			if(callable instanceof MiotyTypeCallable){
				enableAlarm = ((MiotyTypeCallable) callable).getMetaInformation("kamstrup_alarm_handling", data.getFrameDescription().getMeterId());
				if(!"all".equals(enableAlarm) && !"active_only".equals(enableAlarm)){
					enableAlarm = "all";
				}
			}
		}
		logger.debug("Using alarmSetting {} for interpretation", enableAlarm);

		byte[] errBytes = getReversedHexBytes(data);

		// A missing info code, or one longer than two bytes, is not decoded.
		if (errBytes == null || errBytes.length == 0 || errBytes.length > 2) {
			return Collections.emptyList();
		}

		// The flag stays true only when every byte is zero, and such a code reports no errors.
		Boolean isErr = true;
		for (final byte errByte : errBytes) {
			if (errByte != 0) {
				isErr = false;
				break;
			}
		}
		if (isErr) {
			return Collections.emptyList();
		}

		SensorType sensorDefinition = statusInterpreter.getSensorType("kamstrup");
		// 0xFFFF means tampering on its own, without decoding any bit fields. A configured
		// manufacturer-specific "tamper" definition is preferred. Without one, a fixed tamper
		// definition with high severity and the manipulation flag is used.
		if (errBytes.length == 2 && errBytes[0] == (byte)0xff && errBytes[1] == (byte)0xff) {
			if (sensorDefinition != null) {
				StatusSource statusSource = sensorDefinition.getStatusSource(StatusSource.Name.MANUFACTURER_SPECIFIC);
				if (statusSource != null) {
					Optional<DeviceErrorDesc> statusDefinition = statusSource.getStatusDefs().stream()
							.filter(KamstrupReadingInterpreter::isTamper)
							.map(definition -> KamstrupReadingInterpreter.translate(statusSource, definition))
							.findAny();
					if (statusDefinition.isPresent()) {
						return Collections.singletonList(statusDefinition.get());
					}
				}
			}
			return Collections.singletonList(ErrorHelper.translate(
				new StatusDefinition("tamper", "0xFFFF", Severity.HIGH, EnumErrorFlag.MANIPULATION.name()),
				StatusSource.Name.MANUFACTURER_SPECIFIC.name()));
		}

		// Configured definitions are matched against the same reversed bytes. In "active_only"
		// mode their error codes also decide which fields below are reported.
		ManufacturerSpecificStatus status = statusInterpreter.getManufacturerSpecificStatus(
				errBytes, sensorDefinition);

		List<DeviceErrorDesc> deviceErrorDescriptions = ErrorHelper.INSTANCE.toDeviceErrorDescriptions(
				status, "kamstrup");

		// kamstrup specific things
		List<DeviceErrorDesc> errorDescs = new ArrayList<>();
		List<String> errCodeDefinitionNames = deviceErrorDescriptions.stream().map(DeviceErrorDesc::getErrorCode)
				.collect(Collectors.toList());

		// In "all" mode every field below is decoded. In "active_only" mode a field is decoded
		// only when the configured codes already contain its plain name. A one-byte code counts as
		// having a zero second byte.
		if(errCodeDefinitionNames.contains("dry") || enableAlarm.equals("all")) {
			// bits 4-6 of the second byte
			int dry = errBytes.length > 1 ? errBytes[1] : 0;
			dry = dry & 0x70;
			dry = dry >>> 4;
			addErrorDesc(errorDescs, dry & 7, "dry", new HashSet<>(Collections.singletonList(EnumErrorFlag.MINOR_HW)),	EnumSeverity.ERROR);
		}
		if(errCodeDefinitionNames.contains("reverse") || enableAlarm.equals("all")) {
			// bits 0-1 of the first byte and bit 7 of the second byte
			int reverse = errBytes[0] & 0x03;
			int temp = (errBytes.length > 1 ? errBytes[1] : 0) & 0x80;
			temp = temp >>> 7;
			reverse =  (reverse << 1) | temp;
			addErrorDesc(errorDescs, reverse  & 7,"reverse", new HashSet<>(Collections.singletonList(EnumErrorFlag.BACKFLOW_HIST)), EnumSeverity.ERROR);
		}
		if(errCodeDefinitionNames.contains("leak") || enableAlarm.equals("all")) {
			// Bits 2 to 4 of the first byte, so 0x0C gives 3, which becomes "kamstrup_leak_3".
			int leak = errBytes[0] & 0x1C;
			leak = leak >>> 2;
			addErrorDesc(errorDescs, leak & 7, "leak", new HashSet<>(Collections.singletonList(EnumErrorFlag.LEAKAGE_HIST)), EnumSeverity.ERROR);
		}
		if(errCodeDefinitionNames.contains("burst") || enableAlarm.equals("all")) {
			// Bits 5 to 7 of the first byte, so 0xA0 gives 5. This is the only field raised with
			// alarm severity.
			int burst = errBytes[0] & 0xE0;
			burst = burst >>> 5;
			addErrorDesc(errorDescs, burst & 7, "burst", new HashSet<>(Collections.singletonList(EnumErrorFlag.MAIN_HW)), EnumSeverity.ALARM);
		}
		deviceErrorDescriptions.addAll(errorDescs);
		return deviceErrorDescriptions;

	}

	private static boolean isTamper(final StatusDefinition statusDefinition) {
		return "tamper".equals(statusDefinition.getName());
	}

	private static DeviceErrorDesc translate(StatusSource statusSrc, StatusDefinition statusDef) {
		return ErrorHelper.translate(statusDef, statusSrc.getName());
	}

	/**
	 * A zero field adds nothing. Callers mask with 7, so value runs from 0 to 7.
	 */
	private static void addErrorDesc(List<DeviceErrorDesc> errorDescs, int value, String code, Set<EnumErrorFlag> errorFlags, EnumSeverity severity){
		if(value > 0){
			code = "kamstrup_" + code + "_" + value;
			errorDescs.add(new DeviceErrorDesc(code, errorFlags, severity, "kamstrup"));
		}
	}

	/**
	 * The type number picks the module and the configuration digit picks its configuration.
	 */
	@Override
	public List<KamstrupDibVibCombination> getCombinations(final String typeNo, final String configNo)
			throws CommunicationModuleException {
		final Integer communicationModuleNo = parseTypeNumber(typeNo);
		final CommunicationModule communicationModule = CommunicationModule.fromNumber(communicationModuleNo);
		if (communicationModule == null) {
			final String message =
					"There is no communication module defined for the passed communication module number: " + communicationModuleNo;
			logger.error(message);
			throw new CommunicationModuleException(message);
		}
		return getCombinationsForModule(communicationModule, configNo);
	}

	/**
	 * Moves each combination's readings into a time point of their own, numbered by due date in
	 * the order the due dates are first met. Combinations with due dates d1, none, d2, d1 get
	 * indices 1, skipped, 2 and 1, so readings with the same due date share a time point. Null
	 * data leaves everything as it is. A CommunicationModuleException is only logged at debug
	 * level.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrangeReadings(final AbstractReadingData<F, ISemanticValue> data, final String typeNo, final String configNo) {
		if (data == null)
			return;
		try {

			List<KamstrupDibVibCombination> combos = getCombinations(typeNo, configNo);
			Map<DateTimePoint, Integer> idxMap = new HashMap<>();
			int singleIdx = 1;
			for (KamstrupDibVibCombination combo : combos) {
				DateTimePoint dueDate = combo.getDueDatePoint(data.getRawMessage().getReceptionInstant());
				if (dueDate == null)
					continue;
				if (!idxMap.containsKey(dueDate)) {
					idxMap.put(dueDate, singleIdx);
					singleIdx++;
				}
				Integer idx = idxMap.get(dueDate);
				moveMeasurementsToTimePoint(data, combo.getSemanticValue().getUid(), idx, dueDate);

			}
		} catch (CommunicationModuleException e) {
			logger.debug("Not able to rearrange due data readings.", e);
		}
	}

	/**
	 * Searches only the main source's history. Each entry whose id equals the semantic id is taken
	 * out of its measurement and added to time point idx, which is created if needed and stamped
	 * with the due date.
	 */
	private static <F extends AbstractFrameDescMBus> void moveMeasurementsToTimePoint(AbstractReadingData<F, ISemanticValue> data, String semanticId, Integer idx,
			DateTimePoint dueDate) {
		List<Measurement<ISemanticValue>> measList = data.getMeasurementsHistory(data.getMainMeasurementSource());
		for (Measurement<ISemanticValue> meas : measList) {
			List<AbstractMeasurementData<ISemanticValue>> datas = meas.getMeasurements(semanticId);
			if (datas == null)
				continue;

			for (AbstractMeasurementData<ISemanticValue> measData : datas) {
			    if (measData.getId().equals(semanticId)) {
					meas.removeMeasurement(measData);
					Measurement<ISemanticValue> singeHistMeas = data.getOrCreateTimePoint(idx);
					singeHistMeas.setTimePoint(dueDate);
					singeHistMeas.addMeasurement(measData);
			    }
			}
		}

	}

	/**
	 * The configuration digit of configNo selects which of the module's configurations supplies
	 * the combinations.
	 */
	public static List<KamstrupDibVibCombination> getCombinationsForModule(final CommunicationModule communicationModule, final String configNo) throws CommunicationModuleException {
		final Integer configurationNo = parseConfigurationNumber(configNo);
		return communicationModule.getConfigurations().getConfiguration(configurationNo).getCombinations();
	}

}
