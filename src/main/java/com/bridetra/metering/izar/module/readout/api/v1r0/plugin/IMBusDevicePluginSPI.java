package com.bridetra.metering.izar.module.readout.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.List;
import java.util.Objects;

/**
 * provide service to interpret data message from a devices
 * <ul>
 *   <li>{@link #initialize() } get filter for these plugin</li>
 *   <li>{@link #interpretExtendedLinkLayer(AbstractReadingData, byte[], int, int, IReadoutDecryptSPI, IDefaultExtendedLinkLayerInterpreter)} for interpretation of extended link layer header</li>
 *   <li>{@link #getViewDesc(AbstractReadingData, IDefaultViewDescGetter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretStatus(AbstractReadingData, AbstractDefaultStatusInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretData(AbstractReadingData, byte[], int, IReadoutDecryptSPI, IDefaultDataInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretDeviceDesc(AbstractReadingData, IDefaultDeviceDescInterpreter, IInterpretCallable...)}</li>
 * </ul>
 *
 */
public abstract class IMBusDevicePluginSPI extends IDevicePluginSPI<AbstractFrameDescMBus, ISemanticValue> {

    /**
     * initialize these plugin
     * @return list of plugin's filter
     */
    public abstract List<DeviceFilterMBus> initialize();


    /**
     * call-back object for processing different plugins
     *
     * @param <U> is the type for implementing{@link ISemanticValue} object
     */
    public interface IDefaultExtendedLinkLayerInterpreter<U extends ISemanticValue> {

        /**
         * default interpretation of extended link layer
         *
         * @param readingData reading data frame, see {@link AbstractReadingData}
         * @param m16data data record
         * @param offset offset within {@code m16data}
         * @param extendedLinkLayer integer content of the extended link layer
         * @param readoutCrypto helper for decryption
         * @param <T> {@link AbstractFrameDescMBus} compatible type
         * @return offset in {@code m16data} after interpretation
         */
        <T extends AbstractFrameDescMBus> int interpretExtendedLinkLayer(AbstractReadingData<T, U> readingData,
                                                                         byte[] m16data, int offset, int extendedLinkLayer, IReadoutDecryptSPI readoutCrypto);
    }


    /**
     * interpretation of extended link layer
     * @param amrPreread data to provide private data
     * @param m16data byte array including at least the data record section
     * @param offset offset within {@code m16data}, {@code >= 0}
     * @param extendedLinkLayer integer content of the extended link layer
     * @param readoutCrypto helper for decryption
     * @param defaultInterpreter default implementation as provide by host
     * @param <T> type of {@code amrPreread} argument
     * @param <U> semantic level, i.e. type of measurementData
     * @return offset in {@code m16data} after interpretation
     */
    public abstract <T extends AbstractFrameDescMBus, U extends ISemanticValue> int interpretExtendedLinkLayer(
            AbstractReadingData<T, U> amrPreread, byte[] m16data, int offset,
            int extendedLinkLayer, IReadoutDecryptSPI readoutCrypto, IDefaultExtendedLinkLayerInterpreter<U> defaultInterpreter);


    /**
     * filter object for M-Bus
     */
    public static class DeviceFilterMBus {

        private final HexString manufacturer;

        private final HexString version;

        private final HexString medium;


        /**
         * No argument is checked, so any of the three may be null. The fields are final, but the
         * HexString objects are stored as passed, so equality depends on HexString.equals and
         * hashCode.
         */
        public DeviceFilterMBus(HexString manufacturer, HexString version, HexString medium) {
            this.manufacturer = manufacturer;
            this.version = version;
            this.medium = medium;
        }


        /**
         * @see Object#equals(Object)
         */
        @Override
        public boolean equals(Object o) {
            // self check
            if (this == o) {
                return true;
            }
            // An exact class match is used rather than instanceof. A subclass instance never
            // equals a DeviceFilterMBus, and equals stays symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DeviceFilterMBus that = (DeviceFilterMBus) o;
            // The manufacturer is compared first only as an early exit. Two filters are equal only
            // if manufacturer, version and medium all match, with null matching only null.
            if (!Objects.equals(manufacturer, that.manufacturer)) {
                return false;
            }
            return Objects.equals(version, that.version) && Objects.equals(medium, that.medium);
        }


        /**
         * @return the manufacturer
         */
        public HexString getManufacturer() {
            return manufacturer;
        }


        /**
         * @return the medium
         */
        public HexString getMedium() {
            return medium;
        }


        /**
         * @return the version
         */
        public HexString getVersion() {
            return version;
        }


        /**
         * @see Object#hashCode()
         */
        @Override
        public int hashCode() {
            // This hashes exactly the fields compared in equals, which keeps the equals/hashCode
            // contract. Argument order affects the value. Example: all three null gives
            // ((1*31+0)*31+0)*31+0 = 29791.
            return Objects.hash(manufacturer, version, medium);
        }
    }
}
