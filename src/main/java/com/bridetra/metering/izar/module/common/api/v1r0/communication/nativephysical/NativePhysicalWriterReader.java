package com.bridetra.metering.izar.module.common.api.v1r0.communication.nativephysical;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

/**
 * Most operations go to native methods. Each of them throws UnsatisfiedLinkError if no library
 * providing it has been loaded into the JVM.
 */
public class NativePhysicalWriterReader implements IPhysicalWriterReader {

    /**
     * The communication settings of this service.
     */
    protected ConfigurationCommunicationSettings communicationSettings;

    /**
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#read(byte[], int, int)
     */
    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        // Only the no-argument read() is backed natively. Reading into a caller buffer is
        // unsupported.
        throw new UnsupportedOperationException();
    }

    /**
     * Write hex string to the serial interface.
     *
     * @param hexString The data to write
     */
    @Override
    public void write(final HexString hexString) {
        // Converts to bytes and hands them to the native write(byte[]) overload. A null hexString
        // throws NullPointerException here.
        write(hexString.getByteArray());
    }

    /**
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#close()
     */
    @Override
    public native void close() throws IOException;

    /**
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#emptyBuffer()
     */
    @Override
    public native void emptyBuffer();

    /**
     * @return the communicationSettings
     */
    @Override
    public ConfigurationCommunicationSettings getCommunicationSettings() {
        return communicationSettings;
    }

    /**
     * Returns the services status.
     *
     * @return the status of this service
     */
    @Override
    public EnumConnectionServiceStatus getStatus() {
        // The native integer code is mapped to the enum through its weight. What an unknown code
        // yields depends on searchByWeight.
        return EnumConnectionServiceStatus.searchByWeight(getStatusInt());
    }

    /**
     * Reads the received bytes through the native implementation.
     *
     * @return the bytes read
     * @throws IOException on reading problems
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#read()
     */
    @Override
    public native byte[] read() throws IOException;

    /**
     * Not supported by the native implementation.
     *
     * @return a byte
     */
    @Override
    public int readOne() throws IOException {
        // Single-byte reads are unsupported, like the buffered read.
        throw new UnsupportedOperationException();
    }

    /**
     * @param communicationSettings the communicationSettings to set
     */
    @Override
    public void setCommunicationSettings(final ConfigurationCommunicationSettings communicationSettings) {
        this.communicationSettings = communicationSettings;
    }

    /**
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#shutDown()
     */
    @Override
    public native void shutDown();

    /**
     * Does nothing, so calling it has no effect on the native open().
     */
    @Override
    public void stopOpen() {
    }

    /**
     * Writes the given bytes through the native implementation.
     *
     * @param dataToWrite the data to write
     */
    public native void write(final byte[] dataToWrite);

    /**
     * Returns the native status code, mapped by {@link #getStatus()}.
     *
     * @return the status code
     */
    public native int getStatusInt();

    /**
     * @see com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader#open()
     */
    @Override
    public native boolean open();

}
