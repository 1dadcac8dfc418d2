/*
 * Converts MC602 readings and picks the data-record combinations to request for the fitted
 * communication module. prepare goes through each measurement of each measurement source held by
 * the reading data. It replaces number-valued inlet and outlet volume/temperature products with
 * quantities in cubic metre times degree Celsius under fixed semantic identifiers, working in
 * place. resolveCombinations reads the module number from characters five and six of the device
 * type and looks it up in MC602CommunicationModule. A lookup that finds nothing throws
 * KamstrupDeviceException. rearrange does nothing.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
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
import java.util.Set;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reading interpreter for MC602 devices with the version byte 0x1C and the medium byte 0x04 or 0x0C.
 * It converts the volume/temperature products of the received frames into quantities.
 */
public class MC602MeasurementPlugin extends EmptyReadingInterpreter {

    /**
     * {@link Logger} for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(MC602MeasurementPlugin.class);
    /**
     * Both filters share the prefix and the 0x1C second byte and differ only in the third byte,
     * 0x04 here and 0x0C below.
     */
    public static final IMBusDevicePluginSPI.DeviceFilterMBus primaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x1c}), new HexString(new byte[] {0x04}));
    /**
     * The byte cast changes nothing, since 0x0C already fits in a byte.
     */
    public static final IMBusDevicePluginSPI.DeviceFilterMBus secondaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x1c}), new HexString(new byte[] {(byte) 0x0c}));

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> data) {

       // The set of all measurement sources
       final List<MeasurementSource> mSources = data.getMeasurementSources();

       // Conversions are written into the Measurement objects owned by data, which is how the
       // caller receives them.
       for (final MeasurementSource mSrc : mSources) {
          final Map<Integer, Measurement<ISemanticValue>> measurements = data.getMeasurementsMap(mSrc);
          for (final Measurement<ISemanticValue> measurement : measurements.values()) {
             // A missing entry, or one that is not a MeasurementNumber, fails instanceof and is
             // left unchanged.
             final AbstractMeasurementData<ISemanticValue> vi = measurement.getMeasurement(DibVibCombination.VOLUME_INLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
             if (vi instanceof MeasurementNumber<?>) {
                final Number v = ((MeasurementNumber<?>)vi).getValue();
                // The Number is reused without scaling and with precision 0, so 42 becomes 42 in
                // cubic metre times degree Celsius.
                final MeasurementQuantity newinletTemp = new MeasurementQuantity<>(v, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
                newinletTemp.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));
                // Removal comes before adding, so the raw number and the converted quantity are
                // not both kept.
                measurement.removeMeasurement(vi);
                measurement.addMeasurement(newinletTemp);
             }

             // Same conversion for the outlet product, with its own semantic identifier.
             final AbstractMeasurementData<ISemanticValue> vo = measurement.getMeasurement(DibVibCombination.VOLUME_OUTLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
             if (vo instanceof MeasurementNumber<?>) {
                final Number v = ((MeasurementNumber<?>)vo).getValue();
                final MeasurementQuantity newoutletTemp = new MeasurementQuantity<>(v, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
                newoutletTemp.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));
                measurement.removeMeasurement(vo);
                measurement.addMeasurement(newoutletTemp);
             }

          }
       }
    }

   /**
    * {@inheritDoc}
    */
   @Override
   public final <F extends AbstractFrameDescMBus> void rearrange(final AbstractReadingData<F, ISemanticValue> data, final String oldSerial, final String newSerial) {
       // Nothing to rearrange for this device
   }

    /**
     * Returns the DifVifCombinations of the communication module given by the device type.
     *
     * @param deviceType
     *           The (sub)type of the meter.
     * @param deviceTypeParam
     *           The (sub)type parameter of the meter.
     * @return The list of requested {@link KamstrupDibVibCombination}.
     * @throws KamstrupDeviceException
     *            If there is no communication module that satisfies the passed deviceType.
     */
    @Override
    public final List<KamstrupDibVibCombination> resolveCombinations(final String deviceType, final String deviceTypeParam) throws KamstrupDeviceException {
       // A malformed device type fails here with unchecked IllegalArgumentException; only an
       // unknown module number leads to KamstrupDeviceException.
       final Integer wrapperType = parseModuleNumber(deviceType);
       final MC602CommunicationModule commModule = MC602CommunicationModule.fromNumber(wrapperType);

       // A null from fromNumber means no module matches the parsed number; this failure is thrown
       // without logging.
       if (commModule == null) {
          final String message = "There is no communication module defined for the passed communication module number: " + wrapperType;
          throw new KamstrupDeviceException(message);
       }
       return commModule.getDibVibCombinations();
    }

    /**
     * Extracts the module number from the device type information.
     *
     * @param deviceType
     *           Kamstrup's device type for MC602.
     * @return The module number.
     */
    private static Integer parseModuleNumber(final String deviceType) {
       // Seven characters are needed because substring(5, 7) reads indexes 5 and 6; shorter input
       // such as "ABCDE4" is logged and rejected.
       if (deviceType == null || deviceType.isEmpty() || deviceType.length() < 7) {
          final String message = "The passed typeNo (" + deviceType + ") in invalid.";
          logger.error(message);
          throw new IllegalArgumentException(message);
       }

       try {
          // For example, "ABCDE42XYZ" yields "42" and so 42; characters after index 6 are ignored.
          return Integer.valueOf(deviceType.substring(5, 7));
       }
       catch (NumberFormatException ex) {
          // Non-digit characters at indexes 5 and 6 are rethrown as IllegalArgumentException with
          // the original cause attached.
          final String message = "The passed typeNo (" + deviceType + ") is invalid.";
          logger.error(message, ex);
          throw new IllegalArgumentException(message, ex);
       }
    }
}
