/*
 * Base type for jobs run in a tour. Each subclass reports which JobIntention it stands for. This
 * class holds the settings all jobs share: an ordered list of command sequences, a free-form
 * parameter map, and a response that is attached later with setResponse. isDone and isSuccess read
 * through to that response and return false until one is set. CommandSequence pairs a hex command
 * with a flag for applying a cipher and a map of string metadata.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarPriority;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class IzarTourJob extends IzarBaseType {

	/**
	 * The command and the cipher flag are fixed at construction. The metadata map is returned
	 * directly, so callers add entries to it through getMetaData.
	 */
	public final static class CommandSequence {

		public static String DEVICE_SPECIFIC_COMMAND = "deviceSpecificCommand";

		public static String MESSAGE_TYPE = "messageType";

		private final boolean applyCipher;

		private final HexString command;

		/**
		 * ConcurrentHashMap rejects null keys and values, so putting null into the map returned by
		 * getMetaData throws NullPointerException.
		 */
		private final Map<String, String> metaData = new ConcurrentHashMap<>();

		public CommandSequence(final boolean applyCipher, final HexString command) {
			this.applyCipher = applyCipher;
			this.command = command;
		}

		public final HexString getCommand() {
			return this.command;
		}

		public final Map<String, String> getMetaData() {
			return this.metaData;
		}

		public final boolean isApplyCipher() {
			return this.applyCipher;
		}
	}

	public enum JobTarget {
		DEVICE, CHILDDEVICE, LOCATION, CONTACT, OTHER
	}

	/**
	 * Keeps insertion order: addCommand appends to this list, and getCommands exposes a read-only
	 * view of this same list.
	 */
	private final List<CommandSequence> commands = new ArrayList<>();

	private String description;

	/**
	 * A plain HashMap, unlike the command metadata, so null keys and values are accepted. A second
	 * addJobParameter with the same key overwrites the first value. getJobParameters hands out
	 * this live map, so callers can change it directly.
	 */
	private final Map<String, Object> jobParameters = new HashMap<>();

	private JobTarget jobTarget;

	private String operator;

	private Integer orderNo;

	private EnumIzarPriority priority;

	private IzarTourJobResponse response;

	private String storageId;

	private boolean twoWayEnabled;

	private String uuid;

	private Long validFrom;

	private Long validUntil;

	public void addCommand(final CommandSequence command) {
		this.commands.add(command);
	}

	public void addJobParameter(final String key, final Object value) {
		this.jobParameters.put(key, value);
	}

	public List<CommandSequence> getCommands() {
		return Collections.unmodifiableList(this.commands);
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Each subclass fixes which intention it represents.
	 */
	public abstract JobIntention getJobIntention();

	public Map<String, Object> getJobParameters() {
		return this.jobParameters;
	}

	public JobTarget getJobTarget() {
		return this.jobTarget;
	}

	public String getOperator() {
		return this.operator;
	}

	public Integer getOrderNo() {
		return this.orderNo;
	}

	public EnumIzarPriority getPriority() {
		return this.priority;
	}

	public IzarTourJobResponse getResponse() {
		return this.response;
	}

	public String getStorageId() {
		return this.storageId;
	}

	public String getUuid() {
		return this.uuid;
	}

	public Long getValidFrom() {
		return this.validFrom;
	}

	public Long getValidUntil() {
		return this.validUntil;
	}

	/**
	 * A job with no response yet counts as not done instead of throwing.
	 */
	public boolean isDone() {
		return getResponse() != null && getResponse().isDone();
	}

	/**
	 * Uses the same null rule as isDone; whether the job succeeded is taken entirely from the
	 * response.
	 */
	public boolean isSuccess() {
		return getResponse() != null && getResponse().isSuccess();
	}

	public boolean isTwoWayEnabled() {
		return this.twoWayEnabled;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setJobTarget(final JobTarget jobTarget) {
		this.jobTarget = jobTarget;
	}

	public void setOperator(final String operator) {
		this.operator = operator;
	}

	public void setOrderNo(final Integer orderNo) {
		this.orderNo = orderNo;
	}

	public void setPriority(final EnumIzarPriority priority) {
		this.priority = priority;
	}

	public void setResponse(final IzarTourJobResponse response) {
		this.response = response;
	}

	public void setStorageId(final String storageId) {
		this.storageId = storageId;
	}

	public void setTwoWayEnabled(final boolean twoWayEnabled) {
		this.twoWayEnabled = twoWayEnabled;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}

	public void setValidFrom(final Long validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidUntil(final Long validUntil) {
		this.validUntil = validUntil;
	}
}
