package com.bridetra.metering.izar.module.readout.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * provides service to interpret payload data message (Mioty frame) from a devices
 * <ul>
 *   <li>{@link #initialize()} get filter for these plugin</li>
 *   <li>{@link #postHeadParsing(AbstractReadingData, byte[], int, java.util.Map, IReadoutDecryptSPI, IInterpretCallable...)}  preparsing of reading data frame</li>
 *   <li>{@link #getViewDesc(AbstractReadingData, IDefaultViewDescGetter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretStatus(AbstractReadingData, AbstractDefaultStatusInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretData(AbstractReadingData, byte[], int, IReadoutDecryptSPI, IDefaultDataInterpreter, IInterpretCallable...)}</li>
 *   <li>{@link #interpretDeviceDesc(AbstractReadingData, IDefaultDeviceDescInterpreter, IInterpretCallable...)}</li>
 * </ul>
 */
public abstract class IMiotyDevicePluginSPI extends IDevicePluginSPI<AbstractFrameDescMioty, ISemanticValue> {

    /**
     * initialize these plugin
     * @return list of plugin's filter
     */
    public abstract List<DeviceFilterMioty> initialize();


    /**
     * preparsing of frame including call-back system
     * @param amrPreread data to provide private data
     * @param m16data byte array including at least the data record section
     * @param offset offset of the data record section within {@code m16data}, must be {@code >= 0}
     * @param defaultInterpreterCollection   object collection for requesting default interpreter
     * @param cryptoServiceSPI               internal crypto-service
     * @param amrCallback callback for plugin <-> context interaction, never {@code null}, see stereotype {@link IInterpretCallable}
     * @param <F> type of {@code amrPreread} argument
     * @return data record frame, see {@link AbstractReadingData}
     */
    public abstract <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
            AbstractReadingData<F, ISemanticValue> amrPreread, byte[] m16data, int offset,
            Map<String, IMiotyFrameInterpreter> defaultInterpreterCollection, IReadoutDecryptSPI cryptoServiceSPI,
            IInterpretCallable... amrCallback);

    /**
     * interface of special frame interpreter
     */
    public interface IMiotyFrameInterpreter {

        /**
         * interpretation of data of the frame message
         * @param amrPreread foreign pre-read object
         * @param m16data frame message
         * @param offset offset in frame message
         * @param cryptoServiceSPI crypto service
         * @param <T> type of {@code amrPreread} argument
         */
        <T extends AbstractFrameDesc> AbstractReadingData<T, ISemanticValue> interpretData(AbstractReadingData<T, ISemanticValue> amrPreread, byte[] m16data, int offset, IReadoutDecryptSPI cryptoServiceSPI);

        /**
         * interpretation of device description by needs of {@code amrPreread}
         * @param amrPreread foreign pre-read object
         * @param <T> type of {@code amrPreread} argument
         */
        <T extends AbstractFrameDesc> DeviceDesc interpretDeviceDesc(AbstractReadingData<T, ISemanticValue> amrPreread, byte... m16data);
    }

    /**
     * filter object for Mioty
     */
    public static class DeviceFilterMioty {

        private final String manufacturer;

        /**
         * Besides the String manufacturer, this filter also matches on a type held as HexString.
         */
        private final HexString type;


        /**
         * constructor of immutable instance
         * @param manufacturer not checked
         */
        public DeviceFilterMioty(String manufacturer, HexString type) {
            // Neither argument is checked, type included, so both may be null. The HexString is
            // stored as passed, so equality depends on its own equals and hashCode.
            this.manufacturer = manufacturer;
            this.type = type;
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
            // equals a DeviceFilterMioty, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DeviceFilterMioty that = (DeviceFilterMioty) o;
            // Both fields must match. A filter with a null type equals only another filter with a
            // null type and the same manufacturer.
            if (!Objects.equals(manufacturer, that.manufacturer)) {
                return false;
            }
            return Objects.equals(type, that.type);
        }


        /**
         * @return the manufacturer
         */
        public String getManufacturer() {
            return manufacturer;
        }


        /**
         * @return the type
         */
        public HexString getType() {
            return type;
        }


        /**
         * @see Object#hashCode()
         */
        @Override
        public int hashCode() {
            // This hashes the same two fields that equals compares. Example: both null gives
            // (1*31+0)*31+0 = 961.
            return Objects.hash(manufacturer, type);
        }
    }
}
