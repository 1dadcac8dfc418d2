package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumDTR;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumParity;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumRTS;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumStopBit;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Mutable holder of communication settings, grouped into per-layer sub-settings objects. Most
 * accessors here only forward to one of those sub-objects, so replacing a sub-object changes what
 * every related accessor reads and writes.
 */
public final class ConfigurationCommunicationSettings {

	/**
	 * Typed as Object, so this class compiles without any Android classes on the classpath.
	 */
	private Object androidNfcTag;

	private ConfigurationCommunicationSettingsApp app = new ConfigurationCommunicationSettingsApp();

	private ConfigurationCommunicationSettingsBluetooth bluetooth = new ConfigurationCommunicationSettingsBluetooth();

	/**
	 * Defaults used by the no-argument constructor and by copying from null: buffer size 1024,
	 * HYD_OPTO_HEAD, BLUETOOTH, HY_GROUP_IRDA and a sleep time of 100.
	 */
	private int bufferSize = 1024;

	private EnumCommunicationLayer communicationLayer = EnumCommunicationLayer.HYD_OPTO_HEAD;

	private ConfigurationCommunicationSettingsEthernet ethernet = new ConfigurationCommunicationSettingsEthernet();

	private ConfigurationCommunicationSettingsIzarCenter center = new ConfigurationCommunicationSettingsIzarCenter();

	private String logPathPhysicalLayer;

	private ConfigurationCommunicationSettingsModem modem = new ConfigurationCommunicationSettingsModem();

	private EnumPhysicalLayer physicalLayer = EnumPhysicalLayer.BLUETOOTH;

	private boolean pointToPoint;

	private EnumProtocolLayer protocolLayer = EnumProtocolLayer.HY_GROUP_IRDA;

	private ConfigurationCommunicationSettingsSerial serial = new ConfigurationCommunicationSettingsSerial();

	private ConfigurationCommunicationSettingsSitp sitp = new ConfigurationCommunicationSettingsSitp();

	/**
	 * Milliseconds between rounds of the read data cycle, as the setter's doc describes.
	 */
	private long sleepTime = 100;

	private ConfigurationCommunicationSettingsUsb usb = new ConfigurationCommunicationSettingsUsb();
	
	private String password;
	
	/**
	 * Left at 0 unless set; getInverseDirection treats 0 like any value other than 1.
	 */
	private byte direction;

	/////////////////////////////////////////////////////////

	/**
	 * Create ConfigurationCommunicationSettings using default settings.
	 */
	public ConfigurationCommunicationSettings() {
	}

	/**
	 * Both overloads store the address in the ethernet sub-settings, so getIpAdress reads it back
	 * from there.
	 */
	public final void setIpAdress(InetAddress ipAdress) {
		this.ethernet.setAddress(ipAdress);
	}
	
	/**
	 * Any UnknownHostException from the ethernet sub-settings propagates to the caller unchanged.
	 */
	public final void setIpAdress(String ipAdress) throws UnknownHostException {
		this.ethernet.setAddress(ipAdress);
	}

	/**
	 * Create ConfigurationCommunicationSettings using the given parameters.
	 *
	 * @param config
	 */
	public ConfigurationCommunicationSettings(ConfigurationCommunicationSettings config) {

		// A null source leaves every field at its declared default instead of throwing.
		if (config == null) {
			return;
		}

		// Enums, primitives, the log path and the password are assigned directly; Strings are
		// immutable, so sharing them with the source is harmless.
		protocolLayer = config.protocolLayer;
		communicationLayer = config.communicationLayer;
		physicalLayer = config.physicalLayer;
		pointToPoint = config.pointToPoint;
		sleepTime = config.sleepTime;
		bufferSize = config.bufferSize;
		logPathPhysicalLayer = config.logPathPhysicalLayer;
		password = config.password;
		direction = config.direction;

		// Each sub-settings object is rebuilt from the source's, so this copy holds its own
		// instances rather than the source's references.
		modem = new ConfigurationCommunicationSettingsModem(config.modem);

		usb = new ConfigurationCommunicationSettingsUsb(config.usb);
		serial = new ConfigurationCommunicationSettingsSerial(config.serial);
		bluetooth = new ConfigurationCommunicationSettingsBluetooth(config.bluetooth);
		app = new ConfigurationCommunicationSettingsApp(config.app);
		sitp = new ConfigurationCommunicationSettingsSitp(config.sitp);
		ethernet = new ConfigurationCommunicationSettingsEthernet(config.ethernet);
		center = new ConfigurationCommunicationSettingsIzarCenter(config.center);
	}

	/**
	 * @return the androidNfcTag
	 */
	public final Object getAndroidNfcTag() {
		return androidNfcTag;
	}

	/**
	 * @return the application
	 */
	public final ConfigurationCommunicationSettingsApp getApplicationLayerSettings() {
		// Returns the live sub-object, not a copy; changes made through it affect these settings.
		return app;
	}

	/**
	 * @return the bluetooth
	 */
	public final ConfigurationCommunicationSettingsBluetooth getBluetoothSettings() {
		return bluetooth;
	}

	/**
	 * @return the bufferSize
	 */
	public final int getBufferSize() {
		return bufferSize;
	}

	/**
	 * @return Call command of integrated modem
	 */
	public final String getCallCmd() {
		return modem.getCallCmd();
	}

	/**
	 * @return the centerSettings
	 */
	public final ConfigurationCommunicationSettingsIzarCenter getCenterSettings() {
		return center;
	}

	/**
	 * @return the communicationLayer
	 */
	public final EnumCommunicationLayer getCommunicationLayer() {
		return communicationLayer;
	}

	/**
	 * @return the dataBits
	 */
	public final int getDataBits() {
		return serial.getDataBits();
	}

	/**
	 * @return the direction
	 */
	public final byte getDirection() {
		return direction;
	}

	/**
	 * @return State of DTR pin
	 */
	public final EnumDTR getDtr() {
		return serial.getDtr();
	}

	/**
	 * @return the ethernet
	 */
	public final ConfigurationCommunicationSettingsEthernet getEthernetSettings() {
		return ethernet;
	}

	/**
	 * @return Hang up command of integrated modem
	 */
	public final String getHangUpCmd() {
		return modem.getHangUpCmd();
	}

	/**
	 * @return the inverseDirection
	 */
	public final byte getInverseDirection() {
		// Maps 1 to 2 and every other value to 1, so 0 gives 1, 2 gives 1 and 1 gives 2. Only 1
		// and 2 round-trip.
		return (byte) (direction == 1 ? 2 : 1);
	}

	/**
	 * @return the ipAdress
	 */
	public final InetAddress getIpAdress() {
		return ethernet.getAddress();
	}

	/**
	 * @return the logPathPhysicalLayer
	 */
	public final String getLogPathPhysicalLayer() {
		return logPathPhysicalLayer;
	}

	/**
	 * @return the baudrate
	 */
	public final int getMbusBaudrate() {
		return center.getMbusBaudrate();
	}

	/**
	 * @return the password
	 */
	public final String getMbusPassword() {
		return center.getMbusPassword();
	}

	/**
	 * @return the user
	 */
	public final String getMbusUser() {
		return center.getMbusUser();
	}

	/**
	 * @return the endCommand
	 */
	public final String getModemCmdEnd() {
		return modem.getCmdEnd();
	}

	/**
	 * @return the init
	 */
	public final String getModemInit() {
		return modem.getInit();
	}

	public final String getModemPhoneNumber() {
		return modem.getPhoneNumber();
	}

	/**
	 * @return the phonePin
	 */
	public final String getModemPin() {
		return modem.getPin();
	}

	/**
	 * @return the modem
	 */
	public final ConfigurationCommunicationSettingsModem getModemSettings() {
		return modem;
	}

	/**
	 * @return the openActionList
	 */
	public final String getOpenActionList() {
		return bluetooth.getOpenActionList();
	}

	/**
	 * @return the parity
	 */
	public final EnumParity getParity() {
		return serial.getParity();
	}

	/**
	 * @return the password
	 */
	public final String getPassword() {
		return password;
	}
	
	/**
	 * @return the address
	 */
	public final String getPhysicalAddress() {
		// The physical address is always held in the bluetooth sub-settings, whatever the physical
		// layer is.
		return bluetooth.getAddress();
	}

	/**
	 * @return the physicalLayer
	 */
	public final EnumPhysicalLayer getPhysicalLayer() {
		return physicalLayer;
	}

	/**
	 * @return the port
	 */
	public final int getPort() {
		// The port lives in the ethernet sub-settings next to the IP address.
		return ethernet.getPort();
	}

	/**
	 * @return the protocolLayer
	 */
	public final EnumProtocolLayer getProtocolLayer() {
		return protocolLayer;
	}

	/**
	 * @return Retries of sent data
	 */
	public final int getRetries() {
		return app.getRetries();
	}

	/**
	 * @return the retriesCall
	 */
	public final int getRetriesCall() {
		return modem.getRetriesCall();
	}

	public final int getRetriesReOpen() {
		return app.getRetriesReOpen();
	}

	/**
	 * @return the retriesWakeUp
	 */
	public final int getRetriesWakeUp() {
		return app.getRetriesWakeUp();
	}

	/**
	 * @return State of RTS pin
	 */
	public final EnumRTS getRts() {
		return serial.getRts();
	}

	public final int getSerialBaudRate() {
		return serial.getBaudRate();
	}

	public final String getSerialComPort() {
		return serial.getComPort();
	}

	public final ConfigurationCommunicationSettingsSerial getSerialSettings() {
		return serial;
	}

	/**
	 * @return the sitpDataExchangeMode
	 */
	public final EnumSitpDataStructureIdentifier getSitpDataExchangeMode() {
		return sitp.getSitpDataExchangeMode();
	}

	/**
	 * @return the sitpDeviceAddress
	 */
	public final MbusSecondaryAddress getSitpDeviceAddress() {
		return sitp.getDeviceAddress();
	}

	/**
	 * @return the sitpKeyInformation
	 */
	public final SitpKeyInformation getSitpKeyInformation() {
		return sitp.getKeyInformation();
	}

	public final ConfigurationCommunicationSettingsSitp getSitpSettings() {
		return sitp;
	}

	/**
	 * @return the sleepTime
	 */
	public final long getSleepTime() {
		return sleepTime;
	}

	/**
	 * @return the stopBits
	 */
	public final EnumStopBit getStopBits() {
		return serial.getStopBits();
	}

	/**
	 * @return Timeout in milliseconds for receiving a telegram after receiving
	 *         the last byte
	 */
	public final int getTimeoutAfterTelegram() {
		return app.getTimeoutAfterTelegram();
	}

	/**
	 * @return the timeoutAfterTelegramBt
	 */
	public final int getTimeoutAfterTelegramBt() {
		return app.getTimeoutAfterTelegramBt();
	}

	/**
	 * @return Timeout in milliseconds for connecting
	 */
	public final int getTimeoutCall() {
		return modem.getTimeoutCall();
	}

	/**
	 * @return Timeout to connect with group leader in milliseconds
	 */
	public final int getTimeoutConnect() {
		return app.getTimeoutConnect();
	}

	/**
	 * @return the timeoutConnectBt
	 */
	public final int getTimeoutConnectBt() {
		return app.getTimeoutConnectBt();
	}

	/**
	 * @return Timeout in milliseconds for receiving data
	 */
	public final int getTimeoutNoAnswer() {
		return app.getTimeoutNoAnswer();
	}

	/**
	 * @return the timeoutNoAnswer
	 */
	public final int getTimeoutNoAnswerBt() {
		return app.getTimeoutNoAnswerBt();
	}

	/**
	 * @return Timeout between data packets
	 */
	public final int getTimeoutNoDataFollows() {
		return app.getTimeoutNoDataFollows();
	}

	/**
	 * @return the timeoutNoDataFollows
	 */
	public final int getTimeoutNoDataFollowsBt() {
		return app.getTimeoutNoDataFollowsBt();
	}

	/**
	 * @return Watchdog timer in milliseconds
	 */
	public final int getTimeoutNoReceive() {
		return app.getTimeoutNoReceive();
	}

	/**
	 * @return the timeoutNoReceive
	 */
	public final int getTimeoutNoReceiveBt() {
		return app.getTimeoutNoReceiveBt();
	}

	/**
	 * @return Timeout in milliseconds for receiving data after wake up
	 */
	public final int getTimeoutWakeUp() {
		return app.getTimeoutWakeUp();
	}

	/**
	 * @return the timeoutWakeUpBt
	 */
	public final int getTimeoutWakeUpBt() {
		return app.getTimeoutWakeUpBt();
	}

	/**
	 * @return Number of tries for a wake-up runs
	 */
	public final int getTriesWakeUp() {
		return app.getTriesWakeUp();
	}

	/**
	 * @return the usbAddress
	 */
	public final String getUsbAddress() {
		return usb.getAddress();
	}

	public final ConfigurationCommunicationSettingsUsb getUsbSettings() {
		return usb;
	}

	/**
	 * @return the modemConnection
	 */
	public final boolean isModemConnection() {
		return modem.isConnection();
	}

	/**
	 * @return the pointToPoint
	 */
	public final boolean isPointToPoint() {
		return pointToPoint;
	}

	/**
	 * @return Is baudrate set
	 */
	public final boolean isSetMBusBaudrate() {
		return center.isSetMBusBaudrate();
	}

	/**
	 * @param androidNfcTag
	 *            the androidNfcTag to set
	 */
	public final void setAndroidNfcTag(Object androidNfcTag) {
		this.androidNfcTag = androidNfcTag;
	}

	/**
	 * @param app
	 *            the app
	 * @return the application
	 */
	public final ConfigurationCommunicationSettings setApplicationLayerSettings(ConfigurationCommunicationSettingsApp app) {
		// Stores the given object by reference, and later changes by the caller show up here. A
		// null makes every accessor that forwards to app throw NullPointerException. Returns this
		// for chaining.
		this.app = app;
		return this;
	}

	/**
	 * @param bluetooth
	 *            the bluetooth
	 * @return the bluetooth
	 */
	public final ConfigurationCommunicationSettings setBluetoothSettings(ConfigurationCommunicationSettingsBluetooth bluetooth) {
		// Stored by reference; a null makes getPhysicalAddress, getOpenActionList and their
		// setters throw NullPointerException.
		this.bluetooth = bluetooth;
		return this;
	}

	/**
	 * @param bufferSize
	 *            the bufferSize to set
	 */
	public final void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	/**
	 * Call command of given phone number for integrated modem
	 */
	public final void setCallCmd(String callCmd) {
		modem.setCallCmd(callCmd);
	}

	/**
	 * @param centerSettings
	 *            the centerSettings to set
	 * @return the centerSettings
	 */
	public final ConfigurationCommunicationSettings setCenterSettings(ConfigurationCommunicationSettingsIzarCenter centerSettings) {
		// Stored by reference; a null breaks every MBus user, password and baudrate accessor.
		this.center = centerSettings;
		return this;
	}

	/**
	 * @param communicationLayer
	 *            the communicationLayer to set
	 */
	public final void setCommunicationLayer(EnumCommunicationLayer communicationLayer) {
		this.communicationLayer = communicationLayer;
	}

	/**
	 * @param dataBits
	 *            the dataBits to set
	 */
	public final void setDataBits(int dataBits) {
		serial.setDataBits(dataBits);
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public final void setDirection(byte direction) {
		this.direction = direction;
	}

	/**
	 * Set state of DTR pin
	 */
	public final void setDtr(EnumDTR dtr) {
		serial.setDtr(dtr);
	}

	/**
	 * @param ethernet
	 *            the ethernet to set
	 * @return the ethernet
	 */
	public final ConfigurationCommunicationSettings setEthernetSettings(ConfigurationCommunicationSettingsEthernet ethernet) {
		// Stored by reference; a null breaks the IP address and port accessors.
		this.ethernet = ethernet;
		return this;
	}

	/**
	 * Hang up command of integrated modem
	 */
	public final void setHangUpCmd(String hangUpCmd) {
		modem.setHangUpCmd(hangUpCmd);
	}

	/**
	 * @param logPathPhysicalLayer
	 *            the logPathPhysicalLayer to set
	 */
	public final void setLogPathPhysicalLayer(String logPathPhysicalLayer) {
		this.logPathPhysicalLayer = logPathPhysicalLayer;
	}

	/**
	 * Set baudrate for configuration of a MBUS device.
	 */
	public final void setMbusBaudrate(int mBusBaudrate) {
		center.setMbusBaudrate(mBusBaudrate);
	}

	/**
	 * Set password for configuration of a MBUS device.
	 */
	public final void setMbusPassword(String mBusPassword) {
		center.setMbusPassword(mBusPassword);
	}

	/**
	 * Set user for configuration of a MBUS device.
	 */
	public final void setMbusUser(String mBusUser) {
		center.setMbusUser(mBusUser);
	}

	/**
	 * @param endCommand
	 *            the endCommand to set
	 */
	public final void setModemCmdEnd(String endCommand) {
		modem.setCmdEnd(endCommand);
	}

	/**
	 * @param connection
	 *            the modemConnection to set
	 */
	public final void setModemConnection(boolean connection) {
		modem.setConnection(connection);
	}

	/**
	 * @param init
	 *            the init command to set
	 */
	public final void setModemInit(String init) {
		modem.setInit(init);
	}

	/**
	 * @param phoneNumber
	 *            The phone number to use
	 */
	public final void setModemPhoneNumber(String phoneNumber) {
		modem.setPhoneNumber(phoneNumber);
	}

	/**
	 * @param phonePin
	 *            the phonePin to set
	 */
	public final void setModemPin(String phonePin) {
		modem.setPin(phonePin);
	}

	/**
	 * @param modem
	 *            the modem
	 * @return the modem
	 */
	public final ConfigurationCommunicationSettings setModemSettings(ConfigurationCommunicationSettingsModem modem) {
		// Stored by reference; a null breaks every modem accessor and toString when the
		// communication layer is MODEM.
		this.modem = modem;
		return this;
	}

	/**
	 * @param openActionList
	 *            the openActionList to set
	 */
	public final void setOpenActionList(String openActionList) {
		bluetooth.setOpenActionList(openActionList);
	}

	/**
	 * @param parity
	 *            the parity to set
	 */
	public final void setParity(EnumParity parity) {
		serial.setParity(parity);
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public final void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public final void setPhysicalAddress(String address) {
		bluetooth.setAddress(address);
	}

	/**
	 * @param physicalLayer
	 *            the physicalLayer to set
	 */
	public final void setPhysicalLayer(EnumPhysicalLayer physicalLayer) {
		this.physicalLayer = physicalLayer;
	}

	/**
	 * @param pointToPoint
	 *            the pointToPoint to set
	 */
	public final void setPointToPoint(boolean pointToPoint) {
		this.pointToPoint = pointToPoint;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	public final void setPort(int port) {
		ethernet.setPort(port);
	}

	/**
	 * @param protocolLayer
	 *            the protocolLayer to set
	 */
	public final void setProtocolLayer(EnumProtocolLayer protocolLayer) {
		this.protocolLayer = protocolLayer;
	}

	/**
	 * Repeat run number to send data.
	 */
	public final void setRetries(int retries) {
		this.app.setRetries(retries);
	}

	/**
	 * @param retriesCall
	 *            the retriesCall to set
	 */
	public final void setRetriesCall(int retriesCall) {
		modem.setRetriesCall(retriesCall);
	}

	public final void setRetriesReOpen(int retriesReOpen) {
		this.app.setRetriesReOpen(retriesReOpen);
	}

	/**
	 * @param retriesWakeUp
	 *            the retriesWakeUp to set
	 */
	public final void setRetriesWakeUp(int retriesWakeUp) {
		this.app.setRetriesWakeUp(retriesWakeUp);
	}

	/**
	 * Set state of RTS pin
	 */
	public final void setRts(EnumRTS rts) {
		serial.setRts(rts);
	}

	public final void setSerialBaudRate(int baudRate) {
		serial.setBaudRate(baudRate);
	}

	public final void setSerialComPort(String comPort) {
		serial.setComPort(comPort);
	}

	public final ConfigurationCommunicationSettings setSerialSettings(ConfigurationCommunicationSettingsSerial serial) {
		// Stored by reference; a null breaks the serial accessors and toString for SERIAL and
		// SERIAL_MODEM.
		this.serial = serial;
		return this;
	}

	/**
	 * Set that baudrate for configuration of a MBUS device should be set.
	 */
	public final void setSetMBusBaudrate(boolean setMBusBaudrate) {
		center.setSetMBusBaudrate(setMBusBaudrate);
	}

	/**
	 * @param sitpDataExchangeMode
	 *            the sitpDataExchangeMode to set
	 */
	public final void setSitpDataExchangeMode(EnumSitpDataStructureIdentifier sitpDataExchangeMode) {
		sitp.setSitpDataExchangeMode(sitpDataExchangeMode);
	}

	/**
	 * @param sitpDeviceAddress
	 *            the sitpDeviceAddress to set
	 */
	public final void setSitpDeviceAddress(MbusSecondaryAddress sitpDeviceAddress) {
		sitp.setDeviceAddress(sitpDeviceAddress);
	}

	/**
	 * @param sitpKeyInformation
	 *            the sitpKeyInformation to set
	 */
	public final void setSitpKeyInformation(SitpKeyInformation sitpKeyInformation) {
		sitp.setKeyInformation(sitpKeyInformation);
	}

	public final ConfigurationCommunicationSettings setSitpSettings(ConfigurationCommunicationSettingsSitp sitp) {
		// Stored by reference; a null breaks the SITP accessors.
		this.sitp = sitp;
		return this;
	}

	/**
	 * Repeat time in milliseconds in read data cycle
	 */
	public final void setSleepTime(long sleepTime) {
		this.sleepTime = sleepTime;
	}

	/**
	 * @param stopBits
	 *            the stopBits to set
	 */
	public final void setStopBits(EnumStopBit stopBits) {
		serial.setStopBits(stopBits);
	}

	/**
	 * Timeout in milliseconds for receiving a telegram after receiving the last
	 * byte
	 */
	public final void setTimeoutAfterTelegram(int timeoutAfterTelegram) {
		app.setTimeoutAfterTelegram(timeoutAfterTelegram);
	}

	/**
	 * @param timeoutAfterTelegramBt
	 *            the timeoutAfterTelegramBt to set
	 */
	public final void setTimeoutAfterTelegramBt(int timeoutAfterTelegramBt) {
		app.setTimeoutAfterTelegramBt(timeoutAfterTelegramBt);
	}

	/**
	 * Timeout in milliseconds for connecting
	 */
	public final void setTimeoutCall(int timeoutCall) {
		modem.setTimeoutCall(timeoutCall);
	}

	/**
	 * Set timeout to connect with group leader in milliseconds
	 */
	public final void setTimeoutConnect(int timeoutConnect) {
		app.setTimeoutConnect(timeoutConnect);
	}

	/**
	 * @param timeoutConnectBt
	 *            the timeoutConnectBt to set
	 */
	public final void setTimeoutConnectBt(int timeoutConnectBt) {
		app.setTimeoutConnectBt(timeoutConnectBt);
	}

	/**
	 * Set timeout in milliseconds for receiving data
	 */
	public final void setTimeoutNoAnswer(int timeoutNoAnswer) {
		app.setTimeoutNoAnswer(timeoutNoAnswer);
	}

	/**
	 * @param timeoutNoAnswerBt
	 *            the timeoutNoAnswerBt to set
	 */
	public final void setTimeoutNoAnswerBt(int timeoutNoAnswerBt) {
		app.setTimeoutNoAnswerBt(timeoutNoAnswerBt);
	}

	/**
	 * Timeout between data packets
	 *
	 * @param timeoutNoDataFollows
	 */
	public final void setTimeoutNoDataFollows(int timeoutNoDataFollows) {
		app.setTimeoutNoDataFollows(timeoutNoDataFollows);
	}

	/**
	 * @param timeoutNoDataFollowsBt
	 *            the timeoutNoDataFollowsBt to set
	 */
	public final void setTimeoutNoDataFollowsBt(int timeoutNoDataFollowsBt) {
		app.setTimeoutNoDataFollowsBt(timeoutNoDataFollowsBt);
	}

	/**
	 * Set watchdog timer in milliseconds
	 */
	public final void setTimeoutNoReceive(int timeoutNoReceive) {
		app.setTimeoutNoReceive(timeoutNoReceive);
	}

	/**
	 * @param timeoutNoReceiveBt
	 *            the timeoutNoReceiveBt to set
	 */
	public final void setTimeoutNoReceiveBt(int timeoutNoReceiveBt) {
		app.setTimeoutNoReceiveBt(timeoutNoReceiveBt);
	}

	/**
	 * Timeout in milliseconds for receiving data after wake up
	 */
	public final void setTimeoutWakeUp(int timeoutWakeUp) {
		app.setTimeoutWakeUp(timeoutWakeUp);
	}

	/**
	 * @param timeoutWakeUpBt
	 *            the timeoutWakeUpBt to set
	 */
	public final void setTimeoutWakeUpBt(int timeoutWakeUpBt) {
		app.setTimeoutWakeUpBt(timeoutWakeUpBt);
	}

	/**
	 * Number of tries for a initial wake-up run
	 *
	 * @param triesWakeUp
	 */
	public final void setTriesWakeUp(int triesWakeUp) {
		this.app.setTriesWakeUp(triesWakeUp);
	}

	/**
	 * @param usbAddress
	 *            the usbAddress to set
	 */
	public final void setUsbAddress(String usbAddress) {
		usb.setAddress(usbAddress);
	}

	/**
	 * @param usb
	 *            the usb
	 * @return the usb
	 */
	public final ConfigurationCommunicationSettings setUsbSettings(ConfigurationCommunicationSettingsUsb usb) {
		// Stored by reference; a null breaks the USB address accessors.
		this.usb = usb;
		return this;
	}

	@Override
	public final String toString() {
		// These locals shadow the fields of the same name; the getters return the same values.
		EnumPhysicalLayer physicalLayer = getPhysicalLayer();
		EnumCommunicationLayer communicationLayer = getCommunicationLayer();
		EnumProtocolLayer protocolLayer = getProtocolLayer();

		StringBuilder configurationString = new StringBuilder();
		configurationString.append("ConfigurationCommunicationSettings={").append('\n');

		// name() throws NullPointerException if the physical layer was set to null.
		configurationString.append("Physical interface=").append(physicalLayer.name()).append('\n');

		// Only the sub-settings of the chosen physical layer are printed. SERIAL and SERIAL_MODEM
		// share the serial sub-settings, and any other layer adds nothing here.
		switch (physicalLayer) {
		case BLUETOOTH:
			configurationString.append(getBluetoothSettings());
			break;
		case ETHERNET:
			configurationString.append(getEthernetSettings());
			break;
		case SERIAL:
		case SERIAL_MODEM:
			configurationString.append(getSerialSettings());
			break;
		case USB:
			configurationString.append(getUsbSettings());
			break;
		default:
			break;
		}

		// name() throws NullPointerException if the communication layer was set to null.
		configurationString.append("Communication interface=").append(communicationLayer.name()).append('\n');

		// Modem settings are printed only for the MODEM communication layer, even though they are
		// always present.
		if (communicationLayer == EnumCommunicationLayer.MODEM) {
			configurationString.append(getModemSettings());
		}

		configurationString.append("Application interface=").append(protocolLayer.name()).append('\n');
		// Application-layer settings are printed for every protocol layer.
		configurationString.append(getApplicationLayerSettings());

		configurationString.append('}');

		return configurationString.toString();
	}
}
