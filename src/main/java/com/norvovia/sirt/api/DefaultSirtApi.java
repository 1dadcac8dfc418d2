/*
 * Drives a SIRT device using a SirtConnection for transport and a SirtSession for frames, logging
 * and stored records. open closes any old session, connects, waits 100 ms, starts logging, sends
 * the radio enable frame and then reads the type byte that sets the session's device type.
 * activate and buildDeactivateCommands send setting frames through sendFrame and set or clear the
 * connected flag, and close uses that flag to decide whether to deactivate before closing the
 * session and disconnecting. readBytes builds the 8-byte read frame that the base class register
 * getters depend on, while most other methods delegate straight to the session.
 */
package com.norvovia.sirt.api;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.protocol.SirtCommand;
import com.norvovia.sirt.protocol.SirtCommandRequest;
import com.norvovia.sirt.session.SirtSession;
import com.norvovia.sirt.config.PowerLevelSetting;
import com.norvovia.sirt.config.PowerOffTimeSetting;
import com.norvovia.sirt.config.RadioEnableSetting;
import com.norvovia.sirt.config.RadioModeOneSetting;
import com.norvovia.sirt.config.RadioModeTwoSetting;
import com.norvovia.sirt.config.RadioSetting;
import com.norvovia.sirt.config.Setting;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.log.Logger;
import com.norvovia.sirt.telegram.ActionRequirementsBuilder;
import com.norvovia.sirt.telegram.MeterTelegram;
import com.norvovia.sirt.telegram.ParsedTelegram;
import com.norvovia.sirt.telegram.PayloadTelegram;
import com.norvovia.sirt.telegram.RepeaterTelegram;
import com.norvovia.sirt.telegram.ResponseTelegram;
import com.norvovia.sirt.telegram.SemiTelegram2;
import com.norvovia.sirt.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.Duration;

/**
 * A class that provides wrapper for operations.
 * Main class to communicate with SIRT ePRO.
 *
 */
public class DefaultSirtApi<T extends SirtConnectionParams> extends BaseSirtApi<T> {

	private static final String TAG2 = "d";
	/**
	 * Session that all frames, records, listeners and the logging interval go through.
	 */
	private SirtSession protocol;
	private SirtConnection<T> connection;

	/**
	 * Set true by activate and cleared by buildDeactivateCommands; close deactivates only while it
	 * is true and the link is still up.
	 */
	private boolean connected = false;

	/**
	 * Creates the API for the given connection and protocol and initializes logging with the given logger
	 *
	 * @param connection
	 * @param protocol
	 * @param logger
	 */
	public DefaultSirtApi(final SirtConnection<T> connection, final SirtSession protocol, final Logger logger) {
		this(connection, protocol);
		Log.init(logger);
	}

	private DefaultSirtApi(final SirtConnection<T> connection, final SirtSession protocol) {
		this.protocol = protocol;
		this.connection = connection;
	}

	@Override
	public final ResponseTelegram open(final T params, final RadioEnableSetting radioEnableSetting, int maxTime, boolean doDisableRadio) throws SirtConnectionException, SirtTimeoutException, SirtCommunicationException, CannotStartLoggingException {
		String tag = TAG2;
		Log.v(tag, "open");

		ResponseTelegram response = null;

		{
			protocol.close();  //close any previous session

			//connect to SIRT
			connection.connect(params);
			Log.v(tag, "connected " + connection.isConnected());

			try {
				// 100 ms pause between connecting and the first frame. An interrupt shortens it and
				// its status is kept for the caller.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}

			//send radio enable setting, doesn't fail if command fails
			protocol.setLogInterval(4000);
			protocol.startLogging(connection,false);
			response = sendFrame(radioEnableSetting);
			// On a null or not-ok response, close() tears down the session and connection and the
			// failed response is returned to the caller instead of being thrown, so no device type
			// is read.
			if (response == null || !response.isOk()) {
				close();  //didn't work... disconnect.
				return response;
			}

			//identify SIRT type
			byte param = readSirtTypeInfo();
			// The raw type byte is mapped to a DeviceType and stored in the session; if both reads
			// failed, the byte is 0.
			DeviceType deviceType = DeviceType.getDeviceTypeFromSirtTypeInfoByte(param);
			protocol.setDeviceType(deviceType);
		}


		return response;
	}

	/**
	 * At most two readStatusByte attempts. A command failure on the first is logged and retried,
	 * and a failure on the second is swallowed, leaving 0. Timeouts and communication errors
	 * propagate.
	 */
	private byte readSirtTypeInfo() throws SirtTimeoutException, SirtCommunicationException {
		byte dataBuf = 0;
		//read a second time if the first attempt fails
		try{
			dataBuf = readStatusByte();
		}
		catch(SirtCommandFailedException ex){
			Log.e(TAG2, "Failed to receive SIRT ID info, trying again", ex);
			try{
				dataBuf = readStatusByte();
			}
			catch (SirtCommandFailedException ignored) {
			}
		}
		return dataBuf;
	}

	private void ensureConnected() throws SirtCommunicationException {
		if (!connection.isConnected()) {
			throw new SirtCommunicationException("SIRT is not connected");
		}
	}

	@Override
	public final SemiTelegram2 readStatus(int page) throws SirtCommunicationException {
		ensureConnected();
		return protocol.getPage(page);
	}

	@Override
	public final void setMeterId(String meterId) {
		protocol.setIdentifier(meterId);
	}

	@Override
	public final long getLongValue(String option) {
		ActionRequirementsBuilder channel = protocol.getChannel(option);
		// Returns -1 when the session has no channel for the option.
		return channel != null ? channel.getValue() : -1L;
	}

	@Override
	public final List<ResponseTelegram> buildDeactivateCommands() throws SirtTimeoutException, SirtCommunicationException {

		Log.v(TAG2, "deactivate");

		// The session is stopped before the connection check, so it is stopped even when
		// ensureConnected throws.
		protocol.stop();

		ensureConnected();

		final List<ResponseTelegram> deactivate = new ArrayList<>(2);

		RadioSetting setting = new RadioModeOneSetting();
		setting.setAllowed(false);
		RadioSetting setting2 = new RadioModeTwoSetting();
		setting2.setAllowed(false);

		// Both frames are sent and returned unchecked, and the base deactivate checks them. If
		// sendFrame throws, connected stays true.
		deactivate.add(sendFrame(setting));
		deactivate.add(sendFrame(setting2));

		connected = false;

		return deactivate;
	}

	@Override
	public final void close() {

		Log.v(TAG2,"close");

		try {
			// close calls deactivate, which calls buildDeactivateCommands and so clears connected.
			// Its errors are logged and swallowed so that the session close and disconnect still
			// run.
			if(connected && connection.isConnected()) {
				deactivate();
			}
		} catch (SirtTimeoutException | SirtCommandFailedException | SirtCommunicationException e) {
			Log.e(TAG2, "Error when deactivating sirt", e);
		}

		protocol.close();

		connection.disconnect();
	}

	@Override
	public final boolean isConnected() {
		return connection.isConnected();
	}

	@Override
	public final void setAddress(int addr) {
		// The value is passed to the session's setRetryCount.
		protocol.setRetryCount(addr);
	}

	@Override
	public final int sendCommand(String cmd) {
		// The command string is wrapped in a request and registered as the session callback, and
		// only the command id is returned.
		final SirtCommand sirtCommand = new SirtCommand(cmd);
		final SirtCommandRequest commandRequest = new SirtCommandRequest(sirtCommand);
		protocol.setCallback(commandRequest);
		return sirtCommand.getId();
	}

	private ResponseTelegram sendFrame(Setting radioSetting) throws SirtTimeoutException, SirtCommunicationException {
		// Frame layout: byte -124, byte 0, the length, the 4-byte big-endian option address, the
		// length again, then the value. An option of length 2 gives a 10-byte frame, and a value
		// longer than the length overflows the buffer and throws.
		byte payloadLength = (byte)radioSetting.getOption().getLength();
		ByteBuffer payload = ByteBuffer.allocate(8 + payloadLength);
		payload.order(ByteOrder.BIG_ENDIAN);
		payload.put((byte) -124);
		payload.put((byte) 0);
		payload.put(payloadLength);
		payload.putInt(radioSetting.getOption().getAddress());
		payload.put(payloadLength);
		payload.put(radioSetting.getValue());
		return protocol.sendRawCommand(payload.array());
	}

	@Override
	public final List<ResponseTelegram> activate(RadioModeOneSetting one, RadioModeTwoSetting two, byte signalLevel) throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {
		Log.v(TAG2, "activate");

		// The session is reset before the connection check, so it is reset even when
		// ensureConnected throws.
		protocol.reset();

		ensureConnected();

		final List<ResponseTelegram> responseTelegrams = new ArrayList<>(3);
        //set radio mode one / two
		responseTelegrams.add(sendFrame(one));
		responseTelegrams.add(sendFrame(two));

        //set power off time
		PowerOffTimeSetting powerOffTimeSetting = new PowerOffTimeSetting();
		powerOffTimeSetting.setPowerOffTime(0);
		responseTelegrams.add(sendFrame(powerOffTimeSetting));

		PowerLevelSetting powerLevelSetting = new PowerLevelSetting();
		// Power level is the logging interval in whole seconds, so a 60-second interval set
		// through setTimeout sends 60.
		int logInterval = (int)protocol.getLoggingInterval().toStandardSeconds().getSeconds();
		powerLevelSetting.setPowerLevel(logInterval);

		responseTelegrams.add(sendFrame(powerLevelSetting));

        // Set before the responses are checked, so even if checkResponse throws below, a later
        // close() still tries to deactivate.
        connected = true;

		for (ResponseTelegram responseTelegram : responseTelegrams) {
			checkResponse(responseTelegram);
		}

		// Flushed only after all four responses pass checkResponse.
		protocol.flush();

		return responseTelegrams;
	}

	@Override
	public final RepeaterTelegram readRecord(int slotNum) throws SirtCommunicationException {
		ensureConnected();
		return protocol.readRecord(slotNum);
	}

	@Override
	public final MeterTelegram readMeter(String meterName) throws SirtCommunicationException {
		ensureConnected();
		return protocol.getRecordByName(meterName);
	}

	@Override
	public final void setAlarmListener(ParsedTelegram alarmListener) {
		protocol.applySettings(alarmListener);
	}

	@Override
	public final void setMeterListener(final PayloadTelegram meterListener) {
		protocol.configure(meterListener);
	}

	@Override
	public final byte[] readBytes(int address, int length) throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException {

		ensureConnected();

		// The address is split big-endian, so 0x200000B2 becomes 20 00 00 B2. The frame is 0x87,
		// 0, length, the four address bytes and 0, eight bytes in total, and length is cast to a
		// byte.
		byte[] addr = ByteBuffer.allocate(4).putInt(address).array();
		byte[] frame = new byte[]{(byte) 0x87, 0x00, (byte)length,
								  addr[0], addr[1], addr[2], addr[3],
								  0x00};

		final ResponseTelegram responseTelegram = protocol.sendRawCommand(frame);
		checkResponse(responseTelegram);

		byte[] res = new byte[length];
		// The response data is read from offset 8, and length bytes are copied; a shorter response
		// array makes arraycopy throw IndexOutOfBoundsException.
		System.arraycopy(responseTelegram.getData(), 8, res, 0, length);

		return res;
	}

	@Override
	public final void setTimeout(Duration logInterval) {
		// Stores the interval in the session; activate later reads it to derive the power level.
		protocol.setLoggingInterval(logInterval);
	}
}
