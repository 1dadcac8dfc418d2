package com.bridetra.metering.izar.module.readout.impl.mioty;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IRequestMoreInfoCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.MiotyTypeCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.impl.mioty.mbus.OmsOverMiotyPlugin;
import com.bridetra.metering.izar.module.readout.impl.mioty.mbus.OmsPlugin;
import com.bridetra.metering.izar.module.readout.impl.miotyplugin.VdbDataPlugin;
import com.bridetra.metering.izar.module.readout.impl.plugin.AbstractPluginRegistry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * The plug-in registry for mioty devices.
 *
 * <p>A specific plug-in is selected by manufacturer code and, if available, the MIOTY type of the frame description {@link AbstractFrameDescMioty}.
 * Without a specific plug-in, the MPF byte of the frame selects the default handler.</p>
 *
 */
public final class MiotyDevicePlugin extends AbstractPluginRegistry<AbstractFrameDescMioty, ISemanticValue, IMiotyDevicePluginSPI> {
    /**
     * the logger
     */
    private static final Logger LOG = LoggerFactory.getLogger(MiotyDevicePlugin.class);

    /**
     * The singleton instance
     */
    public static final MiotyDevicePlugin INSTANCE = new MiotyDevicePlugin();

	/**
	 * Default status interpreter, used when no specific plug-in is identified or the plug-in fails.
	 */
    private final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> statusInterpreter = new DefaultStatusInterpreter();

    /**
     * Interprets the header part of a telegram.
     *
     * If there is a specific plug-in identified, that plug-in is used to determine the header interpretation. Otherwise, a default implementation is used.
     */
    private final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> deviceDescInterpreter = new DefaultDeviceDescInterpreter();

    /**
     * Interprets the payload part of a telegram.
     *
     * If there is a specific plug-in identified, that plug-in is used to interpret.
     *
     * Otherwise, the MPF byte of the telegram is used to select the handler.
     */
    private final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> dataInterpreter = new DefaultDataInterpreter();

    /**
     * a map to hold the MPF byte -> plug-in mapping.
     */
    private final Map<Integer, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> handlersByMpfByte = new HashMap<>();

    /**
     * a map to hold the body name -> plug-in mapping.
     */
    private final Map<String, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> handlersByName = new HashMap<>();

    /** {@inheritDoc} */
    @Override
    public void registerPlugin(final IMiotyDevicePluginSPI plugin, final Map<String, IMiotyDevicePluginSPI> plugins) {
        // the key is the manufacturer, followed by "#" and the type if there is one
        // Each filter adds one key for the same plug-in. A later filter or plug-in with an
        // identical key replaces the earlier entry, because Map.put overwrites.
        for (final IMiotyDevicePluginSPI.DeviceFilterMioty filter : plugin.initialize()) {
            String key = filter.getManufacturer();

            final HexString type = filter.getType();
            // A filter without a type is stored under the bare manufacturer code, which findPlugin
            // uses as the fallback. For manufacturer "ABC" the keys are "ABC" and "ABC#" followed
            // by the type's string form.
            if (type != null) {
                key += "#" + type;
            }
            plugins.put(key, plugin);
        }

    }

    /** {@inheritDoc} */
    @Override
    public Class<IMiotyDevicePluginSPI> getServiceType() {
        // The cast in registerPlugin relies on every plug-in handed in implementing this
        // interface.
        return IMiotyDevicePluginSPI.class;
    }

    /**
     * Interprets status and device description of a frame without interpreting its payload.
     */
    public <T extends AbstractFrameDescMioty> void interpretFrame(AbstractReadingData<T, ISemanticValue> reading, byte[] rawData, final IInterpretCallable... callables) {
        // check for device plug-in capable of handling the reading
        final T frameDescription = reading.getFrameDescription();
        DeviceDesc deviceDesc;
        final IMiotyDevicePluginSPI plugin = findPlugin(frameDescription, callables);
        if (plugin != null) {


            // Status and postHeadParsing share one try block. A failure in postHeadParsing also
            // reruns status interpretation with the default interpreter, even when the plug-in's
            // own interpretStatus had already succeeded.
            try {
                plugin.interpretStatus(reading, statusInterpreter, callables);
                final int i = 0;
                // The offset is always 0 and the decryptor is null on this path; only
                // interpretFrameWithDecryption passes a decryptor.
                plugin.postHeadParsing(reading, rawData, i, handlersByName, null, callables);

            } catch (final Exception ex) {
                LOG.warn("Error in the plug-in for status interpretation", ex);
                // at least use the default implementation
                statusInterpreter.interpretStatus(reading, callables);
            }

            // Header interpretation is tried even if status failed, and it falls back to the
            // default on its own.
            try {
                deviceDesc = plugin.interpretDeviceDesc(reading, deviceDescInterpreter, callables);
            } catch (final Exception ex) {
                LOG.warn("Error in the plug-in for header interpretation", ex);
                // at least use the default implementation
                deviceDesc = deviceDescInterpreter.interpretDeviceDesc(reading, callables);
            }
        } else {
            // use the default plug-in
            statusInterpreter.interpretStatus(reading, callables);
            deviceDesc = deviceDescInterpreter.interpretDeviceDesc(reading, callables);
        }

        // keep the device information from the plug-in, not from the MBUS header
        if (deviceDesc == null) {
            // A missing description, for example from an MPF byte without a handler, marks the
            // medium as OTHER.
            frameDescription.setDeviceMedium(EnumDeviceCategory.OTHER);
        } else {
            // The medium is always taken from the description. The names only fill in values the
            // frame lacks: a non-empty name already on the frame wins over the description's.
            frameDescription.setDeviceMedium(deviceDesc.getDeviceMedium());

            final String manufacturerName = deviceDesc.getManufacturerName();
            frameDescription.setManufacturerName(StringUtils.defaultIfEmpty(frameDescription.getManufacturerName(), manufacturerName));

            final String meterName = deviceDesc.getMeterName();
            frameDescription.setMeterName(StringUtils.defaultIfEmpty(frameDescription.getMeterName(), meterName));
        }

    }

    /**
     * Interprets payload, status and device description of a frame.
     *
     * @return <code>true</code> if a specific plug-in was used
     */
    public <T extends AbstractFrameDescMioty> boolean interpretFrameWithDecryption(AbstractReadingData<T, ISemanticValue> reading,
                                                                                   byte[] rawData,
                                                                                   IReadoutDecryptSPI decryptor,
                                                                                   IInterpretCallable... callables) {
        final DeviceDesc          deviceDesc;
        final T                   frameDescription = reading.getFrameDescription();
        final IMiotyDevicePluginSPI plugin           = findPlugin(frameDescription, callables);
        final boolean             applyMBusPlugin  = plugin != null;
        // Unlike interpretFrame there is no try/catch here. Any exception from the plug-in reaches
        // the caller and no default interpreter runs.
        if (applyMBusPlugin) {
            // Both branches keep the same order: payload first, then status, then device
            // description, all on the same reading.
            plugin.interpretData(reading, rawData, 0, decryptor, dataInterpreter, callables);

            plugin.interpretStatus(reading, statusInterpreter, callables);
            final int i = 0;
            plugin.postHeadParsing(reading, rawData, i, handlersByName, decryptor, callables);

            deviceDesc = plugin.interpretDeviceDesc(reading, deviceDescInterpreter, callables);

        } else {
            // use the default plug-in
            dataInterpreter.interpretData(reading, rawData, 0, decryptor, callables);
            // Default path: the payload was handed to the MPF-byte handler from offset 0.
            statusInterpreter.interpretStatus(reading, callables);
            deviceDesc = deviceDescInterpreter.interpretDeviceDesc(reading, callables);
        }

        // keep the device information from the plug-in, not from the MBUS header
        if (deviceDesc == null) {
            // Same merge rule as in interpretFrame: OTHER when there is no description, and names
            // only fill empty values.
            frameDescription.setDeviceMedium(EnumDeviceCategory.OTHER);
        } else {
            frameDescription.setDeviceMedium(deviceDesc.getDeviceMedium());

            final String manufacturerName = deviceDesc.getManufacturerName();
            frameDescription.setManufacturerName(StringUtils.defaultIfEmpty(frameDescription.getManufacturerName(), manufacturerName));

            final String meterName = deviceDesc.getMeterName();
            frameDescription.setMeterName(StringUtils.defaultIfEmpty(frameDescription.getMeterName(), meterName));
        }

        // False whenever no specific plug-in matched, even if an MPF-byte handler decoded the
        // payload.
        return applyMBusPlugin;

    }

    /**
     * Find an appropriate plug-in.
     *
     * @param frameDesc the frame description
     * @param callables the custom callable methods to be used in order to get some additional information
     *                  to identify the plug-in in a case of an ambiguity
     * @return the plug-in or <code>null</code> if there is no appropriate
     */
    private IMiotyDevicePluginSPI findPlugin(final AbstractFrameDescMioty frameDesc, final IInterpretCallable[] callables) {
        // The type is resolved in this order. The first MiotyTypeCallable with a non-empty answer
        // wins. IRequestMoreInfoCallable is asked only if the type is still empty.
        String type = StringUtils.EMPTY;
        if (callables != null) {
            for (final IInterpretCallable callable : callables) {
                if (callable instanceof MiotyTypeCallable) {

                    //is the MIOTY meta information available?
                    type = ((MiotyTypeCallable) callable).getMetaInformation("MIOTY_TYPE",
                                                                                 frameDesc.getMeterId());                    if (StringUtils.isNotEmpty(type)) { break; }
                }
            } // for ...
        } // if not null

        // A failing callable, or a MIOTY_TYPE value that is not a String (ClassCastException), is
        // logged and skipped. Without callables the type stays empty and only the manufacturer key
        // is tried.
        if (callables != null && StringUtils.isEmpty(type)) {
            for (final IInterpretCallable callable : callables) {
                if (callable instanceof IRequestMoreInfoCallable) {

                    try {
                        //is the MIOTY meta information available?
                        type = StringUtils.trimToEmpty((String) ((IRequestMoreInfoCallable) callable).getMoreInformation(frameDesc).get("MIOTY_TYPE"));
                        if (StringUtils.isNotEmpty(type)) { break; }
                    } catch (final Exception ex) {
                        LOG.warn("Error while extracting the MIOTY meta data", ex);
                    }
                } // if not null
            } // for ...
        } // if not null

        final String manufacturerCode = frameDesc.getManufacturerCode();
        IMiotyDevicePluginSPI plugin = null;

        // The typed key must have the form built in registerPlugin, such as "ABC#" plus the type.
        // If it has no entry, the bare manufacturer key is still tried.
        if (StringUtils.isNotEmpty(type)) {
            plugin = plugins.get(manufacturerCode + "#" + type);
            if (plugin != null) { return plugin; }
        }

        // Null when neither key is registered. Callers then fall back to the default MPF-byte
        // interpreters.
        return plugins.get(manufacturerCode);
    }

    /**
     * Extracts the MPF byte from the data set.
     *
     * @param dataSet the data set
     * @return the MPF byte, or <code>null</code> if the input parameter is <code>null</code> or the MPF byte is missing
     */
    public static Integer extractMpfByte(final AbstractReadingData<?, ?> dataSet) {
        if (dataSet == null) { return null; }

        // The reading must carry an AbstractFrameDescMioty: any other type throws
        // ClassCastException, and a null description throws NullPointerException.
        final AbstractFrameDescMioty frameDescription = (AbstractFrameDescMioty) dataSet.getFrameDescription();
        return frameDescription.getMpfByte();
    }

    /**
     * Default status interpreter implementation
     *
     */
    public static final class DefaultStatusInterpreter extends IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> {

        /** {@inheritDoc} */
        @Override
        public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> frameSpec, final IInterpretCallable... callables) {
            // The default reports no device errors. A new list is returned on each call, so
            // callers may add to it.
            return new LinkedList<>();
        }

    }

    /**
     * Determines the device description based on the mpf byte when no specific plug-in is available
     *
     */
    public static final class DefaultDeviceDescInterpreter implements IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> {

        /** {@inheritDoc} */
        @Override
        public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> frameSpec, final IInterpretCallable... callables) {
            DeviceDesc desc = null;
            // check for device plug-in capable of handling the reading
            if (frameSpec != null) {
                final AbstractFrameDescMioty frameDesc = frameSpec.getFrameDescription();
                final Integer mpfByte = frameDesc.getMpfByte();

                if (mpfByte != null) {
                    // Looks up the singleton's map. An MPF byte without an entry, such as 0x82,
                    // yields a null description, which the caller turns into medium OTHER.
                    // OmsPlugin (0x80) also always returns null.
                    final IMiotyDevicePluginSPI.IMiotyFrameInterpreter handler = (IMiotyDevicePluginSPI.IMiotyFrameInterpreter) getHandlersByMpfByte(MiotyDevicePlugin.INSTANCE).get(mpfByte);
                    if (handler != null) {
                        final RawMessage rawMessage = frameSpec.getRawMessage();
                        // Without a raw message the handler receives an empty array rather than
                        // null.
                        final byte[] rawBytes = rawMessage == null ? new byte[0] : rawMessage.getRawFrame();
                        desc = handler.interpretDeviceDesc(frameSpec, rawBytes);
                    }
                }
            } // if not null

            return desc;
        }

    }

    /**
     * Interprets the payload of the frame based on the mpf byte when no specific plug-in is available
     *
     */
    public static final class DefaultDataInterpreter implements IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> {
        /** {@inheritDoc} */
        @Override
        public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> frameSpec,
                                                                                                        final byte[]                                rawMessage,
                                                                                                        final int                                   index,
                                                                                                        final IReadoutDecryptSPI                    decrypt,
                                                                                                        final IInterpretCallable...                 callables) {
            // check for device plug-in capable of handling the reading
            final Integer mpfByte = extractMpfByte(frameSpec);
            // Without an MPF byte or a matching handler the reading is returned untouched. The
            // handler changes frameSpec in place; its return value is not used.
            if (mpfByte != null) {
                final IMiotyDevicePluginSPI.IMiotyFrameInterpreter handler = (IMiotyDevicePluginSPI.IMiotyFrameInterpreter) getHandlersByMpfByte(MiotyDevicePlugin.INSTANCE).get(mpfByte);
                if (handler != null) {
                    handler.interpretData(frameSpec, rawMessage, index, decrypt);
                }
            }

            return frameSpec;
        }

    }

    /**
     * Default constructor.
     */
    private MiotyDevicePlugin() {
        Integer idx;

        // MPF byte to payload handler. Values without an entry, such as 0x82, leave the payload
        // uninterpreted on the default path.
        idx = 0x80;
        this.handlersByMpfByte.put(idx, OmsPlugin.INSTANCE);
        idx = 0x81;
        this.handlersByMpfByte.put(idx, VdbDataPlugin.INSTANCE);
        idx = 0x83;
        this.handlersByMpfByte.put(idx, OmsOverMiotyPlugin.INSTANCE);

        // Handler names handed to postHeadParsing. The lookup is an exact, case-sensitive String
        // match.
        this.handlersByName.put("OMS", OmsPlugin.INSTANCE);
        this.handlersByName.put("MBusAplDataOverMioty", VdbDataPlugin.INSTANCE);
        this.handlersByName.put("OMSoverMIOTY", OmsOverMiotyPlugin.INSTANCE);

    }

    /**
     * Returns the live map, not a copy, so any change through it affects all default
     * interpretation. The raw type forces callers to cast.
     */
    public static Map getHandlersByMpfByte(final MiotyDevicePlugin inst) {
        return inst.handlersByMpfByte;
    }

}
