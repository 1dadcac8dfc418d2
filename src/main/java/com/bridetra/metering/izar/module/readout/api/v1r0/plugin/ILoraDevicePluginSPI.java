package com.bridetra.metering.izar.module.readout.api.v1r0.plugin;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.List;
import java.util.Objects;

/**
 * provide service to interpret data message from a devices
 * <ul>
 *   <li>{@link #initialize() } get filter for these plugin</li>
 *   <li>{@link #postHeadParsing(AbstractReadingData, byte[], int, IInterpretCallable...)}  preparsing of reading data frame</li>
 *   <li>{@link #getViewDesc(AbstractReadingData, IDefaultViewDescGetter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretStatus(AbstractReadingData, AbstractDefaultStatusInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretData(AbstractReadingData, byte[], int, IReadoutDecryptSPI, IDefaultDataInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretDeviceDesc(AbstractReadingData, IDefaultDeviceDescInterpreter, IInterpretCallable...)}</li>
 * </ul>
 *
 */
public abstract class ILoraDevicePluginSPI extends IDevicePluginSPI<AbstractFrameDescLora, ISemanticValue> {

    /**
     * initialize these plugin
     * @return list of plugin's filter
     */
    public abstract List<DeviceFilterLora> initialize();


    /**
     * preparsing of frame including call-back system
     * @param amrPreread data to provide private data
     * @param m16data byte array including at least the data record section
     * @param offset offset of the data record section within {@code m16data}, must be {@code >= 0}
     * @param amrCallback callback for plugin <-> context interaction, never {@code null}, see stereotype {@link IInterpretCallable}
     * @param <F> type of {@code amrPreread} argument
     * @return data record frame, see {@link AbstractReadingData}
     */
    public abstract <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> postHeadParsing(
            AbstractReadingData<F, ISemanticValue> amrPreread, byte[] m16data, int offset, IInterpretCallable... amrCallback);


    /**
     * filter object for LoRa
     */
    public static class DeviceFilterLora {

        /**
         * This is the only key of the filter. It may be null, because the constructor does not
         * check it and equals and hashCode go through Objects, which accepts null.
         */
        private final String manufacturer;


        /**
         * constructor of immutable instance
         * @param manufacturer not checked
         */
        public DeviceFilterLora(String manufacturer) {
            // The field is final and has no setter, so a filter cannot change after construction
            // and keeps a stable hash as a set or map key.
            this.manufacturer = manufacturer;
        }


        /**
         * @see Object#equals(Object)
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An exact class match is used rather than instanceof. A subclass instance never
            // equals a DeviceFilterLora, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DeviceFilterLora that = (DeviceFilterLora) o;
            return Objects.equals(manufacturer, that.manufacturer);
        }


        /**
         * @return the manufacturer
         */
        public String getManufacturer() {
            return manufacturer;
        }


        /**
         * @see Object#hashCode()
         */
        @Override
        public int hashCode() {
            // This hashes the same single field that equals compares, so equal filters hash alike.
            // Example: a null manufacturer hashes to 31 (1 * 31 + 0).
            return Objects.hash(manufacturer);
        }
    }

}
