package com.bridetra.metering.izar.module.internal.protocol.optical;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveAcknowledge;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.PriosRequest;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios.ProductionNumberTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application layer of the PRIOS protocol of the optical head.
 * <p>
 * A request is its {@link PriosRequest} number followed by its arguments (addresses high byte first);
 * requests the caller composes (custom reading, test function) are sent as given. The answer is
 * taken as it comes: the expected number of bytes, or what came until no more data follows. A
 * single 0xE5 is an acknowledge, which {@link #read()} gives as {@link ReceiveAcknowledge}; any
 * other answer is given as {@link ReceiveData}.
 */
public class ApplicationLayerPrios extends AbstractOpticalApplicationLayer implements IApplicationPrios {

    private static final Logger LOG = LoggerFactory.getLogger(ApplicationLayerPrios.class);

    /** The acknowledge byte. */
    private static final byte ACKNOWLEDGE = (byte) 0xE5;

    /** Most data bytes one writing request carries; longer data is split (multi-frame). */
    private static final int MAX_WRITE_DATA = 15;

    /** No fixed answer length: the answer ends when no more data follows. */
    private static final int ANY_LENGTH = -1;

    private static byte[] request(final PriosRequest request, final byte... arguments) {
        final byte[] bytes = new byte[arguments.length + 1];
        bytes[0] = (byte) request.ordinal();
        System.arraycopy(arguments, 0, bytes, 1, arguments.length);
        return bytes;
    }

    private static byte[] address(final int address) {
        return new byte[] {(byte) ((address >> 8) & 0xFF), (byte) (address & 0xFF)};
    }

    private static byte[] concat(final byte[] first, final byte[] second) {
        final byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Receives the answer.
     *
     * @param expectedLength number of bytes the answer has, {@link #ANY_LENGTH} if not known
     * @return the answer
     * @throws IOException if nothing came in time
     */
    private Object receive(final int expectedLength) throws IOException {
        final long start = System.currentTimeMillis();
        final long timeoutNoAnswer = settings.getTimeoutNoAnswer();
        final long pollTime = getPollTime();
        final long timeoutNoDataFollows = Math.max(settings.getTimeoutNoDataFollows(), pollTime);
        final HexString answer = new HexString(new byte[0]);
        long lastRx = 0;

        while (true) {
            try {
                final byte[] data = writerReader.read();
                if (data != null && data.length > 0) {
                    answer.append(new HexString(data));
                    lastRx = System.currentTimeMillis();
                }
            } catch (final IOException e) {
                LOG.trace(e.getMessage(), e);
            }
            final long now = System.currentTimeMillis();
            if (expectedLength > 0 && answer.getByteCount() >= expectedLength) {
                return toAnswer(answer.getByteArray(), start);
            }
            if (lastRx == 0) {
                if (now - start > timeoutNoAnswer) {
                    throw new IOException("Timeout occured");
                }
            } else if (now - lastRx > timeoutNoDataFollows) {
                // no more data follows: the answer is what came
                return toAnswer(answer.getByteArray(), start);
            }
            try {
                Thread.sleep(pollTime);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted", e);
            }
        }
    }

    private Object toAnswer(final byte[] bytes, final long time) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("received {}", HexString.getHumanReadableString(bytes));
        }
        if (bytes.length == 1 && bytes[0] == ACKNOWLEDGE) {
            final ReceiveAcknowledge acknowledge = new ReceiveAcknowledge(time);
            for (final IApplicationLayerStatusListener statusListener : listeners) {
                statusListener.onAcknowledge(acknowledge);
            }
            return acknowledge;
        }
        final ReceiveData data = new ReceiveData(bytes, time);
        for (final IApplicationLayerStatusListener statusListener : listeners) {
            statusListener.onReceive(data);
        }
        return data;
    }

    /**
     * Sends the request once and receives its answer.
     */
    private Object exchangeOnce(final byte[] request, final int expectedLength) throws IOException {
        writeRequest(request);
        lastReceived = receive(expectedLength);
        pauseAfterTelegram();
        return lastReceived;
    }

    /**
     * Sends the request and receives its answer, repeated as often as the settings allow while no
     * answer comes.
     */
    private Object exchange(final byte[] request, final int expectedLength) throws IOException {
        return withRetries(settings.getRetries(), () -> exchangeOnce(request, expectedLength));
    }

    @Override
    public void sendCustomReadingData(final byte[] someLabelAndOptions, final int aSubBlockCoding) throws IOException {
        exchange(someLabelAndOptions, aSubBlockCoding);
    }

    @Override
    public void sendLogin(final byte[] aPassword) throws IOException {
        exchange(request(PriosRequest.LOGIN_REQUESTED, aPassword), 1);
    }

    @Override
    public void sendRadioTelegram() throws IOException {
        exchange(request(PriosRequest.READING_M_BYTES), ANY_LENGTH);
    }

    @Override
    public void sendReadDecoder() throws IOException {
        exchange(request(PriosRequest.READING_ENCODER), ANY_LENGTH);
    }

    @Override
    public void sendReadProductionNumber() throws IOException {
        exchange(request(PriosRequest.READING_FABRICATION_NUMBER), ProductionNumberTelegram.TELLENGTH);
    }

    /**
     * Reads data of the device memory.
     *
     * @param aBlockNumber    the address of the first byte
     * @param aSubBlockCoding the number of bytes
     */
    @Override
    public void sendReadingData(final int aBlockNumber, final int aSubBlockCoding) throws IOException {
        exchange(request(PriosRequest.READING_M_BYTES, concat(address(aBlockNumber), new byte[] {(byte) aSubBlockCoding})),
                aSubBlockCoding);
    }

    @Override
    public void sendStandardReply() throws IOException {
        exchange(request(PriosRequest.READING_STANDARD_REPLY), ANY_LENGTH);
    }

    @Override
    public void sendStartRadioSending() throws IOException {
        exchange(request(PriosRequest.START_RADIO_SENDING), 1);
    }

    @Override
    public void sendTestFunction(final byte[] aTestFunction) throws IOException {
        exchange(aTestFunction, ANY_LENGTH);
    }

    /**
     * Writes data into the device memory.
     *
     * @param aPassword     the address of the first byte
     * @param someDataField the data
     */
    @Override
    public void sendWritingData(final int aPassword, final byte[] someDataField) throws IOException {
        exchange(request(PriosRequest.WRITING_N_BYTES,
                concat(concat(address(aPassword), new byte[] {(byte) someDataField.length}), someDataField)), 1);
    }

    /**
     * Writes data into the device memory in as many requests as needed; every one must be
     * acknowledged.
     *
     * @param aPassword     the address of the first byte
     * @param someDataField the data
     */
    @Override
    public void sendWritingDataMultiframe(final int aPassword, final byte[] someDataField) throws IOException {
        int offset = 0;
        do {
            final int length = Math.min(MAX_WRITE_DATA, someDataField.length - offset);
            sendWritingData(aPassword + offset, Arrays.copyOfRange(someDataField, offset, offset + length));
            if (!(lastReceived instanceof ReceiveAcknowledge)) {
                throw new IOException("Writing at address " + (aPassword + offset) + " not acknowledged");
            }
            offset += length;
        } while (offset < someDataField.length);
    }

    /**
     * Sends the data as given and receives the answer.
     */
    @Override
    public void write(final byte[] data, final Integer... readvalues) throws IOException {
        exchange(data, ANY_LENGTH);
    }

    @Override
    public void writeWithoutRetries(final byte[] data, final Integer... yields) throws IOException {
        exchangeOnce(data, ANY_LENGTH);
    }
}
