/*
 * Tracks RAC telegrams that wait for an FEP reply, times them out and requeues or drops them,
 * reassembles multi-part FEP sequences and splits their payload into single device telegrams that
 * are stored. addRacTelegram puts a RAC into the waiting list and into the pool through addRac.
 * isValid stamps a span once the pool sends it, and beforeWrite uses that span to retry or drop
 * it. Incoming FEPs go through addFepTelegram: a single direct FEP, or the unpacked last part of a
 * sequence, is matched against the waiting list, which gives the route and removes the matched
 * RAC. refreshPools separately sets expected time and signal for each scan record and sorts them
 * with QueueComparator.
 */
package com.norvovia.sirt.dispatch;

import com.norvovia.common.enums.DeviceCategory;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.device.DeviceKey;
import com.norvovia.sirt.frame.AlarmTelegram;
import com.norvovia.sirt.frame.CompactFrame;
import com.norvovia.sirt.frame.DeviceFrame;
import com.norvovia.sirt.frame.DeviceSpec;
import com.norvovia.sirt.frame.DirectFepTelegram;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PacketType;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.RatTelegram;
import com.norvovia.sirt.frame.RawFrame2;
import com.norvovia.sirt.frame.ScanRecord2;
import com.norvovia.sirt.exception.SirtRuntimeException;
import com.norvovia.sirt.log.LogMarker;
import com.norvovia.sirt.storage.TelegramStorage;
import com.norvovia.sirt.util.AddressListParser;
import com.norvovia.sirt.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeUtils;
import org.joda.time.Instant;

public class FepDispatcher extends AbstractSirtConnection {

	private static final String logTag = "d";

	/**
	 * RAC telegrams sent or queued and still waiting for their FEP; the synchronized wrapper
	 * guards single calls, while every iteration below also holds this list's own monitor.
	 */
	private final List<IdListFrame> waitingRacTelegrams = Collections.synchronizedList(new LinkedList<IdListFrame>());

	public FepDispatcher(final TelegramStorage storage, final LogMarker logger) {
		super(storage, logger);
	}

	@Override
	public final void clearPools() {
		super.clearPools();
		// Both FEP state holders are emptied together with the inherited pools, so partial
		// sequences and waiting RACs do not outlive a pool reset.
		fepsByAddress.clear();
		waitingRacTelegrams.clear();
	}

	@Override
	public final void beforeWrite() {
		synchronized (waitingRacTelegrams) {
			for (Iterator<IdListFrame> it = waitingRacTelegrams.iterator(); it.hasNext();) {
				final IdListFrame racTelegram = it.next();
				final long currentTime = DateTimeUtils.currentTimeMillis();
				// A span of 0 means the RAC is queued but not yet sent; otherwise it times out 5
				// seconds after its span, e.g. span 100000 expires once the clock passes 105000.
				if (racTelegram.getSpan() != 0 && racTelegram.getSpan() + 5000 < currentTime) {
					if (racTelegram.getCount() == -1) {
						Log.v(logTag, "FEP telegram timed out, but it has infinite retries, first hop address: " + racTelegram.getId());
						// A count of -1 never decrements, so the RAC is requeued on every timeout
						// and stays in the waiting list.
						requeueRacTelegram(racTelegram);
					} else if (racTelegram.getCount() == 0) {
						Log.v(logTag, "FEP telegram timed out, no other retries -> removing item, first hop address: " + racTelegram.getId());
						it.remove();
						removeTelegram(racTelegram.getId());
					} else if (racTelegram.getCount() > 0) {
						Log.v(logTag, "FEP telegram timed out, remaining retries: " + racTelegram.getCount() + ", first hop address: " +
								racTelegram.getId());
						requeueRacTelegram(racTelegram);
						// The RAC stays in the waiting list; with count 2 it is requeued at counts
						// 2 and 1, then removed when it times out at 0.
						racTelegram.setCount(racTelegram.getCount() - 1);
					} else {
						Log.e(logTag, "FEP telegram timed out, removing item, because of unknown RAC retry value: " + racTelegram.getCount());
						it.remove();
						removeTelegram(racTelegram.getId());
					}
				}
			}
		}
	}

	@Override
	public final void addRacTelegram(final IdListFrame racTelegram) {
		Log.v(logTag, "RAC telegram added to the FEP waiting list");
		// Added to the waiting list before the pool, so it is already there when isValid sees it
		// sent and sets its span.
		waitingRacTelegrams.add(racTelegram);
		addRac((ScanRecord2) racTelegram);
	}

	private void requeueRacTelegram(final IdListFrame racTelegram) {
		addRac((ScanRecord2) racTelegram);
		// Resetting the span stops beforeWrite from timing it out again until isValid stamps a new
		// span on the next send.
		racTelegram.setSpan(0);
	}

	@Override
	public final boolean isValid(final ScanRecord2 scanRecord) {
		if (scanRecord instanceof IdListFrame) {
			final IdListFrame racTelegram = (IdListFrame) scanRecord;
			Log.v(logTag, String.format("RAC telegram was sent from the RAC pool to the first hop: %d, last hop: %d",
					racTelegram.getId(), racTelegram.getFirstId()));
			// Only RACs still in the waiting list get a span; for others no timeout is tracked.
			if (waitingRacTelegrams.contains(racTelegram)) {
				racTelegram.setSpan(AddressListParser.calculateSpan(racTelegram, DateTimeUtils.currentTimeMillis()));
			}
			// A sent RAC counts as valid only when it carries the ack flag; PAM and any other
			// record are always invalid.
			return scanRecord.hasAckFlag();
		} else if (scanRecord instanceof PamTelegram) {
			Log.v(logTag, "PAM telegram was sent from the SIRT pool to the EP, address: " + scanRecord.getId());
			return false;
		}
		return false;
	}

	/**
	 * True only when the pool map holds an equal record under the same id, i.e. this RAC is the
	 * current one for that address.
	 */
	private boolean isCurrentTelegram(IdListFrame racTelegram) {
		ScanRecord2 cachedScanRecord = racMap.get(racTelegram.getId());
		if (cachedScanRecord == null) {
			return false;
		}
		return cachedScanRecord.equals(racTelegram);
	}

	@Override
	public final void saveState(final WaitingListener listener) {
		// Holding poolLock keeps the pools from changing while the listener reads them; PAM
		// collections go to the added callbacks and RAC collections to the removed callbacks.
		synchronized (poolLock) {
			listener.onMapAdded(pamMap);
			listener.onListAdded(pamList);
			listener.onMapRemoved(racMap);
			listener.onListRemoved(racList);
			listener.onRacAdded(waitingRacTelegrams);
		}
	}

	@Override
	public final void refreshPools(final List<ScanRecord2> scanRecords, final Map<Integer, DeviceFrame> sent,
			final Map<Integer, DeviceFrame> received) {
		synchronized (scanRecords) {
			// Only the head record is checked for staleness: when acked and older than
			// shortTimeout plus 15 seconds it is dropped from the list and from telegramsByKey, at
			// most one per call.
			if (scanRecords.size() > 0) {
				final ScanRecord2 firstScanRecord = scanRecords.get(0);
				final long currentTime = System.currentTimeMillis();
				final long scanTimestamp = firstScanRecord.getTimestamp();
				if (firstScanRecord.hasAckFlag() && scanTimestamp > 0 && (currentTime - scanTimestamp) > shortTimeout.getMillis() + 15000) {
					scanRecords.remove(0);
					telegramsByKey.remove(firstScanRecord.getLabel());
				}
			}

			final Instant now = new Instant(DateTimeUtils.currentTimeMillis());
			for (final ScanRecord2 scanRecord : scanRecords) {
				final int scanIdInt = scanRecord.getId();
				final DeviceFrame telegramReceived = received != null ? received.get(scanIdInt) : null;
				final DeviceFrame telegramSent = sent != null ? sent.get(scanIdInt) : null;

				final long gapLesson = nextAllowedTime(now, telegramReceived, telegramSent);

				// Long.MAX_VALUE marks a rule as not applying, so the Math.min below ignores it.
				long frameAboveEpLesson = Long.MAX_VALUE;
				if (telegramSent instanceof Frame ) {
					final Instant lastFrameTime = new Instant(telegramSent.getTimestamp());
					int retryCount = ((Frame)telegramSent).getRetryCount();
					if (retryCount == 0) {
						// A frame retry count of 0 falls back to the dispatcher's own retry count.
						retryCount = this.retryCount;
					}
					// The frame is expected back after all retries plus 2 seconds; e.g. with
					// longTimeout of 10 s and 3 retries, sent at 0 gives 32 s.
					final Instant timeout = lastFrameTime.plus(longTimeout.multipliedBy(retryCount)).plus(2000);
					if (timeout.isAfter(now)) {
						frameAboveEpLesson = timeout.getMillis();
					}
				}

				long ratLesson = Long.MAX_VALUE;
				if (telegramSent instanceof RatTelegram) {
					final Instant lastFrameTime = new Instant(telegramSent.getTimestamp());
					final Instant timeout = lastFrameTime.plus(longTimeout).plus(2000);
					if (timeout.isAfter(now)) {
						ratLesson = timeout.getMillis();
					}
				}

				scanRecord.setExpectedTime(Math.min(Math.min(gapLesson, frameAboveEpLesson), ratLesson));
				// Signal is taken from the sent telegram only when it has more than 2 bytes;
				// otherwise the rssi is 0.
				scanRecord.setRssi(telegramSent != null && telegramSent.getBytes() != null && telegramSent.getBytes().length > 2 ? (int) telegramSent.getSignal() : 0);
				// Acked records with no applicable rule are expected one shortTimeout from now.
				if (scanRecord.getExpectedTime() == Long.MAX_VALUE && scanRecord.hasAckFlag()) {
					scanRecord.setExpectedTime(now.plus(shortTimeout).getMillis());
				}
			}
			try {
				// The comparator takes a timeOut of 0, so its rssi-only branch applies when both
				// expected times are already past; TimSort reports an inconsistent ordering as
				// IllegalArgumentException, which is caught.
				Collections.sort(scanRecords, new QueueComparator(0, getPoolSize()));
			} catch (IllegalArgumentException e) {
				Log.errorOrThrowInDebug(logTag, e);
			}
		}
	}

	/**
	 * Next time the device may be addressed: starting at the later of both timestamps, steps forward by 3 seconds
	 * while still inside the 15 second window after the received telegram and not yet in the future, then adds
	 * 2 seconds. Returns {@link Long#MAX_VALUE} when no such window applies.
	 */
	private static long nextAllowedTime(Instant now, DeviceFrame telegramReceived, DeviceFrame telegramSent) {
		if (telegramReceived != null && telegramSent instanceof Frame) {
			final Instant lastTelegramTime = new Instant(telegramReceived.getTimestamp());
			final Instant gapEnd = lastTelegramTime.plus(15 * 1000);
			if (gapEnd.isAfter(now)) {
				Instant gapLesson = new Instant(telegramSent.getTimestamp());
				if (gapLesson.isBefore(lastTelegramTime)) {
					gapLesson = lastTelegramTime;
				}
				// Example: received at 0 s, sent at 1 s, now 7 s: the window ends at 15 s, steps
				// go 1, 4, 7 and stop as 7 is not before now, giving 9 s.
				while (gapLesson.isBefore(gapEnd) && gapLesson.isBefore(now)) {
					gapLesson = gapLesson.plus(3 * 1000);
				}
				return gapLesson.plus(2000).getMillis();
			}
		}
		return Long.MAX_VALUE;
	}

	/**
	 * Partial FEP sequences per device address, holding parts in index order from 0 up to the
	 * current part.
	 */
	private Map<Integer, List<AlarmTelegram>> fepsByAddress = new HashMap<Integer, List<AlarmTelegram>>();

	/**
	 * Acknowledged records come first, oldest lastSeen first, and the same id is ordered by
	 * lastSeen. When both reach rssiThreshold, the earlier expected time wins unless both are within
	 * timeOut; then, as otherwise, the stronger signal wins.
	 */
	public static final class QueueComparator implements Comparator {
		/**
		 * Captured once so every comparison in one sort uses the same reference time.
		 */
		private final long now;
		private final int timeOut;
		private final int rssiThreshold;

		public QueueComparator(int timeOut, int rssiThreshold) {
			this.now = DateTimeUtils.currentTimeMillis();
			this.timeOut = timeOut;
			this.rssiThreshold = rssiThreshold;
		}

		@Override
		public int compare(final Object o1, final Object o2) {
			final ScanRecord2 t1 = (ScanRecord2) o1;
			final ScanRecord2 t2 = (ScanRecord2) o2;
			// Two acked records order by lastSeen, and an acked record precedes an unacked one.
			if (t1.hasAckFlag()) {
				if (t2.hasAckFlag()) {
					return Long.compare(t1.getLastSeen(), t2.getLastSeen());
				}
				return -1;
			}
			if (t2.hasAckFlag()) {
				return 1;
			}
			if (t1.getId() == t2.getId()) {
				return Long.compare(t1.getLastSeen(), t2.getLastSeen());
			}
			final int rssi1 = t1.getRssi();
			final int rssi2 = t2.getRssi();
			if (rssi1 >= rssiThreshold && rssi2 >= rssiThreshold) {
				final long timeLeft1 = t1.getExpectedTime() - now;
				final long timeLeft2 = t2.getExpectedTime() - now;
				if (timeLeft1 < timeOut && timeLeft2 < timeOut) {
					return -Integer.compare(rssi1, rssi2);
				} else {
					return Long.compare(timeLeft1, timeLeft2);
				}
			}
			return -Integer.compare(rssi1, rssi2);
		}
	}

	private boolean matchesFep(final DirectFepTelegram fep, final IdListFrame racTelegram) {
		// && binds before ||, so the last clause is (current and single-hop route) or already sent
		// with a span.
		return racTelegram.getIds().get(0).equals(fep.getId()) &&
				racTelegram.getFirstId().equals(fep.getLastHopAddress()) &&
				(isCurrentTelegram(racTelegram) && racTelegram.getIds().size() == 1 || racTelegram.getSpan() != 0);
	}

	@Override
	public final void addRatTelegram(final RatTelegram ratTelegram) {
		super.addRatTelegram(ratTelegram);
	}

	@Override
	public final AlarmTelegram addFepTelegram(AlarmTelegram telegram) {
		final int deviceAddressInt = telegram.getId();
		Log.v(logTag, "FEP " + telegram.getFepIndex() + "/" + telegram.getLastFepIndex() + " from address " + deviceAddressInt + " arrived");
		// An OK direct FEP with both indexes 0 is a complete single reply and needs no reassembly.
		if (telegram.getFepIndex() == 0) {
			if (telegram instanceof DirectFepTelegram && telegram.getLastFepIndex() == 0 && telegram.isStatusOk()) {
				final DirectFepTelegram fep = (DirectFepTelegram) telegram;
				onFepReceived(fep);
				return super.addFepTelegram(telegram);
			} else {
				// a new FEP sequence starts, drop any incomplete one
				final List<AlarmTelegram> list = fepsByAddress.get(deviceAddressInt);
				// Clearing the old list lets a part 0 with lastFepIndex above 0 start a new
				// sequence below at list size 0.
				if (list != null) {
					list.clear();
				}
			}
		}
		if (telegram.isStatusOk()) {
			if (telegram.getLastFepIndex() > 0) {
				List<AlarmTelegram> list = fepsByAddress.get(telegram.getId());
				if (list == null) {
					list = new ArrayList<AlarmTelegram>(15);
					fepsByAddress.put(telegram.getId(), list);
				}
				// Parts must arrive in order: part n is accepted only when n parts are already
				// held; e.g. part 2 arriving with one held clears the list.
				if (telegram.getFepIndex() == list.size()) {
					list.add(telegram);
					if (telegram.getFepIndex() == telegram.getLastFepIndex()) {
						// Once the last index arrives, the whole list is unpacked; until then this
						// method returns null.
						return super.addFepTelegram(unpackFeps(fepsByAddress.get(deviceAddressInt)));
					}
				} else {
					Log.d(logTag, "Expected FEP with number " + list.size() + " and arrived FEP with number " + telegram.getFepIndex());
					list.clear();
				}
			}
		} else {
			Log.v(logTag, "FEP status is NOT OK: " + String.format("%02X", telegram.getStatusByte() & 0xFF));
		}
		return null;
	}

	private void onFepReceived(final DirectFepTelegram fep) {
		Log.v(logTag, String.format("FEP received, first hop: %d, last hop: %d", fep.getId(), fep.getLastHopAddress()));
		synchronized (waitingRacTelegrams) {
			for (Iterator<IdListFrame> iterator = waitingRacTelegrams.iterator(); iterator.hasNext(); ) {
				final IdListFrame racTelegram = iterator.next();
				if (matchesFep(fep, racTelegram)) {
					// The route is set on the FEP before the RAC is removed, since deliverRacTo
					// searches the same waiting list; only the first match is handled.
					deliverRacTo(fep, fep);
					iterator.remove();
					Log.v(logTag, "RAC has been deleted from the mRacTelegramsWaitingForFep list");
					break;
				}
			}

		}
	}

	private AlarmTelegram unpackFeps(List<AlarmTelegram> fepList) {
		Log.v(logTag, "unpackTelegramsFromFeps");
		int telegramCount = 0;
		final DirectFepTelegram fep = (DirectFepTelegram)fepList.get(0);
		final int expectedTelegramCount = fep.getTelegramCount();
		// Part 0 is the header FEP; each later part adds at most 110 bytes.
		final ByteBuffer fullPayload = ByteBuffer.allocate(110 * (fepList.size() - 1));
		for (int i = 1; i < fepList.size(); i++) {
			final RawFrame2 octreg = (RawFrame2) fepList.get(i);
			final ByteBuffer payload = octreg.getReadOnlyBuffer();
			// The type field of each part holds its data length; data runs from offset 17 up to 8
			// plus that length, e.g. 110 gives bytes 17 to 117, 101 bytes.
			final int octregDataLength = octreg.getType();
			final int octregDataEnd = 8 + octregDataLength;
			// Rejects lengths under 9, data past the part's limit, or more than the buffer can
			// take; the waiting RAC is still resolved and the FEP returned without unpacking.
			if (octregDataEnd < 17 || octregDataEnd > payload.limit() || octregDataEnd - 17 > fullPayload.remaining()) {
				Log.e(logTag, "FEP " + i + " has incorrect data length: " + octregDataLength);
				onFepReceived(fep);
				return fep;
			}
			// A duplicate gets its own position and limit, so the part's buffer is left unchanged.
			final ByteBuffer dupPayload = payload.duplicate();
			// set pointer after fep telegram wrapper header
			dupPayload.position(17);
			dupPayload.limit(octregDataEnd);
			fullPayload.put(dupPayload.slice());
		}
		fullPayload.flip();
		// All unpacked telegrams take the FEP's received time as their timestamp.
		final long epdiffFepReceivedTime = fep.getReceivedDate().getTime();
		Log.v(logTag, "unpackTelegramsFromFepPayload");
		// Device keys are rebuilt from scratch, one per unpacked telegram.
		fep.setDeviceKeys(new ArrayList<DeviceKey>());
		while (true) {
			PacketType telegramType = null;
			int telegramLength;
			// More than 2 bytes are needed to read a type; exactly 0 ends the loop normally, while
			// 1 or 2 leftover bytes count as an error.
			if (fullPayload.remaining() > 2) {
				final int telegramTypeInt = fullPayload.get(fullPayload.position()) & 0xFF;
				if (telegramTypeInt == 0 || telegramTypeInt == 1 || telegramTypeInt == 4) {
					// codes 0, 1 and 4 are the type itself, otherwise the type follows in the next byte
					telegramType = PacketType.fromCode(telegramTypeInt);
				} else {
					telegramType = PacketType.fromCode(fullPayload.get(fullPayload.position() + 1) & 0xFF);
				}
				if (telegramType.equals(PacketType.BUP_WITH_LAT) || telegramType.equals(PacketType.BUP_WITHOUT_LAT) || telegramType.equals(PacketType.RAT)) {
					// BUP and RAT have fixed sizes, 13 and 11 bytes after the byte consumed as
					// trailer, and only these count towards the expected telegram count.
					telegramLength = telegramType.equals(PacketType.RAT) ? 12 - 1 : 14 - 1;
					telegramCount++;
				} else if (telegramType.equals(PacketType.SEMI) || telegramType.equals(PacketType.LOG)) {
					// For SEMI and LOG the first byte is the length, so the body is that value
					// minus 1 after this byte is consumed.
					telegramLength = telegramTypeInt - 1;
					fullPayload.get();	// skip the length byte
				} else {
					Log.e(logTag, "unknown packet type inside FEP: " + telegramType + ", application code: " + fullPayload.get(fullPayload.position()));
					telegramCount = -1;
					break;
				}
				// writeTelegram reads the trailing byte at position plus length and a 4 byte
				// address at position plus 2, so both length plus 1 and 6 bytes must remain.
				if (fullPayload.remaining() >= Math.max(telegramLength + 1, 6)) {
					final ByteBuffer telegramData = ByteBuffer.allocate(telegramLength + 8);
					writeTelegram(telegramData, fullPayload, telegramLength);
					telegramData.flip();
					final byte[] rawData = new byte[telegramData.remaining()];
					telegramData.get(rawData);
					DeviceSpec deviceSpec;
					if (telegramType.equals(PacketType.RAT)) {
						deviceSpec = new RatTelegram(rawData, epdiffFepReceivedTime);
					} else if (telegramType.equals(PacketType.BUP_WITH_LAT) || telegramType.equals(PacketType.BUP_WITHOUT_LAT)) {
						deviceSpec = new com.norvovia.sirt.frame.Frame(rawData, epdiffFepReceivedTime);
					} else if (telegramType.equals(PacketType.SEMI)) {
						deviceSpec = new ExtendedFrame(rawData, epdiffFepReceivedTime);
					} else if (telegramType.equals(PacketType.LOG)) {
						deviceSpec = new CompactFrame(rawData, epdiffFepReceivedTime);
					} else {
						throw new SirtRuntimeException("Unimplemented telegram type creation: " + telegramType);
					}
					final DeviceCategory telegramDeviceCategory = telegramType == PacketType.RAT ? DeviceCategory.REPEATER : DeviceCategory.METER;
					// RAT telegrams are keyed as repeaters, all others as meters.
					fep.getDeviceKeys().add(new DeviceKey(deviceSpec.getId(), telegramDeviceCategory, deviceSpec));
					// Routing must happen here, before onFepReceived after the loop removes the
					// matching RAC from the waiting list.
					deliverRacTo(fep, deviceSpec);
					deviceSpec.setDeviceType(DeviceType.getDeviceTypeByAddress(fep.getLastHopAddress(), DeviceCategory.REPEATER));
					telegramStorage.store(deviceSpec);
				} else {
					Log.e(logTag, "FEP payload has incorrect length! remaining: " + fullPayload.remaining() + ", needed: " + (telegramLength + 1));
					telegramCount = -1;
					break;
				}
			} else if (fullPayload.remaining() == 0) {
				break;
			} else {
				Log.e(logTag, "There are remaining bytes in FEP payload: " + fullPayload.remaining());
				telegramCount = -1;
				break;
			}
		}
		// Runs even after a parse error, so the matched RAC is removed from the waiting list.
		onFepReceived(fep);
		// Both branches return the FEP; a count of -1 was already logged where it was set.
		if (telegramCount == expectedTelegramCount) {
			return fep;
		} else {
			if (telegramCount != -1) {
				Log.e(logTag, "unpackTelegramsFromFeps wrong telegram count: " + telegramCount + ", expected: " + expectedTelegramCount);
			}
			return fep;
		}
	}

	private void deliverRacTo(final DirectFepTelegram fep, final DeviceSpec deviceSpec) {
		synchronized (waitingRacTelegrams) {
			for (IdListFrame racTelegram : waitingRacTelegrams) {
				if (matchesFep(fep, racTelegram)) {
					deviceSpec.setRoute(racTelegram.getIds());
					break;
				}
			}
		}
	}

	/**
	 * Builds an 8 byte header (17, 0, trailing byte, 4 byte address, length) followed by the telegram bytes
	 * read from the payload, then skips the trailing byte in the payload.
	 */
	private static void writeTelegram(final ByteBuffer telegramData, final ByteBuffer fullPayload, final int telegramLength) {
		telegramData.clear();
		telegramData.put((byte) 17);
		telegramData.put((byte) 0);
		// Absolute gets do not move the position, so the trailer and address are copied before the
		// body is consumed.
		telegramData.put(fullPayload.get(fullPayload.position() + telegramLength));
		telegramData.putInt(fullPayload.getInt(fullPayload.position() + 2));
		telegramData.put((byte) telegramLength);
		for (int i = 0; i < telegramLength; i++) {
			telegramData.put(fullPayload.get());
		}
		// Skips the trailing byte, e.g. a RAT consumes 12 payload bytes and yields a 19 byte
		// buffer.
		fullPayload.position(fullPayload.position() + 1);
	}
}
