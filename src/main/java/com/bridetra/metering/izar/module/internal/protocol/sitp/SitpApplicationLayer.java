/*
 * Adds a SITP layer on top of a wrapped application layer, which must be an IrDA optical-head
 * layer or an M-Bus layer. Outgoing payloads and key-management requests are encoded by SitpCodec,
 * wrapped in an M-Bus frame by one shared MbusFrameEncoder and written to the wrapped layer.
 * Replies are read back, stripped of layer framing by slicePayload and decoded. Key state works as
 * a cycle: setParams or a key-list read marks the key information stale, and refreshEncryptionKey
 * then merges the settings' key with the meter's key list and writes the result back into the
 * settings before later encrypted traffic. A local key counter, seeded from the meter's counter
 * plus one, is consumed and incremented by each encrypted write, so setParams or reserve and a
 * key-list read must come before encrypted writes and reads.
 */
package com.bridetra.metering.izar.module.internal.protocol.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.SetupAnswer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpBlockControlField;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.ISitpData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpDataContainer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpEmpty;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationActivateDeactivate;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationList;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.protocol.mbus.MbusFrameEncoder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.TelegramHeaderBuilder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.header.MbusHeaderBuilder;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.PrefixHeader;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpCodec;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;

import org.bouncycastle.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SitpApplicationLayer implements IApplicationLayerSitp {

    private static final Logger logger = LoggerFactory.getLogger(SitpApplicationLayer.class);

    /**
     * "Lower" application layer. SITP is therefore like the M-BUS, a mapping layer. Depending
     * on the type the M-BUS payload is decoded (NOT M-BUS on MBUS)!
     *
     */
    @Getter
    private final IApplicationLayer applicationlayer;

    /**
     * Settings last given to setParams or reserve; passed to every codec call and read by write
     * for retries and direction, so write dereferences it and fails while it is still null.
     */
    private ConfigurationCommunicationSettings settings;

    /**
     * Key list from the latest keyReadActive or keyReadActiveWithCounters call; while it is null,
     * any key refresh that is due throws.
     */
    private SitpKeyInformationList keyInformationList;

    // true if the encryption key must be refreshed from the key list before its next use
    private boolean keyListRead;

    /**
     * When set, the next read() skips key refresh and decoding and returns the wrapped layer's
     * object unchanged; read() clears it with getAndSet, so only that one read is raw, and write()
     * also clears it.
     */
    private final AtomicBoolean rawMode = new AtomicBoolean(false);

    /**
     * Long.MIN_VALUE marks the counter as not yet seeded; refreshEncryptionKey seeds it while it
     * is negative, and encryptPayload uses it and then adds one. Example: meter counter 41 gives
     * 42 for the first encrypted write and 43 for the next.
     */
    private Long keyCounter = Long.MIN_VALUE;

    /**
     * M-BUS Protocol wrapper which is used to wrap SITP payload.
     */
    private final MbusFrameEncoder mbusProtocol;

    /**
     * Creates a new SITP layer based on given IApplicationLayer. Depending on the
     * type of this basic application layer, it will implicitly use the MBUS or IrDA
     * protocol.
     *
     * @param applicationlayer the underlying application layer
     */
    public SitpApplicationLayer(final IApplicationLayer applicationlayer) {
        this.applicationlayer = applicationlayer;
        this.mbusProtocol = new MbusFrameEncoder();
        // The secondary address starts as null; setParams later places the device address into the
        // header builder returned by getTplSettings.
        final TelegramHeaderBuilder linkLayerSettings = new TelegramHeaderBuilder();
        linkLayerSettings.setSecondaryAddress(null);
        this.mbusProtocol.setHeaderBuilder(linkLayerSettings);
        final MbusHeaderBuilder header = new MbusHeaderBuilder();
        // Security mode 0 stays in effect until setTplSecurityMode replaces it.
        header.setMode(0);
        header.setControlInfo((byte) 0);
        header.disablePrefix(false);
        mbusProtocol.setTplSettings(header);
        // The prefix header is built disabled and kept that way by this class.
        final PrefixHeader sec = new PrefixHeader();
        sec.setEnabled(false);
        mbusProtocol.setPrefix(sec);
    }

    /**
     * These accessors forward unchanged, so getParams returns the wrapped layer's settings, and
     * refreshEncryptionKey reads and writes key information through that object.
     */
    @Override
    public final void addListener(final IApplicationLayerStatusListener listener) {
        applicationlayer.addListener(listener);
    }

    @Override
    public final ICommunicationWriterReader getCommunicationWriterReader() {
        return applicationlayer.getCommunicationWriterReader();
    }

    @Override
    public final ConfigurationCommunicationSettings getParams() {
        return applicationlayer.getParams();
    }

    @Override
    public final EnumConnectionServiceStatus getStatus() {
        return applicationlayer.getStatus();
    }

    /**
     * Checks if the encryption key information of the settings is available in the key list
     * read from the device and completes it with key version, key and key counter. <br>
     * Does nothing unless the key information has to be refreshed.
     *
     * @throws SitpException if no matching or complete key information is available
     */
    private void refreshEncryptionKey() throws SitpException {
        // The whole refresh runs only while the flag is set. On success the flag is cleared at the
        // end, so later calls do nothing until setParams or a key-list read sets it again. If any
        // check throws, the flag stays set and the next call tries again.
        if (keyListRead) {
            if (keyInformationList == null) {
                logger.error("No key information read yet. Please call keyReadActiveWithCounter() first");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
            }
            // The settings' key information selects which of the meter's keys to use and may
            // supply the version and key value.
            final SitpKeyInformation info = getParams().getSitpKeyInformation(); // info is updated when new key is set
            if (info == null) {
                logger.error("No encryption key information available. Please set it via setParams()");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
            }
            if (!keyInformationList.isAvailable(info)) {
                logger.error("Meter's keys do not match given encryption key.");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
            }
            final SitpKeyInformation keyInfoOnMeter = keyInformationList.getKey(info);
            // Both the invalid-counter marker and any negative counter count as no usable counter,
            // because the local counter is seeded from this value.
            if (keyInfoOnMeter.getKeyCounter() == SitpKeyInformation.INVALID_KEY_COUNTER.longValue()
                    || keyInfoOnMeter.getKeyCounter() < 0) {
                logger.error("No key counter available");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_KEY_COUNTER);
            }
            final int keyVersion;
            // The settings' version wins over the meter's. Example: settings version invalid,
            // meter version 3 gives 3; settings version 5 gives 5 whatever the meter reports. If
            // both are invalid, it throws.
            if (keyInfoOnMeter.getKeyVersion() != SitpKeyInformation.INVALID_KEY_VERSION
                    || info.getKeyVersion() != SitpKeyInformation.INVALID_KEY_VERSION) {
                keyVersion = info.getKeyVersion() != SitpKeyInformation.INVALID_KEY_VERSION ? info.getKeyVersion() : keyInfoOnMeter.getKeyVersion();
            } else {
                logger.error("No key version information given");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
            }
            final HexString hexKeyValue;
            // The key value follows the same rule: the settings' key if present, otherwise the
            // meter's, and an error if neither exists.
            if (keyInfoOnMeter.getKey() != null || info.getKey() != null) {
                hexKeyValue = info.getKey() != null ? info.getKey() : keyInfoOnMeter.getKey();
            } else {
                logger.error("No key information given");
                throw new SitpException(EnumSitpStatus.DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION);
            }
            // Seeding happens only while the counter is still negative, so re-reading the key list
            // later does not reset a counter already advanced by writes.
            if (keyCounter < 0) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Set key counter to {}", keyInfoOnMeter.getKeyCounter() + 1);
                }
                keyCounter = keyInfoOnMeter.getKeyCounter() + 1;
            }

            // The merged entry keeps the meter's key id and is stored back into the settings,
            // because every codec call takes its key information from getParams().
            final SitpKeyInformation ski = new SitpKeyInformation(keyInfoOnMeter.getKeyId(), keyVersion, hexKeyValue, keyCounter);
            getParams().setSitpKeyInformation(ski);
            keyListRead = false;
        }
    }

    /**
     * Builds SITP telegram from given inputs, sends it, reads and extracts the result.
     * Is called by the key management methods of this class.
     *
     * @param <I>              the type of the input data
     * @param <O>              the type of the expected output data
     * @param blockControlType the block control field
     * @param input            the input data
     * @param outputClass      the class type of the output data
     * @return the extracted output data, or, in case of an error, an exception is thrown
     * @throws IOException
     */
    private <I extends ISitpData, O extends ISitpData> O sendAndReceive(final EnumSitpBlockControlField blockControlType,
                                                                       final I input, final Class<O> outputClass) throws IOException {
        // block types that need the encryption key refresh it first
        if (blockControlType.getIdentifiers()[0].isEncrypted()) {
            // Because refresh clears its flag, a caller that refreshed just before this point
            // makes this second call a no-op.
            refreshEncryptionKey();
        }
        final SitpCodec codec = SitpCodec.INSTANCE;
        // The request is encoded with the freshly merged key information, then framed as M-Bus and
        // written with the same fixed extension value that the encrypted writes use.
        final HexString sitpData = codec.encode(blockControlType, input, getParams().getSitpKeyInformation(), settings);
        final byte[] mbusData = mbusProtocol.encode(sitpData.getByteArray());
        applicationlayer.write(mbusData, 195);

        // The reply is expected as ReceiveData; any other object from the wrapped layer fails on
        // this cast.
        final ReceiveData recData = (ReceiveData) applicationlayer.read();
        final HexString outputSitp = slicePayload(recData.getData());
        // The reply is decoded into the caller's requested type with the same key information that
        // encoded the request.
        return codec.decodeTyped(outputSitp, blockControlType, outputClass, getParams().getSitpKeyInformation(), settings);
    }

    @Override
    public final EnumSitpStatus keyActivateDeactivate(final int keyId, final int keyVersion, final int status) throws IOException {
        // Unlike sendAndReceive, this refreshes the key unconditionally and builds the telegram
        // inline; the reply is decoded without key information.
        refreshEncryptionKey();
        final SitpKeyInformationActivateDeactivate input = new SitpKeyInformationActivateDeactivate(keyId, keyVersion, status, false);
        final SitpCodec codec = SitpCodec.INSTANCE;
        final EnumSitpBlockControlField blockControlType = EnumSitpBlockControlField.KEY_COMBINED_ACTIVATE_DEACTIVATE;
        final HexString sitpData = codec.encode(blockControlType, input, getParams().getSitpKeyInformation(), settings);
        final byte[] mbusData = mbusProtocol.encode(sitpData.getByteArray());
        applicationlayer.write(mbusData, 195);

        final ReceiveData recData = (ReceiveData) applicationlayer.read();
        final HexString outputData = slicePayload(recData.getData());
        return codec.decodeTyped(outputData, blockControlType, EnumSitpStatus.class, null, settings);
    }

    @Override
    public final EnumSitpStatus keyDelete(final int keyId, final int keyVersion) throws IOException {
        // Goes through sendAndReceive, so a key refresh happens first only if this block type is
        // marked encrypted.
        final SitpKeyInformation input = new SitpKeyInformation(keyId, keyVersion, new HexString(new byte[16]));
        return sendAndReceive(EnumSitpBlockControlField.MANUF_KEY_DELETE, input, EnumSitpStatus.class);
    }

    @Override
    public final SitpKeyInformationList keyReadActive() throws IOException {
        final SitpKeyInformationList output =
                sendAndReceive(EnumSitpBlockControlField.KEY_GET_ACTIVE, SitpEmpty.INSTANCE, SitpKeyInformationList.class);
        // Marking the list as read makes the next encrypted operation merge key information from
        // this new list.
        keyListRead = true;
        keyInformationList = output;
        return output;
    }

    @Override
    public final SitpKeyInformationList keyReadActiveWithCounters() throws IOException {
        // Same flow as keyReadActive with a different block type; the returned list replaces any
        // earlier one and again forces a key refresh.
        final SitpKeyInformationList output = sendAndReceive(EnumSitpBlockControlField.KEY_GET_ACTIVE_WITH_COUNTER,
                                                             SitpEmpty.INSTANCE, SitpKeyInformationList.class);
        keyListRead = true;
        keyInformationList = output;
        return output;
    }

    @Override
    public final EnumSitpStatus keyResetVersion(final int keyId) throws IOException {
        // The explicit refresh comes first; the one inside sendAndReceive then finds the flag
        // cleared. Only the key id comes from the caller.
        refreshEncryptionKey();
        final SitpKeyInformation input = new SitpKeyInformation(keyId, 0, new HexString(new byte[16]));
        return sendAndReceive(EnumSitpBlockControlField.MANUF_KEY_VERSION_RESET, input, EnumSitpStatus.class);
    }

    @Override
    public final EnumSitpStatus keySetNew(final int keyId, final int keyVersion, final HexString keyData) throws IOException {
        // Sends the caller's key data but changes neither the settings' key information nor the
        // cached key list.
        final SitpKeyInformation input = new SitpKeyInformation(keyId, keyVersion, keyData);
        return sendAndReceive(EnumSitpBlockControlField.KEY_SET_NEW, input, EnumSitpStatus.class);
    }

    @Override
    public final Object read() throws IOException {
        // Raw mode skips the refresh because a raw read returns the data undecoded.
        if (!rawMode.get()) {
            refreshEncryptionKey();
        } // else: read raw without key refreshing.
        Object input = applicationlayer.read();
        // getAndSet both tests and clears the flag, so a raw request covers exactly this one read.
        if (rawMode.getAndSet(false)) {
            return input; // return raw data without decryption
        }
        final ReceiveData recData = (ReceiveData) input;
        input = recData.getData();

        if (logger.isDebugEnabled()) {
            logger.debug("read() got raw data {}", HexString.getString((byte[]) input));
        }

        // Layer framing is removed before decoding, because the codec expects the SITP bytes only.
        final HexString encryptedHex = slicePayload((byte[]) input);

        final SitpCodec codec = SitpCodec.INSTANCE;
        // The reply is decoded as an encrypted data block with the current key information, and
        // the decrypted bytes keep the original receive time.
        final SitpDataContainer hexData = codec.decodeTyped(encryptedHex, EnumSitpBlockControlField.DATA_SEND_ENCRYPTED,
                                                            SitpDataContainer.class, getParams().getSitpKeyInformation(), settings);
        final ReceiveData rdata = new ReceiveData(hexData.getHexData().getByteArray(), recData.getTime());

        if (logger.isDebugEnabled()) {
            logger.debug("read() returned payload: {}", HexString.getString(rdata.getData()));
        }
        return rdata;
    }

    @Override
    public final void readDeviceIdentification() throws IOException {
        // Device identification is only possible through the IrDA setup answer; an M-Bus layer is
        // rejected with an IOException.
        if (!(applicationlayer instanceof IApplicationHygroupIrda)) {
            logger.error("Unsupported communication layer type {}", applicationlayer.getClass());
            throw new IOException("Unsupported communication layer");
        }
        ((IApplicationHygroupIrda) applicationlayer).sendSetupAnswer();
        final Object data = applicationlayer.read();
        // A reply that is not ReceiveData is ignored and leaves the settings unchanged.
        if (data instanceof ReceiveData) {
            final ReceiveData rdata = (ReceiveData) data;
            final SetupAnswer sa = new SetupAnswer(rdata.getData());
            // The identification number is byte-reversed before it forms the secondary address,
            // together with the manufacturer, device type and generation.
            final MbusSecondaryAddress addr = new MbusSecondaryAddress(sa.getManufacturerID(), Arrays.reverse(sa.getIdentificationNumber()),
                                                                       sa.getDeviceType(), sa.getGenerationOfMeter());
            final ConfigurationCommunicationSettings localParams = getParams();
            localParams.setSitpDeviceAddress(addr);
            // Calling setParams with the same settings object installs the new address in the
            // M-Bus header, forwards it to the wrapped layer and forces a key refresh.
            setParams(localParams);
        }
    }

    @Override
    public final Object readRaw() throws IOException {
        // Bypasses key refresh, framing removal and decoding, and leaves the raw-mode flag as it
        // is.
        final Object result = applicationlayer.read();
        logger.info("readRaw() returned {}", result);
        return result;
    }

    @Override
    public final void release() {
        applicationlayer.release();
    }

    @Override
    public final boolean removeListener(final IApplicationLayerStatusListener listener) {
        return applicationlayer.removeListener(listener);
    }

    @Override
    public final void reserve(final ConfigurationCommunicationSettings settings) throws IOException {
        // Parameters are applied here first, so the header address and settings are in place
        // before the wrapped layer reserves the connection.
        setParams(settings);
        applicationlayer.reserve(settings);
    }

    @Override
    public final void setCommunicationWriterReader(final ICommunicationWriterReader communicationWriterReader) {
        applicationlayer.setCommunicationWriterReader(communicationWriterReader);
    }

    @Override
    public final void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
        // Listener registration is only available through addListener.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setParams(final ConfigurationCommunicationSettings settings) {
        final MbusSecondaryAddress address = settings.getSitpDeviceAddress();
        // Without an address, the warning is logged and the header keeps its previous secondary
        // address.
        if (address == null) {
            logger.warn("Setting params without SITP address given.");
        } else {
            final MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(address);
            mbusProtocol.getTplSettings().setSecondaryAddress(secondaryAddress);
        }
        applicationlayer.setParams(settings);
        this.settings = settings;
        // New settings may carry different key information, so the next encrypted use re-merges it
        // with the key list.
        this.keyListRead = true;
    }

    @Override
    public final void setPhysicalWriterReader(final IPhysicalWriterReader physicalWriterReader) {
        applicationlayer.setPhysicalWriterReader(physicalWriterReader);
    }

    @Override
    public final void setTplSecurityMode(final int securityMode) {
        // Replaces the mode 0 set in the constructor for all later frames.
        mbusProtocol.getTplSettings().setMode(securityMode);
    }

    @Override
    public final void shutDown() {
        applicationlayer.shutDown();
    }

    @Override
    public final void stopOpen() {
        // NOP
    }

    /**
     * Removes leading and trailing SITP- and M-BUS bytes from given payload and
     * returns it as {@link HexString}.
     *
     * @param input the input byte array
     * @return slice of the original input
     * @throws IOException if unknown layer is found
     */
    private HexString slicePayload(final byte[] input) throws IOException {
        final HexString inputData = new HexString(input);
        // The IrDA check comes first, so a layer implementing both interfaces is treated as IrDA.
        // For IrDA the first 7 bytes are dropped.
        if (applicationlayer instanceof IApplicationHygroupIrda) {
            return inputData.getSlice(7);
        } else if (applicationlayer instanceof IApplicationLayerMBus) {
            // For M-Bus the slice runs from offset 11 to two bytes before the end.
            return inputData.getSlice(11, inputData.getByteCount() - 2);
        } else {
            throw new IOException("Unknown layer used");
        }
    }

    /**
     * Encrypts the given payload with the encryption key settings stored in the
     * {@link ConfigurationCommunicationSettings} and increments the key counter.
     *
     * @return the encrypted byte array, wrapped in M-BUS telegram
     * @throws SitpException
     */

    private byte[] encryptPayload(final byte[] data) throws SitpException {
        final HexString hexData = new HexString(data);
        SitpCodec codec = SitpCodec.INSTANCE;
        // The payload is encoded with the current counter, and the counter advances only after
        // encoding and framing succeed; a failing encode leaves it unchanged.
        HexString encryptedHex = codec.encode(EnumSitpBlockControlField.DATA_SEND_ENCRYPTED, new SitpDataContainer(hexData, keyCounter),
                                              getParams().getSitpKeyInformation(), settings);
        byte[] mbusData = mbusProtocol.encode(encryptedHex.getByteArray());
        keyCounter++;
        return mbusData;
    }

    @Override
    public final void write(final byte[] data, final Integer... extension) throws IOException {
        if (logger.isDebugEnabled()) {
            logger.debug("write() will write with cifield {} and payload {}", extension, HexString.getString(data));
        }
        // Refresh happens before encryption so that the counter is seeded and the settings hold
        // the merged key.
        refreshEncryptionKey();
        rawMode.set(false);
        // Direction is set on the shared settings object, which the codec receives during
        // encryption.
        settings.setDirection((byte) 1);

        // M-Bus writes retry here, one attempt per value of remainingRetries down to 0. Example:
        // retries 2 gives at most three attempts, and a failure at 0 is rethrown. Each attempt
        // encrypts again, so each one uses a new counter value. With a negative retry count the
        // loop body does not run.
        if (applicationlayer instanceof IApplicationLayerMBus) {
            int remainingRetries = settings.getRetries();
            while (remainingRetries >= 0) {
                try {
                    applicationlayer.writeWithoutRetries(encryptPayload(data), 195);

                    // break out of loop if retry succeeded
                    break;
                } catch (final IOException e) {
                    logger.warn("Timeout occured. Remaining retries: {}", remainingRetries);
                    if (remainingRetries <= 0) {
                        throw e;
                    }
                }
                remainingRetries--;
            }
        } else {
            // The other layer type gets a single encrypted write; any retrying is left to the
            // wrapped layer's write.
            final byte[] encryptedData = encryptPayload(data);
            if (logger.isDebugEnabled()) {
                logger.debug("write() will write with cifield {} and data {}", 195,
                             HexString.getString(encryptedData));
            }
            applicationlayer.write(encryptedData, 195);
        }
    }

    @Override
    public final void writeRaw(final byte[] data, final Integer... extension) throws IOException {
        // Extension values are only collected for the debug log; they are passed to the wrapped
        // layer as given, and a null or empty extension is allowed.
        HexString dbgBuf = new HexString(new byte[0]);
        if (extension != null && extension.length > 0) {
            for (final Integer ext : extension) {
                dbgBuf.append(new int[] {ext.intValue()});
            }
        }
        logger.debug("writeRaw() with cifield {} and data {}", dbgBuf, HexString.getString(data));
        // No encryption or framing is applied, and neither the key counter nor the raw-mode flag
        // changes.
        applicationlayer.write(data, extension);
    }

    @Override
    public final void writeWithoutRetries(final byte[] data, final Integer... extension) {
        // Callers must use write, which handles retries itself for M-Bus.
        throw new UnsupportedOperationException();
    }

}
