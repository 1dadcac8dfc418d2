/*
 * Holds the outcome of a meter exchange, stamped with a timestamp. Either it carries a failure
 * reason with a message, or it carries info on the removed and the installed device. Each of the
 * two short constructors fills one of these cases and leaves the other case's fields null, while
 * the full constructor sets all five fields. ExchangeInfo groups a device's storage id, device id
 * and serial number with a list of meter data.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IzarExchangeData {

	private final String failedMessage;

	private final ExchangeInfo mountedInfo;

	private final ReplacementFailedReason reason;

	private final Long replaceTs;

	private final ExchangeInfo unmountedInfo;

	/**
	 * Failure form: unmountedInfo and mountedInfo stay null.
	 */
	public IzarExchangeData(final Long replaceTs2, final ReplacementFailedReason reason2,
			final String failedMessage2) {
		this(replaceTs2, reason2, failedMessage2, null, null);
	}

	/**
	 * Success form: reason and failedMessage stay null.
	 */
	public IzarExchangeData(final Long replaceTs2, final ExchangeInfo unmountedInfo2,
			final ExchangeInfo mountedInfo2) {
		this(replaceTs2, null, null, unmountedInfo2, mountedInfo2);
	}

	/**
	 * Stores each argument as given with no null checks, so a reason and both infos can be set
	 * together.
	 */
	public IzarExchangeData(final Long replaceTs2, final ReplacementFailedReason reason2, final String failedMessage2,
			final ExchangeInfo unmountedInfo2, final ExchangeInfo mountedInfo2) {
		this.replaceTs = replaceTs2;
		this.reason = reason2;
		this.failedMessage = failedMessage2;
		this.unmountedInfo = unmountedInfo2;
		this.mountedInfo = mountedInfo2;
	}

	public String getFailedMessage() {
		return this.failedMessage;
	}

	public ExchangeInfo getMountedInfo() {
		return this.mountedInfo;
	}

	public ReplacementFailedReason getReason() {
		return this.reason;
	}

	public Long getReplaceTs() {
		return this.replaceTs;
	}

	public ExchangeInfo getUnmountedInfo() {
		return this.unmountedInfo;
	}

	public enum ReplacementFailedReason {
		CUSTOMER_NOT_AT_HOME, VALVE_DOES_NOT_LOCK, TILE_DOOR_TOO_SMALL, METER_POSITION_HIGH_LOW, EMPTY_APPARTMENT,
		METER_BUILT_IN, OTHER, INVALID_DATA
	}

	public static class ExchangeInfo {

		/**
		 * Owned by this object and created empty; the constructors only ever append to it.
		 */
		private final List<IzarMeterData> data = new ArrayList<>();

		/**
		 * The only field of ExchangeInfo that can change after construction, through setDeviceId.
		 */
		private String deviceId;

		private final String serialNo;

		private final String storageId;

		/**
		 * Adds meterData even when it is null, in which case getData returns a one-element list
		 * holding null.
		 */
		public ExchangeInfo(final String storageId2, final String deviceId2, final String serialNo2,
				final IzarMeterData meterData) {
			this.storageId = storageId2;
			this.deviceId = deviceId2;
			this.serialNo = serialNo2;
			this.data.add(meterData);
		}

		/**
		 * Copies the elements of data2 into the list this object owns, so later changes to data2
		 * do not show here; a null data2 makes addAll throw NullPointerException.
		 */
		public ExchangeInfo(final String storageId2, final String deviceId2, final String serialNo2,
				final List<IzarMeterData> data2) {
			this.storageId = storageId2;
			this.deviceId = deviceId2;
			this.serialNo = serialNo2;
			this.data.addAll(data2);
		}

		/**
		 * Returns a read-only view rather than a copy, so callers cannot add or remove readings
		 * through it.
		 */
		public List<IzarMeterData> getData() {
			return Collections.unmodifiableList(this.data);
		}

		public String getDeviceId() {
			return this.deviceId;
		}

		public String getSerialNo() {
			return this.serialNo;
		}

		public String getStorageId() {
			return this.storageId;
		}

		public void setDeviceId(final String deviceId) {
			this.deviceId = deviceId;
		}
	}

}
