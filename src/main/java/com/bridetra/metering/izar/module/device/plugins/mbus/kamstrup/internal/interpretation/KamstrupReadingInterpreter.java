/*
 * Decodes a meter's info-code status bytes into error descriptions and error-flag measurements,
 * and moves due-date values from the history onto numbered time points. Both error paths get their
 * bytes from readErrorBytes, which reads the info-codes entry in the main source's current data.
 * Rearranging relies on resolveCombinations, which maps the type number to a communication module
 * and the configuration number to a slot of combinations. Only that method can be overridden;
 * prepare does nothing.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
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
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ResolvingCallable;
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

public abstract class KamstrupReadingInterpreter extends AbstractReadingInterpreter {

	private static final Logger log = LoggerFactory.getLogger(KamstrupReadingInterpreter.class);

	/**
	 * Computed once at class load; readErrorBytes uses it as the key for the status measurement.
	 */
	private static String infoCodesUid = KamstrupDibVibCombination.INFO_CODES.getSemanticValue().getUid();

	/**
	 * One per instance, built over the shared mappings; it supplies the sensor type and classifies
	 * status bytes.
	 */
	private final StatusInterpreter statusInterpreter = new StatusInterpreter( statusMappings );

	private static boolean isTamperDefinition( final StatusDefinition definition ) {
		return "tamper".equals( definition.getName() );
	}

	private static DeviceErrorDesc translateStatus( final StatusSource source, final StatusDefinition definition ) {
		return ErrorHelper.translate( definition, source.getName() );
	}

	/**
	 * Adds a description only for a positive level. Its code joins a fixed prefix, the type name
	 * and the level with underscores, so reverse at level 3 ends in reverse_3.
	 */
	private static void addErrorIfSet( final List<DeviceErrorDesc> errorDescs, final int index, final String typeName, final Set<EnumErrorFlag> flags, final EnumSeverity severity){
		if(index>0)
		{
			String name = "kamstrup_"+typeName+"_"+index;
			errorDescs.add(new DeviceErrorDesc(name, flags, severity, "kamstrup"));
		}
	}
	
	@Override
	public final <F extends AbstractFrameDescMBus> void prepare( final AbstractReadingData<F, ISemanticValue> reading ) {
		// default case nothing to be processed
	}

	/**
	 * The measurement needs no null check: readErrorBytes returns an empty array when it is
	 * missing, so a non-empty array proves it exists. Unlike collectErrors, this path has no
	 * two-byte limit, and all-zero bytes still add an error-flags number.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void applyErrorFlags ( final AbstractReadingData<F, ISemanticValue> reading ) {

		byte[] errorByteArray = readErrorBytes( reading );
		if ( errorByteArray != null && errorByteArray.length > 0 ) {
			Measurement<ISemanticValue> measurement
					= reading.getMeasurementsCurrent(reading.getMainMeasurementSource());

			HexString errorsHex = new HexString( errorByteArray );
			Long errors = errorsHex.getTypeB(false);
			ISemanticValue semanticValue = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
			MeasurementNumber<ISemanticValue> errorMeasurementNumber = new MeasurementNumber<>( errors, semanticValue );

			measurement.addMeasurement( errorMeasurementNumber );

			// remove PER_TIME error
			ISemanticValue perTimeValue
				= new SemanticValueMBus(SemanticValueMBus.EnumDescription.MANUFACTURER_SPECIFIC, SemanticValueMBus.EnumDescriptionExt.PER_TIME);
			AbstractMeasurementData<ISemanticValue> perTimeError = measurement.getMeasurement(perTimeValue.getUid());
			if ( perTimeError != null ) {
				measurement.removeMeasurement( perTimeError );
			}
		}
	}

	@Override
	public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> collectErrors ( final AbstractReadingData<F, ISemanticValue> reading, final IInterpretCallable ... resolver ) {

		// Defaults to all. Each ResolvingCallable overwrites it, so the last one wins, and any
		// answer other than all or active_only, null included, falls back to all.
		String alarmSetting = "all";
		for ( IInterpretCallable rs : resolver ) {
			if ( rs instanceof ResolvingCallable ) {
				alarmSetting = ((ResolvingCallable)rs).resolveForManufacturer( "kamstrup_alarm_handling", reading.getFrameDescription().getMeterId() );
				alarmSetting = ( "all".equals( alarmSetting ) || "active_only".equals( alarmSetting ) ? alarmSetting : "all" );
			}
		}
		log.debug( "Using alarmSetting {} for interpretation", alarmSetting );

		byte[] errorByteArray = readErrorBytes( reading );
		// A missing or non-string info-codes entry, or more than two bytes, gives no errors; so do
		// all-zero bytes below.
		if ( errorByteArray == null || errorByteArray.length == 0 || errorByteArray.length > 2 ) {
			return Collections.emptyList();
		}

		Boolean zeroError = true;
		for ( byte oneByte : errorByteArray ) {
			if ( ( oneByte & 0xFF ) != 0x00 ) {
				zeroError = false;
				break;
			}
		}
		if ( zeroError ) {
			return Collections.emptyList();
		}

		StatusDefinition def;
		StatusSource source;

		SensorType sensorType = statusInterpreter.getSensorType( "kamstrup" );

		// The pair FF FF means tamper and skips bit decoding. It returns a definition named tamper
		// from the sensor type's manufacturer-specific source, or else a fixed high-severity
		// manipulation definition.
		if ( errorByteArray.length == 2 && errorByteArray[0] == (byte)0xFF && errorByteArray[1] == (byte)0xFF ) {
			if ( sensorType != null ) {
				source = sensorType.getStatusSource( StatusSource.Name.MANUFACTURER_SPECIFIC );
				if ( source != null ) {
					// filter tamper information defined within the statusDefinitions
					Optional<DeviceErrorDesc> optional = source.getStatusDefs().stream().filter( KamstrupReadingInterpreter::isTamperDefinition ).map( definition -> translateStatus( source, definition ) ).findAny();
					if ( optional.isPresent() ) {
						return Collections.singletonList( optional.get() );
					}
				}
			}

			// or fallback to static tamper information if nothing was found
			def = new StatusDefinition( "tamper", "0xFFFF", Severity.HIGH, EnumErrorFlag.MANIPULATION.name() );
			return Collections.singletonList( ErrorHelper.translate( def, StatusSource.Name.MANUFACTURER_SPECIFIC.name() ));
		}

		// Every other value is classified by the status interpreter; its descriptions come first
		// and the level entries below are appended after them.
		ManufacturerSpecificStatus classifiedStatus = statusInterpreter.getManufacturerSpecificStatus( errorByteArray, sensorType );

		List<DeviceErrorDesc> errorDescList = ErrorHelper.INSTANCE.toDeviceErrorDescriptions( classifiedStatus, "kamstrup" );
		List<DeviceErrorDesc> kError = new ArrayList<DeviceErrorDesc>();

		List<String> errorNames = errorDescList.stream().map( DeviceErrorDesc::getErrorCode ).collect( Collectors.toList() );
		// A one-byte array reads as a zero second byte, so dry is then 0 and reverse gets 0 as its
		// lowest bit.
		byte secondByte = errorByteArray.length > 1 ? errorByteArray[1] : 0;
		// With active_only, a level is decoded only if the classified result already holds that
		// code name; with all, each of the four levels is decoded and added when above zero.
		if ( errorNames.contains("dry") || alarmSetting.equals("all")) {
			// Dry is bits 4–6 of the second byte: 0x90 gives (0x90 & 0x70) >>> 4 = 1. Masking also
			// strips the sign extension a negative byte gets when widened.
			int dry = ( secondByte & 0x70 ) >>> 4;
			KamstrupReadingInterpreter.addErrorIfSet( kError, dry & 7, "dry", new HashSet<EnumErrorFlag>(Collections.singletonList( EnumErrorFlag.MINOR_HW )), EnumSeverity.ERROR );
		}
		if ( errorNames.contains("reverse") || alarmSetting.equals("all")) {
			// Reverse spans both bytes. Bits 0–1 of the first byte become its upper bits and bit 7
			// of the second byte its lowest, so 0x25 and 0x90 give (1 << 1) | 1 = 3.
			int reverse = ( errorByteArray[0] & 0x03 ) << 1;
			reverse = reverse | ( ( secondByte & 0x80 ) >>> 7 );
			KamstrupReadingInterpreter.addErrorIfSet( kError, reverse, "reverse", new HashSet<EnumErrorFlag>(Collections.singletonList( EnumErrorFlag.BACKFLOW_HIST )), EnumSeverity.ERROR );
		}
		if ( errorNames.contains("leak") || alarmSetting.equals("all")) {
			// Leak is bits 2–4 of the first byte: 0x25 gives (0x25 & 0x1C) >>> 2 = 1.
			int leak = ( errorByteArray[0] & 0x1C ) >>> 2;
			KamstrupReadingInterpreter.addErrorIfSet( kError, leak, "leak", new HashSet<EnumErrorFlag>(Collections.singletonList( EnumErrorFlag.LEAKAGE_HIST )), EnumSeverity.ERROR );
		}
		if ( errorNames.contains("burst") || alarmSetting.equals("all")) {
			// Burst is the top three bits of the first byte, the only level reported with alarm
			// severity: 0x25 gives 1.
			int burst = ( errorByteArray[0] & 0xE0 ) >>> 5;
			KamstrupReadingInterpreter.addErrorIfSet( kError, burst, "burst", new HashSet<EnumErrorFlag>(Collections.singletonList( EnumErrorFlag.MAIN_HW )), EnumSeverity.ALARM );
		}

		errorDescList.addAll( kError );
		return errorDescList;

	}

	/**
	 * Returns an empty array when the main source has no current measurement. Returns null when
	 * the info-codes entry is absent or not a string. Otherwise it returns the parsed hex string's
	 * bytes after HexString.getReverted, so callers must handle both the empty and the null case.
	 */
	private static < F extends AbstractFrameDescMBus > byte[] readErrorBytes( final AbstractReadingData<F, ISemanticValue> reading ) {
		Measurement<ISemanticValue> measurement
				= reading.getMeasurementsCurrent(reading.getMainMeasurementSource());
		if ( measurement == null ) {
			return new byte[]{};
		}
		AbstractMeasurementData<ISemanticValue> errorData = measurement.getMeasurement(infoCodesUid);

		if ( errorData instanceof MeasurementString ) {
			MeasurementString infoCodes = (MeasurementString)errorData;
			HexString errorsHex = new HexString( infoCodes.getValue() );
			errorsHex = HexString.getReverted( errorsHex );
			return errorsHex.getByteArray();
		}
		return null;
	}

	/**
	 * Null or strings shorter than five characters raise the domain exception before the substring
	 * is taken.
	 */
	public static String extractSegment(final String number, final int begin, final int end) throws KamstrupDeviceException {
		if (number == null || number.length() < 5) {
			throw new KamstrupDeviceException(MessageFormat.format("The passed type number ({0}) is invalid.", number));
		}
		return number.substring(begin, end);
	}

	/**
	 * Reads the characters at indices 3 and 4 as a decimal number, so 46 there gives 46. A
	 * non-numeric pair is rethrown as the domain exception, keeping the cause.
	 */
	public static Integer parseTypeNumber(final String typeNumber) throws KamstrupDeviceException {
		try {
			return Integer.valueOf( extractSegment( typeNumber, 3, 5) );
		}
		catch (NumberFormatException e) {
			throw new KamstrupDeviceException(MessageFormat.format("The passed type number ({0}) is invalid.", typeNumber), e);
		}
	}

	/**
	 * Needs at least eleven characters and reads only the one at index 10, giving 0 to 9 for a
	 * digit; anything else becomes the domain exception.
	 */
	private static Integer parseConfigNumber(final String configNumber) throws KamstrupDeviceException {
		if (configNumber == null || configNumber.length() < 11) {
			throw new KamstrupDeviceException(MessageFormat.format("The passed configuration number ({0}) is invalid.", configNumber));
		}
		try {
			return Integer.valueOf(configNumber.substring(10, 11));
		}
		catch (NumberFormatException e) {
			throw new KamstrupDeviceException(MessageFormat.format("The passed configuration number ({0}) is invalid.", configNumber), e);
		}
	}

	/**
	 * A null reading is ignored. A domain exception from resolving combinations is logged at debug
	 * level and leaves the reading as it was.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> void rearrange( final AbstractReadingData<F, ISemanticValue> reading, final String typeNumber, final String configNumber ) {

		if ( reading != null ) {
			List<KamstrupDibVibCombination> combinationList = null;
			try {
				combinationList = resolveCombinations( typeNumber, configNumber );

				DateTimePoint time;
				// Each distinct due date gets the next number from 1 in order of first appearance.
				// Due dates A, B, A land on points 1, 2, 1, and combinations without a due date
				// are skipped.
				int nextValidTimePoint = 1;
				Integer currentTimePoint;
				Map<DateTimePoint, Integer> assignedTimePoints = new HashMap<>();

				for (KamstrupDibVibCombination combination : combinationList) {
					time = combination.getDueDatePoint( reading.getRawMessage().getReceptionInstant() );
					if ( time != null ) {
						if ( !assignedTimePoints.containsKey( time ) ) {
							assignedTimePoints.put( time, nextValidTimePoint );
							nextValidTimePoint++;
						}
						currentTimePoint = assignedTimePoints.get( time );

						moveMeasurementsToTimePoint( reading, combination.getSemanticValue().getUid(), currentTimePoint, time );
					}
				}
			}
			catch ( KamstrupDeviceException exception ) {
				log.debug( "Not able to rearrange due data readings.", exception );
			}
		}

	}

	/**
	 * Scans every history measurement of the main source and moves each entry with this id to the
	 * indexed time point. The time point is created if needed and stamped with the due date, so
	 * entries from several history sets can end up together.
	 */
	private static <F extends AbstractFrameDescMBus> void moveMeasurementsToTimePoint( final AbstractReadingData<F, ISemanticValue> data, final String measureId, final Integer currentTimePoint, final DateTimePoint time ) {
		Measurement<ISemanticValue> dm;
		for ( Measurement<ISemanticValue> m : data.getMeasurementsHistory(data.getMainMeasurementSource()) ) {
			List<AbstractMeasurementData<ISemanticValue>> measurementData = m.getMeasurements( measureId );
			if ( measurementData != null ) {
				for ( AbstractMeasurementData<ISemanticValue> md : measurementData ) {
					if ( md.getId().equals( measureId ) ) {
						m.removeMeasurement( md );
						dm = data.getOrCreateTimePoint( currentTimePoint.intValue() );
						dm.setTimePoint( time );
						dm.addMeasurement( md );
					}
				}
			}
		}
	}

	/**
	 * Default mapping: the parsed type number selects the module directly, and an unknown number
	 * is logged at error level and thrown.
	 */
	@Override
	public List<KamstrupDibVibCombination> resolveCombinations( final String typeNumber, final String configNumber ) throws KamstrupDeviceException {

		int typeNumberInt = parseTypeNumber( typeNumber );
		CommunicationModule communicationModule = CommunicationModule.forNumber( typeNumberInt );
		if ( communicationModule == null ) {
			String msg = "There is no communication module defined for the passed communication module number: ";
			msg = msg + typeNumberInt;
			log.error( msg );
			throw new KamstrupDeviceException( msg );
		}
		return combinationsFor( communicationModule, configNumber );
	}

	/**
	 * Shared by the resolver subclass after its own module lookup; the configuration digit at
	 * index 10 selects the slot whose combinations are returned.
	 */
	public static List<KamstrupDibVibCombination> combinationsFor( final CommunicationModule communicationModule, final String configNumber ) throws KamstrupDeviceException {
		int configNumberInt = parseConfigNumber( configNumber );
		return communicationModule.getConfigurations().getSlot( configNumberInt ).getCombinations();
	}
}
