/*
 * Wraps an inner application layer and adds transport-layer encryption to the optical link. write
 * encodes outgoing data through an M-Bus frame encoder set up for AES-CMAC mode 7, and read trims
 * a reply, then interprets and decrypts it with the configured SITP key. Most other calls are
 * forwarded unchanged to the inner layer. setParams or reserve must run first, since they give the
 * encoder its key and secondary address. sendSetupAnswer loads the key counter that each write
 * then advances, and the telegram and key counters are the only state shared across writes.
 */
package com.bridetra.metering.izar.module.internal.protocol.optical;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrdaWithTplEncryption;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.SetupAnswer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.protocol.mbus.MbusFrameEncoder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.MacAuthenticator;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.AesCmacSecurityMode;
import com.bridetra.metering.izar.module.internal.readout.bean.MbusFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ApplicationLayerHygroupIrdaWithTplEncryption implements IApplicationHygroupIrdaWithTplEncryption {

    private static final Logger logger = LoggerFactory.getLogger(
            ApplicationLayerHygroupIrdaWithTplEncryption.class);

    private IApplicationLayer layer;
    /**
     * Wraps within 0 to 255 and is sent as the CI byte of each outgoing telegram, so 255 is
     * followed by 0.
     */
    private int telegramCounter;
    /**
     * Taken from the setup answer for the selected key and incremented before every write, so the
     * first frame after setup carries the device's counter plus one.
     */
    private long keyCounter;
    private MbusFrameEncoder mbusEncoder;

    @Override
    public void addListener(final IApplicationLayerStatusListener listener) {
        layer.addListener(listener);
    }

    @Override
    public ICommunicationWriterReader getCommunicationWriterReader() {
        return layer.getCommunicationWriterReader();
    }

    @Override
    public ConfigurationCommunicationSettings getParams() {
        return layer.getParams();
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        return layer.getStatus();
    }

    @Override
    public Object read() throws IOException {
        // The cast assumes the inner layer returns ReceiveData; any other result throws
        // ClassCastException.
        final ReceiveData receiveData = (ReceiveData) layer.read();
        final byte[] data = receiveData.getData();

        // The raw message is stamped with the current time and given an M-Bus frame description
        // whose C field is the first received byte. An empty reply throws on that first byte, and
        // a reply of one or two bytes throws when the trimmed array below is allocated.
        final ReadingDataImpl readingData = new ReadingDataImpl<>(new RawMessage(data, System.currentTimeMillis()));
        readingData.setFrameDescription(new MbusFrameDescription());
        ((AbstractFrameDescMBusRadio) readingData.getFrameDescription()).setCField(data[0]);

        // drop the last three bytes of the received message
        final byte[] realData = new byte[data.length - 3];
        System.arraycopy(data, 0, realData, 0, realData.length);

        // Interpret frame.
        final ArrayList<byte[]> keys = new ArrayList<>();
        // The configured SITP key is the only key, and the same list is passed to the decryptor in
        // both of its key positions; params without SITP key information throw here.
        keys.add(getParams().getSitpKeyInformation().getKey().getByteArray());
        try {
            MbusFrameInterpreter.INSTANCE.interpretFrame(realData, readingData, true, new ReadoutDecryptImplV1R0(keys, keys),
                    3, new IInterpretCallable[0]);
        } catch (final MBusParseException ex) {
            // A parse failure is only logged, and the method still returns whatever payload the
            // reading data holds at that point.
            logger.error("Interpretation failed.");
        }

        return new ReceiveData(readingData.getPayload());
    }

    @Override
    public void release() {
        layer.release();
    }

    @Override
    public boolean removeListener(final IApplicationLayerStatusListener listener) {
        return layer.removeListener(listener);
    }

    @Override
    public void reserve(final ConfigurationCommunicationSettings params) throws IOException {
        // setParams configures the encoder and already forwards the params to the inner layer
        // before the inner layer is reserved.
        setParams(params);
        layer.setParams(params);
        layer.reserve(params);
    }

    @Override
    public void sendSetupAnswer() throws IOException {
        // Only an inner ApplicationLayerHygroupIrda can send the setup answer; with any other
        // layer the call does nothing, and a reply that is not ReceiveData is ignored.
        if (layer instanceof ApplicationLayerHygroupIrda) {
            ((ApplicationLayerHygroupIrda) layer).sendSetupAnswer();
            final Object reply = layer.read();
            if (reply instanceof ReceiveData) {
                final ReceiveData receiveData = (ReceiveData) reply;
                final SetupAnswer setupAnswer = new SetupAnswer(receiveData.getData());
                final List<SitpKeyInformation> keyList = setupAnswer.getKeyInformations();
                final SitpKeyInformation info = getParams().getSitpKeyInformation();
                if (info != null) {
                    final int selectedKey = info.getKeyId();
                    // Scans the returned key list for the entry whose key id matches the
                    // configured one. If none matches, keyCounter keeps its old value, and if
                    // several match, the last one wins.
                    for (final SitpKeyInformation key : keyList) {
                        if (key.getKeyId() == selectedKey) {
                            keyCounter = key.getKeyCounter();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void sendSetupAnswerWithoutReading() throws IOException {
        if (layer instanceof ApplicationLayerHygroupIrda) {
            ((ApplicationLayerHygroupIrda) layer).sendSetupAnswerWithoutReading();
        }
    }

    @Override
    public void setCommunicationWriterReader(final ICommunicationWriterReader communicationWriterReader) {
        layer.setCommunicationWriterReader(communicationWriterReader);

    }

    @Override
    public void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParams(final ConfigurationCommunicationSettings param) {
        layer.setParams(param);

        // Without an SITP address only a warning is logged, and the encoder keeps any address set
        // earlier.
        final MbusSecondaryAddress address = param.getSitpDeviceAddress();
        if (address == null) {
            logger.warn("Setting params without SITP address given.");
        } else {
            mbusEncoder.getTplSettings().setSecondaryAddress(address);
        }

        // Padding mode 1 is what lets MbusHeaderBuilder.encodeFrame set the rburst bit in the
        // mode-7 header when the caller also enables it. A new mode object, keyed with the SITP
        // key, is built on each call, so params without key information throw here.
        final AesCmacSecurityMode mode7 = new AesCmacSecurityMode();
        mode7.setPaddingMode(1);
        mode7.setKey(param.getSitpKeyInformation().getKey().getByteArray());
        mbusEncoder.setMode7Security(mode7);

    }

    @Override
    public void setPhysicalWriterReader(final IPhysicalWriterReader physicalWriterReader) {
        layer.setPhysicalWriterReader(physicalWriterReader);
    }

    @Override
    public void shutDown() {
        layer.shutDown();

    }

    @Override
    public void stopOpen() {
    }

    @Override
    public void write(final byte[] data, final Integer... offsetAndPayloadSize) throws IOException {
        // Both counters advance before encoding, so a write that then fails still uses up a
        // counter value.
        telegramCounter = (telegramCounter + 1) % 256;
        keyCounter += 1;

        mbusEncoder.getTplSettings().setControlInfo((byte) telegramCounter);
        // A fresh authenticator per write carries the incremented key counter as the frame counter
        // used for the MAC.
        final MacAuthenticator afl = new MacAuthenticator();
        afl.setFrameCounter(keyCounter);
        mbusEncoder.setAuthenticator(afl);

        final byte[] encoded = mbusEncoder.encode(data);

        layer.write(encoded);
    }

    @Override
    public void writeRaw(final byte[] data, final Integer... offsetAndPayloadSize) {
        try {
            // An IOException from the inner layer is logged and swallowed, so callers of writeRaw
            // never see write failures.
            layer.write(data, offsetAndPayloadSize);
        } catch (final IOException e) {
            logger.error("", e);
        }
    }

    @Override
    public void writeWithoutRetries(final byte[] data, final Integer... offsetAndPayloadSize) {
        throw new UnsupportedOperationException();
    }

}
