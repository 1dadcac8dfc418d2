/*
 * Decodes sensor radio frames into measurements and status alarms. The payload layout is chosen by
 * the signed fourth byte of the endpoint EUI: type 1 or 2 gives a distance, type 3 a climate set
 * with optional pressure and CO2, type 4 load-cell values, and type 6 smart-meter energy and
 * power. initialize supplies the device filter. interpretData fills time point (0, 0) of the
 * reading data and writes the parsing level, plus the device medium for types 1, 2 and 6.
 * determineStatus derives alarms from the raw frame. Shared private helpers turn bytes into scaled
 * numbers, reading them big- or little-endian and signed or unsigned.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.sentinum;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.device.plugins.mioty.sentinum.internal.SentinumHyperionDictionaryEntry;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Holds no mutable state: its only field is a constant filter list, and each method works only on
 * its arguments and the reading data passed in.
 */
public final class MiotyDevicePluginSentinumImpl
    extends IMiotyDevicePluginSPI
{
  /**
   * Single filter entry built from a fixed hex string and a null second argument; wrapping it
   * unmodifiable stops callers of initialize from changing the shared list.
   */
  private static final List<DeviceFilterMioty> deviceFilters = Collections.unmodifiableList( Collections.singletonList( new DeviceFilterMioty( "FCA84A", null ) ) );


  /**
   * Hands back the same shared list on every call rather than building a new one.
   */
  @Override
  public List<DeviceFilterMioty> initialize()
  {
    return deviceFilters;
  }


  /**
   * Derives alarms for application types 1 to 4. Handled types return a new list that may be
   * empty. Any other type, or a null or empty raw frame, returns Collections.emptyList().
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  @Override
  public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc>
      determineStatus(
                       final AbstractReadingData<F, ISemanticValue> p_readingData,
                       final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defInterpreter,
                       final IInterpretCallable... readoutCallbacks )
  {
    // Alarms are read from the raw frame held by the reading data, using the same byte positions
    // that interpretData decodes.
    final byte[] frameData = p_readingData.getRawMessage().getRawFrame();
    // Byte.valueOf(...).intValue() keeps the sign, so a fourth EUI byte of 0x80 or above gives a
    // negative type that reaches the default branch and yields no alarms.
    final int applicationType = Byte.valueOf( p_readingData.getFrameDescription().getEpEui().getAsHexString().getByteArray()[3] ).intValue();
    // ArrayUtils.isEmpty is true for both null and zero-length frames, which go straight to the
    // empty result at the end.
    if ( !ArrayUtils.isEmpty( frameData ) )
    {
      final List<DeviceErrorDesc> alarms = new ArrayList<DeviceErrorDesc>();

      switch ( applicationType )
      {
      case 1:
      case 2:
      {

        // unsignedByteAt returns -1 when the frame is too short, so a missing byte 6 or byte 9
        // matches no condition instead of throwing.
        if ( unsignedByteAt( frameData, 6 ) == 1 )
          alarms.add( new DeviceErrorDesc( "default_abnormal_condition", Collections.singleton( EnumErrorFlag.MAIN_HW ), EnumSeverity.ALARM, "sentinum" ) );

        // Byte 9 is a status code: five codes map to an application error, 0x08 to a temporary
        // software error, and any other value adds nothing.
        switch ( unsignedByteAt( frameData, 9 ) )
        {
        case 0x02:
        case 0x0E:
        case 0x04:
        case 0x05:
        case 0x07:
          alarms.add( new DeviceErrorDesc( "default_abnormal_condition", Collections.singleton( EnumErrorFlag.APPLICATION_ERROR ), EnumSeverity.ALARM, "sentinum" ) );
          break;
        case 0x08:
          alarms.add( new DeviceErrorDesc( "default_temporary_error", Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ALARM, "sentinum" ) );
        // 0x08 falls through into default, which only breaks, so this code still adds exactly one
        // alarm.
        default:
          // nothing to do
          break;
        }

        return alarms;
      }
      case 3: // CO2 sensor
      {

        // Byte 12 value 0x01 is reported with ERROR severity and 0x02 with ALARM severity, both
        // under the NO_ALARM flag; 0x02 falls into the empty default, and a missing byte gives -1
        // and no alarm.
        switch ( unsignedByteAt( frameData, 12 ) )
        {
        case 0x01:
          alarms.add( new DeviceErrorDesc( "abnormal_co2_concentration", Collections.singleton( EnumErrorFlag.NO_ALARM ), EnumSeverity.ERROR, "sentinum" ) );
          break;
        case 0x02:
          alarms.add( new DeviceErrorDesc( "abnormal_co2_concentration", Collections.singleton( EnumErrorFlag.NO_ALARM ), EnumSeverity.ALARM, "sentinum" ) );
        default:
          // nothing to do
          break;
        }

        return alarms;
      }
      // The checks in message kind 1 read up to index 8, so frames of eight bytes or fewer leave
      // the labelled block at once and return an empty list.
      case 4: // load cell sensor

        the12BytesMessage:
        {
          if ( frameData.length <= 8 ) break the12BytesMessage;

          // The low nibble of byte 1 selects the message kind, e.g. 0x31 gives 1 and 0x33 gives 3;
          // only kinds 1 and 3 add status entries.
          switch ( frameData[1] & 0x0F )
          {
          // Byte 7 is a bit field with bit 0 least significant: bits 0 to 2 flag pressure limits
          // and bits 3 to 5 temperature limits. For example, 0x0A sets bits 1 and 3 and adds
          // high_pressure and low_temperature.
          case 1:
            if ( isBitSet( frameData[7], 0 ) ) alarms.add( new DeviceErrorDesc( "low_pressure", Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ALARM, "sentinum" ) );
            if ( isBitSet( frameData[7], 1 ) ) alarms.add( new DeviceErrorDesc( "high_pressure", Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ALARM, "sentinum" ) );
            if ( isBitSet( frameData[7], 2 ) ) alarms.add( new DeviceErrorDesc( "critical_pressure", Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ALARM, "sentinum" ) );

            if ( isBitSet( frameData[7], 3 ) ) alarms.add( new DeviceErrorDesc( "low_temperature", Collections.singleton( EnumErrorFlag.TEMP_SENSOR ), EnumSeverity.ALARM, "sentinum" ) );
            if ( isBitSet( frameData[7], 4 ) ) alarms.add( new DeviceErrorDesc( "high_temperature", Collections.singleton( EnumErrorFlag.TEMP_SENSOR ), EnumSeverity.ALARM, "sentinum" ) );
            if ( isBitSet( frameData[7], 5 ) ) alarms.add( new DeviceErrorDesc( "critical_temperature", Collections.singleton( EnumErrorFlag.TEMP_SENSOR ), EnumSeverity.ALARM, "sentinum" ) );

            // Byte 8 is one probe error code compared as a signed byte against 1, 2 and 3, so at
            // most one of these three entries is added.
            if ( frameData[8] == (byte) 0x01 ) alarms.add( new DeviceErrorDesc( "error_probe", Collections.singleton( EnumErrorFlag.MAIN_HW ), EnumSeverity.ERROR, "sentinum" ) );
            if ( frameData[8] == (byte) 0x02 ) alarms.add( new DeviceErrorDesc( "error_adc", Collections.singleton( EnumErrorFlag.MAIN_HW ), EnumSeverity.ERROR, "sentinum" ) );
            if ( frameData[8] == (byte) 0x03 ) alarms.add( new DeviceErrorDesc( "error_value", Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ERROR, "sentinum" ) );

            break;
          // Bytes 5 to 8 each hold one status code for load cells 1 to 4, decoded by
          // addStatusError; both break forms end up at the return below.
          case 3:
            addStatusError( alarms, frameData[5], "load-cell-1" );
            addStatusError( alarms, frameData[6], "load-cell-2" );
            addStatusError( alarms, frameData[7], "load-cell-3" );
            addStatusError( alarms, frameData[8], "load-cell-4" );
            break the12BytesMessage;
          default:
            // nothing to do
            break;
          }
        }

        // Reached for every type 4 frame, whether or not a message kind matched or the frame was
        // long enough.
        return alarms;
      default:
        // nothing to do
        break;
      }
    }
    // Returned for null or empty frames and for application types outside 1 to 4.
    return Collections.emptyList();
  }


  /**
   * Passes the reading data and callbacks straight to the framework's default view-description
   * getter.
   */
  @Override
  public <F extends AbstractFrameDescMioty> DeviceViewDesc
      getViewDesc(
                   final AbstractReadingData<F, ISemanticValue> p_readingData,
                   final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultViewDescGetter,
                   final IInterpretCallable... readoutCallbacks )
  {
    return defaultViewDescGetter.getViewDesc( p_readingData, readoutCallbacks );
  }


  /**
   * Builds a new description from the frame description alone. The medium is whatever is stored
   * there at call time, so for types 1, 2 and 6 it reflects the decoded frame only once
   * interpretData has run.
   */
  @SuppressWarnings( "unchecked" )
  @Override
  public <F extends AbstractFrameDescMioty> DeviceDesc
      interpretDeviceDesc(
                           final AbstractReadingData<F, ISemanticValue> p_readingData,
                           final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDeviceDescInterpreter,
                           final IInterpretCallable... readoutCallbacks )
  {
    final DeviceDesc deviceDesc = new DeviceDesc();
    deviceDesc.setManufacturerName( p_readingData.getFrameDescription().getManufacturerName() );
    deviceDesc.setDeviceMedium( p_readingData.getFrameDescription().getDeviceMedium() );
    return deviceDesc;
  }


  /**
   * Returns the reading data exactly as received, with no head parsing of its own.
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  @Override
  public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue>
      postHeadParsing(
                       final AbstractReadingData<F, ISemanticValue> p_readingData,
                       final byte[] miotyPayload,
                       final int applicationFieldCode,
                       final Map<String, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> frameInterpreters,
                       final IReadoutDecryptSPI decryptor,
                       final IInterpretCallable... readoutCallbacks )
  {
    return p_readingData;
  }


  /**
   * Decodes frameData into one measurement of the reading data and returns the same object. Values
   * are added only when the compression header byte is 0x11 and the record count is positive. Each
   * branch checks the frame length before reading, so a short frame skips that branch instead of
   * reading past the end.
   */
  @Override
  public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue>
      interpretData(
                     final AbstractReadingData<F, ISemanticValue> p_readingData,
                     final byte[] frameData,
                     final int iValueSetIdx,
                     final IReadoutDecryptSPI decryptor,
                     final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultCallable,
                     final IInterpretCallable... readoutCallbacks )
  {
    // Every value decoded below, including the telegram index and battery voltage, is added to
    // this single measurement.
    final Measurement<ISemanticValue> miotyMsmnt = p_readingData.getOrCreateTimePoint( 0, 0 );

    final long reptionTime = p_readingData.getRawMessage().getReceptionInstant();
    // the application type is taken from the fourth byte of the endpoint EUI
    final int applicationType = Byte.valueOf( p_readingData.getFrameDescription().getEpEui().getAsHexString().getByteArray()[3] ).intValue();

    // Set before any frame check, so even frames that decode nothing carry the reception time; a
    // reception instant of zero or less leaves the time point null.
    miotyMsmnt.setTimePoint( ( reptionTime > 0 ? new DateTimePoint( reptionTime, CustomTimeZone.GMT ) : null ), EnumTsPrecision.DATE_TIME );


    // Three bytes are the minimum for the header, type flag and telegram index read below;
    // ArrayUtils.getLength returns 0 for a null array, so null frames skip decoding.
    if ( ArrayUtils.getLength( frameData ) > 2 )
    {
      final byte compressionHeader = frameData[0];
      final byte typeFlag = frameData[1];

      // The shifts act on the byte promoted to a signed int, so a header or flag byte of 0x80 or
      // above gives a negative mode or record count, which the check below rejects. Example:
      // header 0x11 gives mode 1 and type 1, and flag 0x31 gives 3 records.
      final int compressionMode = compressionHeader >> 4;
      final byte compressionType = (byte) ( compressionHeader & 0x0F );
      final int nrOfRecords = typeFlag >> 4;


      // Only mode 1 with type 1 and at least one record is decoded; any other header leaves only
      // the time point set.
      if ( compressionMode == 1 && compressionType == 1 && nrOfRecords > 0 )
      {
        // Byte 2 is stored unsigned as a plain number under the unitless tag, e.g. 0xFF gives 255.
        final DmNumber telegramIndex = decodeByteWithOffset( frameData[2], 0d );
        miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( telegramIndex, new SemanticStrImpl( SentinumDictionaryEntry.TAG_WITHOUT_UNIT.toString(), "" ) ) );

        switch ( applicationType )
        {
        case 1:
        case 2:
        {
          // The distance needs byte 8, so frames of eight bytes or fewer leave the switch without
          // setting the parsing level or the medium.
          if ( frameData.length <= 8 ) break;

          // Bytes 7 and 8 big-endian divided by 1000 give metres, e.g. 0x04 0xD2 = 1234 gives
          // 1.234 m.
          final DmNumber distance = decodeScaledValue( 1000, 0, new byte[] { frameData[7], frameData[8] } );
          miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( distance, Units.METRE ), 0, new SemanticValueMioty( SemanticValueMioty.EnumDescription.DISTANCE ) ) );

          addBatteryVoltage( miotyMsmnt, frameData );

          // The parsing level and the DISTANCE medium are written only after both distance and
          // battery voltage were added.
          p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );
          p_readingData.getFrameDescription().setDeviceMedium( EnumDeviceCategory.DISTANCE );
          break;
        }
        case 3: // CO2 sensor
        {
          // Index 13 is read below, so the frame must have at least fourteen bytes.
          if ( frameData.length <= 13 ) break;

          addBatteryVoltage( miotyMsmnt, frameData );

          // Bit 0 of the type flag marks pressure and CO2 as present and bit 2 the extra wall
          // sensor; the upper nibble of the same byte is the record count read earlier.
          final boolean pressureAvailable = ( frameData[1] & 0x01 ) == 0x01 ? true : false;
          final boolean additionalSensorAvailable = ( frameData[1] & 0x04 ) == 0x04;

          // Bytes 5 and 6 big-endian divided by 10, minus 100, e.g. 0x04 0xB0 = 1200 gives 20.0
          // °C.
          DmNumber temperature = decodeScaledValue( 10, 100, new byte[] { frameData[5], frameData[6] } );
          miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( temperature, Units.CELSIUS ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.TEMPERATURE ) ) );

          // Byte 7 unsigned is taken as relative humidity in percent without scaling.
          final DmNumber humadity = decodeByteWithOffset( frameData[7], 0d );
          miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( humadity, AdvUnits._RH ), 0, new SemanticValueMioty( SemanticValueMioty.EnumDescription.REL_HUMIDITY ) ) );

          // CO2 is read only together with pressure, both under the same flag bit: bytes 8 and 9
          // as whole hectopascal, bytes 10 and 11 as ppm.
          if ( pressureAvailable )
          {
            DmNumber pressure = decodeUnsigned( new byte[] { frameData[8], frameData[9] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( pressure, MetricPrefix.HECTO( Units.PASCAL ) ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.PRESSURE ) ) );

            final DmNumber co2 = decodeUnsigned( new byte[] { frameData[10], frameData[11] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( co2, AdvUnits.PPM ), 0, new SemanticValueMioty( SemanticValueMioty.EnumDescription.CO2 ) ) );
          }

          // Masking keeps values of byte 13 above 127 positive. The value times seven plus the
          // fixed offset 15 locates the dew point and wall-sensor bytes, e.g. 2 gives base 14 and
          // start 29.
          final int baseAdditionalDataOffset = ( frameData[13] & 0xff ) * 7;
          int additionalSensorDataOffset = baseAdditionalDataOffset + 15;

          // Three or more records use two-byte temperatures with the same divide-by-10-minus-100
          // scaling as the main temperature; fewer records use single bytes minus 100.
          if ( nrOfRecords >= 3 )
          {
            // The dew point reads index base + 16, so the frame must be longer than that.
            if ( frameData.length > baseAdditionalDataOffset + 16 )
            {
              // additionalSensorDataOffset still equals base + 15 here, so the two bytes read are
              // base + 15 and base + 16.
              final DmNumber dewPoint = decodeScaledValue( 10, 100, new byte[] { frameData[additionalSensorDataOffset], frameData[baseAdditionalDataOffset + 16] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dewPoint, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.DEW_POINT.toString(), "" ) ) );
            }

            // Wall temperature, ambient temperature and wall humidity occupy base + 17 to base +
            // 21, so they are read only when the flag is set and that last byte exists.
            if ( additionalSensorAvailable && frameData.length > baseAdditionalDataOffset + 21 )
            {

              final DmNumber wallTemperature = decodeScaledValue( 10, 100, new byte[] { frameData[baseAdditionalDataOffset + 17], frameData[baseAdditionalDataOffset + 18] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( wallTemperature, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.TEMPERATURE_WALL.toString(), "" ) ) );

              final DmNumber ambientTemperature = decodeScaledValue( 10, 100, new byte[] { frameData[baseAdditionalDataOffset + 19], frameData[baseAdditionalDataOffset + 20] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( ambientTemperature, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.TEMPERATURE_AMBIENT.toString(), "" ) ) );

              final DmNumber wallHumidity = decodeByteWithOffset( frameData[baseAdditionalDataOffset + 21], 0d );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( wallHumidity, AdvUnits._RH ), 1, new SemanticStrImpl( SentinumDictionaryEntry.HUMIDITY_WALL.toString(), "" ) ) );
            }
          }
          else
          {
            // With exactly two records, the dew point is one byte at base + 15 minus 100, e.g.
            // 0x7D = 125 gives 25 °C, and the wall data then start one byte later. With one record
            // no dew point is read and the wall data start at base + 15.
            if ( nrOfRecords == 2 && frameData.length - 1 >= additionalSensorDataOffset )
            {

              final DmNumber dewPoint = decodeByteWithOffset( frameData[additionalSensorDataOffset], 100d );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( dewPoint, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.DEW_POINT.toString(), "" ) ) );
              additionalSensorDataOffset = baseAdditionalDataOffset + 16;
            }

            // Three single bytes are read from the current offset, so the frame must reach offset
            // + 2; the post-increments step through them in order.
            if ( additionalSensorAvailable && frameData.length > additionalSensorDataOffset + 2 )
            {

              // Temperatures here are one unsigned byte minus 100, without the division by 10 used
              // for three or more records; wall humidity uses no offset.
              final DmNumber wallTemperature = decodeByteWithOffset( frameData[additionalSensorDataOffset++], 100d );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( wallTemperature, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.TEMPERATURE_WALL.toString(), "" ) ) );
              final DmNumber ambientTemperature = decodeByteWithOffset( frameData[additionalSensorDataOffset++], 100d );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( ambientTemperature, Units.CELSIUS ), 1, new SemanticStrImpl( SentinumDictionaryEntry.TEMPERATURE_AMBIENT.toString(), "" ) ) );
              final DmNumber wallHumidity = decodeByteWithOffset( frameData[additionalSensorDataOffset++], 0d );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( wallHumidity, AdvUnits._RH ), 1, new SemanticStrImpl( SentinumDictionaryEntry.HUMIDITY_WALL.toString(), "" ) ) );
            }
          }

          // Set once the mandatory fields are in, whether or not the optional dew point and wall
          // data were present; unlike types 1, 2 and 6, no device medium is written for this type.
          p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );
          break;
        }
        case 4: // load cell sensor
        {
          // Battery voltage reads bytes 3 and 4 and the temperature byte 5, so the frame needs at
          // least six bytes.
          if ( frameData.length <= 5 ) break;

          addBatteryVoltage( miotyMsmnt, frameData );

          // The low nibble of the type flag selects the load-cell message kind, the same field
          // determineStatus switches on.
          final int msgNum = ( frameData[1] & 0xF );

          // Byte 5 unsigned minus 128, e.g. 0x9A = 154 gives 26 °C; added for every message kind.
          final DmNumber temperature_sensor = decodeByteWithOffset( frameData[5], 128d );
          miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( temperature_sensor, Units.CELSIUS ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.TEMPERATURE ) ) );

          switch ( msgNum )
          {
          case 1:
          {
            // The inner breaks leave only the message switch. A message that is too short still
            // reaches the parsing-level update below, holding only battery voltage and
            // temperature.
            if ( frameData.length <= 10 ) break;

            // Bytes 9 and 10 big-endian are taken as whole millibar, since a divisor of 1 and an
            // offset of 0 leave the raw value unchanged.
            final DmNumber pressureVal = decodeScaledValue( 1, 0, new byte[] { frameData[9], frameData[10] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( pressureVal, MetricPrefix.MILLI( AdvUnits.BAR ) ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.PRESSURE ) ) );

            break;
          }
          case 3:
          {
            if ( frameData.length <= 14 ) break;

            // byte[10] holds the decimal exponent of the scaling factor
            final double powerfactor = Math.pow( 10d, decodeByteWithOffset( frameData[10], 0d ).getValue() );

            // Mass and tare are signed 16-bit big-endian values times the power factor, divided by
            // 1000, with four decimals. For example, exponent 0 with bytes 0x03 0xE8 = 1000 gives
            // 1.0 kg, and 0xFC 0x18 gives -1.0 kg.
            final DmNumber mass = decodeBinaryScaled( powerfactor, 1000, 4, new byte[] { frameData[11], frameData[12] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( mass, Units.KILOGRAM ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.MASS ) ) );

            // Tare uses bytes 13 and 14 with the same power factor as the mass.
            final DmNumber tare = decodeBinaryScaled( powerfactor, 1000, 4, new byte[] { frameData[13], frameData[14] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( tare, Units.KILOGRAM ), 1, new SemanticValueMioty( SemanticValueMioty.EnumDescription.TARE ) ) );

            break;
          }
          default:
          {
            // nothing to do
            break;
          }
          }

          // Reached for every message kind, including unknown or shortened ones, so FULL_CLEARTEXT
          // does not imply that a pressure or mass value was added.
          p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );
          break;
        }
        case 6: // Smart Meter
        {
          // The medium is set before any length check. The parsing level is set only once a layout
          // has been decoded.
          p_readingData.getFrameDescription().setDeviceMedium( EnumDeviceCategory.POWER );


          // With exactly one record, byte 3 chooses between a full layout and an energy-only
          // layout; any other positive record count uses the compact layout in the else branch.
          if ( nrOfRecords == 1 )
          {
            // unsignedByteAt yields -1 when byte 3 is missing, which falls to the empty default.
            switch ( unsignedByteAt( frameData, 3 ) )
            {
            case 1:
              // The full layout reads up to index 158, so at least 159 bytes are needed. Otherwise
              // the break leaves only the inner switch: the POWER medium stays set, but no values
              // or parsing level are written.
              if ( frameData.length <= 158 ) break;

              // Eight energy counters of eight bytes each fill bytes 36 to 99 little-endian, four
              // in Wh and four in varh. decodeNumber applies no scaling, so 0x10 0x27 followed by
              // six zero bytes gives 10000.
              final DmNumber watt = decodeNumber( 1, 0, frameData[36], frameData[37], frameData[38], frameData[39], frameData[40], frameData[41], frameData[42], frameData[43] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( watt, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_1_ACTIVE.toString(), "" ) ) );

              final DmNumber _Active_2 = decodeNumber( 1, 0, frameData[44], frameData[45], frameData[46], frameData[47], frameData[48], frameData[49], frameData[50], frameData[51] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( _Active_2, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_2_ACTIVE.toString(), "" ) ) );

              final DmNumber _Active_accNeg = decodeNumber( 1, 0, frameData[52], frameData[53], frameData[54], frameData[55], frameData[56], frameData[57], frameData[58], frameData[59] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( _Active_accNeg, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_1_ACTIVE_ACCNEG.toString(), "" ) ) );

              final DmNumber _Active_accNeg_2 = decodeNumber( 1, 0, frameData[60], frameData[61], frameData[62], frameData[63], frameData[64], frameData[65], frameData[66], frameData[67] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( _Active_accNeg_2, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_2_ACTIVE_ACCNEG.toString(), "" ) ) );

              final DmNumber var = decodeNumber( 1, 0, frameData[68], frameData[69], frameData[70], frameData[71], frameData[72], frameData[73], frameData[74], frameData[75] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( var, AdvUnits.VAR.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_1_REACTIVE.toString(), "" ) ) );

              final DmNumber var_2 = decodeNumber( 1, 0, frameData[76], frameData[77], frameData[78], frameData[79], frameData[80], frameData[81], frameData[82], frameData[83] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( var_2, AdvUnits.VAR.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_2_REACTIVE.toString(), "" ) ) );

              final DmNumber var_accneg = decodeNumber( 1, 0, frameData[84], frameData[85], frameData[86], frameData[87], frameData[88], frameData[89], frameData[90], frameData[91] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( var_accneg, AdvUnits.VAR.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_1_REACTIVE_ACCNEG.toString(), "" ) ) );

              final DmNumber var_accneg_2 = decodeNumber( 1, 0, frameData[92], frameData[93], frameData[94], frameData[95], frameData[96], frameData[97], frameData[98], frameData[99] );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( var_accneg_2, AdvUnits.VAR.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_TARIFF_2_REACTIVE_ACCNEG.toString(), "" ) ) );

              // The frame stores these 32-bit values little-endian, and listing the bytes from the
              // highest index down hands decodeBinaryScaled a big-endian sequence. Currents are
              // signed and divided by 1000, e.g. bytes 100 to 103 = 0xE8 0x03 0x00 0x00 give 1.0
              // under a milliampere unit.
              final DmNumber IL1 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[103], frameData[102], frameData[101], frameData[100] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL1, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L1.toString(), "" ) ) );

              final DmNumber IL2 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[107], frameData[106], frameData[105], frameData[104] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL2, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L2.toString(), "" ) ) );

              final DmNumber IL3 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[111], frameData[110], frameData[109], frameData[108] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL3, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L3.toString(), "" ) ) );

              final DmNumber IN = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[115], frameData[114], frameData[113], frameData[112] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IN, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_NEUTRAL.toString(), "" ) ) );

              final DmNumber I = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[119], frameData[118], frameData[117], frameData[116] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( I, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT.toString(), "" ) ) );

              // Power values use a divisor of 1, so the signed integer is taken as is.
              final DmNumber P1 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[123], frameData[122], frameData[121], frameData[120] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P1, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L1.toString(), "" ) ) );

              final DmNumber P2 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[127], frameData[126], frameData[125], frameData[124] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P2, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L2.toString(), "" ) ) );

              final DmNumber P3 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[131], frameData[130], frameData[129], frameData[128] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P3, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L3.toString(), "" ) ) );

              final DmNumber P = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[135], frameData[134], frameData[133], frameData[132] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER.toString(), "" ) ) );

              // The average power has the same raw scaling as the phase powers but is given a
              // kilowatt unit.
              final DmNumber PAverage = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[139], frameData[138], frameData[137], frameData[136] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( PAverage, MetricPrefix.KILO( Units.WATT ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_AVG.toString(), "" ) ) );

              // Voltages are signed 32-bit values divided by 10, e.g. 2300 gives 230.0 V.
              final DmNumber UL1N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[143], frameData[142], frameData[141], frameData[140] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL1N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L1N.toString(), "" ) ) );

              final DmNumber UL2N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[147], frameData[146], frameData[145], frameData[144] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL2N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L2N.toString(), "" ) ) );

              final DmNumber UL3N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[151], frameData[150], frameData[149], frameData[148] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL3N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L3N.toString(), "" ) ) );

              // Frequency is two bytes, 152 and 153 little-endian, read signed and divided by 10,
              // e.g. 500 gives 50.0 Hz.
              final DmNumber frequency = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[153], frameData[152] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( frequency, Units.HERTZ ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_FREQUENCY.toString(), "" ) ) );

              // Each phase byte is signed 8-bit divided by 100, and its cosine is stored as a
              // plain number, e.g. 0x1E = 30 gives 0.30 and cos 0.955.
              final DmNumber phase1 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[156] } );
              DmNumber cosphi1 = new DmNumber( Double.valueOf( Math.cos( phase1.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L1.toString(), "" ) ) );

              final DmNumber phase2 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[157] } );
              DmNumber cosphi2 = new DmNumber( Double.valueOf( Math.cos( phase2.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi2, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L2.toString(), "" ) ) );

              final DmNumber phase3 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[158] } );
              DmNumber cosphi3 = new DmNumber( Double.valueOf( Math.cos( phase3.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi3, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L3.toString(), "" ) ) );


              // Set only after all values of the full layout were added.
              p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );
              break;
            case 2:
              // The energy-only layout reads bytes 16 to 31, so the frame needs at least 32 bytes.
              if ( frameData.length <= 31 ) break;

              // Unlike the full layout, these counters are read big-endian and given a Wh unit; an
              // eight-byte value whose first byte is 0x80 or above comes out negative because it
              // fills a signed long.
              final DmNumber total = decodeUnsigned( new byte[] { frameData[16], frameData[17], frameData[18], frameData[19], frameData[20], frameData[21], frameData[22], frameData[23] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( total, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY.toString(), "" ) ) );

              final DmNumber total_accneg = decodeUnsigned( new byte[] { frameData[24], frameData[25], frameData[26], frameData[27], frameData[28], frameData[29], frameData[30], frameData[31] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( total_accneg, Units.WATT.multiply( Units.HOUR ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_ACCUMULATION_NEGATIV.toString(), "" ) ) );

              p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );
              break;
            default:
            {
              // nothing to do
            }
            }
          }
          else
          {
            // The compact layout reads up to byte 47; this break leaves the applicationType
            // switch, again with POWER set but no parsing level.
            if ( frameData.length <= 47 ) break;

            // Set before decoding, so it also holds when the optional voltage and energy block
            // below is skipped.
            p_readingData.setFrameParsingLevel( EnumParsingLevel.FULL_CLEARTEXT );

            // Here multi-byte fields are passed in frame order, i.e. big-endian, unlike the
            // reversed byte order of the one-record full layout.
            final DmNumber P1 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[16], frameData[17], frameData[18], frameData[19] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P1, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L1.toString(), "" ) ) );

            final DmNumber P2 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[20], frameData[21], frameData[22], frameData[23] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P2, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L2.toString(), "" ) ) );

            final DmNumber P3 = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[24], frameData[25], frameData[26], frameData[27] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P3, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_L3.toString(), "" ) ) );

            final DmNumber P = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[28], frameData[29], frameData[30], frameData[31] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( P, Units.WATT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER.toString(), "" ) ) );

            final DmNumber IL1 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[32], frameData[33], frameData[34], frameData[35] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL1, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L1.toString(), "" ) ) );

            final DmNumber IL2 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[36], frameData[37], frameData[38], frameData[39] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL2, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L2.toString(), "" ) ) );

            final DmNumber IL3 = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[40], frameData[41], frameData[42], frameData[43] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( IL3, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT_L3.toString(), "" ) ) );

            final DmNumber I = decodeBinaryScaled( 1f, 1000, 3, new byte[] { frameData[44], frameData[45], frameData[46], frameData[47] } );
            miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( I, MetricPrefix.MILLI( Units.AMPERE ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.CURRENT.toString(), "" ) ) );

            // The voltage, energy, phase and frequency block is decoded only when byte 3 is 1 and
            // the frame reaches byte 96.
            if ( ( frameData[3] & 0xFF ) == 1 && frameData.length > 96 )
            {
              final DmNumber UL1N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[48], frameData[49], frameData[50], frameData[51] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL1N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L1N.toString(), "" ) ) );

              final DmNumber UL2N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[52], frameData[53], frameData[54], frameData[55] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL2N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L2N.toString(), "" ) ) );

              final DmNumber UL3N = decodeBinaryScaled( 1f, 10f, 3, new byte[] { frameData[56], frameData[57], frameData[58], frameData[59] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( UL3N, Units.VOLT ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.VOLTAGE_L3N.toString(), "" ) ) );

              // These counters are eight-byte big-endian reads given kWh and kvarh units, whereas
              // the one-record layouts use Wh and varh.
              final DmNumber total = decodeUnsigned( new byte[] { frameData[60], frameData[61], frameData[62], frameData[63], frameData[64], frameData[65], frameData[66], frameData[67] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( total, MetricPrefix.KILO( Units.WATT.multiply( Units.HOUR ) ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY.toString(), "" ) ) );

              final DmNumber total_accneg = decodeUnsigned( new byte[] { frameData[68], frameData[69], frameData[70], frameData[71], frameData[72], frameData[73], frameData[74], frameData[75] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( total_accneg, MetricPrefix.KILO( Units.WATT.multiply( Units.HOUR ) ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_ACCUMULATION_NEGATIV.toString(), "" ) ) );

              final DmNumber reactive = decodeUnsigned( new byte[] { frameData[76], frameData[77], frameData[78], frameData[79], frameData[80], frameData[81], frameData[82], frameData[83] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( reactive, MetricPrefix.KILO( AdvUnits.VAR.multiply( Units.HOUR ) ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_REACTIVE.toString(), "" ) ) );

              final DmNumber reactive_accneg = decodeUnsigned( new byte[] { frameData[84], frameData[85], frameData[86], frameData[87], frameData[88], frameData[89], frameData[90], frameData[91] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( reactive_accneg, MetricPrefix.KILO( AdvUnits.VAR.multiply( Units.HOUR ) ) ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.ENERGY_REACTIVE_ACCNEG.toString(), "" ) ) );

              // As in the one-record layout, each phase byte is read as signed 8-bit and divided
              // by 100, and Math.cos treats the result as radians.
              final DmNumber phase1 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[92] } );
              DmNumber cosphi1 = new DmNumber( Double.valueOf( Math.cos( phase1.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L1.toString(), "" ) ) );

              final DmNumber phase2 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[93] } );
              DmNumber cosphi2 = new DmNumber( Double.valueOf( Math.cos( phase2.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi2, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L2.toString(), "" ) ) );

              final DmNumber phase3 = decodeBinaryScaled( 1f, 100f, 3, new byte[] { frameData[94] } );
              DmNumber cosphi3 = new DmNumber( Double.valueOf( Math.cos( phase3.doubleValue() ) ), 3 );
              miotyMsmnt.addMeasurement( new MeasurementNumber<ISemanticValue>( cosphi3, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWERFACTOR_L3.toString(), "" ) ) );

              // Frequency is taken as whole hertz here, without the division by 10 used in the
              // one-record layout.
              final DmNumber frequency = decodeBinaryScaled( 1f, 1f, 3, new byte[] { frameData[95], frameData[96] } );
              miotyMsmnt.addMeasurement( new MeasurementQuantity<>( Quantities.getQuantity( frequency, Units.HERTZ ), 1, new SemanticStrImpl( SentinumHyperionDictionaryEntry.POWER_FREQUENCY.toString(), "" ) ) );
            }
          }

          break;
        }
        default:
        {
          // nothing to do
          break;
        }
        }
      }
    }

    // Returns the same object it was given, now carrying the added measurements and any parsing
    // level or medium set above.
    return p_readingData;
  }

  /** byte[3]-[4]: Batteriespannung in mV */
  @SuppressWarnings( { "rawtypes", "unchecked" } )
  private void addBatteryVoltage(final Measurement<ISemanticValue> miotyMsmnt, final byte[] frameData)
  {
    // Bytes 3 and 4 big-endian divided by 1000 give volts, e.g. 0x0C 0xE4 = 3300 gives 3.3 V;
    // every caller has already checked that the frame reaches byte 4.
    final DmNumber distance = decodeScaledValue( 1000, 0, new byte[] { frameData[3], frameData[4] } );
    miotyMsmnt.addMeasurement( new MeasurementQuantity<>(
        Quantities.getQuantity( distance, Units.VOLT ), 0,
        new SemanticValueMioty( SemanticValueMioty.EnumDescription.BATTERY_VOLTAGE ) ) );
  }


  /** Wertet einen Binärstring als Zweierkomplement aus. */
  private int parseSignedBinary(final String bytes)
  {
    // A leading '1' marks a negative value: the replace chain swaps zeros and ones through a space
    // placeholder, and adding one then negating gives the two's-complement value. For example,
    // "11111110" inverts to "00000001", and (1 + 1) × -1 = -2. An empty string throws at charAt.
    if ( bytes.charAt( 0 ) == '1' )
    {
      String comp = bytes.replace( '0', ' ' ).replace( '1', '0' ).replace( ' ', '1' );
      return ( Integer.parseInt( comp, 2 ) + 1 ) * -1;
    }
    else
      return Integer.parseInt( bytes, 2 );
  }


  /**
   * Dekodiert einen vorzeichenbehafteten Wert (Zweierkomplement, big-endian) und skaliert ihn mit
   * <code>fmul / fdiv</code>.
   *
   * @param fmul Der zur Skalierung zu benutzende Hochfaktor
   * @param fdiv Der zur Skalierung zu benutzende Tiefaktor
   * @param decimalPosition Anzahl der Nachkommastellen
   * @param pBytes Eingabebytes
   * @return Skalierter Wert
   */
  private DmNumber decodeBinaryScaled(final double fmul, final double fdiv, final int decimalPosition, final byte... pBytes)
  {

    // Each byte is masked to 0–255, written in binary and left-padded to eight digits, so the
    // result is a big-endian bit string whose first bit is the sign. For example, {0xFF, 0x38}
    // becomes 1111111100111000, which parses to -200.
    String bytes = "";
    //Wert String aufbereiten
    for ( byte b : pBytes ) bytes += String.format( "%8s", Integer.toBinaryString( b & 0xFF ) ).replace( ' ', '0' );

    // Multiplication comes before division in double arithmetic, e.g. fmul 1 and fdiv 1000 turn
    // 1500 into 1.5; callers pass one to four bytes, so the parsed value fits in an int.
    return new DmNumber( Double.valueOf( parseSignedBinary( bytes ) * fmul / fdiv ), decimalPosition );
  }


  /**
   * Skaliert einen vorzeichenlosen big-endian Wert: <code>wert / fdiv - fmul</code>.
   *
   * @param fdiv Der zur Skalierung zu benutzende Tiefaktor
   * @param fmul Der nach der Division abzuziehende Wert
   * @param bytes Eingabebytes
   * @return Skalierter Wert
   */
  private static DmNumber decodeScaledValue(final double fdiv, final double fmul, final byte... bytes)
  {
    // The parameter named fmul is subtracted after dividing, e.g. fdiv 10, fmul 100 and raw 1200
    // give 20.0; bigEndianValue throws on an odd byte count, so callers pass two bytes.
    return new DmNumber( Double.valueOf( bigEndianValue( bytes ) / fdiv - fmul ), 2 );
  }


  /**
   * Dekodiert ein vorzeichenloses Byte und zieht einen Offset ab.
   *
   * @param value Eingabebyte
   * @param offset Abzuziehender Offset
   * @return Dekodierter Wert
   */
  private static DmNumber decodeByteWithOffset(final byte value, final double offset)
  {
    // Masking with 0xFF reads the byte as 0 to 255 before the offset is subtracted, e.g. 0x9A
    // minus 128 gives 26.
    return new DmNumber( Double.valueOf( ( value & 0xFF ) - offset ), 2 );
  }


  /**
   * Dekodiert einen vorzeichenlosen Wert in little-endian Darstellung. Die Skalierungsparameter werden nicht ausgewertet.
   *
   * @param pFdiv Tiefaktor (nicht ausgewertet)
   * @param pFmul Hochfaktor (nicht ausgewertet)
   * @param bytes Eingabebytes
   * @return Dekodierter Wert
   */
  private static DmNumber decodeNumber(final double pFdiv, final double pFmul, final byte... bytes)
  {
    // The division by 1 and subtraction of 0 leave the little-endian integer unchanged, so the
    // result is that integer with two decimals.
    return new DmNumber( Double.valueOf( littleEndianValue( bytes ) / 1d - 0d ), 2 );
  }


  /** Dekodiere einen n-stelligen Wert in big-endian Darstellung */
  private static DmNumber decodeUnsigned(final byte... bytes)
  { return new DmNumber( bigEndianValue( bytes ), 2 ); }


  /**
   * Dekodiere einen n-stellligen, vorzeichenlosen Wert in big-endian Darstellung.
   *
   * @param bytes
   *          Eingabearray. Es muss eine gerade Anzahl Bytes enthalten.
   * @return
   *         Entsprechender Wert.
   * @throws IllegalArgumentException
   *           bei ungerader Anzahl Bytes
   */
  private static long bigEndianValue(final byte... bytes)
  {
    // Each byte is masked before widening so its sign bit does not spread, then shifted so index 0
    // lands highest, e.g. {0x01, 0x02} gives 258. An empty array returns 0. Eight bytes with the
    // first one 0x80 or above give a negative long.
    long res = 0;
    final int DATA_LENGTH = bytes.length;

    if ( ( DATA_LENGTH % 2 ) != 0 )
    {
      throw new IllegalArgumentException( "The byte array must contain a even number of bytes." );
    }

    for ( int idx = 0; idx < DATA_LENGTH; idx++ )
    {
      res |= ( ( long ) ( bytes[idx] & 0xFF ) << ( ( ( DATA_LENGTH - 1 ) - idx ) * 8 ) );
    }

    return res;
  }


  /**
   * Returns the byte as 0 to 255, or -1 when the index is past the end or the array is null, since
   * ArrayUtils.getLength gives 0 for null; -1 matches none of the callers' switch cases.
   */
  private static int unsignedByteAt(final byte[] bytes, final int idx)
  {
    if ( ArrayUtils.getLength( bytes ) > idx ) return ( bytes[idx] & 0xFF );
    return -1;
  }


  /**
   * Bit 0 is the least significant, e.g. 0x04 has only bit 2 set.
   */
  private static boolean isBitSet(final byte testByte, final int bit)
  { return ( ( ( testByte & 0xFF ) & ( 1 << bit ) ) != 0 ); }


  /**
   * Same even-length rule as bigEndianValue, but index 0 is the lowest byte, e.g. {0x02, 0x01}
   * gives 258; eight bytes with the last one 0x80 or above give a negative long.
   */
  private static long littleEndianValue(final byte... bytes)
  {
    long res = 0;
    final int DATA_LENGTH = bytes.length;

    if ( ( DATA_LENGTH % 2 ) != 0 )
    {
      throw new IllegalArgumentException( "The byte array must contain a even number of bytes." );
    }

    for ( int idx = 0; idx < DATA_LENGTH; idx++ )
    {
      res |= ( ( long ) ( bytes[idx] & 0xFF ) << ( idx * 8 ) );
    }

    return res;
  }


  /**
   * Maps status code 1 to a hardware error, 2 to a software error and 3 to an application error,
   * each with ERROR severity and id as the error name; 0 and any other code add nothing.
   */
  private static void addStatusError(final List<DeviceErrorDesc> alarms, final byte byte1, final String id)
  {
    switch ( byte1 & 0xFF )
    {
    case 1:
      alarms.add( new DeviceErrorDesc( id, Collections.singleton( EnumErrorFlag.MAIN_HW ), EnumSeverity.ERROR, "sentinum" ) );
      break;
    case 2:
      alarms.add( new DeviceErrorDesc( id, Collections.singleton( EnumErrorFlag.MAIN_SW ), EnumSeverity.ERROR, "sentinum" ) );
      break;
    case 3:
      alarms.add( new DeviceErrorDesc( id, Collections.singleton( EnumErrorFlag.APPLICATION_ERROR ), EnumSeverity.ERROR, "sentinum" ) );
      break;
    default:
      // nothing to do
      break;
    }
  }
}
