package com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import javax.measure.Unit;

/**
 * Special callback interface to provide from a LoRa Broker some meta data to transcoders
 */
public interface ILoraMetaDataProvider extends IInterpretCallable {

    /**
     * Dimensions a transcoder can ask getUnit for. When INDEX is given, the caller should expect a
     * delta count from which the difference is calculated.
     */
    public enum Dimension {
        INDEX, MAX_MEDIUM_TEMPERATURE, AVG_MEDIUM_TEMPERATURE, MIN_MEDIUM_TEMPERATURE, MAX_FLOW_RATE, MIN_FLOW_RATE,
        MAX_FLOW_RATE_PER_DAY, MIN_FLOW_RATE_PER_DAY, ALARM_DATA
    }

    /**
     * Immutable holder: all fields are final and have no setters. The constructor does no checks,
     * so the unit and semantic value may be null.
     */
    public static class UnitInfo {
        private final int index;
        private final Unit<?> unit;
        private final ISemanticValue semanticValue;

        /**
         * indexIN is the position inside the data frame where the dimension's value is found.
         */
        public UnitInfo(int indexIN, Unit<?> unitIN, ISemanticValue semanticValueIN) {
            this.index = indexIN;
            this.unit = unitIN;
            this.semanticValue = semanticValueIN;
        }

        public final int getIndex() {
            return this.index;
        }

        public final Unit<?> getUnit() {
            return this.unit;
        }

        public final ISemanticValue getSemanticValue() {
            return this.semanticValue;
        }

    }

    /**
     * Get a field position to lorawan fields as well a semantic value for a measure dimension. If the index is
     * provided, a delta count is expected, to calculate the difference count.
     *
     * @return a UnitInfo object containing the index inside the dataframe, in which the information could be found, the pojo of the unit, and a semantic idx for
     *         mapping the dataframe.
     */

    UnitInfo getUnit(Identifiable meter, Dimension dimension);

    /**
     * Get the alarm data unit information stored in the metadata.
     */
    UnitInfo getUnitAlarmData(long deviceEui, Identifiable meter);

    /**
     * The sensor type name.
     */
    String getSensorTypeName(final Identifiable meterId);
}
