package com.bridetra.metering.izar.module.internal.protocol.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.Fcb;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBus;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.MBusCommunicationException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.PrimaryAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Generated;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class MBusApplicationLayer implements IApplicationLayerMBus {
	private static final Logger LOG = LoggerFactory.getLogger(MBusApplicationLayer.class);

	/** driver to put above physical interfaces in an appliance */
	protected ICommunicationWriterReader writerReader;

	/** the currently addressed mbus device */
	protected Identifiable device;

	/** generic interface for application layer listener */
	private IApplicationLayer.ApplicationLayerListener listener;

	/** communication settings */
	private ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();

	protected final Fcb fcb = new Fcb();

	private final List<IApplicationLayerStatusListener> listeners = new ArrayList<IApplicationLayerStatusListener>(5);

	private RawMessage lastMessage = null;

	/**
	 * the interpreter to parse the data
	 */
	protected IInterpretMBusWired interpreter;

	/**
	 * sends a REQ_UD2 and receives the answer, optionally followed by further frames
	 *
	 * @param multiFrame
	 *            if set, requests are repeated as long as the interpreted frame announces a following frame
	 * @return a list of received messages
	 * @throws MBusCommunicationException
	 *             thrown if no device is defined
	 * @throws IOException
	 *             thrown on IO problems
	 */
	private List<RawMessage> readFrames(final boolean multiFrame) throws MBusCommunicationException, IOException {
		if (device == null) {
			throw new MBusCommunicationException(MBusCommunicationException.EnumMBusCommunicationExceptionMessage.NO_DEVICE_DEFINED);
		}
		final ArrayList<RawMessage> frames = new ArrayList<RawMessage>();

		boolean expectingMoreFrames = false;
		do {
			// read next telegram
			RawMessage result = sendTelegram(fcb.inc(), FrameCodec.buildRequestFrame(device));
			// ignore NULL telegram
			if (result != null && interpreter != null) {
				result = new RawMessage(result.getRawFrame(), result.getReceptionInstant());
				final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> readingData = interpreter.interpretFull(result);
				frames.add(result);
				if (multiFrame) {
					expectingMoreFrames = readingData.getFrameDescription().isHasFollowingFrame();
				}
			} else {
				// otherwise reset exit condition to false
				expectingMoreFrames = false;
			}
		} while (expectingMoreFrames);

		return frames;
	}

	/**
	 * @return the interpreter used to parse the data
	 */
	public final IInterpretMBusWired getInterpreter() {
		return interpreter;
	}

	/**
	 * reads a telegram for the mbus wired procedure
	 *
	 * @param checkStart
	 *            if set, a complete frame starting with 0x55 or 0xE5 is only accepted once the no-answer timeout has
	 *            passed; until then reception goes on
	 * @return the received raw message
	 *
	 * @throws IOException
	 *             thrown on IO problems
	 */
	private RawMessage receiveTelegram(final boolean checkStart) throws IOException {
		final HexString result = new HexString(new byte[0]);

		// mbus baudrate is determined by mbus driver
		int mbusBaudrate = settings.getMbusBaudrate();
		long sleepTime;
		if (mbusBaudrate > 0) {
			// default sleep 75 / baudrate in ms
			sleepTime = 75000 / mbusBaudrate;
		} else {
			// if no mbus-baudrate is configured assume default 2400 baud
			sleepTime = 25;
			mbusBaudrate = 2400;
		}

		final long settingTimeoutNoAnswer = settings.getTimeoutNoAnswer();
		final double settingTimeoutNoAnswerBt = settings.getTimeoutNoAnswerBt();
		final double bitDurationMs = 1000.0 / mbusBaudrate;
		final long settingTimeoutNoDataFollows = settings.getTimeoutNoDataFollows();
		final long settingTimeoutNoDataFollowsBt = (long) (settings.getTimeoutNoDataFollowsBt() * bitDurationMs);

		// read until valid telegram dataframe is received or timeout limits are reached
		final long checkTimeoutNoAnswer = settingTimeoutNoAnswer + (long) (settingTimeoutNoAnswerBt * bitDurationMs);
		final long checkTimeoutNoDataFollows = settingTimeoutNoDataFollows + settingTimeoutNoDataFollowsBt;
		long timeoutDataFollows, timeoutNoAnswer;
		if (checkTimeoutNoDataFollows > 0) {
			timeoutDataFollows = checkTimeoutNoDataFollows;
		} else {
			timeoutDataFollows = checkTimeoutNoAnswer;
		}
		// overall reception limit is at least 10 seconds
		if (checkTimeoutNoAnswer > 10000) {
			timeoutNoAnswer = checkTimeoutNoAnswer;
		} else {
			timeoutNoAnswer = 10000;
		}

		final long start = System.currentTimeMillis();
		long lastRx = 0;

		// repeat until valid rawmessage can be extracted or timeout mechanism fires
		do {
			try {
				final byte[] data = writerReader.read();
				if (data != null && data.length != 0) {
					result.append(new HexString(data));
					if (LOG.isDebugEnabled() && lastRx == 0) {
						LOG.debug("Received beginning of telegram.");
					}
					lastRx = System.currentTimeMillis();
				}
			} catch (final IOException e) {
				if (LOG.isTraceEnabled()) {
					LOG.trace(e.getMessage(), e);
				}
			}

			boolean okay = false;
			byte[] resultBytes;
			if (result.getByteCount() > 0) {
				// check whether the received bytes form a complete frame
				resultBytes = result.getByteArray();
				final int l = resultBytes.length;
				if (l > 0 && resultBytes[0] == (byte) 0xE5) {
					okay = true;
				} else if (l >= 10 && resultBytes[0] == 0x55) {
					okay = resultBytes[9] == 0x55;
				} else if (l > 6 && resultBytes[0] == 0x68 && resultBytes[3] == 0x68) {
					final int lengthFrame = resultBytes[1] & 0xFF;
					okay = l >= 6 + lengthFrame && resultBytes[5 + lengthFrame] == 0x16;
				} else if (l > 8 && resultBytes[0] == (byte) 0xD8 && resultBytes[5] == (byte) 0xD8) {
					final byte[] rawfl = Arrays.copyOfRange(resultBytes, 1, 3);
					final int lengthFrame = new HexString(rawfl).getTypeB().intValue();
					okay = l >= 8 + lengthFrame && resultBytes[7 + lengthFrame] == 0x16;
				}
			}
			final long now = System.currentTimeMillis();
			boolean timeout = now - start > checkTimeoutNoAnswer;

			if (okay) {
				boolean keepReceiving = false;
				if (checkStart) {
					resultBytes = result.getByteArray();
					final byte firstByte = resultBytes[0];
					keepReceiving = (firstByte == 0x55 || firstByte == (byte) 0xE5) && !timeout;
				}
				if (!keepReceiving) {
					if (LOG.isDebugEnabled()) {
						LOG.debug("received data {}", result);
					}
					final ReceiveData receiveData = new ReceiveData(result.getByteArray(), start);
					for (final IApplicationLayerStatusListener statusListener : listeners) {
						statusListener.onReceive(receiveData);
					}
					return new RawMessage(result.getByteArray(), start);
				}
			} else if (lastRx != 0) {
				// if a timeout after last data reception is reached
				timeout = now - lastRx > timeoutDataFollows;
			}

			if (timeout || now - start > timeoutNoAnswer) {
				throw new IOException("Timeout occured");
			}

			// sleep before retry
			try {
				Thread.sleep(sleepTime);
			} catch (final InterruptedException e) {
				LOG.info("interrupted read sleep", e);
				Thread.currentThread().interrupt();
			}
		} while (true);
	}

	/**
	 * sends a telegram over the mbus driver. Afterwards waits for acknowledge and/or answer
	 *
	 * @param c
	 *            the frame count value
	 * @param telegram
	 *            the telegram to send
	 * @return the received raw message
	 * @throws IOException
	 *             in case of transmission problems
	 */
	public final RawMessage sendTelegram(final int c, final byte[] telegram) throws IOException {
		return sendTelegram(c, telegram, false);
	}

	/**
	 * sends a telegram over the mbus driver. Afterwards waits for acknowledge and/or answer
	 *
	 * @param c
	 *            the frame count value
	 * @param telegram
	 *            the telegram to send
	 * @param checkStart
	 *            passed on to the reception, see {@link #receiveTelegram(boolean)}
	 * @return the received raw message
	 * @throws IOException
	 *             in case of transmission problems
	 */
	private RawMessage sendTelegram(final int c, final byte[] telegram, final boolean checkStart) throws IOException {
		int retriesLeft = settings.getRetries();
		while (retriesLeft >= 0) {
			try {
				writeTelegram(c, telegram, checkStart);
				return lastMessage;
			} catch (final IOException e) {
				LOG.warn("Timeout occured. Remaining retries: {}", retriesLeft);
				if (retriesLeft <= 0) {
					throw e;
				}
			}
			retriesLeft--;
		}
		throw new IOException("Timeout occured");
	}

	/**
	 * write telegram data and receive the answer
	 *
	 * @param c
	 *            the frame count value
	 * @param telegram
	 *            the telegram to send
	 * @param checkStart
	 *            signals the receive part to check starting correctness
	 * @throws IOException
	 *             thrown if transmission timer expired
	 */
	private void writeTelegram(final int c, final byte[] telegram, final boolean checkStart) throws IOException {
		final byte[] data = FrameCodec.setAccessFlag(c, telegram);
		if (LOG.isDebugEnabled()) {
			LOG.debug("Write data: {}", HexString.getHumanReadableString(data));
		}

		int baudrate = writerReader.getCommunicationSettings().getMbusBaudrate();
		if (baudrate <= 0) {
			baudrate = 300;
		}
		// time needed for the byte transfer: byte length * 8 bits per byte * 1000 ms / baudrate
		final double deltaTime = (double) data.length * 1000 * 8 / baudrate;
		// clear driver buffer
		writerReader.emptyBuffer();
		// send data
		final HexString buffer = new HexString(data);
		writerReader.write(buffer);
		// wait for double the data transmit time
		try {
			Thread.sleep((long) deltaTime << 1);
		} catch (final InterruptedException e1) {
			LOG.info(e1.getMessage(), e1);
			Thread.currentThread().interrupt();
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("Finished data transmission.");
		}

		// receive the data
		lastMessage = receiveTelegram(checkStart);

		// wait if there is a pause between read telegrams (or before write of the following message)
		final long settingTimeoutAfterTelegram = settings.getTimeoutAfterTelegram();
		final double settingTimeoutAfterTelegramBt = settings.getTimeoutAfterTelegramBt();
		int mbusBaudrate = settings.getMbusBaudrate();
		if (mbusBaudrate <= 0) {
			// as on reception, assume 2400 baud if none is configured
			mbusBaudrate = 2400;
		}
		final double bitDurationMs = 1000.0 / mbusBaudrate;
		final long checkTimeoutAfterTelegram = settingTimeoutAfterTelegram + (long) (settingTimeoutAfterTelegramBt * bitDurationMs);
		try {
			Thread.sleep(checkTimeoutAfterTelegram);
		} catch (final InterruptedException e2) {
			LOG.info(e2.getMessage(), e2);
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * sends a telegram over a MBus driver and waits for acknowledge. Stops at first acknowledge which was sent and
	 * received. If the last attempt fails with an IOException, that exception is thrown.
	 *
	 * @param fc
	 *            the frame count value
	 * @param telegram
	 *            the telegram to send
	 * @throws IOException
	 *             if the last attempt failed, e.g. by a timeout
	 */
	public final void sendAcknowledged(final int fc, final byte[] telegram) throws IOException {
		int retriesLeft = settings.getRetries();
		while (retriesLeft >= 0) {
			try {
				writeTelegram(fc, telegram, false);
				if (FrameCodec.isAck(lastMessage.getRawFrame())) {
					break;
				}
			} catch (final IOException e) {
				LOG.warn("Timeout occured. Remaining retries: {}", retriesLeft);
				if (retriesLeft <= 0) {
					throw e;
				}
			}
			retriesLeft--;
		}
	}

	/**
	 * creates a wired MBus layer
	 *
	 * @param interpreter
	 *            the interpreter to parse the data
	 */
	public MBusApplicationLayer(final IInterpretMBusWired interpreter) {
		this.interpreter = interpreter;
	}

	/**
	 * Sends a telegram. Does not retry in any case
	 *
	 * @param fc
	 *            the frame count value
	 * @param telegram
	 *            the telegram to send
	 * @throws IOException
	 *             in case of transmission problems
	 */
	private void sendTelegramOnce(final int fc, final byte[] telegram) throws IOException {
		writeTelegram(fc, telegram, false);
	}

	@Override
	public void addListener(final IApplicationLayerStatusListener listener) {
		listeners.add(listener);
	}

	@Override
	public void close() {
		if (writerReader != null) {
			writerReader.closeQuietly();
		}
	}

	@Override
	public final void deselectDevice() {
		try {
			sendAcknowledged(0, device instanceof PrimaryAddress
					? FrameCodec.buildFrameHeader((byte) 0x40,
							((PrimaryAddress) device).getValue())
					: device instanceof IdentificationAddress || device instanceof MbusSecondaryAddress
							? FrameCodec.buildFrameHeader((byte) 0x40, (byte) 0xFD)
							: new byte[0]);
		} catch (final IOException e) {
			LOG.error(e.getMessage());
			LOG.debug("Error detail", e);
		}
	}

	@Override
	@Generated
	public ICommunicationWriterReader getCommunicationWriterReader() {
		return writerReader;
	}

	@Override
	public ConfigurationCommunicationSettings getParams() {
		return settings;
	}

	@Override
	public EnumConnectionServiceStatus getStatus() {
		if (writerReader == null) {
			return EnumConnectionServiceStatus.ERROR;
		}
		return writerReader.getStatus();
	}

	@Override
	public RawMessage identifyDevice() throws IOException {
		write(new HexString("80").getByteArray(), 0x50);
		return lastMessage;
	}

	@Override
	public boolean isPrimaryDeviceSelected() {
		return device instanceof PrimaryAddress;
	}

	@Override
	public void onLeave() {
		if (writerReader != null) {
			writerReader.closeQuietly();
		}
	}

	@Override
	public Object read() throws IOException {
		return new ReceiveData(lastMessage.getRawFrame());
	}

	@Override
	public void release() {
		if (writerReader != null) {
			if (getStatus() == EnumConnectionServiceStatus.RESERVED && settings != null && settings.getApplicationLayerSettings().isSendAppReset() && StringUtils.isNotEmpty(settings.getApplicationLayerSettings().getAppResetValue())) {
				try {
					final String rawAppResetValue = settings.getApplicationLayerSettings().getAppResetValue();
					LOG.info("Application reset 0x{} will be sent now.", rawAppResetValue);
					write(new HexString(rawAppResetValue).getByteArray(), 0x50);
				} catch (final IOException e) {
					LOG.error(e.getMessage(), e);
				}
			}
			writerReader.closeQuietly();
		}
	}

	@Override
	public boolean removeListener(final IApplicationLayerStatusListener listener) {
		return listeners.remove(listener);
	}

	@Override
	public void reserve(final ConfigurationCommunicationSettings conf) throws IOException {
		setParams(conf);
		// open the connection
		if (writerReader != null && !writerReader.open()) {
			throw new IOException("Could not open the physical interface");
		}
	}

	@Override
	public RawMessage sendReqUd2() throws MBusCommunicationException, IOException {
		final List<RawMessage> frames = readFrames(false);
		if (!frames.isEmpty()) {
			return frames.get(0);
		}
		return null;
	}

	@Override
	public void sendSelect(final Identifiable dev) throws IOException {
		if (dev instanceof IdentificationAddress) {
			sendAcknowledged(fcb.inc(), FrameCodec.buildAddressFrame(dev));
		}
		device = dev;
	}

	@Override
	public RawMessage sendSelectDeviceSearch(final Identifiable dev) throws IOException {
		if (dev == null) {
			throw new IOException(MBusCommunicationException.EnumMBusCommunicationExceptionMessage.NO_DEVICE_DEFINED.name());
		}
		device = dev;
		final long start = System.currentTimeMillis();
		// expect acknowledge from slave for sending address frame
		final RawMessage frame = sendTelegram(fcb.init(), FrameCodec.buildAddressFrame(device), true);
		final long end = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {
			LOG.debug(">> duration: {}", Long.valueOf(end - start));
		}

		// unset device if failure
		if (!FrameCodec.isAck(frame.getRawFrame())) {
			device = null;
		}
		return frame;
	}

	@Override
	public void setCommunicationWriterReader(final ICommunicationWriterReader writerReader) {
		this.writerReader = writerReader;
	}

	@Override
	public void setListener(final IApplicationLayer.ApplicationLayerListener listener) {
		this.listener = listener;
	}

	@Override
	public void setParams(final ConfigurationCommunicationSettings conf) {
		this.settings = conf;
		if (writerReader != null) {
			writerReader.setCommunicationSettings(conf);
		}
	}

	@Override
	public void setPhysicalWriterReader(final IPhysicalWriterReader writerReader) {
		if (this.writerReader != null) {
			this.writerReader.setPhysicalWriterReader(writerReader);
		}
	}

	@Override
	public void shutDown() {
		writerReader.shutDown();
	}

	@Override
	public void stopOpen() {
		writerReader.stopOpen();
	}

	@Override
	public void write(final byte[] telegram, final Integer... addressSubstitution) throws IOException {
		int retriesLeft = settings.getRetries();
		while (retriesLeft >= 0) {
			try {
				writeWithoutRetries(telegram, addressSubstitution);
				return;
			} catch (final IOException e) {
				LOG.warn("Timeout occured. Remaining retries: {}", retriesLeft);
				if (retriesLeft <= 0) {
					throw e;
				}
			}
			retriesLeft--;
		}
	}

	/**
	 * send a telegram and read all answers until no more frame is there. If an answer is not present an IOException is
	 * thrown.
	 *
	 * @param telegram
	 *            the telegram to send
	 * @param addressSubstitution
	 *            passed on to the building of the data frame
	 * @return list
	 * @throws IOException
	 *             if a frame was otherwise not received
	 */
	@Override
	public List<RawMessage> writeAndReadAll(final byte[] telegram, final Integer... addressSubstitution) throws IOException {
		int retriesLeft = settings.getRetries();
		while (retriesLeft >= 0) {
			try {
				final byte[] data = FrameCodec.buildDataFrame(device, telegram, addressSubstitution);
				writeTelegram(fcb.inc(), data, false);

				if (!FrameCodec.isAck(lastMessage.getRawFrame())) {
					throw new IOException("Unexpected answer. Was expecting acknowledge.");
				}
			} catch (final IOException e) {
				LOG.warn("Timeout occured. Remaining retries: {}", retriesLeft);
				if (retriesLeft <= 0) {
					throw e;
				}
				retriesLeft--;
				continue;
			}

			try {
				return readFrames(true);
			} catch (final MBusCommunicationException e) {
				throw new IOException(e);
			}
		}
		return Collections.emptyList();
	}

	@Override
	public void writeWithoutRetries(final byte[] telegram, final Integer... addressSubstitution) throws IOException {

		final byte[] data = FrameCodec.buildDataFrame(device, telegram, addressSubstitution);
		writeTelegram(fcb.inc(), data, false);

		if (!FrameCodec.isAck(lastMessage.getRawFrame())) {
			throw new IOException("Unexpected answer. Was expecting acknowledge.");
		}

		sendTelegramOnce(fcb.inc(), FrameCodec.buildRequestFrame(device));
	}

}
