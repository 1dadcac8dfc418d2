/*
 * Drives a SIRT meter session over a SirtConnection, using a SirtConnectionApi driver that handles
 * framing, acknowledgements and telegram queues. A session runs in this order: open, then
 * activate, then reads, then close. Open connects, pauses, configures the driver and sends the
 * first setting; activate writes four configuration frames and starts the driver's write thread;
 * close deactivates only if activate had run. Configuration writes and memory reads are built here
 * as small big-endian command frames and sent through writeAndWaitForAck. The activated flag and
 * the driver's state, which is reset at each phase, are shared across these calls.
 */
package com.norvovia.sirt.api;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.dispatch.SirtConnectionApi;
import com.norvovia.sirt.dispatch.SynchronizedListener;
import com.norvovia.sirt.dispatch.StateTracker;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.frame.AckResponse;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.RawFrame2;
import com.norvovia.sirt.log.Logger;
import com.norvovia.sirt.parameter.ConfigParameter;
import com.norvovia.sirt.parameter.LimitedParameter;
import com.norvovia.sirt.parameter.PowerOffTime;
import com.norvovia.sirt.parameter.RadioConfig;
import com.norvovia.sirt.parameter.WmbusConfig;
import com.norvovia.sirt.parameter.NorvoviaRfConfig;
import com.norvovia.sirt.parameter.ToggleSetting;
import com.norvovia.sirt.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.Duration;

/**
 * {@link SirtApi} implementation.
 */
public class SirtApiImpl<T extends SirtConnectionParams> extends AbstractSirtApi<T> {

    private static final String TAG = "d";
    private SirtConnectionApi driver;

    /**
     * True from the moment activate has sent its frames until sendDeactivate runs; close uses it
     * to decide whether to switch the radios off first.
     */
    private boolean activated = false;

    private SirtConnection<T> connection;

    /**
     * Guard run before most driver reads and writes in this class; a dropped link fails at once
     * with SirtCommunicationException.
     */
    private void requireConnected() throws SirtCommunicationException {
        if (!connection.isConnected()) {
            throw new SirtCommunicationException("SIRT is not connected");
        }
    }

    /**
     * Only SirtCommandFailedException earns a second try; timeout and communication errors
     * propagate from the first attempt. If both attempts are rejected the byte is 0, which open
     * then passes to getDeviceTypeFromSirtTypeInfoByte like any other value.
     */
    private byte readSirtTypeInfoWithRetry() throws SirtTimeoutException, SirtCommunicationException {
        try {
            return readSirtTypeInfoByte();
        } catch (SirtCommandFailedException e1) {
            // try it again
            Log.e(TAG, "Failed to receive SIRT ID info, trying again", e1);
            byte typeInfo = 0;

            try {
                typeInfo = readSirtTypeInfoByte();
            } catch (SirtCommandFailedException e2) {
                // if the second attempt fails too, return 0
            }

            return typeInfo;
        }
    }

    @Override
    public final int getDeviceStatus(String mac) {
        // A fresh tracker is built on each call and reached by the driver through the listener
        // during saveState; its status is read after saveState returns.
        StateTracker stateTracker = new StateTracker(mac);
        SynchronizedListener listener = new SynchronizedListener(stateTracker);
        driver.saveState(listener);
        return stateTracker.getStatus();
    }

    @Override
    public final void selectDevice(String mac) {
        driver.addPendingName(mac);
    }

    @Override
    public final long getLastFrameTimestamp(String mac) {
        RawFrame2 frame = driver.getQueuedTelegram(mac);
        if (frame != null) {
            return frame.getTimestamp();
        }

        // -1 means no queued telegram exists for that name.
        return -1;
    }

    @Override
    public final void setDuration(Duration duration) {
        driver.setLongTimeout(duration);
    }

    @Override
    public final void handleIdListFrame(IdListFrame frame) {
        driver.addRacTelegram(frame);
    }

    @Override
    public final void selectMbusAddress(int mbusAddress) {
        // The value is handed unchanged to the driver's setRetryCount.
        driver.setRetryCount(mbusAddress);
    }

    @Override
    public final void handlePamTelegram(PamTelegram pam) {
        driver.addPamTelegram(pam);
    }

    @Override
    public final ExtendedFrame readExtendedFrame(int seconds) throws SirtCommunicationException {
        requireConnected();
        return driver.getStoredTelegram(seconds);
    }

    @Override
    public final Frame readFrame(int seconds) throws SirtCommunicationException {
        requireConnected();
        return driver.getBupTelegram(seconds);
    }

    @Override
    public final DeviceFrame readDeviceFrame(String mac) throws SirtCommunicationException {
        requireConnected();
        return driver.getTelegramByName(mac);
    }

    @Override
    public final AckResponse open(T params, ToggleSetting toggleSetting, int bleTime,
                               boolean useSh) throws SirtConnectionException, SirtTimeoutException, SirtCommunicationException, CannotStartLoggingException {
        Log.v(TAG, "open");

        // Clears driver state left over from a previous session before connecting.
        driver.resetState(); // clean up

        connection.connect(params);
        Log.v(TAG, "connected " + connection.isConnected());

        // wait for a while
        try {
            // This short pause lets the link settle before the driver starts using it. An
            // interrupt cuts the pause short and its status is kept for the caller.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        // set the timeout to 4000 ms
        driver.setAckTimeout(4 * 1000);
        // The ack timeout is set before start2, so the first frame sent below already waits up to
        // 4000 ms.
        driver.start2(connection, false);

        AckResponse response = sendFrame(toggleSetting);
        // On a failed or missing acknowledgement the connection is closed and the response is
        // returned without reading the type info.
        if (response == null || !response.isSuccess()) {
            close();
            return response;
        }

        // get type info
        byte typeInfo = readSirtTypeInfoWithRetry();

        // The type byte, which is 0 after two rejected reads, selects the device type the driver
        // uses for the rest of the session.
        DeviceType type = DeviceType.getDeviceTypeFromSirtTypeInfoByte(typeInfo);
        driver.setDeviceType(type);

        return response;
    }

    @Override
    public final List<AckResponse> activate(NorvoviaRfConfig radioStandby,
                                           WmbusConfig radioSleep, byte sleepTime) throws SirtTimeoutException,
            SirtCommunicationException, SirtCommandFailedException {
        Log.v(TAG, "activate");

        // The reset comes before requireConnected, so the driver state is cleared even when the
        // link is down.
        driver.resetState();

        requireConnected();

        List<AckResponse> response = new ArrayList<>(3);
        AckResponse resp = sendFrame(radioStandby);
        response.add(resp);
        resp = sendFrame(radioSleep);
        response.add(resp);

        PowerOffTime powerOffTime = new PowerOffTime();
        powerOffTime.setSeconds(0);
        resp = sendFrame(powerOffTime);
        response.add(resp);

        // The driver's long timeout is sent in whole seconds, so 90 500 ms becomes 90.
        LimitedParameter limit = new LimitedParameter();
        org.joda.time.Duration duration = driver.getLongTimeout();
        int seconds = duration.toStandardSeconds().getSeconds();
        limit.setValue(seconds);
        resp = sendFrame(limit);
        response.add(resp);

        // Set before the acknowledgements are checked, so if one check throws and the caller then
        // closes, close still tries to deactivate.
        activated = true;

        for (AckResponse r : response) {
            checkResponse(r);
        }

        // The write thread starts only after all four frames have been acknowledged successfully.
        driver.startWriteThread();

        return response;
    }

    @Override
    public final List<AckResponse> sendDeactivate()
            throws SirtTimeoutException, SirtCommunicationException {
        Log.v(TAG, "deactivate");

        driver.resetState();

        requireConnected();

        // Responses are returned unchecked; deactivate in AbstractSirtApi checks them after any
        // retry.
        List<AckResponse> responses = new ArrayList<>(2);

        RadioConfig radioStandby = new NorvoviaRfConfig();
        radioStandby.setEnabled(false);
        RadioConfig radioSleep = new WmbusConfig();
        radioSleep.setEnabled(false);

        responses.add(sendFrame(radioStandby));
        responses.add(sendFrame(radioSleep));

        // Cleared whatever the acknowledgements say, so close will not try again after a failed
        // deactivate.
        activated = false;

        return responses;

    }

    @Override
    public final void close() {
        Log.v(TAG, "close");

        // Deactivation errors are logged and dropped, so the driver reset and the disconnect below
        // always run.
        try {
            if (activated) {
                if (connection.isConnected()) {
                    // try to deactivate
                    deactivate();
                }
            }
        } catch (SirtTimeoutException | SirtCommandFailedException | SirtCommunicationException e) {
            Log.e(TAG, "Error when deactivating sirt", e);
        }

        driver.resetState();

        connection.disconnect();
    }

    @Override
    public final boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Private, so every instance goes through the public constructor, which also calls Log.init
     * with the logger.
     */
    private SirtApiImpl(SirtConnection<T> connection, SirtConnectionApi driver) {
        this.driver = driver;
        this.connection = connection;
    }

    /**
     * Creates {@link SirtApiImpl} instance.
     *
     * @param connection connection representation
     * @param driver     internal driver
     * @param logger     destination of logs
     */
    public SirtApiImpl(SirtConnection<T> connection, SirtConnectionApi driver, Logger logger) {
        this(connection, driver);
        Log.init(logger);
    }

    @Override
    public final byte[] readMemory(int address, int length) throws SirtTimeoutException, SirtCommunicationException,
            SirtCommandFailedException {
        requireConnected();

        // set address to buffer
        byte addressByte[] = ByteBuffer.allocate(4).putInt(address).array();
        // Read request: 0x87, 0, the length, the address as four big-endian bytes, then 0; address
        // 0x01020304 with length 2 gives {0x87, 0, 2, 1, 2, 3, 4, 0}. The length must fit in one
        // byte.
        byte[] addressFrameAscii = {(byte) 0x87, 0, (byte) length, addressByte[0], addressByte[1],
                addressByte[2], addressByte[3], 0};

        AckResponse response = driver.writeAndWaitForAck(addressFrameAscii);
        // A null or failed acknowledgement throws here, before any data is copied.
        checkResponse(response);

        byte[] sirtTypeInfo = new byte[length];
        System.arraycopy(response.getData(), 8, sirtTypeInfo, 0, length); // skip the 8-byte header of the response
        return sirtTypeInfo;
    }

    private AckResponse sendFrame(ConfigParameter parameter) throws SirtTimeoutException,
            SirtCommunicationException {
        // Command frame layout: 0x84, 0, n, the parameter id as four big-endian bytes, n again,
        // then n value bytes, where n is the parameter type's length. For n = 2 and id 5 this
        // gives {0x84, 0, 2, 0, 0, 0, 5, 2, v0, v1}. toBytes must return at most n bytes or put
        // throws BufferOverflowException; fewer bytes leave zeros at the end.
        byte aByte = (byte) parameter.getType().getLength();
        ByteBuffer commandBuffer = ByteBuffer.allocate(8 + aByte);
        commandBuffer.order(ByteOrder.BIG_ENDIAN);
        commandBuffer.put((byte) 0x84);
        commandBuffer.put((byte) 0);
        commandBuffer.put(aByte);
        commandBuffer.putInt(parameter.getType().getId());
        commandBuffer.put(aByte);
        commandBuffer.put(parameter.toBytes());

        return driver.writeAndWaitForAck(commandBuffer.array());
    }

}
