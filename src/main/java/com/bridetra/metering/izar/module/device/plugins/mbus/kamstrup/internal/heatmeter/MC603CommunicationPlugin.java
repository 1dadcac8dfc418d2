/*
 * Extends KamstrupBaseInterpreter for M-Bus devices matched by filterShort or filterLong.
 * resolveCombinations reads two characters from inside a data identifier of at least fifteen
 * characters as an MC603CommunicationModule number and returns that module's DIB/VIB combinations.
 * A missing module raises CommunicationModuleException, and a malformed identifier raises
 * IllegalArgumentException. postProcessMeasurements then rewrites raw hex-string entries of every
 * measurement: the inlet and outlet temperature products become quantities in cubic metres times
 * degrees Celsius, and the reserved flags become an error-flags number. onFrameParsed leaves the
 * reading unchanged.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.CommunicationModuleException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.MC603CommunicationModule;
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

public class MC603CommunicationPlugin extends KamstrupBaseInterpreter {

  private final static Logger logger = LoggerFactory.getLogger(MC603CommunicationPlugin.class);

  /**
   * The second byte is 53 here; the two filters differ only in the third byte, 4 versus 12.
   */
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterShort = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{53}), new HexString(new byte[]{4}));
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterLong = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{53}), new HexString(new byte[]{12}));

  @Override
  public final <F extends AbstractFrameDescMBus> void onFrameParsed(final AbstractReadingData<F, ISemanticValue> reading, final String dataIdentifier, final String versionIdentifier) {
    // nothing to do here
  }

  @Override
  public final List<KamstrupDibVibCombination> resolveCombinations(final String dataIdentifier, final String versionIdentifier) throws CommunicationModuleException {
    // parse failures surface as unchecked IllegalArgumentException, while a valid number with no
    // module gives the checked CommunicationModuleException below, thrown without logging.
    Integer number = parseTypeNumber(dataIdentifier);
    MC603CommunicationModule module = MC603CommunicationModule.forNumber(number);
    if (module == null) {
      String errorMessage = "There is no communication module defined for the passed communication module number: " + number;
      throw new CommunicationModuleException(errorMessage);
    }
    return module.getCombinations();
  }

  /**
   * Requires at least fifteen characters although only indices 11 and 12 are read, so a thirteen-
   * or fourteen-character identifier is rejected. For "ABCDEFGHIJK07XY" the substring is "07",
   * which gives module number 7.
   */
  private static Integer parseTypeNumber(final String typeNo){
    if (typeNo == null || typeNo.isEmpty() || typeNo.length() < 15) {
      String message = "The passed typeNo (" + typeNo + ") in invalid.";
      logger.error(message);
      throw new IllegalArgumentException(message);
    }

    // A leading sign or zero still parses, but any other non-digit raises NumberFormatException,
    // which is logged and rethrown as IllegalArgumentException keeping the cause.
    try {
      // digits 12 and 13 of the type number identify the communication module
      return Integer.valueOf(typeNo.substring(11,13));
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
        // A null result fails the instanceof test like any non-string entry, so only a value still
        // held as MeasurementString is converted.
        AbstractMeasurementData<ISemanticValue> temperatureProd = measurement.getMeasurement(DibVibCombination.INLET_TEMPERATURE_PRODUCT.getDibVib().getUid());
        if (temperatureProd instanceof MeasurementString) {
          HexString hexValueData = new HexString(((MeasurementString)temperatureProd).getValue());
          // HexString.getTypeB decodes the raw hex text into a Long, used as the quantity value in
          // cubic metres times degrees Celsius with 0 as the second constructor argument.
          final Long temperatureProdLong = hexValueData.getTypeB();

          final MeasurementQuantity<Long> measurementQuantity = new MeasurementQuantity<Long>(temperatureProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));

          // Removing the string entry before adding the quantity swaps the raw value out instead
          // of keeping it beside the converted one.
          measurement.removeMeasurement(temperatureProd);
          measurement.addMeasurement(measurementQuantity);
        }

        // Same conversion under the outlet temperature product uid, with the outlet semantic key.
        AbstractMeasurementData<ISemanticValue> temperatureReturnProd = measurement.getMeasurement(DibVibCombination.OUTLET_TEMPERATURE_PRODUCT.getDibVib().getUid());
        if (temperatureReturnProd instanceof MeasurementString) {
          HexString hexValueData = new HexString(((MeasurementString)temperatureReturnProd).getValue());
          final Long temperatureReturnProdLong = hexValueData.getTypeB();

          final MeasurementQuantity<Long> measurementQuantity = new MeasurementQuantity<Long>(temperatureReturnProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));

          measurement.removeMeasurement(temperatureReturnProd);
          measurement.addMeasurement(measurementQuantity);
        }

        // Reserved flags are decoded the same way but stored as a unitless MeasurementNumber with
        // the ERRORFLAGS semantic.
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
