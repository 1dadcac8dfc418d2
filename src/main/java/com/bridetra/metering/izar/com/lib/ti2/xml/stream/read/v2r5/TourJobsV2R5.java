/*
 * Turns a parsed v2r5 DmJob into an IzarTourJob. from() first asks getBaseJob for a concrete job
 * chosen by the job's intention, and getBaseJob hands the harder cases to helpers that read keyed
 * job parameters or the description. When a helper yields null, from() returns a bare
 * IzarUnsupportedJob. Otherwise it copies the shared fields, the downlink command frames and every
 * raw parameter onto that job. The class holds no state beyond its logger and has only static
 * methods.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCommandPayload;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarPriority;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarConfigJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarExchangeJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarInstallJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarNoneJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarProfileConfigJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarReadAlarmLogJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarReadConsumptionLogJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarReadJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarRequestBasicAlarmDetailsJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarRequestDedicatedAlarmDetailsJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarTemporaryLedJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarUnsupportedJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.SpecificAlarm;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.AlarmResetType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.ClockSyncType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarAbsoluteClockSyncJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedClockSyncJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedGetKeyInfoJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedJoinLoraNetworkJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedKeyUpdateJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedMeterConfigurationJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarPreparedTwoWayJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarReadConfigurationJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarReadLogJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarResetAlarmAllJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.IzarResetAlarmByCategoriesJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.LogRange;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.LogType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway.TwoWayJobDescription;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TourJobsV2R5 {

	private static final Logger LOG = LoggerFactory.getLogger(TourJobsV2R5.class);

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private TourJobsV2R5() {

	}

	/**
	 * Adds each tagged value to the target as a key/value parameter, in list order. A null
	 * parameter list adds nothing.
	 */
	private static void convertJobParameters(final DmJob job, final IzarTourJob targetJob) {
		final List<DmTaggedValue> parameters = job.getJobParameter();
		if (parameters != null) {
			for (final DmTaggedValue tag : parameters) {
				targetJob.addJobParameter(tag.getKey(), tag.getValue());
			}
		}
	}

	/**
	 * Needs the "alarm" parameter to name a SpecificAlarm constant exactly, because valueOf is
	 * case-sensitive. An unknown name is logged and ends as null, as does a missing parameter, so
	 * from() returns an IzarUnsupportedJob.
	 */
	private static IzarTourJob dedicatedAlarm(final DmJob job) {
		final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
		final String dedicatedAlarmRaw = data.get("alarm");
		if (dedicatedAlarmRaw != null) {
			try {
				final SpecificAlarm alarm = SpecificAlarm.valueOf(dedicatedAlarmRaw);
				return new IzarRequestDedicatedAlarmDetailsJob(alarm);
			} catch (final IllegalArgumentException ex) {
				LOG.error(ex.getMessage());
			}
		}
		return null;
	}

	public static IzarTourJob from(final DmJob job) {

		// A null result means a helper could not build the job. In that case the unsupported job
		// comes back without any of the DmJob's fields copied onto it.
		final IzarTourJob jobToFill = getBaseJob(job);

		if (jobToFill == null) {
			return new IzarUnsupportedJob();
		}

		jobToFill.setOrderNo(job.getOrderNo());
		jobToFill.setStorageId(job.getStorageId());
		// The target is mapped by constant name. A name with no matching JobTarget constant throws
		// IllegalArgumentException, and a null target throws NullPointerException on name().
		jobToFill.setJobTarget(IzarTourJob.JobTarget.valueOf(job.getTarget().name()));
		jobToFill.setDescription(job.getDescription());
		jobToFill.setPriority(ParsingUtils.convert(job.getPriority(), EnumIzarPriority.class));
		jobToFill.setUuid(job.getUuid());

		// The job's from/to values go through Ti2TimeConverter to become the valid-from and
		// valid-until values.
		jobToFill.setValidFrom(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(job.getFrom()));
		jobToFill.setValidUntil(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(job.getTo()));
		jobToFill.setOperator(job.getOperator());

		// Each downlink frame becomes a CommandSequence that holds the frame's APL-cipher flag and
		// its payload wrapped as a HexString. The sequences are added in frame order.
		if (job.getDlData() != null) {
			final List<DmCommandPayload> dlFrames = job.getDlData().getDlFrame();
			for (final DmCommandPayload dmCommandPayload : dlFrames) {
				final IzarTourJob.CommandSequence commandSequence = new IzarTourJob.CommandSequence(
				        dmCommandPayload.getApplyAPLCipher(), new HexString(dmCommandPayload.getPayload()));
				final DmTaggedValues metaData = dmCommandPayload.getMetaData();
				// Metadata is optional per frame. When it is present, each tagged entry is put
				// into the sequence's own metadata map.
				if (metaData != null) {
					for (final DmTaggedValue value : metaData.getMetaData()) {
						commandSequence.getMetaData().put(value.getKey(), value.getValue());
					}
				}

				jobToFill.addCommand(commandSequence);
			}
		}

		// The flag is only set when the DmJob carries one, so an absent value leaves the job's own
		// default in place.
		if (job.getEnabled() != null) {
			jobToFill.setTwoWayEnabled(job.getEnabled());
		}

		// Runs after the type-specific helpers have already read the same parameter list, so the
		// raw parameters are also kept on the result.
		convertJobParameters(job, jobToFill);
		return jobToFill;
	}

	private static IzarTourJob getBaseJob(final DmJob job) {

		// The plain branches of the switch always return a new job. The helper branches may return
		// null, which from() turns into an unsupported job. Intentions not listed fall to the
		// default branch.
		final JobIntention intention = JobIntention.parse(job.getIntention());

		switch (intention) {
		case READ:
			return new IzarReadJob();
		case EXCHANGE:
			return new IzarExchangeJob();
		case CONFIG:
			return new IzarConfigJob();
		case INSTALL:
			return new IzarInstallJob();
		case PROFILE_CONFIGURATION:
			return profileConfig(job);
		case READ_CONSUMPTION_LOG:
			return new IzarReadConsumptionLogJob();
		case READ_ALARM_LOG:
			return new IzarReadAlarmLogJob();
		case REQUEST_BASIC_ALARM_DETAILS:
			return new IzarRequestBasicAlarmDetailsJob();
		case REQUEST_DEDICATED_ALARM_DETAILS:
			return dedicatedAlarm(job);
		case LED_CONTROL:
			return ledToggle(job);
		case TWO_WAY_GET:
			return twoWayGet(job);
		case TWO_WAY_SET:
			return twoWaySet(job);
		case TWO_WAY_PREPARED:
			return twoWayPrepared(job);
		case NONE:
			return new IzarNoneJob();
		default:
			return new IzarUnsupportedJob();
		}

	}

	/**
	 * The "ledState" parameter must name a LedState constant exactly. Unlike dedicatedAlarm and
	 * profileConfig, an unknown value is not caught here, so the IllegalArgumentException
	 * propagates out of from(). A missing parameter returns null.
	 */
	private static IzarTourJob ledToggle(final DmJob job) {
		final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());

		final String stateRaw = data.get("ledState");
		if (stateRaw != null) {
			final IzarTemporaryLedJob.LedState state = IzarTemporaryLedJob.LedState.valueOf(stateRaw);
			return new IzarTemporaryLedJob(state);
		}

		return null;
	}

	/**
	 * The "profileName" parameter is looked up with matchKey. If that throws
	 * IllegalArgumentException, the message is logged and null is returned, as it is when the
	 * parameter is absent.
	 */
	private static IzarTourJob profileConfig(final DmJob job) {
		final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
		final String profileRaw = data.get("profileName");
		if (profileRaw != null) {
			try {
				final IzarProfileConfigJob.EnumPredefinedProfile profile = IzarProfileConfigJob.EnumPredefinedProfile
				        .matchKey(profileRaw);
				return new IzarProfileConfigJob(profile);
			} catch (final IllegalArgumentException ex) {
				LOG.error(ex.getMessage());
			}
		}
		return null;
	}

	/**
	 * The description must be the exact name of a TwoWayJobDescription, since valueOf throws on
	 * anything else. READ_LOG needs both logType and logRange. READ_LOG_CONFIGURATION needs
	 * logType and logNumber. READ_CONFIGURATION needs nothing else. Every other case returns null.
	 */
	private static IzarTourJob twoWayGet(final DmJob job) {
		final String description = job.getDescription();

		if (description == null) {
			return null;
		}

		final TwoWayJobDescription enumCode = TwoWayJobDescription.valueOf(description);
		if (enumCode == TwoWayJobDescription.READ_LOG) {
			final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
			final String logTypeRaw = data.get("logType");
			final String logRangeRaw = data.get("logRange");
			final String logNumberRaw = data.get("logNumber");
			if ((logTypeRaw != null) && (logRangeRaw != null)) {
				final LogType logType = LogType.valueOf(logTypeRaw);
				final LogRange range = LogRange.valueOf(logRangeRaw);

				// For a RANGE read, a missing bound defaults to 0 and logNumber stays optional.
				// Example: logRange=RANGE, rangeFrom=5, no rangeTo and no logNumber give
				// IzarReadLogJob(type, null, 5, 0).
				if (range == LogRange.RANGE) {
					final String rangeFromRaw = data.get("rangeFrom");
					final String rangeToRaw = data.get("rangeTo");
					// Numeric parameters go through Long.parseLong, so a non-numeric value throws
					// NumberFormatException to the caller.
					return new IzarReadLogJob(logType,
					        (logNumberRaw != null) ? Long.valueOf(Long.parseLong(logNumberRaw)) : null,
					        (rangeFromRaw == null) ? 0L : Long.parseLong(rangeFromRaw),
					        (rangeToRaw != null) ? Long.parseLong(rangeToRaw) : 0L);
				} else {
					// For non-RANGE reads, the job is built with or without a log number depending
					// on whether one was given.
					if (logNumberRaw != null) {
						return new IzarReadLogJob(logType, Long.valueOf(Long.parseLong(logNumberRaw)));
					} else {
						return new IzarReadLogJob(logType);
					}
				}
			}
		} else if (enumCode == TwoWayJobDescription.READ_LOG_CONFIGURATION) {
			final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
			final String logTypeRaw = data.get("logType");
			final String logNumberRaw = data.get("logNumber");
			if ((logTypeRaw != null) && (logNumberRaw != null)) {
				final LogType logType = LogType.valueOf(logTypeRaw);

				// Builds the same IzarReadLogJob class that READ_LOG uses, here always with a log
				// number.
				return new IzarReadLogJob(logType, Long.valueOf(Long.parseLong(logNumberRaw)));
			}
		} else if (enumCode == TwoWayJobDescription.READ_CONFIGURATION) {
			return new IzarReadConfigurationJob();
		}

		return null;
	}

	/**
	 * Resolves the description with TwoWayJobDescription.of instead of valueOf. The recognised
	 * codes map to dedicated prepared jobs. A RESET_ALARM job that has no alarmResetType, or a
	 * type other than ALL or BY_CATEGORIES, falls through instead of returning null. So does any
	 * description that is not matched.
	 */
	private static IzarTourJob twoWayPrepared(final DmJob job) {
		final String description = job.getDescription();

		if (description == null) {
			return null;
		}

		final TwoWayJobDescription enumCode = TwoWayJobDescription.of(description);

		if (enumCode == TwoWayJobDescription.RESET_ALARM) {
			final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
			final String alarmResetTypeRaw = data.get("alarmResetType");
			if (alarmResetTypeRaw != null) {
				// valueOf throws IllegalArgumentException for an unknown reset type, and nothing
				// here catches it.
				final AlarmResetType type = AlarmResetType.valueOf(alarmResetTypeRaw);
				if (type == AlarmResetType.ALL) {
					return new IzarResetAlarmAllJob();
				} else if (type == AlarmResetType.BY_CATEGORIES) {
					return new IzarResetAlarmByCategoriesJob();
				}
			}
		} else if (enumCode == TwoWayJobDescription.CLOCK_SYNC) {
			return new IzarPreparedClockSyncJob();
		} else if (enumCode == TwoWayJobDescription.METER_CONFIGURATION) {
			return new IzarPreparedMeterConfigurationJob();
		} else if (enumCode == TwoWayJobDescription.KEY_UPDATE) {
			return new IzarPreparedKeyUpdateJob();
		} else if (enumCode == TwoWayJobDescription.GET_KEY_INFO) {
			return new IzarPreparedGetKeyInfoJob();
		} else if (enumCode == TwoWayJobDescription.JOIN_LORA_NETWORK) {
			return new IzarPreparedJoinLoraNetworkJob();
		}

		// The fallback generic prepared job keeps the raw description string, so a description
		// that is not recognised still yields a job.
		final IzarPreparedTwoWayJob preparedJob = new IzarPreparedTwoWayJob();
		preparedJob.setDescription(description);
		return preparedJob;
	}

	/**
	 * Only CLOCK_SYNC with clockSyncType ABSOLUTE yields a job, and every other combination
	 * returns null. The two device-time values are passed through as raw strings, and either may
	 * be null when its parameter is missing.
	 */
	private static IzarTourJob twoWaySet(final DmJob job) {
		final String description = job.getDescription();

		if (description == null) {
			return null;
		}

		// A strict valueOf lookup, so a description that is not a TwoWayJobDescription constant
		// name throws instead of returning null.
		final TwoWayJobDescription enumCode = TwoWayJobDescription.valueOf(description);

		if (enumCode == TwoWayJobDescription.CLOCK_SYNC) {
			final Map<String, String> data = ParsingUtils.parseFieldsFrom(job.getJobParameter());
			final String clockSyncTypeRaw = data.get("clockSyncType");
			final String actualDeviceTimeUTCinSecondsRaw = data.get("actualDeviceTimeUTCinSeconds");
			final String actualDeviceTimeUTCat = data.get("actualDeviceTimeUTCat");
			if (clockSyncTypeRaw != null) {
				final ClockSyncType type = ClockSyncType.valueOf(clockSyncTypeRaw);
				if (type == ClockSyncType.ABSOLUTE) {
					return new IzarAbsoluteClockSyncJob(actualDeviceTimeUTCinSecondsRaw, actualDeviceTimeUTCat);
				}
			}
		}

		return null;
	}

}
