package com.bridetra.metering.izar.module.internal.protocol.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the ICommunicationWriterReader interface by delegating
 * all method calls to one of the child IWriterReader (mandatory).
 * It returns by default unknown values to all the others (not needed) methods.
 * All the methods can be overridden for more specific behavior.
 *
 */
public class DelegatingWriterReader implements ICommunicationWriterReader {

    private static final Logger log = LoggerFactory.getLogger(DelegatingWriterReader.class);

    /**
     * This may be null. Every method checks it and falls back to a default result instead of
     * throwing.
     */
    protected IPhysicalWriterReader physicalWriterReader;

    /**
     * IWriterReader method
     *
     * @return bytes read from the physical writer-reader, null if there is none
     * @throws IOException on read error
     */
    @Override
    public byte[] read() throws IOException {
        log.trace("read() called");
        byte[] byteArray = null;
        if (null != physicalWriterReader) {
            // The result stays null when there is no physical writer-reader.
            byteArray = physicalWriterReader.read();
        }
        log.trace("read() returns {}", byteArray);
        return byteArray;
    }

    /**
     * IWriterReader method
     *
     * @return number of bytes read, -1 if there is no physical writer-reader
     * @throws IOException on read error
     */
    @Override
    public int read(byte[] buffer, int offset, int size) throws IOException {
        log.trace("read() called with buffer={}, offset={}, size={}", buffer, offset, size);

        // -1 stands for no physical writer-reader, the same value readOne returns in that case.
        int ret = -1;
        if (null != physicalWriterReader) {
            ret = physicalWriterReader.read(buffer, offset, size);
        }
        log.trace("read() returns {}", ret);
        return ret;
    }

    /**
     * IWriterReader method
     *
     * @throws IOException
     *             if the connection cannot be closed
     */
    @Override
    public void close() throws IOException {
        log.trace("close() called");
        if (null != physicalWriterReader) {
            physicalWriterReader.close();
        }
    }

    /**
     * Close the connection Log an info message if an exception occurs
     */
    @Override
    public void closeQuietly() {
        log.trace("closeQuietly() called");
        try {
            // Only IOException is caught; runtime exceptions still propagate.
            close();
        } catch (IOException e) {
            log.info("Cannot close the connection", e);
        }
    }

    /**
     * IWriterReader method
     *
     * Empties the buffer of the physical writer-reader.
     */
    @Override
    public void emptyBuffer() {
        log.trace("emptyBuffer() called");
        if (null != physicalWriterReader) {
            physicalWriterReader.emptyBuffer();
        }
    }

    /**
    * IWriterReader method
     */
    @Override
    public ConfigurationCommunicationSettings getCommunicationSettings() {
        // The result is null when there is no physical writer-reader.
        ConfigurationCommunicationSettings params = null;
        if (null != physicalWriterReader) {
            params = physicalWriterReader.getCommunicationSettings();
        }
        return params;
    }

    @Override
    public IPhysicalWriterReader getPhysicalWriterReader() {
        log.trace("getPhysicalWriterReader() called and returns {}", physicalWriterReader);
        return physicalWriterReader;
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        log.trace("getStatus() called");
        // UNKNOWN is returned when there is no physical writer-reader.
        EnumConnectionServiceStatus status = EnumConnectionServiceStatus.UNKNOWN;
        if (null != physicalWriterReader) {
            status = physicalWriterReader.getStatus();

        }
        log.trace("getStatus() returns {}", status);
        return status;
    }

    /**
     * IWriterReader method
     *
     * @return true if the connection is open else false.
     *
     */
    @Override
    public boolean open() {
        log.trace("open() called");
        // Without a physical writer-reader, open reports false instead of throwing.
        boolean ret = false;
        if (null != physicalWriterReader) {
            ret = physicalWriterReader.open();
        }
        log.trace("open() return {}", ret);
        return ret;
    }

    /**
     * IWriterReader method
     *
     * @throws IOException on read error
     */
    @Override
    public int readOne() throws IOException {
        log.trace("readOne() called");
        int i = -1;
        if (null != physicalWriterReader) {
            i = physicalWriterReader.readOne();
        }
        log.trace("readOne() returns {}", i);
        return i;
    }

    /**
    * IWriterReader method
     */
    @Override
    public void setCommunicationSettings(ConfigurationCommunicationSettings communicationSettings){
        log.trace("setCommunicationSettings() called with \n{}", communicationSettings);
        // Without a physical writer-reader the settings are dropped, not kept for one set later.
        if (null != physicalWriterReader) {
            physicalWriterReader.setCommunicationSettings(communicationSettings);
        }
    }

    @Override
    public void setPhysicalWriterReader(IPhysicalWriterReader physical) {
        log.trace("Called setPhysicalWriterReader: {}", physical);
        // null is accepted, and a previous writer-reader is replaced without being closed.
        physicalWriterReader = physical;
    }

    /**
     * IWriterReader method
     *
     */
    @Override
    public void shutDown() {
        log.trace("shutdown() called");
        if (null != physicalWriterReader) {
            physicalWriterReader.shutDown();
        }
    }

    /**
     * IWriterReader method
     *
     */
    @Override
    public void stopOpen() {
        log.trace("stopOpen() called");
        if (null != physicalWriterReader) {
            physicalWriterReader.stopOpen();
        }
    }

    /**
     * IWriterReader method
     */
    @Override
    public void write(HexString data) {
        log.trace("write() called with {}", data);
        if (null != physicalWriterReader) {
            physicalWriterReader.write(data);
        } else {
            // The data is dropped, and only a warning is logged.
            log.warn("WriterReader is NULL.");
        }
    }

}
