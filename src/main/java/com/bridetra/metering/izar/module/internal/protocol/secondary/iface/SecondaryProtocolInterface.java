package com.bridetra.metering.izar.module.internal.protocol.secondary.iface;


import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmInterfaceVersionRequest;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch.DmMessageEncoder;
import com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch.SecondaryResponseHandler;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.CallbackRegistry;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.ConnectionListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.ExceptionListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.InterfaceVersionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.messagepack.MessagePackEncoder;
import com.bridetra.metering.izar.module.internal.protocol.secondary.codec.SecondaryFrameHandler;
import com.bridetra.metering.izar.module.internal.protocol.utils.FrameEncoder;
import com.bridetra.metering.izar.module.internal.protocol.utils.ParsingUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * This is the interface to be used to talk with the secondary device at the application
 * layer. It handles both the DM Secondary v1r0 protocol and the MOMO protocol.
 * <ol>
 * <li>It opens the communication channel and transmits the interface version request message</li>
 * <li>The device responds with the interface version response message.</li>
 * <li>Depending on the answer received, a decision will be taken on the protocol version to be used
 * and the incoming frames will be handled</li>
 * </ol>
 *
 */
public final class SecondaryProtocolInterface implements InterfaceVersionCallback, Runnable {

	private static final Logger logger = LoggerFactory.getLogger(SecondaryProtocolInterface.class);

	/**
	 * largest accepted length of an incoming binary frame
	 */
	private static final int MAX_MESSAGE_LENGTH = 1000000;

	private final String				name;
	private final IPhysicalWriterReader	connection;
	private final SecondaryResponseHandler dmProtocol;
	private final SecondaryFrameHandler momoProtocol;

	private volatile boolean			running;
	private boolean						hexMode;

	@Getter
	private final CallbackRegistry	callbacks	= new CallbackRegistry();

	/**
	 * contains the delay time after which an retry occurs, when the connection throws an exception
	 */
	private int								retryDelayMs	= 5 * 1000;
	private final ScheduledExecutorService	scheduler	= Executors.newSingleThreadScheduledExecutor(r -> {
		final Thread thread = new Thread(r);
		thread.setDaemon(true);
		return thread;
	});

	// null until we detect what kind of version is on the other side
	@Getter
	private volatile EnumSecondaryProtocolVersion protocolVersion;

	/**
	 * 
	 * @param name
	 *            name of the reading thread
	 * @param connection
	 *            connection to the secondary device
	 * @param moduleType
	 *            module type passed to the protocol handlers
	 */
	public SecondaryProtocolInterface(final String name, final IPhysicalWriterReader connection, final EnumModuleType moduleType) {
		super();
		this.name = name;
		this.connection = connection;
		// Both protocol handlers share this registry, so version answers decoded by either one
		// reach setVersion.
		this.callbacks.setVersionHandler(this);
		this.dmProtocol = new SecondaryResponseHandler(callbacks, moduleType);
		this.momoProtocol = new SecondaryFrameHandler(callbacks, moduleType);
	}

	/**
	 * Completes the interface initialization of the given instance
	 */
	public static void onConnect(final SecondaryProtocolInterface protocolInterface) {
		protocolInterface.notifyConnected();
	}

	/**
	 * stop the working thread
	 */
	public final void stop() {
		synchronized (this) {
			// This only clears the flag. The reader thread exits after its current blocking read
			// returns.
			running = false;
		}
	}
	
	/**
	 * Open the connection with secondary device and start a different thread to read from it.
	 */
	public final void connect() {
		synchronized (this) {
			if (!running) {
				this.running = true;
			}
			Thread readJobWorker = new Thread(this, this.name);
			readJobWorker.setDaemon(true);
			readJobWorker.start();
		}

	}

	/**
	 * Handing the interface initialization
	 */
	private void notifyConnected() {
		if (this.protocolVersion == null) {
			// set the default interface
			this.protocolVersion = EnumSecondaryProtocolVersion.MOMO;
		}
		final ConnectionListener connectionListener = this.callbacks.getConnectionListener();
		if (connectionListener != null) {
			connectionListener.onInterfaceInitialized();
		}
	}

	/*
	 * {@link InterfaceVersionCallback}
	 */
	@Override
	public final void setVersion(final String version) {
		// A null or blank version means MOMO. Any other unrecognised value gives UNKNOWN, after
		// which send throws IOException and incoming frames are dropped.
		switch (StringUtils.trimToEmpty(version)) {
		case "":
		case "MOMO":
			logger.info("The device is using the MOMO interface...");
			this.protocolVersion = EnumSecondaryProtocolVersion.MOMO;
			break;
		case "1.0":
			logger.info("The device is using the Dm Secondary v1r0 interface...");
			this.protocolVersion = EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0;
			break;
		default:
			this.protocolVersion = EnumSecondaryProtocolVersion.UNKNOWN;
		}
	}

	/**
	 * Sending a DMS Message Pack or MOMO message using the opened connection
	 * 
	 * @param obj
	 *            Any predefined/standard message from the context of the interface
	 * @throws IOException
	 */
	public final void send(final Object obj) throws IOException {
		// DM Secondary v1r0 is used as long as the version is not detected
		final EnumSecondaryProtocolVersion version = this.protocolVersion == null
				? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
				: this.protocolVersion;
		switch (version) {
		case DM_SECONDARY_V1R0:
			writeDmMessage(obj);
			break;
		case MOMO:
			writeMomoMessage(obj);
			break;
		default:
			throw new IOException("Protocol version unsupported");
		}
	}

	
	/**
	 * clear text/ByteArray to be transmitted at application layer
	 * 
	 * @param data
	 * @throws IOException
	 */
	private void writeFrame(final byte[] data) throws IOException {
		if (hexMode) {
			final HexString hexString = FrameEncoder.encodeFrame(data);
			this.connection.write(hexString);
		} else {
			final int length = data.length;
			final byte[] msgArray = new byte[length + 4];

			// A big-endian 4-byte length prefix goes before the payload. Example: 300 bytes gives
			// 00 00 01 2C, then the data.
			msgArray[0] = (byte) ((length >>> 24) & 0xFF);
			msgArray[1] = (byte) ((length >>> 16) & 0xFF);
			msgArray[2] = (byte) ((length >>> 8) & 0xFF);
			msgArray[3] = (byte) (length & 0xFF);

			System.arraycopy(data, 0, msgArray, 4, length);
			logger.info("Writing {} bytes to socket.", length);
			this.connection.write(new HexString(msgArray));
		}
	}

	/**
	 * This method handles every entering frame, triggering a different protocol handler that
	 * will decode the message according the corresponding standard
	 * 
	 * @param frame
	 */
	private void handleFrame(final byte[] frame) {
		try {
			if (this.protocolVersion != null) {
				switch (this.protocolVersion) {
				case DM_SECONDARY_V1R0:
					this.dmProtocol.decode(frame);
					break;
				case MOMO:
					this.momoProtocol.parseBytes(frame);
					break;
				default:
					logger.debug("Losing frame {}", HexString.getHumanReadableString(frame));
				}
			} else if (ArrayUtils.getLength(frame) > 2) {
				// While the version is unknown, the first bytes pick a handler. 0x92 is a
				// MessagePack two-element fixarray, tried as DM. The version is fixed only if
				// decoding throws no IOException.
				if ((frame[0] & 0xFF) == 0x92 && ((frame[1] & 0xFF) == 0x00 || (frame[1] & 0xFF) == 0x28)) {
					try {
						this.dmProtocol.decode(frame);
						this.protocolVersion = EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0;
					} catch (IOException e) {
						logger.info("It seems this is not a DmSecondary v1r0 device: {}", e.getMessage());
						logger.debug("I/O error", e);
					}
				} else if ((frame[0] & 0xFF) == 0x93 && (frame[1] & 0xFF) == 0x01 && ((frame[2] & 0xFF) == 0x00 || (frame[2] & 0xFF) == 0x0F)) {
					try {
						this.momoProtocol.parseBytes(frame);
						this.protocolVersion = EnumSecondaryProtocolVersion.MOMO;
					} catch (IOException e) {
						logger.info("It seems this is not a MOMO device: {}", e.getMessage());
						logger.debug("I/O error", e);
					}
				}
			}
		} catch (Exception t) {
			// A handler failure is reported to the listener when one is set, otherwise it is
			// logged. The read loop keeps running.
			t.printStackTrace();
			final ExceptionListener exceptionListener = this.callbacks.getExceptionListener();
			if (exceptionListener == null) {
				logger.error("cannot parse incoming frame from protocol version {}", this.protocolVersion, t);
			} else {
				exceptionListener.onNewException(t);
			}
		}

	}

	/**
	 * @throws IOException
	 */
	public final void writeDmMessage(final Object obj) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		MessagePacker unpacker = MessagePack.newDefaultPacker(bout);
		DmMessageEncoder.INSTANCE.encode(obj, unpacker);
		writeFrame(bout.toByteArray());
	}

	/**
	 * @throws IOException
	 */
	public final void writeMomoMessage(final Object obj) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		MessagePacker unpacker = MessagePack.newDefaultPacker(bout);
		MessagePackEncoder.INSTANCE.encode(obj, unpacker);
		writeFrame(bout.toByteArray());
	}

	/**
	 * @return the value from the handler of the active protocol version
	 */
	public final Long getSessionId() {
		// Precondition: the version must be detected first, because a switch on a null enum throws
		// NullPointerException.
		switch (this.protocolVersion) {
		case DM_SECONDARY_V1R0:
			return dmProtocol.getTimeOffset();
		default:
			return momoProtocol.getTimeOffset();
		}
	}

	/**
	 * Switches between hex string framing and length prefixed binary framing
	 * 
	 * @param hexMode
	 */
	public final void setHexMode(final boolean hexMode) {
		this.hexMode = hexMode;
	}
	
	/**
	 * {@link Runnable#run()}
	 */
	@Override
	public final void run() {
		// The connection is opened once. Retries only re-enter the loop while the status stays
		// RESERVED; they never reopen.
		boolean connected = this.connection.open();
		boolean notifyScheduled = false;

		while (running && connected && this.connection.getStatus() == EnumConnectionServiceStatus.RESERVED) {
			try {
				logger.info("Connected");

				// Run the initial request
				if (this.protocolVersion == null) {
					writeDmMessage(new DmInterfaceVersionRequest());
				}

				// delayed task on this interface
				if (!notifyScheduled) {
					scheduler.schedule(() -> onConnect(this), 5, TimeUnit.SECONDS);
					notifyScheduled = true;
				}

				/*
				 * we have a "reserved" connection
				 */
				while (this.connection.getStatus() == EnumConnectionServiceStatus.RESERVED && running) {
					if (hexMode) {
						final HexString message = ParsingUtil.INSTANCE.readFrame(this.connection);
						if (message != null) {
							handleFrame(message.getByteArray());
						}
					} else {
						// length prefixed frames: 4 bytes length, then the content

						// the first length byte must be 0, other bytes are skipped
						int toRead = this.connection.readOne();
						if (toRead == 0) {
							boolean readHeader = true;
							byte[] sizeArray = new byte[4];
							int length = 0;

							// Once the first byte is 0, the next three bytes form the length. A
							// length of 0 is a keep-alive, and the next three bytes are then read
							// as a fresh length. Example: 00 00 01 2C gives 300 bytes.
							while (readHeader) {
								// remaining three bytes of the length
								this.connection.read(sizeArray, 1, 3);
								// size
								final Integer valueOf = new HexString(sizeArray).getTypeC(false).intValue();
								length = valueOf.intValue();
								if (length == 0) {
									// this is keep alive package, ignore it
									logger.debug("Received length of 0. KeepAlive.");
									continue;
								}
								if (length > MAX_MESSAGE_LENGTH || length < 0) {
									// protocol fail, read the next length
									logger.warn("failure in the incoming frame length ({} bytes)... drop it!", length);
									continue;
								}

								// first content byte, a 0 starts a new length
								toRead = this.connection.readOne();
								if (toRead != 0) {
									readHeader = false;
								}
							}

							// The byte already consumed becomes frame2[0], so only length - 1
							// bytes remain. With length 1, nothing more is read.
							byte[] frame2 = new byte[length];
							frame2[0] = (byte) toRead;

							this.connection.read(frame2, 1, length - 1);
							if (logger.isDebugEnabled()) {
								logger.debug("incomming data: {}", new HexString(frame2));
							}
							handleFrame(frame2);
						}
					}
				}
			} catch (Exception t) {
				// After the sleep, the outer condition is re-checked. If the status left RESERVED
				// or stop was called, the thread ends.
				if (this.retryDelayMs > 0) {
					logger.info("Exception occured! wait {} before retry", this.retryDelayMs);
					logger.info(t.getMessage(), t);
					try {
						Thread.sleep(this.retryDelayMs);
						continue;
					} catch (InterruptedException e1) {
						Thread.currentThread().interrupt();
					}
				} else {
					logger.info("Exception occured!");
				}
			}
		}

		// The connection is closed only if it is still reserved. In every case, running is cleared
		// on exit.
		if (this.connection.getStatus() == EnumConnectionServiceStatus.RESERVED) {
			try {
				this.connection.close();
			} catch (IOException e) {
				logger.warn("Error while disconnecting", e);
			}
			logger.info("Disconnected");
		}
		running = false;
	}

}
