package com.bridetra.metering.izar.module.internal.protocol.optical;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What the application layers of the optical head share: the writer-reader below them, their
 * settings and status listeners, writing a request and the pause after its answer, repeating an
 * exchange while no answer comes, and the answer to the last request, which {@link #read()} gives.
 */
abstract class AbstractOpticalApplicationLayer implements IApplicationLayer {

    /** Sleep between two polls of the writer-reader when no sleep time is configured. */
    private static final long DEFAULT_POLL_TIME = 20;

    private final Logger log = LoggerFactory.getLogger(getClass());

    protected ICommunicationWriterReader writerReader;

    protected ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();

    protected final List<IApplicationLayerStatusListener> listeners = new CopyOnWriteArrayList<>();

    private IApplicationLayer.ApplicationLayerListener listener;

    /** The answer to the last request sent, returned by read. */
    protected Object lastReceived;

    /** An exchange with the device; it throws an IOException when no answer comes in time. */
    protected interface Exchange<T> {
        T run() throws IOException;
    }

    /**
     * @return the sleep between two polls of the writer-reader
     */
    protected final long getPollTime() {
        return settings.getSleepTime() > 0 ? settings.getSleepTime() : DEFAULT_POLL_TIME;
    }

    /**
     * Forgets the last answer, empties the receive buffer and writes the request.
     */
    protected final void writeRequest(final byte[] request) throws IOException {
        if (writerReader == null) {
            throw new IOException("No writer-reader");
        }
        if (log.isDebugEnabled()) {
            log.debug("Write data: {}", HexString.getHumanReadableString(request));
        }
        lastReceived = null;
        writerReader.emptyBuffer();
        writerReader.write(new HexString(request));
    }

    /**
     * Waits the time the settings give after a telegram.
     */
    protected final void pauseAfterTelegram() {
        final long timeoutAfterTelegram = settings.getTimeoutAfterTelegram();
        if (timeoutAfterTelegram > 0) {
            try {
                Thread.sleep(timeoutAfterTelegram);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Runs the exchange; repeats it as often as given while no answer comes.
     */
    protected final <T> T withRetries(final int retries, final Exchange<T> exchange) throws IOException {
        int retriesLeft = Math.max(retries, 0);
        while (true) {
            try {
                return exchange.run();
            } catch (final IOException e) {
                log.warn("Timeout occured. Remaining retries: {}", retriesLeft);
                if (retriesLeft <= 0) {
                    throw e;
                }
            }
            retriesLeft--;
        }
    }

    @Override
    public void addListener(final IApplicationLayerStatusListener applicationLayerStatusListener) {
        listeners.add(applicationLayerStatusListener);
    }

    @Override
    public boolean removeListener(final IApplicationLayerStatusListener applicationLayerStatusListener) {
        return listeners.remove(applicationLayerStatusListener);
    }

    @Override
    public ICommunicationWriterReader getCommunicationWriterReader() {
        return writerReader;
    }

    @Override
    public void setCommunicationWriterReader(final ICommunicationWriterReader cWR) {
        this.writerReader = cWR;
    }

    @Override
    public ConfigurationCommunicationSettings getParams() {
        return settings;
    }

    @Override
    public void setParams(final ConfigurationCommunicationSettings params) {
        this.settings = params;
        if (writerReader != null) {
            writerReader.setCommunicationSettings(params);
        }
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        if (writerReader == null) {
            return EnumConnectionServiceStatus.ERROR;
        }
        return writerReader.getStatus();
    }

    /**
     * @return the answer to the last request sent, null if none was received
     */
    @Override
    public Object read() throws IOException {
        return lastReceived;
    }

    @Override
    public void release() {
        if (writerReader != null) {
            writerReader.closeQuietly();
        }
    }

    @Override
    public void reserve(final ConfigurationCommunicationSettings params) throws IOException {
        setParams(params);
        if (writerReader != null && !writerReader.open()) {
            throw new IOException("Could not open the physical interface");
        }
    }

    @Override
    public void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
        this.listener = listener;
    }

    @Override
    @Deprecated
    public void setPhysicalWriterReader(final IPhysicalWriterReader physicalWriterReader) {
        if (writerReader != null) {
            writerReader.setPhysicalWriterReader(physicalWriterReader);
        }
    }

    @Override
    public void shutDown() {
        if (writerReader != null) {
            writerReader.shutDown();
        }
    }

    @Override
    public void stopOpen() {
        if (writerReader != null) {
            writerReader.stopOpen();
        }
    }
}
