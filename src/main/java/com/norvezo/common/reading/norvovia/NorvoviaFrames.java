/*
 * Collects the telegrams received from a Norvovia endpoint and decides when they make a complete
 * read. add keeps only the latest BUP and the latest SEMI, and returns isComplete, which checks
 * them against the reading mode in the shared NorvoviaAMRMode. In BupSemiFallback mode,
 * recordSemiRequested stamps the first SEMI request on the elapsed-realtime clock, and a later BUP
 * or the configured timeout then completes the read without a SEMI. Once complete, getIndex and
 * getAsJson give the index and extended JSON that NorvoviaReadParser stores and later reads back.
 */
package com.norvezo.common.reading.norvovia;

import android.os.SystemClock;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvovia.common.enums.AlarmMain;
import com.norvovia.sirtlib.telegrams.BupTelegram;
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram;
import com.norvovia.sirtlib.telegrams.SemiTelegram;
import com.norvovia.sirtlib.telegrams.Telegram;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.UnifiedAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NorvoviaFrames {

    private BupTelegram mostRecentBup;
    private SemiTelegram mostRecentSemi;
    /**
     * Boxed so that null means no SEMI has been requested yet; otherwise it holds the
     * SystemClock.elapsedRealtime milliseconds of the first request.
     */
    private Long semiRequestedAtMillis;
    /**
     * Latches true once a BUP arrives while a request is recorded; nothing resets it.
     */
    private boolean bupReceivedAfterSemiRequest;
    private static final Logger log = LoggerFactory.getLogger(NorvoviaFrames.class);

    private final NorvoviaAMRMode amrMode;

    public NorvoviaFrames(NorvoviaAMRMode amrMode) {
        this.amrMode = amrMode;
    }

    private JsonArray getAlarmsAsJsonArray() {
        JsonArray arr = new JsonArray();
        // Only the names are kept, so NorvoviaReadParser has to recover unified alarms from the
        // names alone.
        this.getAlarms().stream().map(alarm -> alarm.name).forEach(arr::add);

        return arr;
    }

    public boolean add(Telegram newFrame) {
        // SemiIperlTelegram is tested first, but both SEMI kinds land in the same field; getAsJson
        // later tells them apart with instanceof to pick the helper.
        if (newFrame instanceof SemiIperlTelegram) {
            this.mostRecentSemi = (SemiIperlTelegram) newFrame;
        } else if (newFrame instanceof SemiTelegram) {
            this.mostRecentSemi = (SemiTelegram) newFrame;
        } else if (newFrame instanceof BupTelegram) {
            this.mostRecentBup = (BupTelegram) newFrame;
            // A BUP that arrives before recordSemiRequested leaves the flag false, so in fallback
            // mode the BUP that prompted the request does not complete the read by itself.
            bupReceivedAfterSemiRequest = bupReceivedAfterSemiRequest || isSemiRequested();
        }
        return this.isComplete();
    }

    /**
     * Maps the alarms of the most recent SEMI telegram, or of the most recent BUP if no SEMI was
     * received, to {@link Alarm}s named after the Norvovia alarm.
     *
     * @return the list of alarms, as found in the Norvovia telegrams
     */
    public List<Alarm> getAlarms() {
        List<Alarm> list = new ArrayList<>();
        // A SemiTelegram is assignable to BupTelegram here, so when a SEMI is present it supplies
        // the alarm list in place of the BUP.
        BupTelegram statusTelegram = mostRecentSemi != null ? mostRecentSemi : mostRecentBup;
        if (statusTelegram != null) {
            for (var alarm : statusTelegram.getAlarmList()) {
                var ua = UnifiedAlarm.unknown;
                // Alarms without a case stay unknown; CABLE_CUT and METROLOGY_UNAVAILABLE both
                // become hardware_fault.
                switch (alarm) {
                    case SPECIFIC_ERROR:
                        ua = UnifiedAlarm.mbus_proprietary;
                        break;
                    case MEDIUM_ABSENT:
                        ua = UnifiedAlarm.dry;
                        break;
                    case BROKEN_PIPE:
                        ua = UnifiedAlarm.broken_pipe_burst;
                        break;
                    case BACKFLOW:
                        ua = UnifiedAlarm.backflow_memorized;
                        break;
                    case CABLE_CUT:
                        ua = UnifiedAlarm.hardware_fault;
                        break;
                    case METROLOGY_UNAVAILABLE:
                        ua = UnifiedAlarm.hardware_fault;
                        break;
                    case MAGNETIC_TAMPER:
                        ua = UnifiedAlarm.tamper_memorized;
                        break;
                    case LEAK:
                        ua = UnifiedAlarm.leak;
                        break;
                    case LOW_BATTERY:
                        ua = UnifiedAlarm.low_battery_or_power;
                        break;
                }
                list.add(new Alarm(alarm.toString(), false, ua)); // Must match NorvoviaReadParser::isLeak, isMagneticTamper or isBackflow
            }
        }

        return list;
    }

    public NorvoviaAMRMode getAmrMode() { return amrMode; }

    public JsonObject getAsJson() {
        JsonArray array = new JsonArray();
        // Produces at most one entry; with no BUP yet the "Norvovia Read" array is empty.
        for (var frame : Lists.newArrayList(mostRecentBup)) {
            if (frame == null) continue;
            JsonObject obj = new JsonObject();
            obj.addProperty("App Code", frame.getAppCode());
            obj.addProperty("Type", String.valueOf(SirtApiHelper.deduceTelegramType(frame)));
            obj.addProperty("Miu Serial", frame.getAddress());
            // Records the bytes of the telegram's toString in the platform charset, written by
            // Arrays.toString as a bracketed, comma-separated list of signed numbers.
            obj.addProperty("Raw Data", Arrays.toString(frame.toString().getBytes()));
            // The alarms come from the SEMI when one was received, even though this entry
            // describes the BUP.
            obj.add("Alarms", this.getAlarmsAsJsonArray());

            SemiTelegram semiTelegram = mostRecentSemi;
            // Alarm start and end times are added only when a SEMI exists, using the IPERL helper
            // for a SemiIperlTelegram and the plain SEMI helper otherwise.
            if (semiTelegram != null) {
                (semiTelegram instanceof SemiIperlTelegram
                        ? new IPerlSemiTelegramHelper((SemiIperlTelegram) semiTelegram)
                        : new SemiTelegramHelper(semiTelegram)).addAlarmStartAndEndTimesToJson(obj);
            }

            array.add(obj);
        }

        JsonObject root = new JsonObject();
        root.add("Norvovia Read", array);

        return root;
    }

    public long getIndex() {
        // Reads the latest BUP without a check, so a BUP must have been added first; isComplete
        // stays false until then.
        return mostRecentBup.getValue();
    }

    public boolean isAwaitingSemi() {
        // True while an alarmed BUP still waits for its SEMI; a BUP whose alarm bits are zero is
        // already complete, so it never waits.
        return mostRecentBup != null
                && mostRecentBup.getAlarms() != 0
                && mostRecentSemi == null
                && !isComplete();
    }

    public boolean isBupFallbackComplete() {
        // Tells apart a fallback read that finished through a BUP after the request, or through
        // the timeout, from one finished by a SEMI.
        return isSemiRequestFallbackMode()
                && mostRecentSemi == null
                && isSemiRequested()
                && isComplete();
    }

    /**
     * Tells whether the data from this Norvovia read is sufficient to capture an accurate reading.
     *
     * @return {@code true} is this read's data can be considered complete
     */
    public boolean isComplete() {
        if (mostRecentBup == null) {
            return false;
        }

        // Bup mode is complete with any BUP; BupSemi and Logging follow the rules below, and
        // BupSemiFallback adds its own third case.
        NorvoviaReadingMode mode = amrMode.readingMode;
        if (mode == NorvoviaReadingMode.Bup) {
            return true;
        }
        if (mode != NorvoviaReadingMode.BupSemi && mode != NorvoviaReadingMode.Logging && !isSemiRequestFallbackMode()) {
            return false;
        }

        // The BUP is "complete" if either:
        // 1. We have no meter alarms.  No SEMI needed for a non-alarmed meter.
        // 2. We have a SEMI
        // 3. In fallback mode, a BUP arrived after the SEMI request or the request timed out
        return mostRecentBup.getAlarms() == 0
                || mostRecentSemi != null
                || (isSemiRequestFallbackMode()
                && (bupReceivedAfterSemiRequest || isTimeToFallBackToBupOnly()));

    }

    public boolean isSemiRequestFallbackMode() {
        return amrMode.readingMode == NorvoviaReadingMode.BupSemiFallback;
    }

    public boolean isSemiRequested() {
        return semiRequestedAtMillis != null;
    }

    /**
     * Example: a request recorded at 5000 ms elapsed with semiRequestTimeoutSeconds 10 gives a
     * deadline of 5000 + 10 * 1000 = 15000 ms. The multiplication is done in long so large
     * timeouts cannot overflow int, and a timeout that is not positive never falls back.
     */
    public boolean isTimeToFallBackToBupOnly() {
        return isSemiRequestFallbackMode()
                && isSemiRequested()
                && mostRecentBup != null
                && mostRecentSemi == null
                && amrMode.semiRequestTimeoutSeconds > 0
                && SystemClock.elapsedRealtime() - semiRequestedAtMillis >= amrMode.semiRequestTimeoutSeconds * 1000L;
    }

    public void logSemiResponse(Telegram responseTelegram) {
        // Only logs and changes no state, so it can be called for every telegram; it returns
        // silently before any SEMI request and for telegrams that are not BUPs.
        if (!isSemiRequested() || !(responseTelegram instanceof BupTelegram)) {
            return;
        }

        BupTelegram bupTelegram = (BupTelegram) responseTelegram;
        if (bupTelegram.getAppCode() != 8) {
            return;
        }

        log.info("Received Norvovia appCode=8 after SEMI request for MIU {} (SDK type={}, decrypted={})",
                bupTelegram.getAddress(),
                SirtApiHelper.deduceTelegramType(bupTelegram),
                bupTelegram.isDecrypted());
    }

    public void recordSemiRequested() {
        // Keeps the first request time, so repeated requests do not push back the fallback
        // deadline.
        if (!isSemiRequested()) {
            semiRequestedAtMillis = SystemClock.elapsedRealtime();
        }
    }
}
