package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

/**
 * One frame recorded in a transaction. Time and direction are fixed at construction; all other
 * fields can be set afterwards.
 */
public class IzarCommandTransactionResultFrame extends IzarBaseType {

	/**
	 * The schedule state of the frame.
	 */
	public enum ScheduleState {
		/**
		 * The frame could be scheduled without errors.
		 */
		SUCCESS,

		/**
		 * The frame could be scheduled with some minor errors.
		 */
		WARNING,

		/**
		 * The frame could not be scheduled properly or even not at all.
		 */
		ERROR;
	}

	public enum Repetition {
		FRESH,
		SUBSEQUENT
	}

	/**
	 * The direction of the frame.
	 */
	public enum Direction {
		/**
		 * The frame is from the meter to the network.
		 */
		RX,

		/**
		 * The frame is from the network to the meter.
		 */
		TX;
	}

	private HexString data;
	private final Direction direction;
	private String recType;
	private Double recVal;
	private Repetition repetition;
	private ScheduleState scheduleState;
	private final Long time;
	private String type;

	public IzarCommandTransactionResultFrame(Long time, Direction direction) {
		// Every frame starts as FRESH. The schedule state, data and type have no default and stay
		// null until set.
		this.repetition = Repetition.FRESH;
		this.time = time;
		this.direction = direction;
	}

	public HexString getData() {
		return this.data;
	}

	public Direction getDirection() {
		return this.direction;
	}

	public String getRecType() {
		return this.recType;
	}

	public Double getRecVal() {
		return this.recVal;
	}

	public Repetition getRepetition() {
		return this.repetition;
	}

	public ScheduleState getScheduleState() {
		return this.scheduleState;
	}

	public Long getTime() {
		return this.time;
	}

	public String getType() {
		return this.type;
	}

	public void setData(HexString data) {
		this.data = data;
	}

	public void setRecType(String recType) {
		this.recType = recType;
	}

	public void setRecVal(Double recVal) {
		this.recVal = recVal;
	}

	public void setRepetition(Repetition repetition) {
		this.repetition = repetition;
	}

	public void setScheduleState(ScheduleState scheduleState) {
		this.scheduleState = scheduleState;
	}

	public void setType(String type) {
		this.type = type;
	}
}
