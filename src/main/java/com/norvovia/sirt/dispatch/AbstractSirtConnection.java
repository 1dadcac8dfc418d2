/*
 * Maintains a command link to a SIRT device. A read thread turns incoming frames into telegrams,
 * checks their CRC, files device telegrams into per-type maps and the telegram storage, and
 * releases waiting senders when a matching ack arrives. Every command goes through
 * writeAndWaitForAck, which frames the data with a CRC, records the command byte and blocks until
 * the read thread signals the ack or the timeout expires. A write thread repeatedly syncs two
 * device-side pools with the local racList and pamList queues through TelegramPool.flush. Callers
 * start reading with start2 and syncing with startWriteThread, while stop and resetState end the
 * read and write loops. Subclasses supply beforeWrite, refreshPools and isValid.
 */
package com.norvovia.sirt.dispatch;

import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.util.AddressUtil;
import com.norvovia.common.util.HexCodec;
import com.norvovia.sirt.connection.RawTelegram;
import com.norvovia.sirt.connection.SirtConnection;
import com.norvovia.sirt.connection.SirtInputStream;
import com.norvovia.sirt.connection.SirtOutputStream;
import com.norvovia.sirt.frame.AckResponse;
import com.norvovia.sirt.frame.AlarmTelegram;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.frame.DebugTelegram;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.DirectFepTelegram;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PacketType;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.RacRecord;
import com.norvovia.sirt.frame.RatTelegram;
import com.norvovia.sirt.frame.RawFrame2;
import com.norvovia.sirt.frame.ScanRecord2;
import com.norvovia.sirt.protocol.parse.CompactTelegram;
import com.norvovia.sirt.exception.CannotStartLoggingException;
import com.norvovia.sirt.exception.DataLengthException;
import com.norvovia.sirt.exception.InvalidAckException;
import com.norvovia.sirt.exception.SirtCommunicationException;
import com.norvovia.sirt.exception.SirtTimeoutException;
import com.norvovia.sirt.log.LogMarker;
import com.norvovia.sirt.storage.TelegramStorage;
import com.norvovia.sirt.util.AddressListParser;
import com.norvovia.sirt.util.ByteWriter;
import com.norvovia.sirt.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;

public abstract class AbstractSirtConnection implements SirtConnectionApi {

	/**
	 * Replaced on each startWriteThread call; the old thread is interrupted but not joined.
	 */
	private Thread writeThread;

	private Thread readThread;

	private static final String logTag = "b";

	/**
	 * Volatile because the read thread polls it in its loop while other threads clear it in stop.
	 */
	private volatile boolean running;

	private SirtInputStream inputStream;

	private SirtOutputStream outputStream;

	/**
	 * Time in milliseconds to wait for acknowledge
	 */
	private int ackTimeout;

	/**
	 * Replaced with a fresh one-count latch for every command; the read thread counts it down when
	 * the matching ack arrives.
	 */
	private CountDownLatch ackSignal;

	private SirtConnection<?> connection;

	/**
	 * The first byte of the last command sent; an incoming ack is accepted only if its byte 2
	 * equals this value.
	 */
	private byte lastCommand;

	/**
	 * Set by the read thread before it releases the latch, so the waiting sender reads it after
	 * await returns; cleared after each wait so an old ack is not returned twice.
	 */
	private AckResponse ackResponse;

	/**
	 * Only stored and returned here; any use belongs to subclasses or callers.
	 */
	protected Duration longTimeout = new Duration(15000);

	protected Duration shortTimeout = new Duration(3000);

	/**
	 * Only stored here by setRetryCount; nothing in this class reads it.
	 */
	protected int retryCount = 4;

	private int poolSize = 30;

	private int sequence = 0;

	/**
	 * Volatile flag for the write loop; set by startWriteThread and cleared by resetState, and the
	 * loop ends at its next check.
	 */
	private volatile boolean writing;

	/**
	 * Stamped onto every parsed device telegram before storage; stop resets it to UNKNOWN.
	 */
	private DeviceType deviceType = DeviceType.UNKNOWN;

	private static final int maxTelegramLength;

	static {
		// Evaluates to 246 + 32 = 278 bytes per framed telegram, so writeAndWaitForAck accepts at
		// most 274 data bytes once the 4 framing bytes are added.
		maxTelegramLength = Math.max(246, 246) + 32;
	}

	/**
	 * Keyed by device id, so a newer telegram from the same device replaces the older one; passed
	 * as the first map to the RAC pool flush.
	 */
	protected final Map<Integer, DeviceFrame> ratTelegrams = Collections.synchronizedMap(new HashMap<Integer, DeviceFrame>());

    /**
     * Holds received alarm telegrams by id; filled through addFepTelegram and emptied by
     * clearPools.
     */
    private Map<Integer, DeviceFrame> fepTelegrams = Collections.synchronizedMap(new HashMap<Integer, DeviceFrame>());

    /**
     * Filled by addBupTelegram and passed to the PAM pool flush so refreshPools can use it.
     */
    private final Map<Integer, DeviceFrame> bupTelegrams = Collections.synchronizedMap(new HashMap<Integer, DeviceFrame>());

    /**
     * Filled by addSemiTelegram and also directly by LOG packets, which skip the PAM queue removal
     * in addSemiTelegram.
     */
    private final Map<Integer, DeviceFrame> semiTelegrams = Collections.synchronizedMap(new HashMap<Integer, DeviceFrame>());

	/**
     * Locked within {@link TelegramPool#flush(Map, Map)}
     * Telegrams from {@link TelegramPool#telegramList} are put to SIRT pool
     * ALWAYS locked before telegramList
     */
    protected final Object poolLock = new Object();

    //we use two containers for each telegram type: list and map.
    //List is used as a queue, which is later used to select telegrams
    //from it to write into SIRT pool.


	protected final List<ScanRecord2> racList = Collections.synchronizedList(new LinkedList<ScanRecord2>());

    /**
     * Published copy of the RAC pool's id-to-telegram view after each flush; a new write thread
     * seeds its RAC pool from it.
     */
    protected final Map<Integer, ScanRecord2> racMap = Collections.synchronizedMap(new HashMap<Integer, ScanRecord2>());

    protected final List<ScanRecord2> pamList = Collections.synchronizedList(new LinkedList<ScanRecord2>());

    /**
     * Insertion-ordered, and likewise refreshed after each PAM pool flush and copied into a new
     * write thread's PAM pool.
     */
    protected final Map<Integer, ScanRecord2> pamMap = Collections.synchronizedMap(new LinkedHashMap<Integer, ScanRecord2>());

	/**
	 * Label index over telegrams queued in both racList and pamList; entries are removed alongside
	 * their queue entries.
	 */
	protected final Map<String, ScanRecord2> telegramsByKey = Collections.synchronizedMap(new HashMap<String, ScanRecord2>());

    /**
     * Labels of telegrams to be removed from the pools and from the queue
     */
    private final List<String> pendingNames = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Receives every parsed device telegram and is cleared on start2 and clearStorage.
	 */
	protected TelegramStorage telegramStorage;

	/**
	 * May be null; start2 then refuses to start when logging is requested.
	 */
	private LogMarker sirtLogger;

	@Override
	public final void setDeviceType(DeviceType newDeviceType) {
		this.deviceType = newDeviceType;
	}

	@Override
	public final void clearStorage() {
		this.telegramStorage.clear();
	}

	@Override
	public final ExtendedFrame getStoredTelegram(int deviceAddress) {
		return this.telegramStorage.getReading(deviceAddress);
	}

	@Override
	public final void resetState() {
		// Ends the write loop on its next check and empties every pool and queue, but leaves
		// pendingNames and the telegram storage as they are.
		writing = false;
		clearPools();
	}

	/**
	 * Removes the first queued RAC telegram with the given id from both the queue and the label
	 * index; an id that is not queued changes nothing.
	 */
	public final void removeTelegram(int id){
        ScanRecord2 rac = null;

        // Iterating a synchronized list needs its own lock held for the whole loop, or a
        // concurrent add could throw a ConcurrentModificationException.
        synchronized (racList) {
            for (ScanRecord2 r : racList) {
                if (id == r.getId()) {
                    rac = r;
                    break;
                }
            }
        }
        if (rac != null) {
            racList.remove(rac);
            telegramsByKey.remove(rac.getLabel());
        } else {
            DeviceCategory type = DeviceCategory.REPEATER;
			String addressString = AddressUtil.formatSrfAddress(id, type);
        }
    }

	public void clearPools() {
		// pendingNames is not cleared here, so labels added before a reset are still processed by
		// the next flush.
		this.racList.clear();
		this.racMap.clear();
		this.ratTelegrams.clear();
		this.fepTelegrams.clear();
		this.pamList.clear();
		this.telegramsByKey.clear();
        this.pamMap.clear();
        this.bupTelegrams.clear();
        this.semiTelegrams.clear();
	}

	public final int getPoolSize() {
		return this.poolSize;
	}

	@Override
	public final void start2(SirtConnection<?> sirtConnection, boolean attachSirtLogger) throws CannotStartLoggingException {
		// Only the read thread starts here; pool syncing starts separately through
		// startWriteThread.
		Log.v(logTag, "start");
		this.telegramStorage.clear();
		this.connection = sirtConnection;
		this.inputStream = sirtConnection.getInputStream();
		this.outputStream = sirtConnection.getOutputStream();
		// When logging is requested a logger must have been passed to the constructor, otherwise
		// start fails before any thread is started.
		if (attachSirtLogger) {
			if (this.sirtLogger == null) {
				throw new CannotStartLoggingException("SIRT logging is requested without providing the SirtLogger");
			}
			this.connection.getConnectedDeviceName();
		}
		this.running = true;
		this.readThread = new Thread(new ReadThread());
		this.readThread.start();
	}

	@Override
	public final Frame getBupTelegram(int deviceAddress) {
		return this.telegramStorage.getSensor(deviceAddress);
	}

	@Override
    public final void startWriteThread() {
        // The previous write thread is interrupted rather than stopped by the flag, because
        // writing is set back to true straight after for the new thread.
        if (this.writeThread != null && this.writeThread.isAlive()) {
            Log.v(logTag, "interrupting old write thread");
            this.writeThread.interrupt();
        }
        this.writing = true;
        this.writeThread = new Thread(new WriteThread());
        this.writeThread.start();
    }

	@Override
    public final void addPendingName(String label) {
        // Locked explicitly so the add cannot interleave with flush, which holds this list's lock
        // while it rewrites the list.
        synchronized (pendingNames) {
            pendingNames.add(label);
        }
    }

	@Override
	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	@Override
	public final ScanRecord2 getQueuedTelegram(String label) {
		return telegramsByKey.get(label);
	}

	@Override
	public final Duration getShortTimeout() {
		return shortTimeout;
	}

	@Override
	public final void stop() {
		Log.v(logTag, "stop");
		// The read thread leaves its loop after its current readTelegram call returns or fails;
		// writing is not touched here.
		this.running = false;
		this.deviceType = DeviceType.UNKNOWN;
	}

	@Override
	public final DeviceFrame getTelegramByName(String name) {
		// Returns null unless the storage reports a change for this name, so a repeated call with
		// no new data gets null.
		DeviceFrame value = null;
		if (this.telegramStorage.hasChanged(name)) {
			value = this.telegramStorage.nextTelegram(name);
		}
		return value;
	}

	@Override
	public final synchronized AckResponse writeAndWaitForAck(byte[] data) throws SirtTimeoutException, SirtCommunicationException {
		Log.v(logTag, "writeAndWaitForResponse");
		Log.v(logTag, "writeToSirt " + HexCodec.toHexString(data));
		final byte[] sendBuffer;
		try {
			// Data must hold at least one byte, since its first byte becomes lastCommand; more
			// than 274 bytes is rejected as a communication error.
			if (data.length > (maxTelegramLength - 4))
				throw new DataLengthException("data length: " + data.length);
			short crc = ByteWriter.computeCrc(data);
			// The frame is one leading byte, the data, the two-byte CRC of the data (big-endian,
			// the ByteBuffer default) and one trailing byte, hence the 4 extra bytes.
			ByteBuffer bufferToSend = ByteBuffer.allocate(data.length + 4);
			bufferToSend.put((byte) 0x55);
			bufferToSend.put(data);
			bufferToSend.putShort(crc);
			bufferToSend.put((byte) 0x16);
			sendBuffer = bufferToSend.array();
		} catch (DataLengthException e1) {
			Log.errorOrThrowInDebug(logTag, e1);
			throw new SirtCommunicationException("Wrong data");
		}
		this.lastCommand = data[0];
		// A fresh latch for each command, set before the command is written, so that an ack that
		// arrives at once is not missed. Acks that arrive before the first command are only logged.
		this.ackSignal = new CountDownLatch(1);
		try {
			// With no output stream nothing is sent, and the call then ends with a
			// SirtTimeoutException once ackTimeout elapses.
			if (this.outputStream != null) {
				this.outputStream.writeTelegram(sendBuffer);
			}
		} catch (IOException exception) {
			// A write failure drops the connection before reporting, so the read thread's next
			// read fails and its loop ends.
			closeConnection();
			throw new SirtCommunicationException("Unable to write data to SIRT", exception);
		}
		return waitForAck();
	}

    @Override
    public void addRacTelegram(final IdListFrame rac) {
        addRac((ScanRecord2) rac);
    }

    /**
     * Duplicates are detected with contains, which uses equals; touch and indexing happen only on
     * the first add.
     */
    public final void addRac(final ScanRecord2 rac) {
        if (!racList.contains(rac)) {
            rac.touch();
            telegramsByKey.put(rac.getLabel(), rac);
            racList.add(rac);
        }
        if (sirtLogger != null) {
            rac.getLabel();
            rac.getId();
            rac.getBytes();
        }
    }



	@Override
	public final void addPamTelegram(final PamTelegram pam) {
		// Same rule as addRac: an equal telegram already queued is neither re-touched nor
		// re-indexed.
		if (!pamList.contains(pam)) {
			pam.touch();
			telegramsByKey.put(pam.getLabel(), pam);
			pamList.add(pam);
			if (sirtLogger != null) {
				pam.getLabel();
				pam.getId();
				pam.getPayload();
			}
		}
	}

	public void addRatTelegram(final RatTelegram ratTelegram) {
		this.ratTelegrams.put(ratTelegram.getId(), ratTelegram);
	}

	public AlarmTelegram addFepTelegram(final AlarmTelegram fep) {
		// Any queued RAC telegram with the same id is taken off the RAC queue before the alarm is
		// recorded; the alarm is returned so the caller can store it.
		removeTelegram(fep.getId());
		this.fepTelegrams.put(fep.getId(), fep);
		return fep;
	}

	private void addSemiTelegram(final ExtendedFrame semi) {

		// a queued PAM request for this device is answered, take it off the queue
		ScanRecord2 pam = null;
		synchronized (pamList) {
			for (ScanRecord2 p : pamList) {
				if (semi.getId() == p.getId()) {
					pam = p;
					break;
				}
			}
		}
		if (pam != null) {
			pamList.remove(pam);
			telegramsByKey.remove(pam.getLabel());
		} else {
			DeviceCategory type = DeviceCategory.METER;
			String addressString = AddressUtil.formatSrfAddress(semi.getId(), type);
		}
		// Stored whether or not a queued PAM matched; a later telegram with the same id replaces
		// this one.
		this.semiTelegrams.put(semi.getId(), semi);
	}

	private void addBupTelegram(final Frame bup) {
		// logging latency of a BUP with LAT flag against the queued PAM
		if (bup.getLatFlag() == 1) {
			synchronized (pamList) {
				for (ScanRecord2 p : pamList) {
					if (bup.getId() == p.getId()) {
						Log.v("SIRT_LAT", String.format("BUP+LAT %s - diff %d", AddressUtil.formatSrfAddress(bup.getId(), DeviceCategory.METER),
						                                      p.getExpectedTime() - bup.getTimestamp()));
						break;
					}
				}
			}
		}
		this.bupTelegrams.put(bup.getId(), bup);
	}

	@Override
	public final void setAckTimeout(int ackTimeout) {
		this.ackTimeout = ackTimeout;
	}

	@Override
	public final void setLongTimeout(Duration longTimeout) {
		this.longTimeout = longTimeout;
	}

	@Override
	public final Duration getLongTimeout() {
		return this.longTimeout;
	}

	/**
	 * Runs on the read thread. A CRC mismatch is only logged and the frame is dropped. Byte 0
	 * picks the handling: 0x11 carries device telegrams, 0x12 carries acks, 0x14 is ignored and
	 * any other value is logged as unknown.
	 */
	public static void handleReceivedTelegram(AbstractSirtConnection connection, byte[] telegramBytes, short expectedCrc, long receiveTime) {
		Log.v(logTag, "handleReceivedTelegram " + HexCodec.toHexString(telegramBytes) + " " + Integer.toHexString(expectedCrc & 0xFFFF));
		boolean crcOk = (ByteWriter.computeCrc(telegramBytes) == expectedCrc);
		if (crcOk) {
			final byte f = telegramBytes[0];
			switch (f) {
				case (byte) 0x11:
					// The top bit of byte 1 chooses between typed packets (set) and the compact
					// form (clear).
					int topBit = telegramBytes[1] & 0x80;
					DeviceFrame parsedTelegram = null;
					if (topBit != 0) {
						try {
							PacketType packetType = PacketType.typeOf(telegramBytes);
							switch (packetType) {
							case RAT:
								parsedTelegram = new RatTelegram(telegramBytes, receiveTime);
								// Packet handling stops at the first exception, but a telegram
								// built before that point is still stamped and stored below.
								connection.addRatTelegram((RatTelegram) parsedTelegram);
								break;
							case LOG:
								parsedTelegram = new CompactFrame(telegramBytes, receiveTime);
								// Unlike SEMI, this goes straight into semiTelegrams, so no queued
								// PAM is removed for it.
								connection.semiTelegrams.put(parsedTelegram.getId(), parsedTelegram);
								break;
							case FEP:
								AlarmTelegram alarm = new AlarmTelegram(telegramBytes, receiveTime);
								// Kind 0 is stored as a direct alarm telegram; any other kind
								// keeps the parsed alarm.
								parsedTelegram = connection.addFepTelegram(alarm.getKind() == 0 ? new DirectFepTelegram(telegramBytes, receiveTime) : alarm);
								break;
							case SEMI:
								parsedTelegram = new ExtendedFrame(telegramBytes, receiveTime);
								connection.addSemiTelegram((ExtendedFrame) parsedTelegram);
								break;
							case BUP_WITH_LAT:
							case BUP_WITHOUT_LAT:
								parsedTelegram = new Frame(telegramBytes, receiveTime);
								connection.addBupTelegram((Frame) parsedTelegram);
								break;
							case RAC:
								// RAC and DEBUG packets are stored only and never enter the
								// per-type maps.
								parsedTelegram = new RacRecord(telegramBytes, receiveTime);
								break;
							case DEBUG:
								parsedTelegram = new DebugTelegram(telegramBytes, receiveTime);
								break;
							default:
								break;
							}
						} catch (Exception ex) {
							// A parse failure is only logged; the read loop goes on with the next
							// frame.
							Log.e(logTag, ex.getMessage());
						}
					} else {
						try {
							CompactTelegram wmbus = new CompactTelegram(telegramBytes, receiveTime);
							parsedTelegram = wmbus;
							Log.i(logTag, "Got wmbus telegram from: " + parsedTelegram.getId());
						} catch (Exception ex) {
							Log.e(logTag, ex.getMessage());
						}
					}
					if (parsedTelegram != null) {
						parsedTelegram.setDeviceType(connection.deviceType);
						connection.telegramStorage.store(parsedTelegram);
					}
					break;
				case (byte) 0x12:
					if (connection.ackSignal != null) {
						// Acks for any command other than the one last sent are logged and
						// ignored, so a late ack cannot release a newer command's wait.
						if (telegramBytes[2] == connection.lastCommand) {
							final AckResponse ackResponse = new AckResponse(telegramBytes, DateTimeUtils.currentTimeMillis());
							// The response is set before countDown so the waiting sender sees it
							// as soon as await returns.
							connection.ackResponse = ackResponse;
							Log.v(logTag, "ack signaled");
							connection.ackSignal.countDown();
						} else {
							Log.d(logTag, "last command does not match, last command: " + (connection.lastCommand & 0xFF) + ", ack last command: " + (telegramBytes[2] & 0xFF) + ", P12: " + (telegramBytes[1] & 0xFF));
						}
					} else {
						// Only the case before the first command is sent, when no latch exists
						// yet.
						Log.v(logTag, "mAckSignal is not set!");
					}
					break;
				case (byte) 0x14:
					break;
				default:
					Log.e(logTag, "UNKNOWN Telegram F-code:" + (int) f);
					break;
			}
		} else {
			Log.v(logTag, "CRC error");
		}
	}

	/**
	 * The logger may be null; the storage is required, since start2 and every parsed telegram use
	 * it.
	 */
	public AbstractSirtConnection(TelegramStorage telegramStorage, LogMarker sirtLogger) {
		this.telegramStorage = telegramStorage;
		this.sirtLogger = sirtLogger;
	}

	private AckResponse waitForAck() throws SirtTimeoutException {
		AckResponse ackResponse = null;
		Log.v(logTag, "waitForAck");
		boolean ackAccepted;
		try {
			Log.v(logTag, "ack flagged");
			// ackTimeout starts at 0 unless set; with 0, await succeeds only if the ack has
			// already arrived by the time this runs.
			if (this.ackSignal.await(this.ackTimeout, TimeUnit.MILLISECONDS)) {
				ackResponse = this.ackResponse;
				ackAccepted = (this.ackResponse != null);
				Log.v(logTag, "ack accepted " + ackAccepted);
				this.ackResponse = null;
			} else {
				throw new SirtTimeoutException("SIRT did not respond in expected time");
			}
		} catch (InterruptedException exception) {
			Log.d(logTag, "waiting for acknowledge was interrupted");
			// Restores the interrupt flag so the write loop's isInterrupted check ends the thread
			// after it logs the timeout.
			Thread.currentThread().interrupt();
			throw new SirtTimeoutException("Waiting thread was interrupted");
		}
		return ackResponse;
	}

	/**
	 * Called at the start of every write cycle, before the RAC and PAM pools are flushed.
	 */
	public abstract void beforeWrite();

	private void closeConnection() {
		Log.v(logTag, "closeConnection");
		// Disconnects only if still connected, so the read and write threads can both call this
		// after a failure.
		if (connection.isConnected()) {
			connection.disconnect();
		}
	}

	public static String getLogTag() {
		return logTag;
	}

	public final class ReadThread implements Runnable {

		/**
		 * Outer instance
		 * This is INNER class, here we have to use this reference
		 */
		private AbstractSirtConnection outer = AbstractSirtConnection.this;

		@Override
		public final void run() {
			Log.v(logTag, "Read thread started");
			try {
				// Each pass blocks in readTelegram; the running flag is only checked between
				// reads.
				while (outer.running) {
					RawTelegram telegram = inputStream.readTelegram();
					boolean correctLength = false;
					if (telegram != null) {
						final byte[] telegramBytes = telegram.bytes;
						// A frame needs at least 8 bytes, and its total length must be at least
						// the value in byte 7; otherwise it is dropped with a log line.
						correctLength = telegramBytes.length > 7 && telegramBytes.length >= telegramBytes[7];
					}
					if (correctLength) {
						handleReceivedTelegram(outer, telegram.bytes, telegram.crc, System.currentTimeMillis());
					} else {
						Log.e(logTag, "wrong telegram - incorrect length");
					}
				}
			} catch (IOException exception) {
				// A failure after stop is expected, so it is logged only while the link is meant
				// to be running.
				if (outer.running) {
					Log.v(logTag, "Sirt read thread ends with exception: ", exception);
				}
				outer.closeConnection();
			}
			Log.v(logTag, "Read thread ended");
		}

	}

	public final class WriteThread implements Runnable {

		/**
		 * Outer instance
		 * This is INNER class, here we have to use this reference
		 */
		private AbstractSirtConnection outer = AbstractSirtConnection.this;

		/**
		 * Each write thread builds its own pools, seeded from the last published racMap and
		 * pamMap, so pool knowledge carries over from one thread to the next.
		 */
		private final TelegramPool racPool = outer.new TelegramPool(outer.racMap, outer.racList, (byte) 0x8B, (byte) 0x88);

		private final TelegramPool pamPool = outer.new TelegramPool(outer.pamMap, outer.pamList, (byte) 0x82, (byte) 0x81);

		@Override
		public final void run() {
			Log.v(logTag, "write thread started");
			while (writing && !Thread.currentThread().isInterrupted()) {
				try {
					// Each cycle calls beforeWrite, flushes the RAC pool and then the PAM pool,
					// and sleeps 500 ms before the next cycle.
					outer.beforeWrite();

					// The RAC pool gets the received RAT telegrams and no second map; the PAM pool
					// gets the BUP and SEMI maps.
					racPool.flush(ratTelegrams, null);
					pamPool.flush(bupTelegrams, semiTelegrams);

					Thread.sleep(500);
				} catch (InterruptedException exception) {
					Log.v(logTag, "write thread interrupted");
					break;
				} catch (SirtTimeoutException e) {
					//just log
					Log.v(logTag, "ACK timed out: " + e.getMessage());
				} catch (InvalidAckException e) {
					//just log
					Log.v(logTag, "Invalid ack: " + e.getMessage());
				} catch (SirtCommunicationException exception) {
					// Timeouts and invalid acks above only skip the rest of this cycle; a
					// communication error drops the connection and ends the thread.
					if (writing)
						Log.v(logTag, "Sirt write thread ends with exception ", exception);
					outer.closeConnection();
					break;
				}
			}
			Log.v(logTag, "write thread ended");
		}

	}

	public final class TelegramPool {

		/**
		 * The shared queue (racList or pamList) itself, not a copy, so telegrams queued by other
		 * threads show up here.
		 */
		private final List<ScanRecord2> telegramList;

		/**
		 * This pool's private id-to-telegram view of what the device holds; it is published to
		 * racMap or pamMap at the end of each flush.
		 */
		private final Map<Integer, ScanRecord2> telegramMap;

		/**
		 * Sent as the first byte of the pool listing request; commandCode instead starts the
		 * delete command.
		 */
		private final byte requestCode;

		private final byte commandCode;

		/**
		 * Outer instance
		 * This is NON-STATIC INNER class, here we have to use this reference
		 */
		private AbstractSirtConnection outer = AbstractSirtConnection.this;

		/**
		 * Does nothing while both the pool view and the queue are empty. Otherwise it first
		 * handles pending labels, then asks the device which ids its pool holds, drops entries the
		 * device no longer reports, lets refreshPools update the queue, refills the pool and
		 * publishes the result.
		 */
		public final void flush(final Map<Integer, DeviceFrame> bupTelegrams, final Map<Integer, DeviceFrame> semiTelegrams) throws SirtTimeoutException, SirtCommunicationException, InvalidAckException {

			if (!telegramMap.isEmpty() || !telegramList.isEmpty()) {
				//lock entire block
				synchronized (getPendingNames(outer)) {
					// Labels whose telegrams belong to the other pool are collected here and put
					// back into pendingNames after the loop, so only this pool's labels are used
					// up.
					List<String> otherPoolNames = new ArrayList<>();
					for (final String label : (List<String>) getPendingNames(outer)) {
						RawFrame2 pendingPresentTelegram = (RawFrame2) outer.telegramsByKey.get(label);
						// A label whose telegram is no longer indexed is dropped from pendingNames
						// without further action.
						if (pendingPresentTelegram != null) {
							// Labels of telegrams queued for the other pool are kept for its flush.
							if (!telegramMap.containsValue(pendingPresentTelegram) && !telegramList.contains(pendingPresentTelegram)
									&& (outer.pamList.contains(pendingPresentTelegram) || outer.racList.contains(pendingPresentTelegram))) {
								otherPoolNames.add(label);
								continue;
							}
							// A telegram already in the device pool is deleted there before it is
							// removed from the queue and the label index.
							if (telegramMap.containsValue(pendingPresentTelegram)) {
								int key = pendingPresentTelegram.getId();
								telegramMap.remove(key);
								deleteFromPool(key);
							}
							telegramList.remove(pendingPresentTelegram);
							outer.telegramsByKey.remove(label);
						}
					}
					getPendingNames(outer).clear();
					getPendingNames(outer).addAll(otherPoolNames);
				}

				byte[] command = new byte[]{this.requestCode, 0x00, 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00};
				AckResponse response = outer.writeAndWaitForAck(command);
				// The parsed ids are the device pool's current contents; they drive both the
				// pruning below and the stale deletions in refill.
				List<Integer> keys = AddressListParser.parse(response);

				//now only telegramMap contains telegrams in pool,
				//telegramList contains telegrams out of pool in queue,
				//so delete from list telegrams that are absent in telegramMap
				synchronized (telegramMap) {
					Iterator<Map.Entry<Integer, ScanRecord2>> iterator = telegramMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<Integer, ScanRecord2> entry = iterator.next();
						// An entry the device no longer holds leaves the pool view; only when
						// isValid accepts it is it also dropped from the queue, otherwise it stays
						// queued to be written again.
						if (!keys.contains(entry.getKey())) {
							if (outer.isValid(entry.getValue())) {
								telegramList.remove(entry.getValue());
							}
							iterator.remove();
						}
					}
				}

				//now we have actual pool in telegramMap

				Map<Integer, ScanRecord2> oldTelegrams = new HashMap<>(telegramMap);
				// The snapshot taken before refreshPools tells refill which telegrams are already
				// on the device and need no new write.
				outer.refreshPools(telegramList, bupTelegrams, semiTelegrams);
				refill(oldTelegrams, keys);

				//assign telegrams map to public one
				if (telegramList == outer.pamList) {
					outer.pamMap.clear();
					outer.pamMap.putAll(telegramMap);
				} else if (telegramList == outer.racList) {
					outer.racMap.clear();
					outer.racMap.putAll(telegramMap);
				}
			}
		}

		/**
		 * The map argument is copied, so later changes to this pool's view are not seen in racMap
		 * or pamMap until flush publishes them.
		 */
		public TelegramPool(Map<Integer, ScanRecord2> m, List<ScanRecord2> r, byte requestCode, byte commandCode) {
			this.telegramMap = new LinkedHashMap<>(m);
			this.telegramList = r;
			this.requestCode = requestCode;
			this.commandCode = commandCode;
		}

		private boolean deleteFromPool(Integer key) throws SirtTimeoutException, SirtCommunicationException {
			Log.v(getLogTag(), "deleting telegram from the pool...");
			// The id goes out as four big-endian bytes, so 0x01020304 becomes 01 02 03 04 in
			// command bytes 3 to 6.
			byte[] keyBytes = ByteBuffer.allocate(4).putInt(key).array();
			byte[] command = new byte[]{this.commandCode, (byte) 0x40, 0x00, keyBytes[0], keyBytes[1], keyBytes[2], keyBytes[3], 0x00};
			AckResponse ackResponse = outer.writeAndWaitForAck(command);
			if (ackResponse.isOk()){
				logDeletion(key);
				return true;
			}else if(ackResponse.isNotFound()){
				Log.v(getLogTag(), "cannot delete telegram from the pool (not such entry found)");
				return true;
			}else{
				Log.v(getLogTag(), "cannot delete telegram from the pool (unknown error) P12: " + ackResponse.getCode());
				return false;
			}
		}

		/**
		 * Refills the pool with the selected candidates, stopping when the pool is full
		 */
		private void refill(final Map<Integer, ScanRecord2> oldTelegrams, final List<Integer> keys) throws SirtTimeoutException, SirtCommunicationException {

			// The view is rebuilt from scratch; only candidates that are written or already
			// present are put back.
			this.telegramMap.clear(); //refill from clear list

			Map<Integer, ScanRecord2> candidates = selectCandidates();

			removeStale(candidates, oldTelegrams, new HashSet<>(keys));

			Iterator<ScanRecord2> iterator = candidates.values().iterator();
			while (iterator.hasNext()) {
				final ScanRecord2 telegram = iterator.next();
				synchronized (outer.poolLock) {
					synchronized (telegramList) {
						// A telegram that was already in the pool before this flush is kept in the
						// view without being sent again.
						if (!oldTelegrams.containsValue(telegram)) { //if the request to write is a new one
							AckResponse ackResponse = outer.writeAndWaitForAck(telegram.getBytes());
							if (ackResponse.isOk()) {
								if (telegram instanceof IdListFrame) {
									IdListFrame rat = (IdListFrame) telegram;
									Log.v(getLogTag(), String.format("RAC telegram has been written to the RAC pool, first hop: %d, last hop: %d", rat.getId(), rat.getFirstId()));
								} else if (telegram instanceof PamTelegram) {
									Log.v(getLogTag(), String.format("PAM telegram has been written to the PAM pool, EP address: %d", telegram.getId()));
								}

								telegramMap.put(telegram.getId(), telegram);

								telegram.setTimestamp(DateTimeUtils.currentTimeMillis());

							} else {
								// Bit 0 of a failed ack's code marks a full pool, and the
								// remaining candidates are skipped; any other failure skips only
								// this telegram.
								if ((ackResponse.getCode() & 0x01) != 0) {
									Log.v(getLogTag(), "the pool is full");
									break; //leave "refill" when there is no space
								} else {
									Log.v(getLogTag(), "cannot write to the pool (unknown error) P12: " + ackResponse.getCode() + " -- " + telegram);
								}
							}
						} else { // if there is the same telegram in the pool
							telegramMap.put(telegram.getId(), telegram);
						}
					}
				}
			}
		}

		/**
		 * Scans the queue in order and takes at most 5 telegrams, one per id, with at most one
		 * carrying the ack flag. For example, queue [A id1 ack, B id1, C id2 ack, D id3] gives {1:
		 * A, 3: D}: B repeats id 1 and C would be a second ack-flagged telegram.
		 */
		private Map<Integer, ScanRecord2> selectCandidates() {
			Map<Integer, ScanRecord2> candidates = new HashMap<>();
			boolean earlyAck = false;

			// Takes poolLock before the queue lock, the same order as refill, so the two cannot
			// deadlock each other.
			synchronized (outer.poolLock) {
				synchronized (telegramList) {
					for (int i = 0; i < telegramList.size() && candidates.size() < 5; i++) {
						ScanRecord2 candidate = telegramList.get(i);
						if (!candidates.containsKey(candidate.getId())) {
							if (!earlyAck || !candidate.hasAckFlag()) {
								earlyAck |= candidate.hasAckFlag();
								candidates.put(candidate.getId(), candidate);
							}
						}
					}
				}
			}
			return candidates;
		}

		/**
		 * First deletes old pool telegrams that are no longer candidates, dropping each id that
		 * was deleted or not found from keys; then deletes any id still in keys that is not a
		 * candidate id. An id already removed in the first loop is thus not deleted twice.
		 */
		private void removeStale(Map<Integer, ScanRecord2> candidates, Map<Integer, ScanRecord2> oldTelegrams, Set<Integer> keys) throws SirtTimeoutException, SirtCommunicationException {
			for (RawFrame2 telegram : oldTelegrams.values()) {
				if (!candidates.containsValue(telegram)) {
					Integer address = telegram.getId();
					if (deleteFromPool(address)) {
						keys.remove(address);
					}
				}
			}

			for (Integer address : keys) {
				if (!candidates.containsKey(address)) {
                    deleteFromPool(address);
                }
			}
		}

		private void logDeletion(Integer key) {
			// Picks the log text by the delete code, which tells the RAC pool from the PAM pool.
			if (this.commandCode == (byte) 0x88) {
				Log.v(getLogTag(), "RAC telegram has been deleted from the pool " + key);
			} else if (this.commandCode == (byte) 0x81) {
				Log.v(getLogTag(), "PAM telegram has been deleted from the pool " + key);
			}
		}

	}

	/**
	 * Called in each flush after the pool view is pruned and before refill, with the shared queue;
	 * for the RAC pool the second map is null.
	 */
	public abstract void refreshPools(List<ScanRecord2> telegramList, Map<Integer, DeviceFrame> bupTelegrams, Map<Integer, DeviceFrame> semiTelegrams);

	/**
	 * Decides whether a telegram that the device dropped from its pool is also taken off the
	 * queue.
	 */
	public abstract boolean isValid(ScanRecord2 telegram);

    public static LogMarker getSirtLogger(AbstractSirtConnection connection) {
        return connection.sirtLogger;
    }

    public static boolean isRunning(AbstractSirtConnection connection) {
        return connection.running;
    }

    public static SirtInputStream getInputStream(AbstractSirtConnection connection) {
        return connection.inputStream;
    }

    public static void closeFor(AbstractSirtConnection connection) {
        connection.closeConnection();
    }

    public static boolean isWriting(AbstractSirtConnection connection) {
        return connection.writing;
    }

    public static Map getBupTelegrams(AbstractSirtConnection connection) {
        return connection.bupTelegrams;
    }

    public static Map getSemiTelegrams(AbstractSirtConnection connection) {
        return connection.semiTelegrams;
    }

    /**
     * Returns the live synchronized list; callers that iterate or rewrite it must hold its lock,
     * as flush does.
     */
    public static List getPendingNames(AbstractSirtConnection connection) {
        return connection.pendingNames;
    }

}
