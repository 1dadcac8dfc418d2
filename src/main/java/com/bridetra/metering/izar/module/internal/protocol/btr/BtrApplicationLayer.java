/*
 * Drives a BTR receiver through an ICommunicationWriterReader that must be set with
 * setCommunicationWriterReader first, since most methods use it without a null check. reserve
 * applies the settings, opens the connection, stamps the time offset used by the inherited
 * telegram parser and drains the first bytes the receiver sends. Reading methods write a
 * BtrCommands request and then parse replies with readTelegram. Most other methods forward
 * directly to the writer-reader.
 */
package com.bridetra.metering.izar.module.internal.protocol.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.utils.BtrCommands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;
import org.simpleframework.xml.stream.Format;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * This class is the implementation of the BTR application layer
 */
public class BtrApplicationLayer extends AbstractTelegramReader implements IApplicationLayerBtr {

    private static final Logger log = LoggerFactory.getLogger(BtrApplicationLayer.class);

    private static final Format DEFAULT_FORMAT = new Format(0);
    private static final Strategy strategy = new AnnotationStrategy();
    private static final Persister PRETTY_PERSISTER = new Persister(strategy, DEFAULT_FORMAT, false, false);

    /** writerReader used to send/receive raws messages by physical/communications layers*/
    private ICommunicationWriterReader writerReader;
    /**
     * Set by both reserve and setParams and returned unchanged by getParams.
     */
    private ConfigurationCommunicationSettings params;

    /**
     * An IOException is thrown; any other exception ends up as an empty list.
     */
    private List<RawMessage> readTelegramList() throws IOException {
        // Holds zero or one message, because readTelegram returns null when no telegram is
        // available.
        List<RawMessage> list = new ArrayList<>();
        try {
            RawMessage rawMessage = readTelegram(writerReader);
            if (rawMessage != null) {
                list.add(rawMessage);
            }
        } catch (IOException e) {
            // Connection errors reach the caller unchanged; only other exceptions become an empty
            // list.
            throw e;
        } catch (Exception e) {
            log.error("IOException error");
            log.trace("I/O error detail", e);
        }
        return list;
    }

    /**
     * This method is not implemented in this implementation
     */
    @Override
    public void addListener(IApplicationLayerStatusListener status) {

    }

    @Override
    public ICommunicationWriterReader getCommunicationWriterReader() {
        return writerReader;
    }

    @Override
    public EnumReceiverType getDeviceType() {
        return EnumReceiverType.DM_BTR;
    }

    @Override
    public ConfigurationCommunicationSettings getParams() {
        return this.params;
    }

    @Override
    public RawMessage getSingleTelegram() throws IOException {
        // The request must be written before reading, otherwise the receiver has nothing queued to
        // answer with.
        writerReader.write(BtrCommands.GET_SINGLE_DATA);

        List<RawMessage> list = readTelegramList();

        // Null means the receiver reported no telegram or the reply was incomplete.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        return writerReader.getStatus();
    }

    @Override
    public List<RawMessage> getTelegrams() throws IOException {
        log.trace("BTR - Write get data five.");

        // One request is followed by reading telegrams until the first null. For example, three
        // telegrams followed by 0x11 0x00 give a list of three.
        writerReader.write(BtrCommands.GET_DATA_FIVE);

        boolean doReading = true;
        List<RawMessage> rawFrames = new ArrayList<>();
        while (doReading) {
            RawMessage raw = readTelegram(writerReader);
            if (raw == null) {
                doReading = false;
            } else {
                rawFrames.add(raw);
            }
        }
        log.trace("BTR -  Read {} message(s) received.", rawFrames.size());
        return rawFrames;
    }

    @Override
    public Object read() throws IOException {
        return writerReader.read();
    }

    @Override
    public void release() {
        // Pending input is discarded before closing, so stale bytes are not parsed after the next
        // reserve.
        writerReader.emptyBuffer();
        writerReader.closeQuietly();
    }

    /**
     * This method is not implemented in this implementation
     */
    @Override
    public boolean removeListener(IApplicationLayerStatusListener status) {
        return false;
    }

    @Override
    public void reserve(ConfigurationCommunicationSettings settings) throws IOException {
        this.params = settings;
        // Settings go to the writer-reader before open so that the connection is opened with them.
        writerReader.setCommunicationSettings(settings);
        if (!writerReader.open()) {
            throw new IOException("Could not open connection to receiver");
        } else {
            // Set right after opening, so telegram timestamps count from the moment the connection
            // came up.
            super.setTimeOffset(System.currentTimeMillis());
            log.info("Successfully opened physical connection");
            byte[] buffer = new byte[16];
            int nbRead = 0;
            // Reads at most 16 startup bytes and stops once the buffer is full or one second has
            // passed, whichever comes first.
            long ts = System.currentTimeMillis() + 1000;
            while (nbRead < buffer.length && System.currentTimeMillis() < ts) {
                nbRead += writerReader.read(buffer, nbRead, buffer.length - nbRead);
            }
            // Only the nbRead bytes actually received are logged, not the unused tail of the
            // buffer.
            log.info("buffer : {}", HexString.getHumanReadableString(ArrayUtils.subarray(buffer, 0, nbRead)));
        }
    }

    @Override
    public void reset() {
        writerReader.write(BtrCommands.RESET);
    }

    @Override
    public void setCommunicationWriterReader(ICommunicationWriterReader communicationWriterReader) {
        // Must be called before reserve and the other methods that dereference writerReader.
        this.writerReader = communicationWriterReader;
    }

    /**
     * This method is not implemented in this implementation
     */
    @Override
    public void setListener(IApplicationLayer.ApplicationLayerListener listener) {
        // Unlike addListener and removeListener, which quietly do nothing, this one throws so
        // callers cannot assume a listener was registered.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParams(ConfigurationCommunicationSettings params) {
        this.params = params;
        writerReader.setCommunicationSettings(params);
    }

    @Override
    public void setPhysicalWriterReader(IPhysicalWriterReader physicalWriterReader) {
        // Without a writer-reader the physical layer is ignored, so setCommunicationWriterReader
        // has to come first.
        if (writerReader != null) {
            writerReader.setPhysicalWriterReader(physicalWriterReader);
        }
    }

    @Override
    public void shutDown() {
        // Closes the connection before shutting the writer-reader down.
        writerReader.closeQuietly();
        writerReader.shutDown();
    }

    @Override
    public void stopOpen() {
        stopOpenBtr();
    }

    @Override
    public void stopOpenBtr() {
        writerReader.stopOpen();
    }

    @Override
    public void switchOff() {
        writerReader.write(BtrCommands.SWITCH_OFF);
    }

    @Override
    public void write(byte[] data, Integer ... readTimeout) throws IOException {
        // The bytes are wrapped in a HexString and sent as-is; writeWithoutRetries below does
        // exactly the same.
        writerReader.write(new HexString(data));
    }

    @Override
    public void writeWithoutRetries(byte[] data, Integer ... readTimeout) throws IOException {
        writerReader.write(new HexString(data));
    }

}
