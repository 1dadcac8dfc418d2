/*
 * Handles LoRa devices for two fixed device id strings by turning each id into a device filter at
 * initialization. Telegram decoding goes to TelegramDecoder and status evaluation goes to
 * MiuErrorStates. Each call builds a fresh MiuMetaDataProvider from the caller's callables, so a
 * caller-supplied metadata provider can override the built-in unit defaults. interpretStatus runs
 * determineStatus and then copies the result into the reading's frame description. Device
 * descriptions come from the hydrus2 FrameCodec, and the view description and post-head parsing
 * return null.
 */
package com.bridetra.metering.izar.module.device.plugin.lora.stella;

import com.bridetra.metering.izar.module.device.plugin.lora.stella.codec.TelegramDecoder;
import com.bridetra.metering.izar.module.device.plugin.lora.stella.status.MiuErrorStates;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.ILoraDevicePluginSPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiuDevicePlugin extends ILoraDevicePluginSPI
{

    /**
     * The list is unmodifiable, so the set of handled ids can only be changed here in the source.
     */
    private static List<String> deviceIds =
            Collections.unmodifiableList(Arrays.asList(new String[] { "94A40C", "001101" }));

    @Override
    public <F extends AbstractFrameDescLora> List<DeviceErrorDesc> determineStatus(
            AbstractReadingData<F, ISemanticValue> readingData,
            AbstractDefaultStatusInterpreter<AbstractFrameDescLora, ISemanticValue> iAlarmInterpreter,
            IInterpretCallable... iInterpretCallables)
    {
        // The first ILoraMetaDataProvider among the callables decides units for the status
        // entries, and the defaults cover any dimension it leaves null.
        return MiuErrorStates.getErrorDescriptions(readingData, new MiuMetaDataProvider(iInterpretCallables));
    }

    @Override
    public <F extends AbstractFrameDescLora> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> readoutData,
            IDefaultViewDescGetter<AbstractFrameDescLora, ISemanticValue> iViewInterpreter, IInterpretCallable... iInterpretCallables)
    {
        // Callers always get null here and must cope with a missing view description.
        return null;
    }

    @Override
    public List<DeviceFilterLora> initialize()
    {
        // Each call returns a new mutable list with one filter per id, in list order, so currently
        // two filters.
        List<DeviceFilterLora> deviceFilter = new ArrayList<>();
        for (String deviceId : deviceIds)
        {
            deviceFilter.add(new DeviceFilterLora(deviceId));
        }
        return deviceFilter;
    }

    @Override
    public <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> readingData,
            byte[] dataFormatRdn, int dataFormatRdnLength, IReadoutDecryptSPI readoutDecryptor,
            IDefaultDataInterpreter<AbstractFrameDescLora, ISemanticValue> iDataInterpreter, IInterpretCallable... iInterpretCallables)
    {
        // Decoding uses the raw data-format bytes, the decryptor and a metadata provider built for
        // this call only.
        return TelegramDecoder.parseTelegram(readingData, dataFormatRdn, readoutDecryptor, new MiuMetaDataProvider(iInterpretCallables));
    }

    @Override
    public <F extends AbstractFrameDescLora> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> readoutData,
            IDefaultDeviceDescInterpreter<AbstractFrameDescLora, ISemanticValue> iDeviceInterpreter, IInterpretCallable... iInterpretCallables)
    {
        // The device description is taken from the readout data alone.
        return FrameCodec.createDeviceDesc(readoutData);
    }

    @Override
    public <F extends AbstractFrameDescLora> List<DeviceErrorDesc>  interpretStatus(AbstractReadingData<F, ISemanticValue> readingData,
            AbstractDefaultStatusInterpreter<AbstractFrameDescLora, ISemanticValue> iAlarmInterpreter,
            IInterpretCallable... iInterpretCallables)
    {
        // Status is determined first so the list stored in the frame description and the list
        // returned are the same object.
        List<DeviceErrorDesc> errorsAlarms = determineStatus(readingData, iAlarmInterpreter, iInterpretCallables);

        // copy the determined states into the frame description
        IDevicePluginSPI.applyStatesToFrameDescription(readingData, errorsAlarms);

        return errorsAlarms;

    }

    @Override
    public <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> postHeadParsing(
            AbstractReadingData<F, ISemanticValue> abstractReadingData, byte[] data, int headLength, IInterpretCallable... iInterpretCallables )
    {
        // Always returns null, so no extra parsing happens after the head.
        return null;
    }

}
