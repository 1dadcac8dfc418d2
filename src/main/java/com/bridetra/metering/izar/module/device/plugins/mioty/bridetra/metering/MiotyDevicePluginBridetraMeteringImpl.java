/*
 * Sorts Mioty readings from meters whose endpoint EUI matches a single prefix filter, and fills in
 * their descriptions and data. determineStatus derives the meter name, medium and serial number
 * from the EUI bytes. postHeadParsing sends frames without an MPF byte from listed addresses to
 * the "OMS" frame interpreter. interpretData sends payloads with MPF 0x81, or from two UID
 * prefixes, to an M-Bus raw interpreter that is fetched on first use and cached; all other
 * payloads go to the default interpreter. Three classpath property files are loaded for each
 * instance and supply the name lookup and the OMS address set.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.bridetra.metering;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Mioty device plugin for the meters handled by this package.
 * 
 *
 */
public final class MiotyDevicePluginBridetraMeteringImpl extends IMiotyDevicePluginSPI {

    /**
     * Logger.
     * 
     */
    private static final Logger logger = LoggerFactory.getLogger(MiotyDevicePluginBridetraMeteringImpl.class);

    /**
     * Device filter definitions.
     * 
     */
    private static final List<DeviceFilterMioty> deviceFilters = Collections.singletonList(
            new DeviceFilterMioty("94A40C", null));

    /**
     * relationship between device typology and enum {@link EnumDeviceCategory}.
     * 
     */
    private static final Map<Integer, EnumDeviceCategory> categoryByCode;
    static {
        // Keys are the low five bits of EUI byte 3, as masked in determineStatus; a code with no
        // entry here, for example 0x7, is stored as OTHER there. The map is wrapped unmodifiable
        // so the shared static table cannot change.
        Map<Integer, EnumDeviceCategory> aMap = new HashMap<>();
        aMap.put(0x1, EnumDeviceCategory.POWER);
        aMap.put(0x2, EnumDeviceCategory.GAS);
        aMap.put(0x3, EnumDeviceCategory.WATER);
        aMap.put(0x4, EnumDeviceCategory.HEAT);
        aMap.put(0x5, EnumDeviceCategory.WEATHER);
        aMap.put(0x6, EnumDeviceCategory.POSITIONING);
        aMap.put(0xA, EnumDeviceCategory.OTHER);
        categoryByCode = Collections.unmodifiableMap(aMap);
    }

    /**
     * M-Bus interpreter to interpret device M-Bus specific raw data.
     * 
     */
    private IInterpretMBusRaw interpretMBusRaw;

    /**
     * Set containing addresses for which the MPF is not sent.
     * 
     */
    private final Set<String> omsAddresses = new HashSet<>();

    /**
     * Device name properties.
     * 
     */
    private final Properties deviceNameProperties = new Properties();

    /**
     * Device alarm properties.
     * 
     */
    private final Properties deviceAlarmProperties;

    {
        // read the device physical names
        try (InputStream deviceNameDefinition = MiotyDevicePluginBridetraMeteringImpl.class
                .getResourceAsStream(
                        "/com/bridetra/metering/izar/module/device/plugins/mioty/bridetra/metering/device-name.properties")) {
            // The instance initializer runs for every new instance before the constructor body; if
            // loading fails the error is logged and the properties stay empty, so each name lookup
            // returns null.
            deviceNameProperties.load(deviceNameDefinition);
        } catch (IOException e) {
            logger.error("Cannot read the device name definition", e);
        }

        // read the device alarm properties
        deviceAlarmProperties = new Properties();
        try (InputStream deviceAlarmsDefinition = MiotyDevicePluginBridetraMeteringImpl.class
                .getResourceAsStream(
                        "/com/bridetra/metering/izar/module/device/plugins/mioty/bridetra/metering/device-alarms.properties")) {
            // Failures are logged as for the names, leaving an empty property set.
            deviceAlarmProperties.load(deviceAlarmsDefinition);
        } catch (IOException e) {
            logger.error("Cannot read the device alarms definition", e);
        }

        // read the addresses whose frames are handed to the OMS interpreter
        try (InputStream omsDefinition = MiotyDevicePluginBridetraMeteringImpl.class
                .getResourceAsStream(
                        "/com/bridetra/metering/izar/module/device/plugins/mioty/bridetra/metering/device-OMS.properties")) {
            // Only the keys of this file are kept; each is compared with the ten-byte-hex raw
            // address built in postHeadParsing, and values are ignored.
            Properties p = new Properties();
            p.load(omsDefinition);
            omsAddresses.addAll(p.stringPropertyNames());
        } catch (IOException e) {
            logger.error("Cannot read the device alarms definition", e);
        }
    }

    /**
     * Constructor.
     * 
     */
    public MiotyDevicePluginBridetraMeteringImpl() {
        super();
    }

    /**
     * Initializes the M-Bus interpreter.
     * 
     */
    private void initMBusInterpreter() {
        // The interpreter is fetched lazily and kept; if fetching throws, the field stays null,
        // the next call tries again, and callers skip M-Bus interpretation.
        if (interpretMBusRaw == null) {
            try {
                interpretMBusRaw = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRaw();
            } catch (Exception e) {
                logger.error("cannot instantiate the M-Bus interpretation service", e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(
            AbstractReadingData<F, ISemanticValue> rv,
            IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultStatusDeterminer,
            IInterpretCallable... restricted) {

        List<DeviceErrorDesc> ret = new LinkedList<>();

        // set the device name and category
        F frameDescription = rv.getFrameDescription();
        // The EUI is read as eight bytes; the top three bits of byte 3 give the number format, for
        // example 0x03 gives format 0 and 0x23 gives format 1.
        EUI64 eui = frameDescription.getEpEui();
        byte[] address = eui.getAsHexString().getByteArray();
        byte lsbAddress = address[3];
        int numberFormat = (lsbAddress & 0xE0) >> 5;
        switch (numberFormat) {
            case 0:
                // Bytes 5 to 7 form a 24-bit value; the 0xFF masks stop bytes of 0x80 or more from
                // sign-extending. For example, 0x12 0x34 0x56 gives 0x123456, which
                // Integer.toString prints in decimal as "1193046".
                int serialNumberBCD = (address[5] & 0xFF) << 16;
                serialNumberBCD += (address[6] & 0xFF) << 8;
                serialNumberBCD += address[7] & 0xFF;
                // Bytes 0 to 4 as a hex string form the lookup key; the same key is built in
                // postHeadParsing for the OMS address set.
                String rawAddress = HexString.getString(new byte[] { address[0], address[1], address[2],
                        lsbAddress, address[4] });
                // The meter name is set to null when the address has no entry in the name
                // properties.
                frameDescription.setMeterName(deviceNameProperties.getProperty(rawAddress));
                // Only the low five bits select the medium; for example, 0x03 maps to WATER.
                EnumDeviceCategory category = categoryByCode.get(lsbAddress & 0x1F);
                frameDescription.setDeviceMedium(category == null ? EnumDeviceCategory.OTHER : category);
                frameDescription.setMeterDeviceNumber(Integer.toString(serialNumberBCD));
                break;
            default:
                // other address formats are not supported
                logger.debug("address format {} not support for device {}", numberFormat, eui);
        }
        // No error descriptions are ever added, so the list is empty; the effect of this method
        // lies in the changes to the frame description.
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(
            AbstractReadingData<F, ISemanticValue> rv, IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultViewDescGetter,
            IInterpretCallable... restricted) {
        // The view description is fully delegated, with the same restriction list.
        return defaultViewDescGetter.getViewDesc(rv, restricted);
    }

    @Override
    public final List<DeviceFilterMioty> initialize() {
        // Every call returns the same immutable single-filter list.
        return deviceFilters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(
            AbstractReadingData<F, ISemanticValue> rv, byte[] data, int offset, IReadoutDecryptSPI decrypter,
            IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDataInterpreter, IInterpretCallable... restricted) {
        // Null or empty data leaves the reading unchanged.
        if (ArrayUtils.isNotEmpty(data)) {
            // MPF 0x81 and some address prefixes carry raw M-Bus data
            F frameDesc = rv.getFrameDescription();
            Integer mpf = frameDesc.getMpfByte();
            // MPF 0x81 takes priority over the UID prefix check below.
            if (mpf != null && mpf.intValue() == 0x81) {
                initMBusInterpreter();
                // If the M-Bus interpreter could not be obtained, the data are not interpreted at
                // all.
                if (interpretMBusRaw != null) {
                    interpretMBusRaw.interpretRawVdbData(data, rv);
                }
            } else {
                // The first ten characters of the UID choose the path; only the two listed
                // prefixes use the M-Bus interpreter.
                String manufacturer = StringUtils.substring(rv.getFrameDescription().getEpEui().getUid(), 0, 10);
                switch (manufacturer) {
                    case "94A40C0500":
                    case "94A40C0501":
                        initMBusInterpreter();
                        if (interpretMBusRaw != null) {
                            interpretMBusRaw.interpretRawVdbData(data, rv);
                        }
                        break;
                    default:
                        // Only this path receives the offset and decrypter; the M-Bus path gets
                        // the whole data array.
                        defaultDataInterpreter.interpretData(rv, data, offset, decrypter, restricted);
                        break;
                }
            }
        }
        return rv;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(
            AbstractReadingData<F, ISemanticValue> rv, IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDeviceDescInterpreter,
            IInterpretCallable... restricted) {
        // The reading chain is followed to its innermost wrapped reading, and the manufacturer
        // name is taken from that reading's frame description.
        AbstractReadingData<?, ?> lastWrapped = rv;
        while (lastWrapped.hasWrapped()) {
            lastWrapped = lastWrapped.getWrapped();
        }
        DeviceDesc ret = new DeviceDesc();
        ret.setManufacturerName(lastWrapped.getFrameDescription().getManufacturerName());
        // The medium comes from the outer reading, where determineStatus sets it for format-0
        // addresses.
        ret.setDeviceMedium(rv.getFrameDescription().getDeviceMedium());
        return ret;
    }

    /**
     * Post-processing of frame parsing.
     * For the listed addresses without MPF, the data are handed to the OMS frame interpreter.
     * 
     * @param rv                         the reading value.
     * @param data                       the data.
     * @param offset                     the offset at which the data start.
     * @param frameInterpreter           the interpreter associated to the frame type.
     * @param decrypter                  the decrypter used to perform the decryption of the data.
     * @param restricted                 the restricted list of interpreter to be executed.
     * @param <F>                        the type of frame description.
     * @return the reading value.
     */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
            AbstractReadingData<F, ISemanticValue> rv, byte[] data, int offset, Map<String, IMiotyFrameInterpreter> frameInterpreter,
            IReadoutDecryptSPI decrypter, IInterpretCallable... restricted) {
        // Without a decrypter, OMS routing is skipped entirely.
        if (decrypter != null) {
            F frameDesc = rv.getFrameDescription();
            byte[] address = frameDesc.getEpEui().getAsHexString().getByteArray();
            byte lsbAddress = address[3];
            int numberFormat = (lsbAddress & 0xE0) >> 5;
            // For number formats other than 0, no raw address is built from the EUI.
            String rawAddress = "";
            switch (numberFormat) {
                case 0:
                    rawAddress = HexString.getString(new byte[] { address[0], address[1], address[2], lsbAddress, address[4] });
                    break;
                default:
                    // not supported
            }
            if (omsAddresses.contains(rawAddress)) {
                Integer mpf = frameDesc.getMpfByte();
                IMiotyFrameInterpreter omsInterpreter = frameInterpreter.get("OMS");
                // Frames that carry an MPF byte are left to interpretData; if no interpreter is
                // registered under "OMS", nothing happens.
                if (mpf == null && omsInterpreter != null) {
                    omsInterpreter.interpretData(rv, data, offset, decrypter);
                }
            }
        }
        // The same reading instance is returned, changed in place when the OMS interpreter ran.
        return rv;
    }
}
