/*
 * Runs a dial-up data link over a modem: open() brings up the physical port, sends an init
 * command, reads identification strings, optionally sends a PIN and then dials the configured
 * number, retrying on failure. Once connected, reads and writes pass straight through to the
 * physical modem. shutDown hangs up, pulses DTR and asks for an extended error report. sendCommand
 * is the shared helper: it flushes input, writes an AT command with the configured terminator and
 * collects the reply. A physical modem and settings must be set before open, which calls both
 * without null checks; stopOpen may be called from another thread to abort dialling.
 */
package com.bridetra.metering.izar.module.internal.protocol.modem;


import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumStopOnSignalMode;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IModemPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class ModemWriterReader implements ICommunicationWriterReader {

    /**
     * Set only through setPhysicalWriterReader; while it is null, most methods do nothing and
     * return empty data, -1 or NOT_RESERVED.
     */
    private IModemPhysicalWriterReader modem;

    /**
     * Supplies optional overrides for the init, dial, hang-up commands and terminator, plus the
     * call timeout and phone number, which are read without a null check.
     */
    private ConfigurationCommunicationSettings settings;

    /**
     * Identification strings filled in by open, each in the form "plus-C value (plain value)".
     */
    private String manufacturer;
    private String model;
    private String revision;
    private String phoneNumber;

    /**
     * Volatile so a stopOpen call from another thread is seen by the dial loop and by the retry
     * loop in open.
     */
    private volatile boolean stopRequested;

    private static final Logger LOG = LoggerFactory.getLogger(ModemWriterReader.class);

    /**
     * Encodes the command as US-ASCII and appends the configured terminator, falling back to
     * "\r\n" when settings or the terminator are null or empty.
     */
    private HexString buildCommand(final String cmd) {
        final HexString hexString = new HexString(cmd.getBytes(StandardCharsets.US_ASCII));

        final String newEnding;
        if (this.settings != null && this.settings.getModemCmdEnd() != null && this.settings.getModemCmdEnd().length() > 0) {
            newEnding = this.settings.getModemCmdEnd();
        } else {
            newEnding = "\r\n";
        }
        hexString.append(new HexString(newEnding));

        return hexString;
    }

    /**
     * Sends a command to the modem and collects its answer for up to three seconds.
     *
     * @param cmd Command string
     * @return String containing result data
     * @throws IOException I/O error
     */
    private String sendCommand(final String cmd) throws IOException {
        // A null or empty command returns "" without touching the modem.
        if (cmd == null) {
            return "";
        }
        if (cmd.length() <= 0) {
            return "";
        }

        // Stays empty when there is no modem, so the result is then "".
        final HexString readHexString = new HexString(new byte[0]);
        if (this.modem != null) {
            // Discards stale input so the collected reply belongs to this command only.
            this.modem.emptyBuffer();

            final HexString writeHexString = buildCommand(cmd);

            this.modem.write(writeHexString);

            // The 3000 ms deadline is checked only after each chunk, and a null or empty read ends
            // collection early, so the real wait depends on how long modem.read blocks.
            final long endTime = System.currentTimeMillis() + 3 * 1000;
            do {
                final byte[] readBytes = this.modem.read();
                if (readBytes != null) {
                    if (readBytes.length > 0) {
                        readHexString.append(new HexString(readBytes));
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            } while (endTime >= System.currentTimeMillis());
        }
        // The reply is logged only when at least one byte arrived.
        final String result = readHexString.getASCIIString(false);
        if (readHexString.getByteCount() > 0) {
            LOG.debug(result);
        }
        return result;
    }

    /**
     * Extracts a part of the incoming string delimited by '"'.
     *
     * @param text Incoming string
     * @return substring
     */
    private static String extractQuoted(String text) {
        // Returns the text between the first two double quotes, e.g. +CGMI: "ABC" gives ABC; blank
        // text, no quote or an unmatched quote all give "".
        if (StringUtils.isNotBlank(text)) {
            final int pos1 = text.indexOf('"');
            if (pos1 >= 0) {
                final int pos2 = text.indexOf('"', pos1 + 1);
                if (pos2 >= 0) {
                    return text.substring(pos1 + 1, pos2);
                }
            }
        }
        return "";
    }

    /**
     * Returns true once DCD is seen or a CONNECT line arrives, and false on a failure result code,
     * on either timeout or when stop is requested.
     */
    private boolean dial(final String number) throws IOException {
        if (this.modem == null) {
            return false;
        }

        final String newCommand;
        // The number is appended directly to the dial prefix, e.g. "ATX3DT" + "0123" gives
        // "ATX3DT0123".
        if (this.settings != null && this.settings.getCallCmd() != null && this.settings.getCallCmd().length() > 0) {
            newCommand = this.settings.getCallCmd();
        } else {
            newCommand = "ATX3DT";
        }

        final String dialCommand = (newCommand + number);
        // The signal modes are saved here and restored after the loop, so the dial's own settings
        // do not outlast it.
        final EnumStopOnSignalMode oldStopReadingOnDcd = this.modem.getStopReadingOnDcd();
        final EnumStopOnSignalMode oldStopReadingOnRi = this.modem.getStopReadingOnRi();

        final HexString writeHexString = buildCommand(dialCommand);
        // Flushing goes through this class's read, which logs a DCD message because no carrier is
        // up yet.
        this.emptyBuffer();

        this.modem.write(writeHexString);

        // A 60 s guard that is cut to 100 ms once an outcome is decided, giving remaining bytes a
        // brief moment to arrive before the loop ends.
        long timeout = System.currentTimeMillis() + 60000;
        boolean ok = false;

        this.modem.setStopReadingOnDcd(EnumStopOnSignalMode.STOP_ON_SET);
        this.modem.setStopReadingOnRi(EnumStopOnSignalMode.STOP_ON_SET);

        final long startTime = System.currentTimeMillis();
        // A second deadline from the configured call timeout in milliseconds; the loop ends at
        // whichever deadline passes first.
        final long factorTimeout = startTime + this.settings.getTimeoutCall();
        // Marks that the outcome is decided; later result codes and DCD changes no longer alter
        // ok.
        boolean breakTag = false;
        String line = "";
        while (!this.stopRequested) {

            byte[] inbuffer;
            inbuffer = this.modem.read();
            if (inbuffer == null || inbuffer.length <= 0) {

                // The first time DCD is seen with no data, the call counts as connected and DCD
                // stops ending reads.
                if (this.modem.isDcd() && !breakTag) {
                    LOG.debug("Dcd line set");
                    timeout = System.currentTimeMillis() + 100;
                    this.modem.setStopReadingOnDcd(EnumStopOnSignalMode.IGNORE);
                    breakTag = true;
                    ok = true;
                }

                // Ringing only switches RI to IGNORE and is logged; it does not end the loop.
                if (this.modem.isRi()) {
                    LOG.debug("start ringing");
                    this.modem.setStopReadingOnRi(EnumStopOnSignalMode.IGNORE);
                }

            } else {
                // Bytes build a lower-cased line until CR or LF; lines are matched by prefix, so
                // "CONNECT 9600" counts as connect, and the empty line between CR and LF matches
                // nothing and just resets.
                for (final byte ch : inbuffer) {
                    if ((ch == 0x0d) || (ch == 0x0a)) // new line
                    {
                        if (line.startsWith("connect")) {
                            if (!breakTag) {
                                timeout = System.currentTimeMillis() + 100;
                                // A CONNECT without DCD is still treated as success; only the log
                                // records the mismatch.
                                if (!this.modem.isDcd()) {
                                    LOG.error("Dcd line set");
                                } else {
                                    this.modem.setStopReadingOnDcd(EnumStopOnSignalMode.IGNORE);
                                }
                                breakTag = true;
                                ok = true;
                            }
                        } else if (line.startsWith("ok")) {
                            // OK. Nothing to be done.
                        } else if (!breakTag && (line.startsWith("no dialtone") ||
                                line.startsWith("busy") ||
                                line.startsWith("no carrier") ||
                                line.startsWith("error") ||
                                line.startsWith("no answer"))) {
                            // Any of these codes ends the dial with ok left false.
                            if (this.modem.isDcd()) {
                                LOG.error("Dcd line set");
                            }
                            timeout = System.currentTimeMillis() + 100;
                            breakTag = true;
                        }
                        line = "";
                    } else { // add this character to string
                        line += Character.toLowerCase((char) ch);
                    }
                }
            }
            // Checked after every read, whether or not data arrived.
            if ((timeout < System.currentTimeMillis()) || (factorTimeout < System.currentTimeMillis())) {
                break;
            }
        }

        this.modem.setStopReadingOnDcd(oldStopReadingOnDcd);
        this.modem.setStopReadingOnRi(oldStopReadingOnRi);
        return ok;
    }

    @Override
    public void close() throws IOException {
        if (this.modem != null) {
            this.modem.close();
        }
    }

    @Override
    public void closeQuietly() {
        // Close failures are logged at info level and swallowed.
        try {
            close();
        } catch (IOException e) {
            LOG.info("Cannot close the connection", e);
        }
    }

    @Override
    public void emptyBuffer() {
        // Performs a single read and drops it, so only one chunk is discarded.
        try {
            this.read();
        } catch (IOException e) {
            LOG.error("Fail to empty buffer", e);
        }
    }

    @Override
    public ConfigurationCommunicationSettings getCommunicationSettings() {
        return this.settings;
    }

    @Override
    public IPhysicalWriterReader getPhysicalWriterReader() {
        return this.modem;
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {
        if (this.modem != null) {
            return this.modem.getStatus();
        }
        return EnumConnectionServiceStatus.NOT_RESERVED;
    }

    @Override
    public boolean open() {
        // Clears any earlier stop request so it cannot cancel this open.
        this.stopRequested = false;
        // check if modem is open; if not, open it
        if (this.modem.getStatus() != EnumConnectionServiceStatus.RESERVED) {
            this.modem.open();
        }
        // Check that the modem was opened successfully
        if (this.modem.getStatus() != EnumConnectionServiceStatus.RESERVED) {
            return false;
        }

        try {
            final String newCommand;
            // The init command defaults to "ATH0"; if it fails, open logs the error and continues.
            if (this.settings != null && this.settings.getModemInit() != null && this.settings.getModemInit().length() > 0) {
                newCommand = this.settings.getModemInit();
            } else {
                newCommand = "ATH0";
            }
            this.sendCommand(newCommand);
        } catch (IOException e) {
            LOG.error("Fail to send manu-spec initialize modem cmd", e);
        }

        // Fetch general information about modem
        try {
            // Each field joins the +C query and the plain query, e.g. "ABC (ABC)"; an unquoted
            // reply contributes "", giving " ()" when both are unquoted.
            this.manufacturer = extractQuoted(this.sendCommand("AT+CGMI"));
            this.model = extractQuoted(this.sendCommand("AT+CGMM"));
            this.revision = extractQuoted(this.sendCommand("AT+CGMR"));

            this.manufacturer = this.manufacturer + " (" + extractQuoted(this.sendCommand("AT+GMI")) + ")";
            this.model = this.model + " (" + extractQuoted(this.sendCommand("AT+GMM")) + ")";
            this.revision = this.revision + " (" + extractQuoted(this.sendCommand("AT+GMR")) + ")";

            final String result = this.sendCommand("AT+CSQ");
            extractQuoted(result);
        } catch (IOException e) {
            LOG.error("Fail to request modem information", e);
        }

        try {
            // The PIN is sent in quotes only when one is configured.
            if (this.settings != null && this.settings.getModemPin() != null && this.settings.getModemPin().length() > 0) {
                final String pin = this.settings.getModemPin();
                this.sendCommand("AT+CPIN=\"" + pin + "\"");
            }
        } catch (IOException e) {
            LOG.error("Fail to send modem pin", e);
        }

        final boolean ok;
        this.phoneNumber = this.settings.getModemPhoneNumber();
        if (this.phoneNumber != null && this.phoneNumber.length() > 0) {
            ok = false;
            // i runs from 0 to 3, so up to four dial attempts; the first success returns at once,
            // an IOException is logged and the next attempt follows, and a stop request ends the
            // retries.
            for (int i = 0; i <= 3 && !this.stopRequested; i++) {
                try {
                    if (this.dial(this.phoneNumber)) {
                        return true;
                    }

                } catch (IOException e) {
                    LOG.error("Fail to call", e);
                }
            }
        } else {
            LOG.error("phone number missing");
            return false;
        }

        // Reached only when no attempt succeeded, so open then returns false.
        return ok;
    }

    @Override
    public byte[] read() throws IOException {
        if (this.modem != null) {
            // A missing DCD is only logged; the read still goes ahead.
            if (!this.modem.isDcd()) {
                LOG.info("error: DCD line not set - disconnected");
            }
            return this.modem.read();
        }
        return new byte[0];
    }

    @Override
    public int read(final byte[] readBytes, final int offset, final int length)
            throws IOException {
        if (this.modem != null) {
            return this.modem.read(readBytes, offset, length);
        }
        return -1;
    }

    @Override
    public int readOne()
            throws IOException {
        if (this.modem != null) {
            return this.modem.readOne();
        }
        return -1;

    }

    @Override
    public void setCommunicationSettings(final ConfigurationCommunicationSettings settings) {
        // The settings are also passed to the modem if one is already set, so set the modem first
        // for both to share them.
        this.settings = settings;

        if (this.modem != null) {
            this.modem.setCommunicationSettings(settings);
        }
    }

    @Override
    public void setPhysicalWriterReader(final IPhysicalWriterReader physicalWriterReader) {
        // Throws ClassCastException if the given object is not a modem writer-reader.
        this.modem = (IModemPhysicalWriterReader) physicalWriterReader;
    }

    @Override
    public void shutDown() {
        if (this.modem != null) {
            try {
                final String newCommand;
                // The hang-up command defaults to "ATH0"; a failure is logged and the shutdown
                // goes on.
                if (this.settings != null && this.settings.getHangUpCmd() != null && this.settings.getHangUpCmd().length() > 0) {
                    newCommand = this.settings.getHangUpCmd();
                } else {
                    newCommand = "ATH0";
                }
                this.sendCommand(newCommand);
            } catch (IOException e) {
                LOG.error("Fail to send the hang up command", e);
            }

            // DTR is dropped for 200 ms and raised again; an interrupt is logged and the thread's
            // interrupt flag is restored without skipping the rest.
            this.modem.setDtr(false);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                LOG.error("Sleep between reset and set of dtr interrupted", e);
                Thread.currentThread().interrupt();
            }
            this.modem.setDtr(true);

            try {
                // The report is only visible through sendCommand's debug log.
                this.sendCommand("AT+CEER");
            } catch (IOException e) {
                LOG.error("Fail to request extended error report", e);
            }
            this.modem.shutDown();
        }
    }

    @Override
    public void stopOpen() {
        // Only raises the flag; dialling notices it on its next loop pass.
        this.stopRequested = true;
    }

    @Override
    public void write(final HexString hexStringToWrite) {

        if (this.modem != null) {
            // Like read, a missing DCD is logged but the write is still done.
            if (!this.modem.isDcd()) {
                LOG.info("error: DCD line not set - disconnected");
            }
            this.modem.write(hexStringToWrite);
        }
    }
}
