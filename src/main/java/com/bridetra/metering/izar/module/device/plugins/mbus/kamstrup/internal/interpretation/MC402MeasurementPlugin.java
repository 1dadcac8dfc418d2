/*
 * Converts MC402 readings and picks the data-record combinations to request for the fitted
 * communication module. prepare visits every measurement of every measurement source held by the
 * reading data. It turns the inlet and outlet volume/temperature products, when they arrive as
 * plain numbers, into quantities in cubic metre times degree Celsius under fixed semantic
 * identifiers, changing the measurements in place. resolveCombinations parses a two-digit module
 * number from the device type, at a position that depends on a "402W" prefix. It then asks
 * MC402CommunicationModule for the combinations, so an unknown number ends in
 * KamstrupDeviceException. rearrange does nothing.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat.MC402CommunicationModule;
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
 * Reading interpreter for MC402 devices with the version byte 0x19 and the medium byte 0x04 or 0x0C.
 * It converts the volume/temperature products of the received frames into quantities.
 */
public class MC402MeasurementPlugin extends EmptyReadingInterpreter {

    /**
     * Both filters share the prefix and the 0x19 second byte and differ only in the third byte,
     * 0x04 here and 0x0C below, matching the two medium bytes in the class comment.
     */
    public static final IMBusDevicePluginSPI.DeviceFilterMBus primaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x19}), new HexString(new byte[] {0x04}));
    public static final IMBusDevicePluginSPI.DeviceFilterMBus secondaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x19}), new HexString(new byte[] {0x0c}));

    /**
     * {@link Logger} for this class.
     */
    private static final Logger logger = LoggerFactory.getLogger(MC402MeasurementPlugin.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> data) {

       // The set of all measurement sources
       final List<MeasurementSource> mSources = data.getMeasurementSources();

       // Results are written back into the Measurement objects owned by data; nothing is returned.
       for (final MeasurementSource mSrc : mSources) {
          final Map<Integer, Measurement<ISemanticValue>> measurements = data.getMeasurementsMap(mSrc);
          for (final Measurement<ISemanticValue> measurement : measurements.values()) {
             // Only entries that are already a MeasurementNumber are converted, and a missing
             // entry fails instanceof and is skipped.
             final AbstractMeasurementData<ISemanticValue> vi = measurement.getMeasurement(DibVibCombination.VOLUME_INLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
             if (vi instanceof MeasurementNumber<?>) {
                final Number v = ((MeasurementNumber<?>)vi).getValue();
                // The Number is reused unchanged with precision 0, so a value of 5678 becomes 5678
                // in cubic metre times degree Celsius.
                final MeasurementQuantity newinletTemp = new MeasurementQuantity<>(v, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
                newinletTemp.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));
                // The number entry is removed before the quantity is added, so the measurement
                // holds only the converted form.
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
       // A malformed device type surfaces here as unchecked IllegalArgumentException; only a
       // failed module lookup becomes KamstrupDeviceException.
       final Integer wrapperType = parseModuleNumber(deviceType);
       final MC402CommunicationModule commModule = MC402CommunicationModule.fromNumber(wrapperType);

       // A null from fromNumber means no module matches the parsed number; unlike the parse
       // errors, this failure is not logged here.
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
     *           Kamstrup's device type for MC402.
     * @return The module number.
     */
    private static Integer parseModuleNumber(final String deviceType) {
       // Twelve characters are required even though at most the first eight are read; null or
       // shorter input is logged and rejected.
       if (deviceType == null || deviceType.length() < 12) {
          final String message = "The passed typeNo (" + deviceType + ") in invalid.";
          logger.error(message);
          throw new IllegalArgumentException(message);
       }

       try {
          // The prefix test is case-sensitive and moves the digits: "402WAB34CDEF" gives
          // substring(6, 8) = "34", while "ABCD56EFGHIJ" gives substring(4, 6) = "56".
          if (deviceType.startsWith("402W")) {
             return Integer.valueOf(deviceType.substring(6, 8));
          }
          else {
             return Integer.valueOf(deviceType.substring(4, 6));
          }
       }
       catch (NumberFormatException ex) {
          // Non-digit characters at the chosen position end up here and are rethrown with the
          // original cause attached.
          final String message = "The passed typeNo (" + deviceType + ") is invalid.";
          logger.error(message, ex);
          throw new IllegalArgumentException(message, ex);
       }
    }
}
