/*
 * Implements the device-independent part of the SIRT API on top of primitives a subclass supplies:
 * readBytes, buildDeactivateCommands and the two listener setters. Register getters read fixed
 * addresses through readBytes, and the serial number and firmware revision reads are four bytes
 * formatted by formatAddress. requestSemi and resetAlarms build command lists and pass them to
 * collectResponses. collectResponses sends them through TimeOffset.sendCommands, groups the
 * returned payloads per key into an AddressListLookup, and hands each telegram to dispatchEvents.
 * deactivate wraps buildDeactivateCommands with one retry on timeout and checks every response.
 */
package com.norvovia.sirt.api;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.util.AddressListLookup;
import com.norvovia.sirt.command.impl.EmptyCommand;
import com.norvovia.sirt.command.impl.ResetEventsCommand;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.telegram.ParsedTelegram;
import com.norvovia.sirt.telegram.PayloadTelegram;
import com.norvovia.sirt.telegram.ResponseTelegram;
import com.norvovia.sirt.telegram.TelegramResponse;
import com.norvovia.sirt.util.Log;
import com.norvovia.sirt.util.TimeOffset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseSirtApi<T extends SirtConnectionParams> implements SirtApi<T> {

    private static final String TAG = "a";

    @Override
    public final void deactivate() throws SirtTimeoutException, SirtCommandFailedException, SirtCommunicationException {
        // Two attempts. A timeout on the first is logged and the loop retries; a timeout on the
        // second (i == 1) is rethrown. A SirtCommandFailedException from checkResponse, or a
        // communication error, is not caught and ends the method on either attempt.
        for (int i = 0; i < 2; i++) {
            try {
                List<ResponseTelegram> responses = null;
                if (i < 2) {
                    responses = buildDeactivateCommands();
                }

                // The responses are checked in order, and the first null or not-ok one throws, so
                // later responses go unchecked.
                for (ResponseTelegram response : responses) {
                    checkResponse(response);
                }

                // Returning here stops a successful first attempt from sending the deactivate
                // commands a second time.
                return;
            } catch (SirtTimeoutException ex) {
                Log.v(TAG, "deactivate command timed out");

                if (i == 1) {
                    throw ex;
                }
            }
        }
    }

    public final byte readStatusByte() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x12005C0D;
        int length = 2;

        byte[] data = readBytes(address, length);

        // Two bytes are read from the fixed address, but only the second (index 1) is returned;
        // the first is dropped.
        return data[1];
    }

    @Override
    public final int getSignalStrength() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x200000B2;

        // The single byte is sign-extended to int, so a device byte of 0xC8 comes back as -56. The
        // protocol and firmware version getters below behave the same way.
        return readBytes(address, 1)[0];
    }

    @Override
    public final int getProtocolVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x200000B3;

        return readBytes(address, 1)[0];
    }

    @Override
    public final int getFirmwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x200000B4;

        return readBytes(address, 1)[0];
    }

    @Override
    public final String getSerialNumber() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x11001814;  // Device address
        byte[] data = readBytes(address, 4);
        return formatAddress(data);
    }

    @Override
    public final String getFirmwareRevision() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
        int address = 0x12005C04;  // Device address
        byte[] data = readBytes(address, 4);
        return formatAddress(data);
    }

    /**
     * Routes each telegram by runtime type. PayloadTelegram is tested first and goes to
     * setMeterListener, other ParsedTelegram instances go to setAlarmListener, and anything else
     * is ignored.
     */
    private void dispatchEvents(
            final List<TelegramResponse> eventsAfter) {
        for (TelegramResponse event : eventsAfter) {
            if (event instanceof PayloadTelegram) {
                setMeterListener((PayloadTelegram) event);
            } else {
                if (event instanceof ParsedTelegram) {
                    setAlarmListener((ParsedTelegram) event);
                }
            }
        }
    }

    @Override
    public final String requestSemi(Integer meterAddress) {
        Log.v(TAG, "requestSemiFromMeter");

        // One EmptyCommand is addressed to the meter. Its responses are looked up under
        // command.getCount(), and if that lookup yields an empty list, get(0) throws
        // IndexOutOfBoundsException.
        final SirtResponse command = new EmptyCommand.EmptyCommandBuilder()
                .setAddress(meterAddress)
                .build();

        final List<SirtResponse> commands = new ArrayList<>();
        commands.add(command);

        final AddressListLookup responses = collectResponses(commands);
        List<String> strings = responses.getValues(command.getCount());
        return strings.get(0);
    }

    @Override
    public final List<String> resetAlarms(
            final Set<AlarmFlows> events,
            final String meterId,
            final Integer repeaterId,
            List<Integer> repeaterEvents) {
        Log.v(TAG, "resetAlarms");

        // One reset command by default. If repeaterId maps to CORDONEL_868 or CORDONEL_433 in the
        // METER category, two commands are built, with base flags 0 and 1 from the loop index.
        int count = 1;
        DeviceType nType = DeviceType.getDeviceTypeByAddress(repeaterId, DeviceCategory.METER);
        switch (nType) {
            case CORDONEL_868:
            case CORDONEL_433:
                count = 2;
        }

        final List<SirtResponse> commands = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            final SirtResponse command = new ResetEventsCommand.ResetEventsCommandBuilder()
                    .setEvents(events)
                    .setAddress(repeaterId)
                    .setDescription(meterId)
                    .setBaseFlags(i)
                    .build();
            commands.add(command);
        }

        final AddressListLookup responses = collectResponses(commands);
        // Only the responses stored under repeaterId are returned, even when two commands were
        // sent.
        final List<String> resetAlarmResponse = responses.getValues(repeaterId);
        return resetAlarmResponse;
    }

    private AddressListLookup collectResponses(
            final List<SirtResponse> commands) {
        // For each key returned by sendCommands, the telegram count and the list of payload arrays
        // are stored under that key. For example, key 5 with three telegrams gives count 3 and
        // three payloads. The same telegrams are then passed on through dispatchEvents.
        HashMap<Integer, Integer> responsesCountMap = new HashMap<>();
        HashMap<Integer, List<byte[]>> responsesMap = new HashMap<>();

        final Map<Integer, List<TelegramResponse>> responsesData = TimeOffset.sendCommands(commands);
        for (Integer key : responsesData.keySet()) {
            final List<TelegramResponse> eventsAfter = responsesData.get(key);
            final List<byte[]> dataCollection = new ArrayList<>();
            for (final TelegramResponse event : eventsAfter) {
                final byte[] data = event.getPayload();
                dataCollection.add(data);
            }
            responsesCountMap.put(key, eventsAfter.size());
            responsesMap.put(key, dataCollection);
            dispatchEvents(eventsAfter);
        }
        final AddressListLookup responses = new AddressListLookup(responsesCountMap, responsesMap);
        return responses;
    }

    // Formats four bytes in reverse order as "xx.xx.xx.xx"
    private static String formatAddress(byte[] value) {

        if (value != null) {
            return String.format("%1$02x.%2$02x.%3$02x.%4$02x", value[3], value[2], value[1], value[0]);
        }
        return "00.00.00.00";
    }

    /**
     * Public and static so that DefaultSirtApi's activate and readBytes use the same rule: null
     * fails with a message, and a not-ok response fails with its status byte.
     */
    public static void checkResponse(ResponseTelegram response) throws SirtCommandFailedException {
        if (response == null) {
            throw new SirtCommandFailedException("Response is null");
        }

        if (!response.isOk()) {
            throw new SirtCommandFailedException(response.getStatusByte());
        }
    }
}
