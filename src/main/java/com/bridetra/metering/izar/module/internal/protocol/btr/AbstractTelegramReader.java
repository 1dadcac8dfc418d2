/*
 * Parses BTR telegrams from a byte stream into RawMessage objects. readTelegram skips bytes until
 * the 0x11 marker and reads a length byte. It then reads the frame of that length and a fixed
 * 10-byte trailer of checksum, quality, timestamp and second checksum. The timestamp is turned
 * into milliseconds, added to the time offset that subclasses set through setTimeOffset, and
 * capped at the current time.
 */
package com.bridetra.metering.izar.module.internal.protocol.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractTelegramReader {

    private static final Logger log = LoggerFactory.getLogger(AbstractTelegramReader.class);

    /**
     * Epoch milliseconds that telegram timestamps count from; stays 0 until setTimeOffset is
     * called.
     */
    private long timeOffset;

    /**
     * Returns null when the stream ends, when the receiver reports an empty queue with 0x11 0x00,
     * or when any part of the telegram arrives short. An IOException is logged and rethrown; any
     * other exception is logged and the method returns whatever rawMessage holds at that point.
     */
    public final RawMessage readTelegram(ICommunicationWriterReader writerReader) throws IOException {
        RawMessage rawMessage = null;
        try {
            int ch = writerReader.readOne();
            // A negative value means no more bytes, which ends the search just as finding the
            // marker does; the check at the next step tells the two cases apart.
            while (ch != 0x11 && ch >= 0) {
                log.trace("Got an unexpected byte : {} ", ch);
                ch = writerReader.readOne();
            }
            if (ch == 0x11) {
                // Length byte: 0 means the queue is empty, and any other value is the frame size,
                // so for 5 the method reads 5 frame bytes plus the 10 trailer bytes, 17 bytes in
                // all with the marker and length.
                ch = writerReader.readOne();
                if (ch < 0) {
                    log.debug("No more bytes available");
                } else if (ch == 0) {
                    log.debug("Get 0x11 0x00... No telegram in the queue...");
                } else {
                    log.debug("We got a telegram ");
                    // let's read the rest of the message :
                    byte[] rawFrame = new byte[ch];
                    byte[] cs = new byte[2];
                    byte[] dqr = new byte[2];
                    byte[] ts = new byte[4];
                    byte[] cs2 = new byte[2];
                    if (writerReader.read(rawFrame, 0, ch) != ch) {
                        log.warn("Get not enough bytes for raw telegram");
                        return null;
                    }
                    // Both checksums are read so that the stream is positioned after this telegram
                    // when the next call starts.
                    if (writerReader.read(cs, 0, 2) != 2) {
                        log.warn("Get not enough bytes for checksum");
                        return null;
                    }
                    if (writerReader.read(dqr, 0, 2) != 2) {
                        log.warn("Get not enough bytes for dqr");
                        return null;
                    }
                    if (writerReader.read(ts, 0, 4) != 4) {
                        log.warn("Get not enough bytes for ts");
                        return null;
                    }
                    if (writerReader.read(cs2, 0, 2) != 2) {
                        log.warn("Get not enough bytes for checksum 2");
                        return null;
                    }

                    // ts counts in 1/512 s relative to the time offset
                    long radioReceptionTime = new HexString(ts).getTypeC(true).longValue();
                    // The multiplication happens first, so the sub-second part is kept: ts 1536
                    // gives 3000 ms, and ts 1023 gives 1998 ms.
                    radioReceptionTime = radioReceptionTime * 1000 / 512 + timeOffset;
                    long currentTs = System.currentTimeMillis();

                    // A timestamp ahead of the clock is clamped to now, so no reception time lies
                    // in the future.
                    if (currentTs < radioReceptionTime) {
                        radioReceptionTime = currentTs;
                    }

                    rawMessage = new RawMessage(rawFrame, radioReceptionTime);
                    rawMessage.setModuleType(EnumModuleType.R3);
                    // Only the first quality byte is used, masked to 0..255 so it is read as an
                    // unsigned level.
                    rawMessage.setReceptionQualityIndicator(new QualityIndicator(dqr[0] & 0XFF, "RECEPTIONLEVEL"));
                    rawMessage.setMetaData(EnumProtocolLayer.class.getSimpleName(), EnumProtocolLayer.BTR.name());

                    if (log.isTraceEnabled()) {
                        log.debug("We got a telegram and we could parse it: {} ", new HexString(rawMessage.getRawFrame()));
                    }
                }
            }
        } catch (IOException ioexc) {
            log.error(ioexc.getMessage(), ioexc);
            // Rethrown so callers see a broken connection instead of getting null.
            throw ioexc;
        } catch (Exception exc) {
            log.error("Could not read data from BTR");
            log.debug(exc.getMessage(), exc);
        }
        return rawMessage;
    }

    public final void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

}
