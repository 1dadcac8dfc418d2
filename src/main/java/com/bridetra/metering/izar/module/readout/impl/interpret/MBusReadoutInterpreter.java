package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.impl.plugin.AbstractPluginRegistry;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.devicetype.entity.EnumMBusDeviceType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Interpreter for M-Bus frames, using device plugins where available and default interpreters otherwise.
 */
public final class MBusReadoutInterpreter
    extends AbstractPluginRegistry<AbstractFrameDescMBus, ISemanticValue, IMBusDevicePluginSPI>
{

    /** The one and only instance. */
    public static final MBusReadoutInterpreter INSTANCE = new MBusReadoutInterpreter();

    /**
     * Static accessor used by the inner DeviceDescInterpreter to read the owner's medium map.
     */
    public static Map<String, EnumDeviceCategory> getMediumMap(MBusReadoutInterpreter instance) {
        return instance.mediumMap;
    }

    /**
     * Field initializers run after super() and before this body, so mediumMap already exists when
     * the loop fills it. The key is the hex string of the device-type byte and must match the
     * format of getMediumByte(), which DeviceDescInterpreter looks up. If two types share a byte,
     * the later enum constant wins.
     */
    private MBusReadoutInterpreter()
    {
        super();
        for (EnumMBusDeviceType mbusDeviceType : EnumMBusDeviceType.values())
        {
            mediumMap.put(HexString.getString(new int[] { mbusDeviceType.getHexValue() }), mbusDeviceType.getMedium());
        }
    }

    /** Default interpreter for status and error messages, also passed to the plugins. */
    private final StatusInterpreter2 statusInterpreter = new StatusInterpreter2();

    /** Default interpreter for the device description (device medium and manufacturer name), also passed to the plugins. */
    private final DeviceDescInterpreter deviceDescInterpreter = new DeviceDescInterpreter();

    /** Default interpreter for measurement data, also passed to the plugins. */
    private final DataInterpreter dataInterpreter = new DataInterpreter();

    /** Default interpreter for extended link layer information, also passed to the plugins. */
    private final ExtendedLinkLayerInterpreter extendedLinkLayerInterpreter = new ExtendedLinkLayerInterpreter();

    @Getter
    private final Map<String, EnumDeviceCategory> mediumMap = new HashMap<>();

    @Override
    public void registerPlugin(IMBusDevicePluginSPI plugin, Map<String, IMBusDevicePluginSPI> dedicatedPlugins) {
        // Each filter registers this plugin under one key. Keys are manufacturer + version +
        // medium, manufacturer + version, or manufacturer alone. findPlugin must build them in the
        // same order and string format. A filter that has a medium but no version is keyed by
        // manufacturer only, so its medium is ignored.
        final List<IMBusDevicePluginSPI.DeviceFilterMBus> filters = plugin.initialize();
        for ( final IMBusDevicePluginSPI.DeviceFilterMBus entry : filters ) {

            final String id;
            final HexString mfr = entry.getManufacturer();
            String key = mfr.toString();
            final HexString version = entry.getVersion();
            if ( version != null ) {
                final HexString medium = entry.getMedium();
                if ( medium == null ) {
                    // no medium specified, use manufacturer + version
                    id = key + version;
                } else {
                    // medium specified, use manufacturer + version + medium
                    id = key + version + medium;
                }
            } else {
                id = key;
            }
            // HashMap put: a later filter or plugin with the same id replaces the earlier one.
            dedicatedPlugins.put(id, plugin);
        }
    }

    @Override
    public Class<IMBusDevicePluginSPI> getServiceType() {
        return IMBusDevicePluginSPI.class;
    }

    public static final class StatusInterpreter2
        extends IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue>
    {
        @Override
        public <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> reading, IInterpretCallable... interpretCallables)
        {
            // The interpret callables are not used. The result depends only on the reading and the
            // shared ErrorHelper state.
            return ErrorHelper.INSTANCE.extractErrorDesc(reading);
        }

        /**
         * Changes the shared ErrorHelper, so it affects status interpretation everywhere, not just
         * this instance.
         */
        public static void setStatusMappings(StatusMappings mapping) {
            ErrorHelper.INSTANCE.setStatusMappings(mapping);
        }

        public static void setDeviceDefinitions(DeviceDefinitions deviceDefinitions) {
            ErrorHelper.INSTANCE.setDeviceDefinitions(deviceDefinitions);
        }
    }

    /**
     * Non-static because it reads the enclosing instance's medium map.
     */
    public final class DeviceDescInterpreter
        implements IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue>
    {
        @Override
        public <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> reading, IInterpretCallable... interpretCallables)
        {
            final F frameDesc = reading.getFrameDescription();

            final EnumDeviceCategory medium = MBusReadoutInterpreter.getMediumMap(owner).get(frameDesc.getMediumByte());

            final DeviceDesc deviceDesc = new DeviceDesc();
            // A medium byte that is not in the map falls back to OTHER.
            deviceDesc.setDeviceMedium( medium != null ? medium : EnumDeviceCategory.OTHER );
            deviceDesc.setManufacturerName(frameDesc.getManufacturerName());
            return deviceDesc;
        }

        private MBusReadoutInterpreter owner = MBusReadoutInterpreter.this;
    }


    public static final class DataInterpreter
        implements IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue>
    {
        @Override
        public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> reading, byte[] frame, int ciField, IReadoutDecryptSPI decryption, IInterpretCallable... interpretCallables)
        {
            final F frameDesc = reading.getFrameDescription();
            // Only radio and OMS LPWAN frames have their payload decrypted. The same reading
            // object is returned in every case.
            if ( frameDesc instanceof AbstractFrameDescMBusRadio ||
                    frameDesc instanceof AbstractFrameDescOmsLpwan ) // wireless frame
            {
                MbusFrameInterpreter.INSTANCE.decryptPayload(frame, ciField, reading, frameDesc, decryption, interpretCallables);
            }
            // other frames are returned unchanged
            return reading;
        }
    }



    /**
     * Bridge object for the link layer interpretation of a plugin.
     */
    public static final class ExtendedLinkLayerInterpreter
            implements IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<ISemanticValue>
    {
        @Override
        public <F extends AbstractFrameDescMBus> int interpretExtendedLinkLayer(AbstractReadingData<F,ISemanticValue> reading, byte[] rawFrame, int _cfieldPos, int _afieldPos, IReadoutDecryptSPI decryptSPI) {
            // Returns the frame position reported by the link-layer parser.
            return MbusFrameInterpreter.INSTANCE.parseLinkLayer(reading, rawFrame, _cfieldPos, _afieldPos, decryptSPI);
        }
    }

    /**
     * With no description, the medium falls back to OTHER and the manufacturer name already on the
     * frame description is left as it is.
     */
    private static <T extends AbstractFrameDescMBus> void applyDeviceDesc(final T frameDesc, DeviceDesc deviceDesc) {
        if (deviceDesc != null) {
            frameDesc.setDeviceMedium(deviceDesc.getDeviceMedium());
            frameDesc.setManufacturerName(deviceDesc.getManufacturerName());
        } else {
            frameDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
        }
    }

    /**
     * Same plugin/default split as interpretFrameInternal, but without the data step.
     */
    public <T extends AbstractFrameDescMBus> void interpretStatusAndDesc(AbstractReadingData<T, ISemanticValue> reading, IInterpretCallable... interpretCallables) {
        final T frameDesc = reading.getFrameDescription();
        final IMBusDevicePluginSPI plugin = findPlugin(frameDesc);
        DeviceDesc deviceDesc;
        if (plugin == null) { // use default implementations
            statusInterpreter.interpretStatus(reading, interpretCallables);
            deviceDesc = deviceDescInterpreter.interpretDeviceDesc(reading, interpretCallables);
        } else {
            plugin.interpretStatus(reading, statusInterpreter, interpretCallables);
            deviceDesc = plugin.interpretDeviceDesc(reading, deviceDescInterpreter, interpretCallables);
        }
        applyDeviceDesc(frameDesc, deviceDesc);
    }

    /**
     * Interprets the wireless frame.
     * <br>
     * If there is no plugin-specific reading data interpreter, use a default algorithm.
     *
     * @param reading            Existing reading data to be filled.
     * @param lpduBytes       Raw wireless frame.
     * @param cfieldPos          Position in the frame, passed on to the interpreters.
     * @param decryptionService Service for payload decryption keys.
     * @param interpretCallables     Data consumers (may be empty).
     * @param <T>                Frame description type.
     * @return A flag, indicating whether plugin-specific frame interpretation has been used, {@code true} means, it has been used!
     */
    public <T extends AbstractFrameDescMBus> boolean interpretFrame(AbstractReadingData<T, ISemanticValue> reading, byte[] lpduBytes, int cfieldPos, IReadoutDecryptSPI decryptionService, IInterpretCallable... interpretCallables) {
        return interpretFrameInternal(reading, lpduBytes, cfieldPos, decryptionService, false, interpretCallables);
    }

    /**
     * Special version of {@link #interpretFrame} - skips the default data interpretation!
     *
     * @param reading            Existing reading data to be filled.
     * @param lpduBytes       Raw wireless frame.
     * @param cfieldPos          Position in the frame, passed on to the interpreters.
     * @param decryptionService Service for payload decryption keys.
     * @param interpretCallables     Data consumers (may be empty).
     * @param <T>                Frame description type.
     * @return A flag, indicating whether plugin-specific frame interpretation has been used, {@code true} means, it has been used!
     */
    public <T extends AbstractFrameDescMBus> boolean interpretFrameSkipData(AbstractReadingData<T, ISemanticValue> reading, byte[] lpduBytes, int cfieldPos, IReadoutDecryptSPI decryptionService, IInterpretCallable... interpretCallables) {
        return interpretFrameInternal(reading, lpduBytes, cfieldPos, decryptionService, true, interpretCallables);
    }

    /**
     * Data runs first, so status and device description see the reading as the payload step left
     * it.
     */
    private <T extends AbstractFrameDescMBus> boolean interpretFrameInternal(AbstractReadingData<T, ISemanticValue> reading, byte[] lpduBytes, int cfieldPos, IReadoutDecryptSPI decryptionService, boolean skipData, IInterpretCallable... interpretCallables) {
        final T frameDesc = reading.getFrameDescription();
        final IMBusDevicePluginSPI plugin = findPlugin(frameDesc);
        DeviceDesc deviceDesc;
        boolean pluginFound;

        if (plugin == null) { // use default implementations

            // skipData applies only on this default path. A plugin's interpretData is always
            // called.
            if (!skipData)
                // decrypt and interpret the payload data
                dataInterpreter.interpretData(reading, lpduBytes, cfieldPos, decryptionService, interpretCallables);

            // status and error messages
            statusInterpreter.interpretStatus(reading, interpretCallables);

            // device description (manufacturer, device type)
            deviceDesc = deviceDescInterpreter.interpretDeviceDesc(reading, interpretCallables);

            pluginFound = false;
        } else { // plugin implementation
            // The default interpreters are passed in so a plugin can delegate to them.
            plugin.interpretData(reading, lpduBytes, cfieldPos, decryptionService, dataInterpreter, interpretCallables);
            plugin.interpretStatus(reading, statusInterpreter, interpretCallables);
            deviceDesc = plugin.interpretDeviceDesc(reading, deviceDescInterpreter, interpretCallables);
            pluginFound = true;
        }
        applyDeviceDesc(frameDesc, deviceDesc);
        return pluginFound;
    }

    /**
     * Only interprets the extended link layer of the wireless frame.
     * <br>
     * If there is no plugin-specific link layer interpreter, use a default algorithm.
     *
     * @param reading            Existing reading data to be filled.
     * @param lpduBytes       Raw wireless frame.
     * @param cfieldPos          Position in the frame, passed on to the interpreters.
     * @param afieldPos          Position in the frame, passed on to the interpreters.
     * @param decryptionService Service for payload decryption keys.
     * @param <T>                Frame description type.
     * @return The position returned by the link layer interpreter.
     */
    public <T extends AbstractFrameDescMBus> int interpretLinkLayer(AbstractReadingData<T, ISemanticValue> reading, byte[] lpduBytes, int cfieldPos, int afieldPos, IReadoutDecryptSPI decryptionService) {
        final T frameDesc = reading.getFrameDescription();
        final IMBusDevicePluginSPI plugin = findPlugin(frameDesc);
        if (plugin == null) { // use default implementations
            return extendedLinkLayerInterpreter.interpretExtendedLinkLayer(reading, lpduBytes, cfieldPos, afieldPos, decryptionService);
        } else { // plugin implementation
            return plugin.interpretExtendedLinkLayer(reading, lpduBytes, cfieldPos, afieldPos, decryptionService, extendedLinkLayerInterpreter);
        }
    }

    /**
     * A null M-field, a null medium or a version of 0 always selects the defaults, even if a
     * manufacturer-only plugin is registered.
     */
    private IMBusDevicePluginSPI findPlugin(AbstractFrameDescMBus frameDesc) {
        if (frameDesc.getMField() == null || frameDesc.getMediumByte() == null || frameDesc.getVersion() == 0) {
            return null;
        }
        final String manufacturer = HexString.getString(frameDesc.getMField());
        final String medium = frameDesc.getMediumByte();
        final String version = HexString.getString(frameDesc.getVersion());
        // The most specific key is tried first. With manufacturer M, version V and medium D, the
        // lookups are "MVD", then "MV", then "M".
        String idComplete = manufacturer + version + medium;
        IMBusDevicePluginSPI plugin = plugins.get(idComplete);
        if (plugin == null) {
            // try without medium specifier for the device
            idComplete = manufacturer + version;
            plugin = plugins.get(idComplete);
            if (plugin == null) {
                // try only with manufacturer, all versions
                idComplete = manufacturer;
                plugin = plugins.get(idComplete);
            }
        }
        return plugin;
    }
}
