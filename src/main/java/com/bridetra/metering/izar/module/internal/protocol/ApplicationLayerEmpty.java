package com.bridetra.metering.izar.module.internal.protocol;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerEmpty;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import lombok.Generated;

/**
 * Application layer which does nothing and passes the data straight through to the communication writer/reader.
 */
public class ApplicationLayerEmpty implements IApplicationLayerEmpty {

    private ICommunicationWriterReader communicationWriterReader;
    private ConfigurationCommunicationSettings params;

    @Override
    public void addListener(IApplicationLayerStatusListener listener) {
    }

    @Override
    @Generated
    public ICommunicationWriterReader getCommunicationWriterReader() {
        return communicationWriterReader;
    }

    @Override
    public ConfigurationCommunicationSettings getParams() {
        return params;
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        if (communicationWriterReader == null) {
            return EnumConnectionServiceStatus.ERROR;
        }
        return communicationWriterReader.getStatus();
    }

    @Override
    public Object read() throws IOException {
        return communicationWriterReader.read();
    }

    @Override
    public void release() {
        communicationWriterReader.closeQuietly();
    }

    @Override
    public boolean removeListener(IApplicationLayerStatusListener listener) {
        return true;
    }

    @Override
    public void reserve(final ConfigurationCommunicationSettings params) throws IOException {
        this.params = params;
        if (!communicationWriterReader.open()) {
            throw new IOException("couldn't reserve connection");
        }
    }

    @Override
    public void setCommunicationWriterReader(final ICommunicationWriterReader communicationWriterReader) {
        this.communicationWriterReader = communicationWriterReader;
    }

    @Override
    public void setListener(IApplicationLayer.ApplicationLayerListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParams(final ConfigurationCommunicationSettings params) {
        this.params = params;
    }

    @Override
    public void setPhysicalWriterReader(IPhysicalWriterReader physicalWriterReader) {
        if (communicationWriterReader != null) {
            communicationWriterReader.setPhysicalWriterReader(physicalWriterReader);
        }
    }

    @Override
    public void shutDown() {
        release();

        // shutdown the connection
        communicationWriterReader.shutDown();
    }

    @Override
    public void stopOpen() {
    }

    @Override
    public void write(byte[] data, final Integer... addressingHeader) throws IOException {
        communicationWriterReader.write(new HexString(data));
    }

    @Override
    public void writeWithoutRetries(byte[] data, final Integer... addressingHeader) throws IOException {
        communicationWriterReader.write(new HexString(data));
    }
}
