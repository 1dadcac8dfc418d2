package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.List;

import javax.measure.Quantity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device plugin for Kamstrup devices with the version byte 0x0B and the medium byte 0x0A. <br>
 * It copies the energy values of sub device 3 to the main measurement source.
 */
public class EnergySubDevicePlugin extends EmptyReadingInterpreter {

    private static final Logger log = LoggerFactory.getLogger(EnergySubDevicePlugin.class);

    /**
     * UID of the M-Bus energy value. The same key is read from the main source and from sub device
     * 3.
     */
    private static final String energyUid = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY).getUid();

    public static final IMBusDevicePluginSPI.DeviceFilterMBus energyFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(AbstractReadingInterpreter.filterPrefix), new HexString(new byte[] {0x0b}), new HexString(new byte[] {0x0a}));

    public EnergySubDevicePlugin() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMBus> void prepare(final AbstractReadingData<F, ISemanticValue> data) {
       // Only frames with the medium byte 10 are handled
       final String mediumByte = data.getFrameDescription().getMediumByte();
       // Frames with any other medium byte pass through unchanged.
       if (HexString.getString(10).equals(mediumByte)) {
          final MeasurementSource main = data.getMainMeasurementSource();
          // Without a main source there is no target to copy into.
          if (main == null) {
             return;
          }
          // Sub device 3 is addressed by an identifier derived from the main source's UID.
          final String subUID = main.getUid().createSubDeviceIdentifiable(3).getUid();

          // Copy the current energy of sub device 3 to the main measurement source
          final Measurement<ISemanticValue> current = data.getMeasurementsCurrent(main);
          final Measurement<ISemanticValue> currentSubDevice = data.getMeasurementsCurrent(subUID);
          // this method accepts "null"
          if (current != null && currentSubDevice != null) {
             // copyQuantity ignores missing or non-quantity entries, so a set without energy on
             // either side is skipped.
             copyQuantity(current.getMeasurement(energyUid), currentSubDevice.getMeasurement(energyUid));
          }

          // Update all the historysets
          final List<Measurement<ISemanticValue>> histories = data.getMeasurementsHistory(main);
          final List<Measurement<ISemanticValue>> historiesSubDev = data.getMeasurementsHistory(subUID);
          if (!histories.isEmpty() && !historiesSubDev.isEmpty()) {
             // History sets are paired by index: the i-th set of the main source takes the energy
             // of the i-th set of sub device 3. Extra main sets keep their own energy, and extra
             // sub-device sets are ignored.
             for (int i = 0; i < histories.size(); ++i) {
                final Measurement<ISemanticValue> history = histories.get(i);
                // The sets of history might have a different size
                if (i < historiesSubDev.size()) {
                   final Measurement<ISemanticValue> historySubDev = historiesSubDev.get(i);
                   copyQuantity(history.getMeasurement(energyUid), historySubDev.getMeasurement(energyUid));
                }
             }
          }

       }

    }

    /**
     * Updates the value, precision and unit of from with the value, precision and unit of to.
     */
    private static void copyQuantity(final AbstractMeasurementData<ISemanticValue> from, final AbstractMeasurementData<ISemanticValue> to) {
       // Both sides must already hold a quantity. No entry is created on the main source; only an
       // existing one is overwritten.
       if (!(from instanceof MeasurementQuantity<?, ?>) || !(to instanceof MeasurementQuantity<?, ?>)) {
          return;
       }

       // "to" supplies the data and "from" receives it. Value, precision and unit are all taken so
       // that the three stay consistent.
       final Quantity<?> energyQ = ((MeasurementQuantity<?, ?>)to).getValue();
       final MeasurementQuantity quantity = (MeasurementQuantity)from;
       quantity.setValue(energyQ);
       quantity.setPrecision(((MeasurementQuantity<?, ?>)to).getPrecision());
       quantity.setUnit(((MeasurementQuantity<?, ?>)to).getUnit());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMBus> void rearrange(final AbstractReadingData<F, ISemanticValue> data, final String oldSerial, final String newSerial) {
    }

    /**
     * No DifVifCombinations are requested for this device.
     *
     * @param deviceType
     *           The (sub)type of the meter.
     * @param deviceTypeParam
     *           The (sub)type parameter of the meter.
     * @return An empty list.
     */
    @Override
    public final List<KamstrupDibVibCombination> resolveCombinations(final String deviceType, final String deviceTypeParam) throws KamstrupDeviceException {
       // Nothing is requested from this device; prepare only moves values the frame already
       // delivered.
       return Collections.emptyList();
    }
}
