package com.bridetra.metering.izar.module.internal.protocol.optical;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.AbstractHygroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaFrame;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.mbus.security.TelegramHeaderBuilder;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application layer of the HyGroup IrDA protocol of the optical head.
 * <p>
 * A frame is 0x00 0xBF, the user data length twice (two bytes each, low byte first), the user data,
 * two check bytes and 0xEF; nine bytes are framing (see {@link HyGroupIrdaFrame}, which checks the
 * received frames, and {@link TelegramHeaderBuilder}, which builds the data frames). The user data of
 * a received frame starts with its C-field. {@link #read()} gives the user data of the last received
 * frame, the whole frame as its uncut data.
 */
public class ApplicationLayerHygroupIrda extends AbstractOpticalApplicationLayer implements IApplicationHygroupIrda {

    private static final Logger LOG = LoggerFactory.getLogger(ApplicationLayerHygroupIrda.class);

    /** Number of framing bytes around the user data. */
    private static final int FRAMING_LENGTH = 9;

    /** Header bytes in front of the user data: 0x00 0xBF and the two length fields. */
    private static final int HEADER_LENGTH = 6;

    /** CI field of a data telegram when the caller gives none (M-Bus data send). */
    private static final int DEFAULT_CI_FIELD = 0x51;

    /** Frames the data telegrams. */
    private final TelegramHeaderBuilder headerBuilder = new TelegramHeaderBuilder();

    /** Received bytes not yet cut into a frame. */
    private HexString pendingBytes = new HexString(new byte[0]);

    public ApplicationLayerHygroupIrda() {
        headerBuilder.setTelegramType(EnumTelegramType.HYGROUP_IRDA);
    }

    /**
     * Builds a frame around the given user data.
     *
     * @param userData the user data, starting with the C-field
     * @return the frame
     */
    static byte[] buildFrame(final byte[] userData) {
        final byte[] frame = new byte[userData.length + FRAMING_LENGTH];
        frame[0] = (byte) 0x00;
        frame[1] = (byte) 0xBF;
        frame[2] = (byte) (userData.length & 0xFF);
        frame[3] = (byte) ((userData.length >> 8) & 0xFF);
        frame[4] = frame[2];
        frame[5] = frame[3];
        System.arraycopy(userData, 0, frame, HEADER_LENGTH, userData.length);
        frame[frame.length - 1] = (byte) 0xEF;
        return frame;
    }

    /**
     * Cuts the first complete frame from the received bytes. Bytes in front of a frame start and
     * frames that fail the check of {@link HyGroupIrdaFrame} are dropped.
     *
     * @return the frame, null if no complete frame was received yet
     */
    private byte[] cutFrame() {
        while (true) {
            final byte[] bytes = pendingBytes.getByteArray();
            int start = -1;
            for (int i = 0; i + 1 < bytes.length; i++) {
                if (bytes[i] == 0x00 && bytes[i + 1] == (byte) 0xBF) {
                    start = i;
                    break;
                }
            }
            if (start < 0) {
                // keep a last 0x00, it may be the beginning of the next frame
                final boolean keepLast = bytes.length > 0 && bytes[bytes.length - 1] == 0x00;
                pendingBytes = keepLast ? new HexString(new byte[] {0x00}) : new HexString(new byte[0]);
                return null;
            }
            if (bytes.length - start < HEADER_LENGTH) {
                pendingBytes = new HexString(bytes, start, bytes.length - start);
                return null;
            }
            final int length1 = (bytes[start + 2] & 0xFF) + ((bytes[start + 3] & 0xFF) << 8);
            final int length2 = (bytes[start + 4] & 0xFF) + ((bytes[start + 5] & 0xFF) << 8);
            if (length1 != length2) {
                // not a frame start, search behind it
                pendingBytes = new HexString(bytes, start + 1, bytes.length - start - 1);
                continue;
            }
            final int frameLength = length1 + FRAMING_LENGTH;
            if (bytes.length - start < frameLength) {
                pendingBytes = new HexString(bytes, start, bytes.length - start);
                return null;
            }
            final byte[] frame = HexString.getSlice(bytes, start, start + frameLength);
            pendingBytes = new HexString(bytes, start + frameLength, bytes.length - start - frameLength);
            if (new HyGroupIrdaFrame(frame).isValid()) {
                return frame;
            }
            LOG.warn("Dropped invalid frame {}", HexString.getHumanReadableString(frame));
        }
    }

    /**
     * Receives the next frame.
     *
     * @param timeoutNoAnswer time to wait for the first byte of the answer
     * @param cFieldFilter    C-fields accepted, all if none are given; other frames are dropped
     * @return the received data
     * @throws IOException on a time out
     */
    private ReceiveData receive(final long timeoutNoAnswer, final Integer... cFieldFilter) throws IOException {
        final long start = System.currentTimeMillis();
        final long timeoutNoDataFollows = settings.getTimeoutNoDataFollows();
        final long pollTime = getPollTime();
        long lastRx = 0;

        while (true) {
            try {
                final byte[] data = writerReader.read();
                if (data != null && data.length > 0) {
                    pendingBytes.append(new HexString(data));
                    lastRx = System.currentTimeMillis();
                }
            } catch (final IOException e) {
                LOG.trace(e.getMessage(), e);
            }

            byte[] frame;
            while ((frame = cutFrame()) != null) {
                final byte[] userData = HexString.getSlice(frame, HEADER_LENGTH, frame.length - 3);
                if (isAccepted(userData[0], cFieldFilter)) {
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("received frame {}", HexString.getHumanReadableString(frame));
                    }
                    final ReceiveData receiveData = new ReceiveData(0, userData, start, frame);
                    for (final IApplicationLayerStatusListener statusListener : listeners) {
                        statusListener.onReceive(receiveData);
                    }
                    return receiveData;
                }
                LOG.debug("Dropped frame with C-field {}", userData[0]);
            }

            final long now = System.currentTimeMillis();
            final boolean timeout = lastRx == 0 ? now - start > timeoutNoAnswer
                    : now - lastRx > Math.max(timeoutNoDataFollows, pollTime) && now - start > timeoutNoAnswer;
            if (timeout) {
                throw new IOException("Timeout occured");
            }
            try {
                Thread.sleep(pollTime);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted", e);
            }
        }
    }

    private static boolean isAccepted(final byte cField, final Integer... cFieldFilter) {
        if (cFieldFilter == null || cFieldFilter.length == 0) {
            return true;
        }
        for (final Integer accepted : cFieldFilter) {
            if (accepted != null && (accepted.intValue() & 0xFF) == (cField & 0xFF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a frame and, unless told otherwise, receives the answer, which {@link #read()} returns.
     */
    private void exchange(final byte[] frame, final boolean receiveAnswer, final long timeoutNoAnswer,
                          final Integer... cFieldFilter) throws IOException {
        writeRequest(frame);
        pendingBytes = new HexString(new byte[0]);
        if (receiveAnswer) {
            lastReceived = receive(timeoutNoAnswer, cFieldFilter);
            pauseAfterTelegram();
        }
    }

    /**
     * Sends the frame; repeats it as often as the settings allow while no answer comes.
     */
    private void exchangeWithRetries(final int retries, final byte[] frame, final long timeoutNoAnswer,
                                     final Integer... cFieldFilter) throws IOException {
        withRetries(retries, () -> {
            exchange(frame, true, timeoutNoAnswer, cFieldFilter);
            return null;
        });
    }

    private byte[] buildDataFrame(final byte[] data, final Integer... ciField) {
        final int ci = ciField != null && ciField.length > 0 && ciField[0] != null ? ciField[0].intValue()
                : DEFAULT_CI_FIELD;
        final byte[] tpl = new byte[data.length + 1];
        tpl[0] = (byte) ci;
        System.arraycopy(data, 0, tpl, 1, data.length);
        return headerBuilder.wrapHeader(EnumTelegramType.HYGROUP_IRDA, tpl);
    }

    private long getWakeUpTimeout() {
        return settings.getTimeoutWakeUp() > 0 ? settings.getTimeoutWakeUp() : settings.getTimeoutNoAnswer();
    }

    /**
     * Requests the setup answer (with the key list, C-field 0x01) and receives it; repeated as often
     * as the wake-up retries allow.
     */
    @Override
    public void sendSetupAnswer() throws IOException {
        exchangeWithRetries(settings.getRetriesWakeUp(),
                buildFrame(new byte[] {AbstractHygroupIrdaTelegram.CFIELDSETUP_EXTENDED}), getWakeUpTimeout());
    }

    /**
     * Requests the setup answer without waiting for it.
     */
    @Override
    public void sendSetupAnswerWithoutReading() throws IOException {
        exchange(buildFrame(new byte[] {AbstractHygroupIrdaTelegram.CFIELDSETUP_EXTENDED}), false, 0);
    }

    /**
     * Sends the given user data (starting with its C-field) as one frame and receives the answer.
     * I/O errors are logged.
     */
    @Override
    public void writeRaw(final byte[] aRawData, final Integer... aReceiveFilter) {
        try {
            exchange(buildFrame(aRawData), true, settings.getTimeoutNoAnswer(), aReceiveFilter);
        } catch (final IOException e) {
            lastReceived = null;
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Sends the data as a data telegram (first argument: its CI field, 0x51 if none) and receives the
     * answer; repeated as often as the settings allow.
     */
    @Override
    public void write(final byte[] data, final Integer... readvalues) throws IOException {
        exchangeWithRetries(settings.getRetries(), buildDataFrame(data, readvalues), settings.getTimeoutNoAnswer());
    }

    /**
     * Sends the data as a data telegram and receives the answer, once.
     */
    @Override
    public void writeWithoutRetries(final byte[] data, final Integer... yields) throws IOException {
        exchange(buildDataFrame(data, yields), true, settings.getTimeoutNoAnswer());
    }
}
