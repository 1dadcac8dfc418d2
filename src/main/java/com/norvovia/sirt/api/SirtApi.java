package com.norvovia.sirt.api;

import com.norvovia.common.enums.AlarmFlows;
import com.norvovia.sirt.config.RadioEnableSetting;
import com.norvovia.sirt.config.RadioModeOneSetting;
import com.norvovia.sirt.config.RadioModeTwoSetting;
import com.norvovia.sirt.connection.SirtConnectionParams;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.SirtCommandFailedException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtConnectionException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.telegram.MeterTelegram;
import com.norvovia.sirt.telegram.ParsedTelegram;
import com.norvovia.sirt.telegram.PayloadTelegram;
import com.norvovia.sirt.telegram.RepeaterTelegram;
import com.norvovia.sirt.telegram.ResponseTelegram;
import com.norvovia.sirt.telegram.SemiTelegram2;

import java.util.List;
import java.util.Set;

import org.joda.time.Duration;

/**
 * Operations on a SIRT reached over a connection described by T.
 */
public interface SirtApi<T extends SirtConnectionParams> {

	/**
	 * Establishes connection to SIRT
	 * Excecuted in following sequence:
	 * Connectg -> DisableRadio -> ReadSirtTypeInfo
	 *
	 */
	ResponseTelegram open(T params, RadioEnableSetting setting, int maxTime, boolean doDisableRadio) throws SirtConnectionException, SirtTimeoutException, SirtCommunicationException, CannotStartLoggingException;

	/**
	 * Disconnects from SIRT.
	 *
	 */
	void close();

	/**
	 * Returns SIRT's connected state {@code true} if SIRT is connected, otherwise {@code false}
	 *
	 * @return {@code true} if SIRT is connecfted, otherwise {@code false}
	 */
	boolean isConnected();

	/**
	 * Sends given command to the device
	 *
	 * @param command command to be sent
	 * @return id of send command
	 */
	int sendCommand(String command);

	/**
	 * Sends activate commands.
	 * @param radioModeOneSetting
	 * @param radioModeTwoSetting
	 */
	List<ResponseTelegram> activate(RadioModeOneSetting radioModeOneSetting, RadioModeTwoSetting radioModeTwoSetting,
			byte signalLevel) throws SirtTimeoutException,
			SirtCommunicationException, SirtCommandFailedException;

	/**
	 * Gets status from given page
	 * @param page
	 */
	SemiTelegram2 readStatus(int page) throws SirtCommunicationException;

	/**
	 * Requests SEMI data from the meter with the given address and returns the first response
	 * @param meterId meter address
	 */
	String requestSemi(Integer meterId);

	/**
	 * Returns {@link RepeaterTelegram}
	 * @param slotNum
	 */
	RepeaterTelegram readRecord(int slotNum) throws SirtCommunicationException;

	/**
	 * Returns {@link MeterTelegram} for the given name
	 * @param meterName
	 */
	MeterTelegram readMeter(String meterName) throws SirtCommunicationException;

	/**
	 * Hands a payload telegram to the session. BaseSirtApi calls this for every payload response
	 * it collects.
	 */
	void setMeterListener(PayloadTelegram meterListener);

	/**
	 * Resets the given {@code events} on the device with address {@code repeaterId}
	 * and returns the responses for that address
	 * @param events
	 * @param meterId
	 * @param repeaterId
	 */
	List<String> resetAlarms(Set<AlarmFlows> events, String meterId, Integer repeaterId, List<Integer> meterEvents);

	/**
	 * Sends the deactivate commands, retrying once after a timeout. A response that isn't OK
	 * throws at once without a retry.
	 */
	void deactivate() throws SirtTimeoutException, SirtCommandFailedException, SirtCommunicationException;

	/**
	 * Hands a parsed telegram to the session. BaseSirtApi calls this for every parsed, non-payload
	 * response.
	 */
	void setAlarmListener(ParsedTelegram alarmListener);

	/**
	 * Sets the logging interval of SIRT
	 * @param duration
	 */
	void setTimeout(Duration duration);

	/**
	 * Reads length bytes starting at address. The result always holds exactly length bytes.
	 */
	byte[] readBytes(int address, int length) throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;

	/**
	 * Returned as a single signed byte, so the value lies between -128 and 127.
	 */
	int getSignalStrength() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;

	void setAddress(int addr);

	void setMeterId(String s);

	/**
	 * Gets protocol version number from SIRT ePRO
	 * @return protocol version number
	 */
	int getProtocolVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;

	/**
	 * Returns -1 when the session has no channel for the key.
	 */
	long getLongValue(String key);

	/**
	 * Gets firmware version from SIRT ePRO
	 * @return firmware version number
	 */
	int getFirmwareVersion() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;


	/**
	 * Reads and returns the serial number of the SIRT device.
	 *
	 * @return serial number of the SIRT device
	 */
	String getSerialNumber() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;

	/**
	 * Four bytes are read and formatted in reverse order as "xx.xx.xx.xx".
	 */
	String getFirmwareRevision() throws SirtTimeoutException, SirtCommunicationException, SirtCommandFailedException;

	/**
	 * Sends the deactivate commands and returns their responses
	 *
	 * @return responses of the deactivate commands
	 */
	List<ResponseTelegram> buildDeactivateCommands() throws SirtTimeoutException, SirtCommunicationException;
}
