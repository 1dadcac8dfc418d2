/*
 * Implements the shared parts of the SIRT meter API on top of a few primitives that SirtApiImpl
 * supplies: readMemory, sendDeactivate and the two frame handlers. Version and type queries read
 * fixed memory locations and turn the bytes into numbers or dotted hex strings. Reset and zero
 * requests become per-destination message lists through PacketBuilder; each list is counted and
 * labelled into GroupedResponses, and each message is handed to handlePamTelegram or
 * handleIdListFrame. Deactivation retries once on timeout and then checks every acknowledgement,
 * so a rejected command surfaces as SirtCommandFailedException.
 */
package com.norvovia.sirt.api;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.util.GroupedResponses;
import com.norvovia.sirt.message.ResetEventsMessage;
import com.norvovia.sirt.message.ZeroMessage;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.frame.AckResponse;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.ScanRecord2;
import com.norvovia.sirt.util.Log;
import com.norvovia.sirt.util.PacketBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Basic high-level interface for communication with SIRT meter.
 */
public abstract class AbstractSirtApi<T extends SirtConnectionParams> implements SirtApi<T> {

    private static final String TAG = "a";

    @Override
    public final void deactivate() throws SirtTimeoutException, SirtCommandFailedException, SirtCommunicationException {
        List<AckResponse> responses = null;
        int retries = 0;

        // The first timeout is logged and retried, and a second timeout is rethrown; any other
        // exception from sendDeactivate leaves at once without a retry.
        while (retries < 2) {
            try {
                responses = sendDeactivate();
                break;
            } catch (SirtTimeoutException e) {
                Log.v(TAG, "deactivate command timed out");
                // retry once, then give up
                if (retries == 1) {
                    throw e;
                }
                retries++;
            }
        }

        // Each acknowledgement must be present and successful; the first bad one stops the check
        // and throws with its error message.
        for (AckResponse r : responses) {
            checkResponse(r);
        }
    }

    /**
     * Reads two bytes and keeps only the second one as the type-info byte.
     */
    public final byte readSirtTypeInfoByte() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        byte[] raw = readMemory(302013453, 2);
        return raw[1];
    }

    /**
     * Records that are neither PamTelegram nor IdListFrame are still counted and labelled by
     * groupResponses, but they are not dispatched.
     */
    private void dispatchEvents(List<ScanRecord2> events) {
        for (ScanRecord2 r : events) {
            if (r instanceof PamTelegram) {
                handlePamTelegram((PamTelegram) r);
            } else if (r instanceof IdListFrame) {
                handleIdListFrame((IdListFrame) r);
            }
        }
    }

    @Override
    public final String requestSemiFromMeter(Integer address) {
        Log.v(TAG, "requestSemiFromMeter");
        Request zeroMessage = new ZeroMessage.ZeroMessageBuilder()
                .withAddress(address)
                .build();
        List<Request> requests = new ArrayList<>();
        requests.add(zeroMessage);
        GroupedResponses response = groupResponses(requests);
        // Returns the first label recorded for the zero message's destination address.
        List<String> result = response.getLabels(zeroMessage.getAddress());
        return result.get(0);
    }

    @Override
    public final List<String> resetAlarms(Set<AlarmFlows> alarmFlows, String label, Integer address,
                                      List<Integer> flags) {
        Log.v(TAG, "resetAlarms");

        List<Request> requests = new ArrayList<>();
        // CORDONEL_433 and CORDONEL_868 meters get two reset messages and every other type gets
        // one; the loop index becomes the flags value, so the pair carries flags 0 and 1 and the
        // single message carries 0.
        int times = 2;
        switch (DeviceType.getDeviceTypeByAddress(address, DeviceCategory.METER)) {
            case CORDONEL_433:
            case CORDONEL_868:
                break;
            default:
                times = 1;
                break;
        }

        for (int i = 0; i < times; i++) {
            Request resetEvents = new ResetEventsMessage.ResetEventsBuilder()
                    .withAlarmFlows(alarmFlows)
                    .withAddress(address)
                    .withLabel(label)
                    .withFlags(i)
                    .build();
            requests.add(resetEvents);
        }

        GroupedResponses groupedResponses = groupResponses(requests);
        // Labels are returned only for the given address, in the order the messages were built.
        return groupedResponses.getLabels(address);
    }

    /**
     * For each destination id, stores how many messages were built and their labels in the same
     * order, then dispatches those messages. For example, two messages for id 7 yield counts {7=2}
     * and labels {7=[l0, l1]}.
     */
    private GroupedResponses groupResponses(List<Request> requests) {
        Map<Integer, Integer> responses = new HashMap<>();
        Map<Integer, List<String>> responseLabels = new HashMap<>();

        Map<Integer, List<ScanRecord2>> messages = PacketBuilder.buildMessagesPerDestination(requests);
        for (Map.Entry<Integer, List<ScanRecord2>> e : messages.entrySet()) {
            Integer id = e.getKey();
            List<ScanRecord2> mes = e.getValue();

            List<String> labels = new ArrayList<>();
            for (ScanRecord2 m : mes) {
                labels.add(m.getLabel());
            }

            responses.put(id, mes.size());
            responseLabels.put(id, labels);

            dispatchEvents(mes);
        }
        return new GroupedResponses(responses, responseLabels);
    }

    private static String formatVersion(byte[] version) {
        if (version != null) {
            return String.format("%1$02x.%2$02x.%3$02x.%4$02x",
                    version[3], version[2], version[1], version[0]);
        } else {
            return "00.00.00.00";
        }
    }

    /**
     * Public and static, so it can be used without an instance; a null response counts as a
     * failure with its own message.
     */
    public static void checkResponse(AckResponse response) throws SirtCommandFailedException {
        if (response == null) {
            throw new SirtCommandFailedException("Response is null");
        } else if (!response.isSuccess()) {
            throw new SirtCommandFailedException(response.getErrorMessage());
        }
    }

    @Override
    public final int getMajorVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        // Reads one byte; the major, minor and build numbers come from three consecutive
        // addresses, each read by its own call.
        byte[] majorBuf = readMemory(536871090, 1);
        return majorBuf[0];
    }

    @Override
    public final int getMinorVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        byte[] minorBuf = readMemory(536871091, 1);
        return minorBuf[0];
    }

    @Override
    public final int getBuildVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        byte[] buildBuf = readMemory(536871092, 1);
        return buildBuf[0];
    }

    @Override
    public final String getFirmwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        // Four bytes are formatted by formatVersion, with the byte at the lowest address printed
        // last.
        byte[] fwBuf = readMemory(285218836, 4);
        return formatVersion(fwBuf);
    }

    @Override
    public final String getHardwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        byte[] hwBuf = readMemory(302013444, 4);
        return formatVersion(hwBuf);
    }
}
