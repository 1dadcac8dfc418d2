/*
 * Extends KamstrupBaseInterpreter for M-Bus devices matched by filterShort or filterLong.
 * resolveCombinations reads two characters from the middle of the data identifier as an
 * MC602CommunicationModule number and returns that module's DIB/VIB combinations. When no module
 * exists for that number, it throws the checked CommunicationModuleException.
 * postProcessMeasurements later replaces two numeric entries of every measurement with quantities
 * in cubic metres times degrees Celsius. onFrameParsed does nothing.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.CommunicationModuleException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.MC602CommunicationModule;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.List;
import java.util.Map;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MC602CommunicationPlugin extends KamstrupBaseInterpreter {

  private final static Logger logger = LoggerFactory.getLogger(MC602CommunicationPlugin.class);

  /**
   * The second byte is 28 here; the two filters differ only in the third byte, 4 versus 12.
   */
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterShort = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{28}), new HexString(new byte[]{4}));
  public static final IMBusDevicePluginSPI.DeviceFilterMBus filterLong = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE), new HexString(new byte[]{28}), new HexString(new byte[]{12}));

  @Override
  public final <F extends AbstractFrameDescMBus> void onFrameParsed(final AbstractReadingData<F, ISemanticValue> reading, final String dataIdentifier, final String versionIdentifier) {
    // nothing to do here
  }

  @Override
  public final List<KamstrupDibVibCombination> resolveCombinations(final String dataIdentifier, final String versionIdentifier) throws CommunicationModuleException {
    // A malformed identifier makes parseTypeNumber throw an unchecked IllegalArgumentException. A
    // well-formed number without a module gives the checked CommunicationModuleException below
    // instead, so callers must handle two failure types.
    Integer number = parseTypeNumber(dataIdentifier);
    MC602CommunicationModule module = MC602CommunicationModule.forNumber(number);
    if (module == null) {
      String errorMessage = "There is no communication module defined for the passed communication module number: " + number;
      // Unlike the parse failures, this path throws without logging.
      throw new CommunicationModuleException(errorMessage);
    }
    return module.getCombinations();
  }

  /**
   * Needs at least seven characters and reads indices 5 and 6. For example, "ABCDE07XYZ" gives
   * "07" and so module number 7; characters after the seventh are ignored.
   */
  private static Integer parseTypeNumber(final String typeNo){
    if (typeNo == null || typeNo.isEmpty() || typeNo.length() < 7) {
      String message = "The passed typeNo (" + typeNo + ") in invalid.";
      logger.error(message);
      throw new IllegalArgumentException(message);
    }

    // Integer.valueOf also accepts a sign, so "+3" in that position yields 3. A non-digit such as
    // "0x" raises NumberFormatException, rethrown as IllegalArgumentException with the cause
    // attached.
    try {
      // digits 6 and 7 of the type number identify the communication module
      return Integer.valueOf(typeNo.substring(5,7));
    } catch(NumberFormatException e){
      String message = "The passed typeNo (" + typeNo + ") is invalid.";
      logger.error(message, e);
      throw new IllegalArgumentException(message, e);
    }
  }

  @Override
  public final <F extends AbstractFrameDescMBus> void postProcessMeasurements(final AbstractReadingData<F, ISemanticValue> reading) {
    // Edits each measurement of every source in place.
    for (MeasurementSource source : reading.getMeasurementSources()) {
      Map<String, Measurement<ISemanticValue>> measurementsMap = reading.getMeasurementsMap(source);
      for (Measurement<ISemanticValue> measurement : measurementsMap.values()) {
        // The entry under the H_C_A_DATA_ERROR_CODE uid is the one rewritten here and tagged as
        // the accumulated inlet temperature product. Only a MeasurementNumber qualifies, so a null
        // or string entry is left as it is.
        AbstractMeasurementData<ISemanticValue> temperatureProd = measurement.getMeasurement(DibVibCombination.H_C_A_DATA_ERROR_CODE.getDibVib().getUid());
        if (temperatureProd instanceof MeasurementNumber) {
          // The value is taken as it stands, with no hex decoding, and keeps whatever Number
          // subtype it had in the new quantity.
          final Number temperatureProdLong = ((MeasurementNumber<Number>)temperatureProd).getValue();

          final MeasurementQuantity<Number> measurementQuantity = new MeasurementQuantity<Number>(temperatureProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));

          // Removing the number before adding the quantity swaps the entry rather than leaving
          // both in the measurement.
          measurement.removeMeasurement(temperatureProd);
          measurement.addMeasurement(measurementQuantity);
        }

        // Same swap for the OUTLET_TEMPERATURE_PRODUCT_NUMBER entry, tagged as the accumulated
        // outlet temperature product. Unlike the other two plugins, this one converts no
        // reserved-flags entry.
        AbstractMeasurementData<ISemanticValue> temperatureReturnProd = measurement.getMeasurement(DibVibCombination.OUTLET_TEMPERATURE_PRODUCT_NUMBER.getDibVib().getUid());
        if (temperatureReturnProd instanceof MeasurementNumber) {
          final Number temperatureReturnProdLong = ((MeasurementNumber<Number>)temperatureReturnProd).getValue();

          final MeasurementQuantity<Number> measurementQuantity = new MeasurementQuantity<Number>(temperatureReturnProdLong, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
          measurementQuantity.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));

          measurement.removeMeasurement(temperatureReturnProd);
          measurement.addMeasurement(measurementQuantity);
        }
      }
    }
  }


}
