/*
 * Holds one scheduling timer entry that belongs to a SchedulingTimersEntity parent and can be
 * written out as flat string profile entries. Each setter except setDescription marks the entity
 * dirty before storing its value. getProfileOwn writes the index and timer type, then only the
 * fields for that timer type: month, day, hour and minute for TIMEPOINT, or interval type and
 * value otherwise. Unset (null) fields are left out of the map.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import util.ToStringHelper;

import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumIntervalType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumTimerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public final class SchedulingTimerEntity extends AbstractEntityImpl<ITertiaryTelegram> implements IIndexedEntity<ITertiaryTelegram> {

	/**
	 * Key suffixes that getProfileOwn appends after "<prefix><index>.", for example
	 * "...3.TimerType".
	 */
	public static final String TIMER_TYPE_STRING = "TimerType";
	public static final String EXECUTE_AT_MONTH_STRING = "ExecuteAtMonth";
	public static final String EXECUTE_AT_DAY_IN_MONTH_STRING = "ExecuteAtDayInMonth";
	public static final String EXECUTE_AT_DAY_IN_WEEK_STRING = "ExecuteAtDayInWeek";
	public static final String EXECUTE_AT_HOUR_STRING = "ExecuteAtHour";
	public static final String EXECUTE_AT_MIN_STRING = "ExecuteAtMin";
	public static final String INTERVAL_TYPE_STRING = "IntervalType";
	public static final String INTERVAL_VALUE_STRING = "IntervalValue";

	// declaration order defines the order used by equals and hashCode
	private Integer executeAtDayInMonth;
	private Integer executeAtDayInWeek;
	private Integer executeAtHour;
	private Integer executeAtMin;
	private Integer executeAtMonth;
	/**
	 * With these defaults, a new entity whose executeAt fields are all null writes only its index
	 * and TimerType=TIMEPOINT. Switching it to another timer type writes IntervalType=MONTHS and
	 * IntervalValue=1.
	 */
	private Integer intervalValue = 1;
	/**
	 * These four fields are final and always null, so their getters return null and they never
	 * tell two entities apart in equals or hashCode.
	 */
	private final Integer executeEveryDay = null;
	private final Integer executeEveryHour = null;
	private final Integer executeEveryMin = null;
	private final Integer executeEveryMonth = null;
	/**
	 * Must be non-null before getProfileOwn runs under a supported parent, because that method
	 * calls toString on it.
	 */
	private Long index;
	private EnumTimerType timerType = EnumTimerType.TIMEPOINT;
	private EnumIntervalType intervalType = EnumIntervalType.MONTHS;
	/**
	 * Its setter does not mark the entity dirty, and getProfileOwn never writes it.
	 */
	private String description;

	public SchedulingTimerEntity(final AbstractEntityImpl<ITertiaryTelegram> siblingEntity) {
		super(siblingEntity);
	}

	@Override
	public List<ITertiaryTelegram> getOwnMessageSet() {
		return null;
	}

	/**
	 * returns the index as Long object
	 * @return the index of the object as profile key
	 */
	@Override
	public Long getIndex() { return index; }


	/**
	 * set the index as key for profile purposes
	 * @param index setting object index in a collection
	 */
	@Override
	public void setIndex(Long index) {
		// Marks the entity as changed; every setter in this class except setDescription does the
		// same before storing its value.
		setDirty(true);
		this.index = index;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setTimerType(EnumTimerType timerType) {
		setDirty(true);
		this.timerType = timerType;
	}
	public void setExecuteAtDayInMonth(Integer executeAtDayInMonth) {
		setDirty(true);
		this.executeAtDayInMonth = executeAtDayInMonth;
	}
	public void setExecuteAtDayInWeek(Integer executeAtDayInWeek) {
		setDirty(true);
		this.executeAtDayInWeek = executeAtDayInWeek;
	}
	public void setExecuteAtHour(Integer executeAtHour) {
		setDirty(true);
		this.executeAtHour = executeAtHour;
	}
	public void setExecuteAtMin(Integer executeAtMin) {
		setDirty(true);
		this.executeAtMin = executeAtMin;
	}
	public void setExecuteAtMonth(Integer executeAtMonth) {
		setDirty(true);
		this.executeAtMonth = executeAtMonth;
	}
	public void setIntervalType(EnumIntervalType intervalType) {
		setDirty(true);
		this.intervalType = intervalType;
	}
	public void setIntervalValue(Integer intervalValue) {
		setDirty(true);
		this.intervalValue = intervalValue;
	}

	@Override
	public boolean setMessageResponse(ITertiaryTelegram response) {
		return false;
	}
	@Override
	public boolean setMessageResponse2(HyTertiary response) {
		return false;
	}

	@Override
	public Map<String,String> getProfileOwn() {
		// The parent must be a SchedulingTimersEntity, or the cast throws ClassCastException. A
		// null parent throws NullPointerException at the isSupported call.
		final SchedulingTimersEntity parent = (SchedulingTimersEntity) getParent();
		final HashMap<String, String> profile = new HashMap<>();

		// If the parent is not supported, the method returns an empty map.
		if (parent.isSupported()) {
			// Example: with prefix "P" and index 3, the key is "P3" with value "3", and the field
			// keys become "P3.TimerType", "P3.ExecuteAtHour" and so on.
			final String profilePrefix = getProfileKeyPrefix(parent) +this.getIndex();
			profile.put(profilePrefix, this.getIndex().toString());

			final String fieldPrefix = profilePrefix + ".";
			profile.put(ToStringHelper.concat(fieldPrefix, TIMER_TYPE_STRING), this.getTimerType().name());

			// Any type other than TIMEPOINT takes the interval branch, so the two field groups are
			// never written together.
			if (timerType == EnumTimerType.TIMEPOINT) {
				// A null field writes no key, so a missing key means the field was unset rather
				// than zero.
				if ( this.getExecuteAtMonth()!= null) {
					profile.put(ToStringHelper.concat(fieldPrefix, EXECUTE_AT_MONTH_STRING), this.getExecuteAtMonth().toString());
				}
				if ( this.getExecuteAtDayInMonth()!= null) {
					profile.put(ToStringHelper.concat(fieldPrefix, EXECUTE_AT_DAY_IN_MONTH_STRING), this.getExecuteAtDayInMonth().toString());
				}
				if ( this.getExecuteAtDayInWeek()!= null) {
					profile.put(ToStringHelper.concat(fieldPrefix, EXECUTE_AT_DAY_IN_WEEK_STRING), this.getExecuteAtDayInWeek().toString());
				}
				if ( this.getExecuteAtHour()!= null) {
					profile.put(ToStringHelper.concat(fieldPrefix, EXECUTE_AT_HOUR_STRING), this.getExecuteAtHour().toString());
				}
				if ( this.getExecuteAtMin() != null) {
					profile.put(ToStringHelper.concat(fieldPrefix, EXECUTE_AT_MIN_STRING), this.getExecuteAtMin().toString());
				}
			} else {
				// Both interval fields start with defaults, so they are null only if a setter was
				// explicitly given null.
				if ( this.intervalType != null) {
					profile.put(ToStringHelper.concat(fieldPrefix, INTERVAL_TYPE_STRING), this.getIntervalType().name());
				}
				if ( this.intervalValue != null) {
					profile.put(ToStringHelper.concat(fieldPrefix, INTERVAL_VALUE_STRING), this.getIntervalValue().toString());
				}
			}
		}

		return profile;
	}
	@Override
	public void setProfileOwn(Map<String,String> profile) {
	}

}
