/*
 * Extends KamstrupBaseInterpreter for M-Bus devices matched by filterShort or filterLong.
 * resolveCombinations turns the last two characters of the data identifier into a
 * HeatCommunicationModule number and returns that module's DIB/VIB combinations. A malformed
 * identifier or a number with no module fails with a logged IllegalArgumentException.
 * postProcessMeasurements walks every measurement of a reading and rewrites raw hex-string entries
 * into typed values: the inlet and outlet temperature products become quantities, and the reserved
 * flags become a number. onFrameParsed leaves the reading unchanged, and the class keeps no state
 * beyond its static filters and logger.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.HeatCommunicationModule;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.List;
import java.util.Map;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeatCommunicationPlugin extends KamstrupBaseInterpreter {

  private final static Logger logger = LoggerFactory.getLogger(HeatCommunicationPlugin.class);

  /**
   * Both filters share the manufacturer code and the second byte (52) and differ only in the third
   * byte, 4 here versus 12 in filterLong.
   */
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterShort = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{52}), new HexString(new byte[]{4}));
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterLong = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{52}), new HexString(new byte[]{12}));

  /**
   * Leaves the reading untouched; every change this class makes to a reading is done in
   * postProcessMeasurements.
   */
  @Override
  public final <F extends AbstractFrameDescMBus> void onFrameParsed(
      final AbstractReadingData<F, ISemanticValue> reading, final String dataIdentifier, final String versionIdentifier) {
    // nothing to do here
  }

  @Override
  public final List<KamstrupDibVibCombination> resolveCombinations(final String dataIdentifier, final String versionIdentifier) {
    // versionIdentifier is not used; the module is chosen from dataIdentifier alone, so for
    // example "12345" gives module number 45.
    int number = parseTypeNumber(dataIdentifier);
    HeatCommunicationModule module = HeatCommunicationModule.forNumber(number);
    // forNumber yields null for a number with no defined module, and this class reports that with
    // an unchecked IllegalArgumentException, where the MC602 and MC603 plugins throw
    // CommunicationModuleException.
    if (module == null) {
      String message = "There is no communication module defined for the passed communication module number: " + number;

      logger.error(message);
      throw new IllegalArgumentException(message);
    }

    return module.getCombinations();
  }

  /**
   * Rejects null or anything shorter than three characters before reading the last two, so a
   * two-character identifier such as "45" fails even though its digits alone would parse.
   */
  private static Integer parseTypeNumber(final String typeNo){
    if (typeNo == null || typeNo.isEmpty() || typeNo.length() < 3) {
      String message = "The passed typeNo (" + typeNo + ") is invalid.";
      logger.error(message);
      throw new IllegalArgumentException(message);
    }

    // Integer.valueOf accepts a leading zero or sign, so a tail of "07" yields 7 and "-5" yields
    // -5. Any other non-digit, as in "4A", raises NumberFormatException, which is logged and
    // rethrown as IllegalArgumentException with the cause kept.
    try {
      // the last two digits of the type number identify the communication module
      return Integer.valueOf(typeNo.substring(typeNo.length()-2));
    } catch(NumberFormatException e){
      String message = "The passed typeNo (" + typeNo + ") is invalid.";
      logger.error(message, e);
      throw new IllegalArgumentException(message, e);
    }
  }

  @Override
  public final <F extends AbstractFrameDescMBus> void postProcessMeasurements(final AbstractReadingData<F, ISemanticValue> reading) {
    // Edits each measurement of every source in place and returns nothing.
    for (MeasurementSource source : reading.getMeasurementSources()) {
      Map<String, Measurement<ISemanticValue>> measurementsMap = reading.getMeasurementsMap(source);
      for (Measurement<ISemanticValue> measurement : measurementsMap.values()) {
        // A null result fails the instanceof test just like any non-string entry, so only a value
        // still held as MeasurementString is converted.
        AbstractMeasurementData<ISemanticValue> temperatureProd = measurement.getMeasurement(DibVibCombination.INLET_TEMPERATURE_PRODUCT.getDibVib().getUid());
        if (temperatureProd instanceof MeasurementString) {
          HexString hexValueData = new HexString(((MeasurementString)temperatureProd).getValue());
          // HexString.getTypeB decodes the raw hex text into a Long, which becomes the quantity
          // value in cubic metres times degrees Celsius, with 0 as the second constructor
          // argument.
          final Long temperatureProdLong = hexValueData.getTypeB();

          final MeasurementQuantity<Long> measurementQuantity = new MeasurementQuantity<Long>(temperatureProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));

          // The string entry is removed before the quantity is added, so the raw value is swapped
          // out rather than kept beside the converted one.
          measurement.removeMeasurement(temperatureProd);
          measurement.addMeasurement(measurementQuantity);
        }

        // Same conversion as the inlet product, under the outlet temperature product uid and with
        // its own semantic key.
        AbstractMeasurementData<ISemanticValue> temperatureReturnProd = measurement.getMeasurement(DibVibCombination.OUTLET_TEMPERATURE_PRODUCT.getDibVib().getUid());
        if (temperatureReturnProd instanceof MeasurementString) {
          HexString hexValueData = new HexString(((MeasurementString)temperatureReturnProd).getValue());
          final Long temperatureReturnProdLong = hexValueData.getTypeB();

          final MeasurementQuantity<Long> measurementQuantity = new MeasurementQuantity<Long>(temperatureReturnProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));

          measurement.removeMeasurement(temperatureReturnProd);
          measurement.addMeasurement(measurementQuantity);
        }

        // Reserved flags are decoded the same way but stored as a plain MeasurementNumber with the
        // ERRORFLAGS semantic and no unit.
        AbstractMeasurementData<ISemanticValue> reservedFlags = measurement.getMeasurement(DibVibCombination.RESERVED_FLAGS.getDibVib().getUid());
        if (reservedFlags instanceof MeasurementString) {
          HexString hexValueData = new HexString(((MeasurementString)reservedFlags).getValue());
          final Long reservedFlagsLong = hexValueData.getTypeB();

          final MeasurementNumber<Long> measurementNumber = new MeasurementNumber<Long>(reservedFlagsLong, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS));

          measurement.removeMeasurement(reservedFlags);
          measurement.addMeasurement(measurementNumber);
        }
      }
    }
  }


}
