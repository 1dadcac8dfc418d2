/*
 * Decodes messages from mioty pressure transmitters for the readout pipeline. initialize gives the
 * framework one device filter. interpretData turns the payload into battery voltage, pressure and
 * temperature readings, and determineStatus maps the message type in the raw frame to alarm
 * entries. Pressure range and unit come from per-meter metadata, fetched through the first
 * MiotyTypeCallable among the callables that has a usable value; otherwise they fall back to 0 to
 * 10 bar. The view description comes from the default getter, the device description is built from
 * the frame's manufacturer name with a pressure medium, and head parsing returns the reading as it
 * is.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.wika;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumSeverity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.MiotyTypeCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.measure.Unit;


import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class MiotyDevicePluginWikaImpl extends IMiotyDevicePluginSPI
{
  private static final Logger logger = LoggerFactory.getLogger(MiotyDevicePluginWikaImpl.class);

  /**
   * A shared one-element immutable list; initialize hands back this same instance on every call.
   */
  private static final List<DeviceFilterMioty> deviceFilters = Collections.singletonList(new DeviceFilterMioty("70B3D597B", null));

  /**
   * Metadata keys passed with the meter id to MiotyTypeCallable.getMetaInformation; the min and
   * max answers are parsed as doubles, and the unit answer is matched by getUQuantityConstant.
   */
  private String minRangePressureKey = "minRangePressure";
  private String maxRangePressureKey = "maxRangePressure";
  private String unitPressureKey     = "unitPressure";

  @SuppressWarnings("unchecked")
  @Override
  public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> reading,
                                                                                  final AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> statusInterpreter,
                                                                                  final IInterpretCallable... callables)
  {
    // Status is judged from the raw frame rather than the payload buffer used by interpretData; a
    // null or empty frame yields an empty immutable list.
    final byte[] rawFrame = reading.getRawMessage().getRawFrame();
    if (ArrayUtils.isNotEmpty(rawFrame))
    {
      final List<DeviceErrorDesc> status = new LinkedList<>();
      // First byte is the message type
      switch (rawFrame[0] & 0xFF)
      {
        // Type 2 reports its alarm without looking at any flag byte.
        case 2:
          status.add(new DeviceErrorDesc("ongoing_alarm", Collections.singleton(EnumErrorFlag.MAIN_HW), EnumSeverity.ALARM, "wika"));
          break;
          
        case 3:
          // Types 3 to 5 read the third byte, so such frames must hold at least three bytes. The
          // alarm is reported only while that byte's top bit is clear: 0x7F reports it, 0x80
          // suppresses it.
          if (!isBitSet(rawFrame[2], 7))
          {
            status.add(new DeviceErrorDesc("process_alarm", Collections.singleton(EnumErrorFlag.APPLICATION_ERROR), EnumSeverity.ALARM, "wika"));
          }        
          break;
          
        case 4:
          if (!isBitSet(rawFrame[2], 7))
          {
            status.add(new DeviceErrorDesc("sensor_failure_alarm", Collections.singleton(EnumErrorFlag.COMMUNICATION), EnumSeverity.ALARM, "wika"));
          }      
          break;
      
        case 5:
          if (!isBitSet(rawFrame[2], 7))
          {
            status.add(new DeviceErrorDesc("default_power_low", Collections.singleton(EnumErrorFlag.BATTERY), EnumSeverity.ALARM, "wika"));
          }      
          break;
      
        // Any other type, 1 included, returns an immutable empty list instead of the mutable
        // status list.
        default:
          return Collections.emptyList();
      }
      
      return status;
    }
    else
    {
      return Collections.emptyList();
    }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> reading,
                                                                       final IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> viewDescGetter,
                                                                       final IInterpretCallable... callables)
  {
    // Delegates fully to the default getter with the same reading and callables.
    return viewDescGetter.getViewDesc(reading, callables);
  }
  
  @Override
  public List<DeviceFilterMioty> initialize()
  {
    return deviceFilters;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> reading,
                                                                                                 final byte[] aadBuffer,
                                                                                                 final int aadOffset,
                                                                                                 final IReadoutDecryptSPI payLoadHandler,
                                                                                                 final IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> muInterpreter,
                                                                                                 final IInterpretCallable... callables)
  {
    final Measurement<ISemanticValue> measurement = reading.getOrCreateTimePoint(0, 0);
    final long receptionInstant = reading.getRawMessage().getReceptionInstant();
    // A reception instant of zero or below counts as unknown, so the time point becomes null
    // rather than the epoch; a positive instant is read in GMT.
    measurement.setTimePoint(receptionInstant > 0 ? new DateTimePoint(receptionInstant, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);
    
    // With an empty or null payload the reading returns carrying only its time point.
    if (ArrayUtils.isNotEmpty(aadBuffer))
    {
      final int tukeyChar = aadBuffer[0] & 0xFF;
      
      // Range and unit are looked up before the message type is checked, so they are fetched even
      // for types that add no values.
      final double rangeMinPressure = readMinRangePressure(reading.getFrameDescription().getMeterId(), callables);
      final double rangeMaxPressure = readMaxRangePressure(reading.getFrameDescription().getMeterId(), callables);
      
      final String unitPressure     = readUnitPressure(reading.getFrameDescription().getMeterId(), callables);
      
      // Message types 1 and 2 carry battery voltage, pressure and temperature
      if (tukeyChar == 1 || tukeyChar == 2)
      {
        // Payload layout for types 1 and 2: byte 2 is battery voltage in 0.1 V steps (36 gives 3.6
        // V), bytes 3 and 4 are pressure, and bytes 5 and 6 are temperature, so the buffer needs
        // at least seven bytes.
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(new DmNumber(0.1 * (aadBuffer[2] & 0xFF), 2), Units.VOLT), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.BATTERY_VOLTAGE)));
        
        // Pressure is scaled onto the configured range. With the defaults 0 to 10 and raw 0x27
        // 0x10 (10000), it gives (10 − 0) × 7500 / 10000 + 0 = 7.5, in bar unless another unit is
        // configured, with precision 3.
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(decodeRangeValue(aadBuffer[3], aadBuffer[4], rangeMinPressure, rangeMaxPressure, 3), getUQuantityConstant(unitPressure)), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.PRESSURE)));
        
        // Temperature uses a fixed −45 to 110 °C range, so raw 10000 gives 155 × 0.75 − 45 = 71.25
        // °C, with precision 2.
        measurement.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(decodeRangeValue(aadBuffer[5], aadBuffer[6], -45d, 110d, 2), Units.CELSIUS), 0, new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE)));
      }
    }
    
    return reading;
  }
  
  
  @SuppressWarnings("unchecked")
  @Override
  public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> reading,
                                                                           final IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> deviceDescInterpreter,
                                                                           final IInterpretCallable... callables)
  {
    // A new description is built on every call, and only the manufacturer name and the medium are
    // set on it.
    final DeviceDesc ret = new DeviceDesc();

    ret.setManufacturerName(reading.getFrameDescription().getManufacturerName());
    ret.setDeviceMedium(EnumDeviceCategory.PRESSURE);

    return ret;
  }
 
  @SuppressWarnings("unchecked")
  @Override
  public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(final AbstractReadingData<F, ISemanticValue> reading,
                                                                                                   final byte[] frame,
                                                                                                   final int rawMessageOffset,
                                                                                                   final Map<String, IMiotyFrameInterpreter> messageTypeParsers,
                                                                                                   final IReadoutDecryptSPI payLoadHandler,
                                                                                                   final IInterpretCallable... callables)
  {
    // The reading is passed on unchanged, with no further head parsing.
    return reading;
  }

  

  // Always tests the top bit (0x80), whatever position is given
  private static boolean isBitSet(final byte value, final int position)
  {
    return (value & 0x80) != 0;
  }

  /**
   * The two bytes form a big-endian unsigned 16-bit value, from which 2500 is subtracted before
   * dividing by 10000. For example, 0x27 0x10 is 10000, which gives 0.75. Raw 2500 gives 0.0 and
   * raw 12500 gives 1.0. This fraction and both range ends are scaled onto the range.
   */
  private static DmNumber decodeRangeValue(final byte highByte, final byte lowByte, final double minRange, final double maxRange, final int precision)
  {
    // Raw values below 2500 or above 12500 land outside the range. For example, raw 0 on a 0 to 10
    // range gives 10 × (0 − 2500) / 10000 = −2.5. If min equals max, every raw value decodes to
    // that bound.
    return new DmNumber(((maxRange - minRange) * ((((highByte & 0xFF) << 8) | (lowByte & 0xFF)) - 2500d) / 10000d + minRange), precision);
  }
  
  // Falls back to "bar" when no unit is configured
  private String readUnitPressure(final Identifiable meterId, final IInterpretCallable... callables)
  {
    if (callables != null)
    {
      // The first non-empty answer wins, so a later callable cannot override it. Null callables,
      // no MiotyTypeCallable, or only empty answers all lead to the fallback, so the result is
      // never null or empty, which the switch in getUQuantityConstant relies on.
      for (final IInterpretCallable callable : callables)
      {
        if (callable instanceof MiotyTypeCallable)
        {
          final String ret = ((MiotyTypeCallable) callable).getMetaInformation(unitPressureKey, meterId);
          if (StringUtils.isNotEmpty(ret))
          {
            return ret;
          }
        }
      }
    }

    return "bar";
  }
  
  private double readMinRangePressure(final Identifiable meterId, final IInterpretCallable... callables)
  {
    if (callables != null)
    {
      for (final IInterpretCallable callable : callables)
      {
        if (callable instanceof MiotyTypeCallable)
        {
          final String minRangeStr = ((MiotyTypeCallable) callable).getMetaInformation(minRangePressureKey, meterId);
          
          if (StringUtils.isNotEmpty(minRangeStr))
          {
            try
            {
              // NumberFormatException is an IllegalArgumentException, so a value such as "abc" is
              // logged and the loop moves on to the next callable before falling back.
              return Double.parseDouble(minRangeStr);              
            }
            catch (final IllegalArgumentException e)
            {
              if (logger.isWarnEnabled())
              {
                logger.warn("Minimum range pressure setting {} cannot be parsed.", minRangeStr, e);
              }
            }
          }
        }
      }
    }

    // Lower bound used when no callable supplies a parsable value.
    return 0d;
  }
  
  private double readMaxRangePressure(final Identifiable meterId, final IInterpretCallable... callables)
  {
    if (callables != null)
    {
      for (final IInterpretCallable callable : callables)
      {
        if (callable instanceof MiotyTypeCallable)
        {
          final String maxRangeStr = ((MiotyTypeCallable) callable).getMetaInformation(maxRangePressureKey, meterId);
          
          if (StringUtils.isNotEmpty(maxRangeStr))
          {
            try
            {
              // Same lookup as for the minimum, with its own key; a parse failure is logged and
              // the loop continues.
              return Double.parseDouble(maxRangeStr);              
            }
            catch (final IllegalArgumentException e)
            {
              if (logger.isWarnEnabled())
              {
                logger.warn("Maximum range pressure setting {} cannot be parsed.", maxRangeStr, e);
              }
            }
          }
        }
      }
    }

    // Upper bound used without a parsable value; together with the lower default this gives a 0 to
    // 10 range.
    return 10d;
  }

  private Unit getUQuantityConstant(String constant)
  {
	  
	  // Matching is case-sensitive: only "Mpa" selects megapascal, so "MPa" falls to the default.
	  // Any unknown string, not only "bar", yields bar.
	  switch (constant) {
	  case "Mpa":
		  return MetricPrefix.MEGA(Units.PASCAL);
	  case "psi":
		  return AdvUnits.PSIG;
	  case "bar": 
	  default:
		  return AdvUnits.BAR;
	  
	  }
  }
}
