/*
 * Keeps the device's list of scheduling timers and converts it between three forms: tertiary
 * telegrams, the parsed HyTertiary XML model, and a flat string-map profile. Timers are read in
 * from a timers response or from the XML configuration. Capacity and the supports flags come from
 * a description response or from the XML capabilities. Edits through addNewElement, removeTimer or
 * setProfileOwn mark the entity dirty, and only a dirty entity makes getOwnMessageSet emit a clear
 * telegram followed by one set telegram rebuilt from every current timer. Each timer is either a
 * time point with optional month, day, hour and minute fields, or an interval with one unit and a
 * value.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;


import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumIntervalType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumTimerType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersClearTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.timer.ScheduleTimersSetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmConfigTimersCapabilities;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmTimer;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public final class SchedulingTimersEntity extends AbstractArrayEntityImpl<SchedulingTimerEntity, ITertiaryTelegram> {

	/**
	 * All twelve supports flags start true and are only overwritten when setMessageResponse
	 * receives a description response; the XML capability path leaves them as they are.
	 */
	private boolean supportsExecuteAt = true;

	private boolean supportsExecuteAtDayInMonth = true;

	private boolean supportsExecuteAtDayInWeek = true;

	private boolean supportsExecuteAtHour = true;

	private boolean supportsExecuteAtMinute = true;

	private boolean supportsExecuteAtMonth = true;

	private boolean supportsExecuteEvery = true;

	private boolean supportsExecuteEveryDay = true;

	private boolean supportsExecuteEveryHour = true;

	private boolean supportsExecuteEveryMin = true;

	private boolean supportsExecuteEveryMonth = true;

	private boolean supportsName = true;

	/**
	 * Registers the three telegrams this entity can request: timers get, timers description get
	 * and timers set.
	 */
	public SchedulingTimersEntity(AbstractEntityImpl<ITertiaryTelegram> parent) {
		super(parent);
		addFeature(new EntityFeature(new ScheduleTimersGetTelegram(), true));
		addFeature(new EntityFeature(new ScheduleTimersDescGetTelegram(), true));
		addFeature(new EntityFeature(new ScheduleTimersSetTelegram(), true));
	}

	@Override
	public SchedulingTimerEntity addNewElement() {
		// A new timer defaults to an interval of one month; no index is assigned here.
		SchedulingTimerEntity timer = new SchedulingTimerEntity(this);
		timer.setTimerType(EnumTimerType.INTERVAL);
		timer.setIntervalType(EnumIntervalType.MONTHS);
		timer.setIntervalValue(1);
		addSubEntity(timer);
		// Marking dirty makes the next getOwnMessageSet resend the whole list, including this
		// timer.
		setDirty(true);
		return timer;
	}

	public SchedulingTimerEntity findTimerByRawIndex(int rawIndex) {
		return (SchedulingTimerEntity) findSubEntity(rawIndex);
	}

	public SchedulingTimerEntity findTimerBySaveIndex(Long timerIndex) {
		// Matches on each timer's stored index value, not its position in the list, and returns
		// null when no timer carries that index.
		for (IEntity<ITertiaryTelegram> subEntity : getSubEntities()) {
			SchedulingTimerEntity timer = (SchedulingTimerEntity) subEntity;
			if (timer.getIndex().equals(timerIndex))
				return timer;
		}
		return null;
	}

	@Override
	public List<ITertiaryTelegram> getOwnMessageSet() {
		List<ITertiaryTelegram> retList = new ArrayList<ITertiaryTelegram>();
		// A clean entity yields an empty list, so nothing is sent unless something was edited or
		// loaded from a profile.
		if (isDirty()) {
			ScheduleTimersSetTelegram setTel = new ScheduleTimersSetTelegram();
			for (IEntity<ITertiaryTelegram> subEntity : getSubEntities()) {
				SchedulingTimerEntity timer = (SchedulingTimerEntity) subEntity;
				// addTimer returns the slot position in the telegram; every later setter for this
				// timer must use that same slot.
				int ix = setTel.addTimer();
				// The telegram carries the timer's own index, so gaps in the index sequence are
				// kept rather than renumbered.
				setTel.setIndex(ix, timer.getIndex().intValue());
				// Only the non-null time point fields are written, so an unset field stays absent
				// from the slot instead of being sent as zero.
				if (timer.getTimerType() == EnumTimerType.TIMEPOINT) {
					Integer executeAtMonth = timer.getExecuteAtMonth();
					Integer executeAtDay = timer.getExecuteAtDayInMonth();
					Integer executeAtDayInWeek = timer.getExecuteAtDayInWeek();
					Integer executeAtHour = timer.getExecuteAtHour();
					Integer executeAtMin = timer.getExecuteAtMin();
					if (executeAtMonth != null)
						setTel.setExecuteAtMonth(ix, executeAtMonth);
					if (executeAtDay != null)
						setTel.setExecuteAtDayInMonth(ix, executeAtDay);
					if (executeAtDayInWeek != null)
						setTel.setExecuteAtDayInWeek(ix, executeAtDayInWeek);
					if (executeAtHour != null)
						setTel.setExecuteAtHour(ix, executeAtHour);
					// Both continue statements skip the interval switch, so a time point timer
					// never gets an every-field.
					if (executeAtMin == null)
						continue;
					setTel.setExecuteAtMinute(ix, executeAtMin);
					continue;
				}
				// Exactly one every-field is written, chosen by interval type; for example, DAYS
				// with value 7 becomes setExecuteEveryDay(slot, 7).
				Integer intervalValue = timer.getIntervalValue();
				switch (timer.getIntervalType()) {
				case MONTHS:
					setTel.setExecuteEveryMonth(ix, intervalValue);
					break;
				case DAYS:
					setTel.setExecuteEveryDay(ix, intervalValue);
					break;
				case HOURS:
					setTel.setExecuteEveryHour(ix, intervalValue);
					break;
				case MINUTES:
					setTel.setExecuteEveryMin(ix, intervalValue);
					break;
				}
			}
			// clear the timers before sending the new set
			retList.add(new ScheduleTimersClearTelegram());
			retList.add(setTel);
		}
		// The list holds either nothing or exactly two telegrams, clear then set.
		return retList;
	}

	@Override
	public Map<String, String> getProfileOwn() {
		// Always returns a fresh empty map, so no timer keys are exported to a profile.
		return new HashMap<>();
	}

	public void removeTimer(SchedulingTimerEntity timerEntity) {
		// Removes by the timer's index value and then marks dirty, so the device receives the
		// reduced list after a clear.
		removeSubEntity(timerEntity.getIndex().intValue());
		setDirty(true);
	}

	public boolean setCapabilities(HyTertiary hyTertiary) {
		DmCapabilities capabilityTree = HyTertiary24Helper.INSTANCE.getCapabilitesForTertiary(hyTertiary, DmDeviceDataId.timers);
		// Returns false without touching any state when the capability tree has no timers section.
		if (capabilityTree == null || capabilityTree.getTimers() == null)
			return false;
		setFeaturesSupported(true);
		DmConfigTimersCapabilities schedulerCaps = capabilityTree.getTimers();
		// Capacity replaces maxElements only when present; otherwise the earlier limit stays.
		if (schedulerCaps.getCapacity() != null)
			setMaxElements(schedulerCaps.getCapacity());
		return true;
	}

	public boolean setConfiguration(HyTertiary hyTertiary) {
		DmDeviceConfiguration dataTree = HyTertiary24Helper.INSTANCE.getDeviceConfigurationForTertiary(hyTertiary);
		// Parsed timers are appended to whatever sub-entities already exist, and the method
		// returns true even if the timers section lists none.
		if (dataTree != null && dataTree.getTimers() != null) {
			for (DmTimer dataTimer : dataTree.getTimers().getTimer()) {
				SchedulingTimerEntity timerEntity = new SchedulingTimerEntity(this);
				timerEntity.setIndex((long) dataTimer.getId().intValue());
				timerEntity.setDescription(dataTimer.getDescription());
				if (dataTimer.getTimePoint() != null) {
					if (dataTimer.getTimePoint().getDayOfMonth() != null)
						timerEntity.setExecuteAtDayInMonth(dataTimer.getTimePoint().getDayOfMonth());
					if (dataTimer.getTimePoint().getDayOfWeek() != null)
						timerEntity.setExecuteAtDayInWeek(dataTimer.getTimePoint().getDayOfWeek());
					if (dataTimer.getTimePoint().getMinute() != null)
						timerEntity.setExecuteAtMin(dataTimer.getTimePoint().getMinute());
					if (dataTimer.getTimePoint().getHour() != null)
						timerEntity.setExecuteAtHour(dataTimer.getTimePoint().getHour());
					if (dataTimer.getTimePoint().getMonth() != null)
						timerEntity.setExecuteAtMonth(dataTimer.getTimePoint().getMonth().intValue() - 1);
					timerEntity.setTimerType(EnumTimerType.TIMEPOINT);
				}
				// This runs after the time point block, so a timer that has both a time point and
				// an interval ends up typed INTERVAL.
				if (dataTimer.getInterval() != null) {
					timerEntity.setIntervalValue(dataTimer.getInterval().getValue());
					// A unit outside these four leaves the interval type unset while the timer is
					// still marked INTERVAL.
					switch (dataTimer.getInterval().getUnit()) {
					case MINUTE:
						timerEntity.setIntervalType(EnumIntervalType.MINUTES);
						break;
					case HOUR:
						timerEntity.setIntervalType(EnumIntervalType.HOURS);
						break;
					case DAY:
						timerEntity.setIntervalType(EnumIntervalType.DAYS);
						break;
					case MONTH:
						timerEntity.setIntervalType(EnumIntervalType.MONTHS);
						break;
					default:
						break;
					}
					timerEntity.setTimerType(EnumTimerType.INTERVAL);
				}
				addSubEntity(timerEntity);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setMessageResponse(ITertiaryTelegram tertiaryTelegram) {
		if (tertiaryTelegram instanceof ScheduleTimersDescResponseTelegram) {
			ScheduleTimersDescResponseTelegram descResp = (ScheduleTimersDescResponseTelegram) tertiaryTelegram;
			// A description response overwrites the maximum element count and all twelve supports
			// flags in one step.
			setMaxElements(descResp.getMaxItems());
			supportsExecuteAt = descResp.isSupportsExecuteAt();
			supportsExecuteAtDayInMonth = descResp.isSupportsExecuteAtDayOfMonth();
			supportsExecuteAtDayInWeek = descResp.isSupportsExecuteAtDayOfWeek();
			supportsExecuteAtHour = descResp.isSupportsExecuteAtHour();
			supportsExecuteAtMinute = descResp.isSupportsExecuteAtMinute();
			supportsExecuteAtMonth = descResp.isSupportsExecuteAtMonth();
			supportsExecuteEvery = descResp.isSupportsExecuteEvery();
			supportsExecuteEveryDay = descResp.isSupportsExecuteEveryDay();
			supportsExecuteEveryHour = descResp.isSupportsExecuteEveryHour();
			supportsExecuteEveryMin = descResp.isSupportsExecuteEveryMinute();
			supportsExecuteEveryMonth = descResp.isSupportsExecuteEveryMonth();
			supportsName = descResp.isSupportsName();
			return true;
		}
		if (tertiaryTelegram instanceof ScheduleTimersResponseTelegram) {
			ScheduleTimersResponseTelegram setResp = (ScheduleTimersResponseTelegram) tertiaryTelegram;
			// One new sub-entity is appended per timer in the response; existing timers are not
			// cleared first.
			for (int i = 0; i < setResp.getTimerCount(); i++) {
				SchedulingTimerEntity ste = new SchedulingTimerEntity(this);
				ste.setIndex((long) setResp.getIndex(i).intValue());
				if (setResp.isExecuteAt(i)) {
					ste.setTimerType(EnumTimerType.TIMEPOINT);
					Integer executeAtMin = setResp.getExecuteAtMin(i);
					Integer executeAtHour = setResp.getExecuteAtHour(i);
					Integer executeAtDayInWeek = setResp.getExecuteAtDayOfWeek(i);
					Integer executeAtDayInMonth = setResp.getExecuteAtDayOfMonth(i);
					Integer executeAtMonth = setResp.getExecuteAtMonth(i);
					if (executeAtMin != null)
						ste.setExecuteAtMin(executeAtMin);
					if (executeAtHour != null)
						ste.setExecuteAtHour(executeAtHour);
					if (executeAtDayInWeek != null)
						ste.setExecuteAtDayInWeek(executeAtDayInWeek);
					if (executeAtDayInMonth != null)
						ste.setExecuteAtDayInMonth(executeAtDayInMonth);
					if (executeAtMonth != null)
						ste.setExecuteAtMonth(executeAtMonth);
				} else {
					ste.setTimerType(EnumTimerType.INTERVAL);
					Integer everyMin = setResp.getExecuteEveryMin(i);
					Integer everyHour = setResp.getExecuteEveryHour(i);
					Integer everyDay = setResp.getExecuteEveryDay(i);
					Integer everyMonth = setResp.getExecuteEveryMonth(i);
					// When several every-fields are present, the first non-null one in the order
					// minutes, hours, days, months wins; if none is present, interval type and
					// value stay unset.
					if (everyMin != null) {
						ste.setIntervalType(EnumIntervalType.MINUTES);
						ste.setIntervalValue(everyMin);
					} else if (everyHour != null) {
						ste.setIntervalType(EnumIntervalType.HOURS);
						ste.setIntervalValue(everyHour);
					} else if (everyDay != null) {
						ste.setIntervalType(EnumIntervalType.DAYS);
						ste.setIntervalValue(everyDay);
					} else if (everyMonth != null) {
						ste.setIntervalType(EnumIntervalType.MONTHS);
						ste.setIntervalValue(everyMonth);
					}
				}
				addSubEntity(ste);
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setMessageResponse2(HyTertiary hyTertiary) {
		// Capabilities are applied first so that maxElements is set before configuration loads;
		// only the configuration result is returned, so a missing capability section goes
		// unreported.
		setCapabilities(hyTertiary);
		return setConfiguration(hyTertiary);
	}

	@Override
	public void setProfileOwn(Map<String, String> map) {
		clearData();
		// Calls clearData and marks dirty before the loop, so the rebuilt list is resent even when
		// no timer keys match.
		setDirty(true);
		String prefix = getProfileKeyPrefix();
		// Only indices 0 to maxElements minus 1 are scanned, so maxElements must already be set;
		// timers at higher indices in the map are ignored.
		for (int i = 0; i < getMaxElements(); i++) {
			String timerIndex = prefix + i;
			// The bare key prefix plus i marks a timer as present, and its fields use that key
			// plus a dot, for example prefix plus "3.TimerType".
			if (map.containsKey(timerIndex)) {
				String timerIndexSeparated = (timerIndex + ".");
				SchedulingTimerEntity newTimer = new SchedulingTimerEntity(this);
				newTimer.setIndex((long) i);
				EnumTimerType timerType = EnumTimerType.getByName(map.get(timerIndexSeparated + "TimerType"));
				newTimer.setTimerType(timerType);
				// Any type other than TIMEPOINT, including whatever getByName returns for a
				// missing key, takes the interval branch.
				if (timerType == EnumTimerType.TIMEPOINT) {
					if (map.containsKey(timerIndexSeparated + "ExecuteAtMonth"))
						newTimer.setExecuteAtMonth(Integer.valueOf(map.get(timerIndexSeparated + "ExecuteAtMonth")));
					if (map.containsKey(timerIndexSeparated + "ExecuteAtDayInMonth"))
						newTimer.setExecuteAtDayInMonth(Integer.valueOf(map.get(timerIndexSeparated + "ExecuteAtDayInMonth")));
					if (map.containsKey(timerIndexSeparated + "ExecuteAtDayInWeek"))
						newTimer.setExecuteAtDayInWeek(Integer.valueOf(map.get(timerIndexSeparated + "ExecuteAtDayInWeek")));
					if (map.containsKey(timerIndexSeparated + "ExecuteAtHour"))
						newTimer.setExecuteAtHour(Integer.valueOf(map.get(timerIndexSeparated + "ExecuteAtHour")));
					if (map.containsKey(timerIndexSeparated + "ExecuteAtMin"))
						newTimer.setExecuteAtMin(Integer.valueOf(map.get(timerIndexSeparated + "ExecuteAtMin")));
				} else {
					if (map.containsKey(timerIndexSeparated + "IntervalType"))
						newTimer.setIntervalType(EnumIntervalType.getByName(map.get(timerIndexSeparated + "IntervalType")));
					if (map.containsKey(timerIndexSeparated + "IntervalValue"))
						newTimer.setIntervalValue(Integer.valueOf(map.get(timerIndexSeparated + "IntervalValue")));
				}
				addSubEntity(newTimer);
				setDirty(true);
			}
		}
	}
}
