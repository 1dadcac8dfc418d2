/*
 * Turns the status information carried by metering frames into lists of DeviceErrorDesc entries.
 * extractErrorDesc chooses a path by frame type and takes the raw status either from the frame's
 * error-flag hex text or from current measurements (info code, error report, module type). Most
 * paths then resolve an alarm type from manufacturer and version through the device-definition
 * lookup, turn it into a SensorType with the StatusInterpreter, and let the interpreter decode the
 * bytes. toDeviceErrorDescriptions converts each resulting StatusDefinition, reusing earlier
 * conversions from a cache that the two setters clear whenever they replace the lookup or the
 * mappings.
 */
package com.bridetra.metering.izar.module.internal.readout.utils;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.MbusStatusByte;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.Category;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.Severity;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceDefinitionLookup;
import com.bridetra.metering.izar.system.data.device.lookup.DeviceDefinitionLoader;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor is private, so INSTANCE is the only object; all callers share its lookup,
 * interpreter and description cache.
 */
public final class ErrorHelper {

    //
    // Constants
    //

    /** Name for the Prios sensor type. */
    private static final String PRIOS_SENSOR_TYPE_NAME = "PRIOS";

    /** Name for the Prios SCR sensor type. */
    private static final String PRIOS_SCR_SENSOR_TYPE_NAME = "PRIOS_SCR";

    /** Name for real-data communication state. */
    private static final String REAL_DATA_COMMUNICATION_STATE_NAME = "REAL_DATA_COMMUNICATION_STATE";

    /** UID to find information code measurement. */
    private static final String INFO_CODE =
            new SemanticValueMBus( SemanticValueMBus.EnumDescription.ERRORFLAGS ).getUid();

    /** UID to find error report measurement. */
    private static final String ERROR_REPORT =
            new SemanticValueMBus( SemanticValueMBus.EnumDescription.APPLICATION_ERROR_REPORT ).getUid();

    /** UID to find module type measurement. */
    private static final String MODULE_TYPE =
            new SemanticValueMBus( SemanticValueMBus.EnumDescription.MODEL_VERSION ).getUid();

    private static final Logger LOG = LoggerFactory.getLogger( ErrorHelper.class );

    /**
     * Maps interpreter severities to readout severities; translate gets null here for any severity
     * other than HIGH, MEDIUM or LOW.
     */
    private static final Map<Severity, EnumSeverity> SEVERITY_MAP;

    /**
     * Singleton instance of this helper class.
     */
    public static final ErrorHelper INSTANCE;

    static {
        final Map<Severity, EnumSeverity> buffer = new EnumMap<Severity, EnumSeverity>( Severity.class );
        buffer.put( Severity.HIGH, EnumSeverity.ALARM );
        buffer.put( Severity.MEDIUM, EnumSeverity.ERROR );
        buffer.put( Severity.LOW, EnumSeverity.INFO );
        SEVERITY_MAP = Collections.unmodifiableMap( buffer );

        // Built after SEVERITY_MAP in the same static block; if the constructor throws
        // IllegalStateException, the first use of the class fails with ExceptionInInitializerError
        // instead.
        INSTANCE = new ErrorHelper();
    }

    /**
     * Two-level cache: sensor type name, then status definition, then the translated description;
     * translate fills it lazily and both setters empty it.
     */
    private final Map<String, Map<StatusDefinition, DeviceErrorDesc>> cache = new HashMap<String, Map<StatusDefinition, DeviceErrorDesc>>();

    /**
     * Definition of sensor status detection.
     */
    private StatusMappings statusMappings = StatusMappingsReader.getStatusMappingsV2R0();

    /**
     * Sensor status interpreter instance.
     */
    private StatusInterpreter statusInterpreter = new StatusInterpreter( this.statusMappings );

    /**
     * Loaded from the default device definitions in the constructor and replaced by
     * setDeviceDefinitions; it resolves manufacturer and version to an alarm type.
     */
    private DeviceDefinitionLookup deviceDefinitionReference;

    /**
     * Looks the description up by sensor type name and then by definition; only on a miss does it
     * call the static translate and store the result, so later calls for the same pair return the
     * stored object.
     */
    private DeviceErrorDesc translate( final StatusDefinition statusDefinition, final String sensorTypeName,
            final String manufacturerCode ) {
        // A null sensor type name is usable as a key here, because HashMap accepts null keys;
        // determineMbusErrorReport relies on this when it has no sensor type.
        Map<StatusDefinition, DeviceErrorDesc> messagesBySensorType = this.cache.get( sensorTypeName );
        if ( messagesBySensorType == null ) {
            messagesBySensorType = new HashMap<StatusDefinition, DeviceErrorDesc>();
            this.cache.put( sensorTypeName, messagesBySensorType );
        }

        // The manufacturer code is not part of the key, so the description stored first for a
        // sensor type and definition is returned even when a later call passes a different code.
        DeviceErrorDesc deviceErrorMessage = messagesBySensorType.get( statusDefinition );
        if ( deviceErrorMessage == null ) {
            deviceErrorMessage = translate( statusDefinition, manufacturerCode );
            messagesBySensorType.put( statusDefinition, deviceErrorMessage );
        }

        return deviceErrorMessage;
    }

    /**
     * Resolves the device generation to a pair of manufacturer code (first element) and version
     * (second element), then uses the overload that works from those two values.
     */
    public final List<DeviceErrorDesc> determineInfoCode( final byte[] infocode, final String deviceGeneration ) {
        return determineInfoCode( infocode,
                this.deviceDefinitionReference.getManufacturerAndGeneration( deviceGeneration ).getElt1(),
                this.deviceDefinitionReference.getManufacturerAndGeneration( deviceGeneration ).getElt2() );
    }

    public final List<DeviceErrorDesc> determineMbusStatusByte( final byte statusByte, final String deviceGeneration ) {
        // Same resolution as the info-code variant, done once and kept in a local pair.
        Pair<String, String> pair = this.deviceDefinitionReference.getManufacturerAndGeneration( deviceGeneration );
        return determineMbusStatusByte( statusByte, pair.getElt1(), pair.getElt2() );
    }

    /**
     * Unlike the other determine methods, this one never returns an empty list just because no
     * alarm type is defined; it falls back to the interpreter's default Prios decoding.
     */
    public final List<DeviceErrorDesc> determinePriosStatus( final String errorflags, final String manufacturerCode,
            final String version ) {
        String priosAlarmtype;
        priosAlarmtype = this.deviceDefinitionReference.findAlarmType( manufacturerCode, version );

        // Puts "00" in front of the flag hex text before converting it, so the interpreter
        // receives a leading zero ahead of the flag bytes.
        final byte[] statusBytes = HexString.getByteArray( "00" + errorflags );

        // With no alarm type configured for this manufacturer and version, the frame is decoded
        // without any sensor type.
        if ( priosAlarmtype == null || priosAlarmtype.isEmpty() ) {
            return toDeviceErrorDescriptions( this.statusInterpreter.getPriosFrameStatus( statusBytes ),
                    PRIOS_SENSOR_TYPE_NAME );
        }
        SensorType priosAlarmTypeObject = this.statusInterpreter.getSensorType( priosAlarmtype );

        // An alarm type the mappings do not define is replaced by a new SensorType named "izar"
        // rather than being dropped.
        if ( priosAlarmTypeObject == null ) {
            priosAlarmTypeObject = new SensorType( "izar" );
        }

        // Results are cached under the fixed Prios name, whatever sensor type was used for
        // decoding.
        return toDeviceErrorDescriptions( this.statusInterpreter.getPriosFrameStatus( statusBytes, priosAlarmTypeObject ),
                PRIOS_SENSOR_TYPE_NAME );
    }

    /**
     * Returns an empty list when the alarm type is missing, empty or unknown to the mappings;
     * otherwise it caches results under the sensor type's own name.
     */
    public final List<DeviceErrorDesc> determineInfoCode( final byte[] infocode, final String manufacturerCode,
            final String version ) {
        final String alarmType = this.deviceDefinitionReference.findAlarmType( manufacturerCode, version );
        if ( alarmType == null || alarmType.isEmpty() ) {
            return Collections.emptyList();
        }
        SensorType sensorType = this.statusInterpreter.getSensorType( alarmType );
        if ( sensorType == null ) {
            return Collections.emptyList();
        }

        return toDeviceErrorDescriptions( this.statusInterpreter.getMbusErrorFlags( infocode, sensorType ),
                sensorType.getName() );
    }

    public final List<DeviceErrorDesc> determineMbusStatusByte( final byte statusByte, final String manufacturerCode,
            final String version ) {
        // The alarm type returned by the device definitions is used directly as the sensor type
        // name in the status mappings.
        final String statusName = this.deviceDefinitionReference.findAlarmType( manufacturerCode, version );
        if ( statusName == null || statusName.isEmpty() ) {
            return Collections.emptyList();
        }
        SensorType sensorType = this.statusInterpreter.getSensorType( statusName );
        // An unknown sensor type falls back to the standard-conformant M-Bus sensor and logs an
        // error, so a status byte is still decoded; a missing or empty alarm type still returns an
        // empty list.
        if ( sensorType == null ) {
            sensorType = MbusStatusByte.STANDARD_CONFORM_SENSOR;
            LOG.error( "There is no sensor type definition for \"{}\". Using sensor type \"{}\".", statusName,
                    sensorType.getName() );
        }

        return determineMbusStatusByte( statusByte, sensorType );
    }

    /**
     * Translate the given {@link StatusDefinition} into a {@link DeviceErrorDesc} object.
     * 
     * @param statusDefinition
     *            The status definition to be translated.
     * @param manufacturer
     *            The status source name stored in the new description.
     * @return A new {@link DeviceErrorDesc} object representing the given statusDefinition.
     */
    public static DeviceErrorDesc translate( final StatusDefinition statusDefinition, final String manufacturer ) {
        // Collects the error flags named by the definition's categories; a category name with no
        // matching flag code is skipped, and repeated flags collapse into one set entry.
        final Set<EnumErrorFlag> errorFlags = EnumSet.noneOf( EnumErrorFlag.class );

        for ( final Category category : statusDefinition.getCategories() ) {
            final EnumErrorFlag errorFlag = EnumErrorFlag.getFromCode( category.getName() );
            if ( errorFlag != null ) {
                errorFlags.add( errorFlag );
            }
        }
        // The severity comes from SEVERITY_MAP and is null when the definition's severity has no
        // mapping there.
        return new DeviceErrorDesc( statusDefinition.getName(), errorFlags, SEVERITY_MAP.get( statusDefinition
                .getSeverity() ), manufacturer );
    }

    public final List<DeviceErrorDesc> determinePriosStatus( final String errorflags, final String deviceGeneration ) {
        // Resolves the device generation to manufacturer and version, then uses the three-argument
        // Prios overload.
        Pair<String, String> pair = this.deviceDefinitionReference.getManufacturerAndGeneration( deviceGeneration );
        return determinePriosStatus( errorflags, pair.getElt1(), pair.getElt2() );
    }

    /**
     * Determine the errors given by the specified sensor type and statusByte.
     * 
     * @param statusByte
     *            The byte with status information encoded in the M-bus DIF.
     * @param sensorType
     *            The sensor type used for the interpretation.
     * @return A list of device error messages
     */
    private List<DeviceErrorDesc> determineMbusStatusByte( final byte statusByte, final SensorType sensorType ) {
        // Decodes with the given sensor type and caches the results under its name.
        return toDeviceErrorDescriptions( this.statusInterpreter.getBridetraMeteringStatusByte( statusByte, sensorType ),
                sensorType.getName() );
    }

    /**
     * Constructor.
     */
    private ErrorHelper() {
        try {
            // Failure to read the bundled definitions is rethrown as unchecked, because the helper
            // cannot resolve alarm types without them.
            this.deviceDefinitionReference = new DeviceDefinitionLookup( DeviceDefinitionLoader.loadDeviceDefinitions() );
        } catch ( IOException ex ) {
            throw new IllegalStateException( "Cannot load default device definitions.", ex );
        }
    }

    /**
     * Determine the errors from the status byte and the infocode of the frame.
     * 
     * @param readingData
     *            The reading result.
     * @return The error descriptions found.
     */
    private <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> extractErrorDefault(
            final AbstractReadingData<F, ISemanticValue> readingData ) {
        // A LinkedList is returned so that extractErrorDesc can append the error-report results to
        // it with addAll.
        final List<DeviceErrorDesc> result = new LinkedList<DeviceErrorDesc>();

        final F frame = readingData.getFrameDescription();
        final String manufactuerCode = frame.getManufacturer();
        // The single version number becomes a hex string, the same form findAlarmType receives
        // from the other entry points.
        final String version = HexString.getString( new int[] {
            frame.getVersion()
        } );

        // A null or empty error-flag text skips status-byte decoding, and only the info code can
        // then add results.
        if ( ( frame.getErrorFlagBytes() != null ) && ( !frame.getErrorFlagBytes().isEmpty() ) ) {
            // Parsed as hex and cut to its low 8 bits: "1F" gives 31, while "1FF" gives 511, which
            // becomes 0xFF, that is -1 as a byte; text that is not hex throws
            // NumberFormatException.
            final byte statusByte = (byte) Integer.parseInt( frame.getErrorFlagBytes(), 16 );
            final List<DeviceErrorDesc> statusBytes = determineMbusStatusByte( statusByte, manufactuerCode, version );
            result.addAll( statusBytes );
        }

        // Status-byte results come first in the list, followed by those from the info code.
        final byte[] infocode = extractInfoCode( readingData );

        if ( infocode != null ) {
            result.addAll( determineInfoCode( infocode, manufactuerCode, version ) );
        }

        return result;
    }

    /**
     * Extract the errorReport from the frame. If this is no Open metering frame, typically this method will return
     * <code>null</code>.
     * 
     * @param readingData
     *            The reading result.
     * @return Returns the errorReport or <code>null</code> if no errorReport exists.
     */
    private static <F extends AbstractFrameDescMBus> byte[] extractErrorReport(
            final AbstractReadingData<F, ISemanticValue> readingData ) {

        byte[] rslt = null;

        // Looks only at the current measurements of the main source; a missing measurement set or
        // measurement leaves the result null.
        final MeasurementSource srcId = readingData.getMainMeasurementSource();

        final Measurement<ISemanticValue> measurements = readingData.getMeasurementsCurrent( srcId );

        if ( measurements != null ) {

            final AbstractMeasurementData<ISemanticValue> data = measurements.getMeasurement( ERROR_REPORT );
            if ( data != null && data.getType() == EnumDataType.STRING ) {
                // A string value is read as a decimal number and converted to bytes through
                // HexString.
                final int errorReport = Integer.parseInt( ( (MeasurementString) data ).getValue() );
                rslt = new HexString( new int[] {
                    errorReport
                } ).getByteArray();

            } else if ( data != null && data.getType() == EnumDataType.NUMBER ) {
                // A numeric value keeps only its lowest byte: 300 becomes 300 - 256 = 44, one
                // byte.
                rslt = new byte[] {
                    (byte) ( ( (MeasurementNumber) data ).getValue().longValue() & 0xFF )
                };
            }

        }

        return rslt;
    }

    /**
     * Extract the infocode from the frame. If this is no Open metering frame, typically this method will return
     * <code>null</code>.
     * 
     * @param readingData
     *            The reading result.
     * @return Returns the infocode or <code>null</code> if no infocode exists.
     */
    private static <F extends AbstractFrameDescMBus> byte[] extractInfoCode(
            final AbstractReadingData<F, ISemanticValue> readingData ) {

        byte[] rslt = null;

        final MeasurementSource srcId = readingData.getMainMeasurementSource();

        final Measurement<ISemanticValue> measurements = readingData.getMeasurementsCurrent( srcId );

        if ( measurements != null ) {

            // The info-code measurement can be a plain number or a quantity; any other data type
            // leaves the result null.
            final AbstractMeasurementData<ISemanticValue> data = measurements.getMeasurement( INFO_CODE );
            if ( data != null ) {
                if ( data.getType() == EnumDataType.NUMBER ) {
                    // Both kinds are turned into the 8-byte little-endian form of toByteArray.
                    rslt = toByteArray( ( (MeasurementNumber) data ).getValue().longValue() );
                } else if ( data.getType() == EnumDataType.QUANTITY ) {
                    rslt = toByteArray( ( (MeasurementQuantity) data ).getVal().longValue() );
                }
            }

        }

        return rslt;
    }

    /**
     * Extract the module type from the frame. If this is no Open metering frame, typically this method will return
     * <code>null</code>.
     * 
     * @param readingData
     *            The reading result.
     * @return Returns the module type or <code>null</code> if no module type exists.
     */
    private static <F extends AbstractFrameDescMBus> Byte extractModuleType(
            final AbstractReadingData<F, ISemanticValue> readingData ) {

        Byte moduleType = null;

        final MeasurementSource srcId = readingData.getMainMeasurementSource();

        final Measurement<ISemanticValue> measurements = readingData.getMeasurementsCurrent( srcId );

        if ( measurements != null ) {
            // The module type may come as decimal text or as a number; both are cut to one byte,
            // so "200" and 200 both give (byte) -56.
            final AbstractMeasurementData<ISemanticValue> data = measurements.getMeasurement( MODULE_TYPE );
            if ( data != null && data.getType() == EnumDataType.STRING ) {
                moduleType = (byte) Integer.parseInt( ( (MeasurementString) data ).getValue() );
            } else if ( data != null && data.getType() == EnumDataType.NUMBER ) {
                moduleType = (byte) ( ( (MeasurementNumber) data ).getValue().intValue() & 0xFF );
            }
        }

        return moduleType;
    }

    /**
     * Writes the long least significant byte first into 8 bytes: 0x0304 gives {0x04, 0x03, 0, 0,
     * 0, 0, 0, 0}; -1 gives eight 0xFF bytes, because each shifted value is masked before the
     * cast.
     */
    public static byte[] toByteArray( final long typeAsNumber ) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) ( typeAsNumber & 0xFF );
        bytes[1] = (byte) ( typeAsNumber >> 8 & 0xFF );
        bytes[2] = (byte) ( typeAsNumber >> 16 & 0xFF );
        bytes[3] = (byte) ( typeAsNumber >> 24 & 0xFF );
        bytes[4] = (byte) ( typeAsNumber >> 32 & 0xFF );
        bytes[5] = (byte) ( typeAsNumber >> 40 & 0xFF );
        bytes[6] = (byte) ( typeAsNumber >> 48 & 0xFF );
        bytes[7] = (byte) ( typeAsNumber >> 56 & 0xFF );
        return bytes;
    }

    public final List<DeviceErrorDesc> determineManufacturerSpecific( final byte[] substatus, final String manufacturer,
            final String version ) {

        final List<DeviceErrorDesc> errors;
        // Returns an empty list when no alarm type exists or the mappings do not know it;
        // otherwise the substatus bytes are decoded with that sensor type.
        final String statusName = this.deviceDefinitionReference.findAlarmType( manufacturer, version );
        if ( statusName == null || statusName.isEmpty() ) {
            errors = Collections.emptyList();
        } else {
            final SensorType sensorType = this.statusInterpreter.getSensorType( statusName );
            if ( sensorType == null ) {
                errors = Collections.emptyList();
            } else {
                errors = toDeviceErrorDescriptions( this.statusInterpreter.getManufacturerSpecificStatus(
                        substatus, sensorType ), sensorType.getName() );
            }
        }

        return errors;
    }

    public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineMbusErrorReport(
            final AbstractReadingData<F, ISemanticValue> readingData, final byte[] errorReport ) {
        final F frame = readingData.getFrameDescription();
        final String manufacturerCode = frame.getManufacturer();
        final String version = HexString.getString( new int[] {
            frame.getVersion()
        } );
        // Manufacturer and version are taken from the frame in the same form as in
        // extractErrorDefault.
        final String statusName = this.deviceDefinitionReference.findAlarmType( manufacturerCode, version );

        // Only a null alarm type skips the lookup; an empty name is still passed to getSensorType.
        if ( statusName != null ) {
            final SensorType sensorType = this.statusInterpreter.getSensorType( statusName );

            if ( sensorType != null ) {
                // Results are cached under the alarm type name, which here equals the sensor type
                // name used for lookup.
                return toDeviceErrorDescriptions(
                        this.statusInterpreter.getMbusErrorReport( errorReport, sensorType ), statusName );
            }
        }
        // Without a usable sensor type, the report is still decoded with a null sensor type, and
        // the descriptions are cached under a null key.
        return toDeviceErrorDescriptions( this.statusInterpreter.getMbusErrorReport( errorReport, null ), null );
    }

    public final List<DeviceErrorDesc> determinePriosScrStatus( final String errorflags ) {

        // The whole flag text is parsed as hex and only its low byte is kept, as with the M-Bus
        // status byte.
        byte statusByte = (byte) Integer.parseInt( errorflags, 16 );

        return toDeviceErrorDescriptions( this.statusInterpreter.getPriosScrFrameStatus( statusByte ), PRIOS_SCR_SENSOR_TYPE_NAME );
    }

    public final List<DeviceErrorDesc> determineRealDataStatus( final byte moduleType, final byte[] errorState ) {

        List<DeviceErrorDesc> deviceErrors = Collections.emptyList();

        // Needs at least two bytes and uses only the first two; with the info code from
        // toByteArray these are its low 16 bits, so 0x0304 yields {0x04, 0x03}.
        if ( errorState != null && errorState.length >= 2 ) {
            byte[] statusBytes = Arrays.copyOfRange( errorState, 0, 2 );
            deviceErrors = toDeviceErrorDescriptions( this.statusInterpreter.getRealDataErrorReportStatus( moduleType,
                    statusBytes ), REAL_DATA_COMMUNICATION_STATE_NAME );
        }

        return deviceErrors;
    }

    /**
     * Extract the error descriptions depending on the frame type.
     * 
     * @param readingData
     *            The reading result.
     * @return The error descriptions found.
     */
    public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> extractErrorDesc(
            final AbstractReadingData<F, ISemanticValue> readingData ) {

        final F frame = readingData.getFrameDescription();
        List<DeviceErrorDesc> basicErrorMessages;
        // Picks the decoding path by frame type; frame types not listed explicitly use the status
        // byte and info code through extractErrorDefault.
        switch ( frame.getFrameType() ) {
            case PRIOS_SHORT:
            case PRIOS_STANDARD:
            case PRIOS_LONG:
                // Prios and Prios SCR frames with no error-flag text produce an empty list, and
                // none of their measurements are inspected.
                if ( ( frame.getErrorFlagBytes() != null ) && ( !frame.getErrorFlagBytes().isEmpty() ) ) {
                    // The version passed here is HexString.getString of the frame version, handed
                    // to the three-argument Prios overload.
                    basicErrorMessages = determinePriosStatus( frame.getErrorFlagBytes(), frame.getManufacturer(), HexString
                            .getString( frame.getVersion() ) );
                } else {
                    basicErrorMessages = Collections.emptyList();
                }
                break;
            case PRIOS_SCR:
                if ( ( frame.getErrorFlagBytes() != null ) && ( !frame.getErrorFlagBytes().isEmpty() ) ) {
                    basicErrorMessages = determinePriosScrStatus( frame.getErrorFlagBytes() );
                } else {
                    basicErrorMessages = Collections.emptyList();
                }
                break;
            case REAL_DATA_ALARM:
                // Real-data alarms need a module type measurement; without it no error state is
                // read.
                final Byte moduleType = extractModuleType( readingData );
                if ( moduleType == null ) {
                    basicErrorMessages = Collections.emptyList();
                } else {
                    // The error state is taken from the info-code measurement, and
                    // determineRealDataStatus reads its first two bytes.
                    final byte[] errorState = extractInfoCode( readingData );

                    basicErrorMessages = determineRealDataStatus( moduleType, errorState );
                }
                break;
            case OPEN_METERING_ERROR:
                // The error report is read from measurements before the default extraction and may
                // be null when the frame carries none.
                final byte[] errorReport = extractErrorReport( readingData );

                basicErrorMessages = extractErrorDefault( readingData );
                final List<DeviceErrorDesc> mbusErrorMessages = determineMbusErrorReport( readingData, errorReport );
                // Appending works because extractErrorDefault returns a mutable LinkedList; the
                // error-report entries follow the status-byte and info-code entries.
                basicErrorMessages.addAll( mbusErrorMessages );
                break;
            default:
                basicErrorMessages = extractErrorDefault( readingData );
                break;
        }

        return basicErrorMessages;
    }

    /**
     * Returns the severity of the saved status definition.
     * 
     * @return severity, or null if no matching status definition is found
     */
    public final Severity getSavedSeverityForStatusDefinition( final String alarmType, final String sourceName,
            final String statusName ) {
        // Returns null for a null or empty alarm type, or when no definition of the named source
        // has a matching name.
        Severity ret = null;
        if ( alarmType != null && !alarmType.isEmpty() ) {
            final SensorType priosAlarmTypeObject = this.statusInterpreter.getSensorType( alarmType );
            // Walks the status definitions of the named source within the alarm type's sensor
            // type.
            for ( final StatusDefinition def : priosAlarmTypeObject.getStatusSource( sourceName ).getStatusDefs() ) {
                // Names are compared exactly, and the first definition with a matching name
                // provides the severity.
                if ( def.getName().contentEquals( statusName ) ) {
                    ret = def.getSeverity();
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Return the current setup of StatusInterpretation definitions.
     * 
     * @return The status mappings in use
     */
    public final StatusMappings getStatusMappings() {
        return this.statusMappings;
    }

    /**
     * Set the database needed for device type extraction.
     * 
     * @param deviceDefinitions
     *            The database needed for device type extraction.
     */
    public final void setDeviceDefinitions( final DeviceDefinitions deviceDefinitions ) {
        // Replacing the lookup can change which alarm type a manufacturer and version resolve to,
        // so cached descriptions are dropped as well.
        this.deviceDefinitionReference = new DeviceDefinitionLookup( deviceDefinitions );
        this.cache.clear();
    }

    /**
     * Set the status mappings to use for status translation.
     * 
     * @param mappings
     *            The status mappings to use.
     */
    public final void setStatusMappings( final StatusMappings mappings ) {
        // The interpreter is rebuilt from the new mappings, and the cache is cleared so that no
        // description built from the old mappings is returned.
        this.statusMappings = mappings;
        this.statusInterpreter = new StatusInterpreter( this.statusMappings );
        this.cache.clear();
    }

    /**
     * Translate a list of messages into a list of more detailed device exceptions.
     * 
     * @param sensorStatus
     *            The messages to translate
     * @param alarmType
     *            The alarm type (alarm map name) of the device.
     * @return a list of more detailed device exceptions corresponding to the given messages
     */
    public final List<DeviceErrorDesc> toDeviceErrorDescriptions( final SensorStatus sensorStatus, final String alarmType ) {
        // A null state list yields an empty result rather than an exception.
        final List<StatusDefinition> status = sensorStatus.getSensorSpecificStates();
        // A status without a source passes an empty manufacturer code to translate.
        final String manufacturerCode = sensorStatus.getStatusSource() == null ? "" : sensorStatus.getStatusSource()
                .getName();
        final List<DeviceErrorDesc> errorMessages = new LinkedList<DeviceErrorDesc>();
        if ( status != null ) {
            for ( final StatusDefinition message : status ) {
                // Goes through the cached instance translate, keyed by alarmType, so equal
                // definitions under the same alarm type share one description object.
                final DeviceErrorDesc msg = translate( message, alarmType, manufacturerCode );
                errorMessages.add( msg );
            }
        }

        return errorMessages;
    }
}
