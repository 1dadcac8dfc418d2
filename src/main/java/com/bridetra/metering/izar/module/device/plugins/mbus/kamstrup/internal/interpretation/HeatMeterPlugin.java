/*
 * Converts Kamstrup heat meter readings into typed values and picks the data-record combinations
 * to request for a meter. prepare walks every measurement of every measurement source held by the
 * reading data. It replaces three string entries, the inlet and outlet volume/temperature products
 * and the error flags, with values parsed through HexString.getTypeB: quantities in cubic metre
 * times degree Celsius for the products, and a plain number for the flags. resolveCombinations
 * takes a module number from the last two characters of the device type and asks
 * HeatCommunicationModule for its combinations. It throws IllegalArgumentException when parsing or
 * the lookup fails. rearrange does nothing.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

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
import java.util.Set;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reading interpreter for heat meters with the version byte 0x34 and the medium byte 0x04 or 0x0C.
 * It converts the volume/temperature products and the error flags of the received frames.
 */
public class HeatMeterPlugin extends EmptyReadingInterpreter {


   /**
    * The two filters share the prefix and the 0x34 second byte and differ only in the third byte,
    * 0x04 here and 0x0C below, so together they cover both medium bytes named in the class
    * comment.
    */
   public static final IMBusDevicePluginSPI.DeviceFilterMBus primaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x34}), new HexString(new byte[] {0x04}));
   public static final IMBusDevicePluginSPI.DeviceFilterMBus secondaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x34}), new HexString(new byte[] {0x0c}));

   /**
    * Used only on the failure paths of resolveCombinations and parseModuleNumber, which log each
    * message before throwing it.
    */
   private static final Logger logger = LoggerFactory.getLogger(HeatMeterPlugin.class);

   /**
    * {@inheritDoc}
    */
   @Override
   public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> data) {
      // The set of all measurement sources
      final List<MeasurementSource> mSources = data.getMeasurementSources();

      // The conversion changes the Measurement objects held by data in place, so callers see the
      // result without a return value.
      for (final MeasurementSource mSrc : mSources) {
         final Map<Integer, Measurement<ISemanticValue>> measurements = data.getMeasurementsMap(mSrc);
         for (final Measurement<ISemanticValue> measurement : measurements.values()) {
            // A missing entry, or one that is not a MeasurementString, fails the instanceof test
            // and is left alone; a second call to prepare therefore skips entries it already
            // replaced with quantities.
            final AbstractMeasurementData<ISemanticValue> vi = measurement.getMeasurement(DibVibCombination.HEAT_VOLUME_INLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
            if (vi instanceof MeasurementString) {
               final String vis = ((MeasurementString)vi).getValue();
               final HexString viH = new HexString(vis);
               // No scaling is applied: a parsed Long of 1234 becomes a quantity of 1234 with
               // precision 0 and unit cubic metre times degree Celsius.
               final Long vil = viH.getTypeB();

               final MeasurementQuantity newinletTemp = new MeasurementQuantity<>(vil, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
               newinletTemp.setSemantic(new SemanticStrImpl("volume_inlet_temperature_product.accumulated", "volume_inlet_temperature_product.accumulated"));
               // The string entry is removed before the quantity is added, so the measurement does
               // not keep both the raw text and the converted value.
               measurement.removeMeasurement(vi);
               measurement.addMeasurement(newinletTemp);
            }

            // Same conversion as for the inlet product, with its own semantic identifier.
            final AbstractMeasurementData<ISemanticValue> vo = measurement.getMeasurement(DibVibCombination.HEAT_VOLUME_OUTLET_TEMPERATURE_PRODUCT.getSemanticValue().getUid());
            if (vo instanceof MeasurementString) {
               final String vos = ((MeasurementString)vo).getValue();
               final HexString voH = new HexString(vos);
               final Long vol = voH.getTypeB();

               final MeasurementQuantity newoutletTemp = new MeasurementQuantity<>(vol, 0, Units.CUBIC_METRE.multiply(Units.CELSIUS));
               newoutletTemp.setSemantic(new SemanticStrImpl("volume_outlet_temperature_product.accumulated", "volume_outlet_temperature_product.accumulated"));
               measurement.removeMeasurement(vo);
               measurement.addMeasurement(newoutletTemp);
            }

            final AbstractMeasurementData<ISemanticValue> vf = measurement.getMeasurement(DibVibCombination.HEAT_ERROR_FLAGS.getSemanticValue().getUid());
            // Error flags get no unit: the parsed Long is wrapped in a MeasurementNumber tagged
            // with the ERRORFLAGS semantic, replacing the string entry in the same way.
            if (vf instanceof MeasurementString) {
               final String vfs = ((MeasurementString)vf).getValue();
               final HexString vfH = new HexString(vfs);
               final Long vfl = vfH.getTypeB();

               final MeasurementNumber newflags = new MeasurementNumber<>(vfl, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS));
               measurement.removeMeasurement(vf);
               measurement.addMeasurement(newflags);
            }
         }
      }
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public final <F extends AbstractFrameDescMBus> void rearrange(final AbstractReadingData<F, ISemanticValue> data, final String oldSerial, final String newSerial) {
   }

   /**
    * {@inheritDoc}
    *
    * @throws IllegalArgumentException
    *            If there is no communication module that satisfies the passed deviceType.
    */
   @Override
   public final List<KamstrupDibVibCombination> resolveCombinations(final String deviceType, final String deviceTypeParam) {
      // A malformed device type fails inside parseModuleNumber with IllegalArgumentException
      // before any lookup happens.
      final int wrapperType = parseModuleNumber(deviceType);
      final HeatCommunicationModule commModule = HeatCommunicationModule.fromNumber(wrapperType);

      // An unknown module number is also reported as IllegalArgumentException, logged first,
      // rather than as a checked exception.
      if (commModule == null) {
         final String message = "There is no communication module defined for the passed communication module number: " + wrapperType;
         logger.error(message);
         throw new IllegalArgumentException(message);
      }
      return commModule.getDibVibCombinations();
   }

   /**
    * Extracts the module number from the last two characters of the device type information.
    *
    * @param deviceType
    *           Kamstrup's device type.
    * @return The module number.
    */
   private static Integer parseModuleNumber(final String deviceType) {
      // Three characters are required even though only the last two are parsed; the null test must
      // come first because length() is called afterwards.
      if (deviceType == null || deviceType.isEmpty() || deviceType.length() < 3) {
         final String message = "The passed typeNo (" + deviceType + ") is invalid.";
         logger.error(message);
         throw new IllegalArgumentException(message);
      }

      try {
         // For example, a device type ending in "07" yields 7, while "ABC5X" fails Integer.valueOf
         // on "5X" and is rethrown with the original cause attached.
         return Integer.valueOf(deviceType.substring(deviceType.length() - 2));
      }
      catch (NumberFormatException ex) {
         final String message = "The passed typeNo (" + deviceType + ") is invalid.";
         logger.error(message, ex);
         throw new IllegalArgumentException(message, ex);
      }
   }
}
