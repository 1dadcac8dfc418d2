/*
 * Turns Arad meter responses into reads and interprets their stored status text as alarms.
 * parseResponse picks a response class from marker substrings in the text. fromResponse builds a
 * ReadEntity holding the litre index and the response text as extended data. The instance methods
 * later read the "status" field back from that extended JSON, and the alarm list, the alarmed and
 * critical checks, and the tamper, backflow and leak flags all come from that one string.
 */
package com.norvezo.common.reading.arad;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ExtendedReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class AradReadParser extends ExtendedReadParser {

	private static final Gson gson = new GsonBuilder().serializeNulls().create();

	public AradReadParser(Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod method) {
		super(route, readEntity, meterType, method);
	}

	public static Read fromResponse(Meter meter, AradResponse response, Location location, boolean driveby) {
		ReadEntity readEntity = new ReadEntity();
		readEntity.setReadType(ReadType.Arad);
		readEntity.setIndexL(getIndexLitres(response));
		// The extended bytes are the response's toString text, encoded with the platform default
		// charset.
		readEntity.setExtended(response.toString().getBytes());
		readEntity.setMid(meter.getMid());
		readEntity.putLocation(location);
		readEntity.setDriveby(driveby);
		// A meter with no scheduled route purpose leaves srpid unset.
		if (meter.getScheduledRoutePurpose() != null) {
			readEntity.setSrpid(meter.getScheduledRoutePurpose().getSrpid());
		}
		return new Read(meter, readEntity);
	}

	/**
	 * Beacon10 responses are scaled by their factor's litres per pulse and legacy ones by the
	 * nested type factor, and both fall back to the raw base read when a factor is missing. For
	 * example, 0.5 L/pulse with a base read of 1001 gives 500 after truncation. Any response that
	 * is not a Beacon10Response is cast to LegacyResponse.
	 */
	public static long getIndexLitres(AradResponse response) {
		if (response instanceof Beacon10Response) {
			var beacon10Resp = (Beacon10Response) response;
			var baseRead = beacon10Resp.getBaseRead();
			var factor = beacon10Resp.getFactor();

			return factor != null
				? (long)(factor.getLiterPerPulse() * baseRead)
				: baseRead;
		} else {
			var legacyResp = (LegacyResponse) response;
			var baseRead = legacyResp.getBaseRead();
			var typeFactor = legacyResp.getTypeFactor();
			return typeFactor != null
				&& typeFactor.getFactor() != null
				&& typeFactor.getFactor().getFactor() != null
					? (long)(typeFactor.getFactor().getLiterPerPulse() * baseRead)
					: baseRead;
		}
	}

	/**
	 * Returns an empty string when there is no extended JSON or no status key, and every caller
	 * treats that as no alarms.
	 */
	private String getStatus() {
		JsonObject ext = getExtendedAsJson();
		if (ext != null && ext.has("status")) {
			return ext.get("status").getAsString();
		}
		return "";
	}

	public static AradResponse parseResponse(String stringResponse) {
		// The checks run in this order, so text containing both "idUnit" and "ErrorCode" is parsed
		// as a Beacon10Response, and text with neither becomes a LegacyResponse.
		if (stringResponse.contains("idUnit")) {
			return gson.fromJson(stringResponse, Beacon10Response.class);
		} else if (stringResponse.contains("ErrorCode")) {
			return gson.fromJson(stringResponse, ErrorResponse.class);
		} else {
			return gson.fromJson(stringResponse, LegacyResponse.class);
		}
	}

    /**
     * Matching ignores case, but the Alarm keeps the name as given; names not listed map to
     * UnifiedAlarm.unknown, so they still count as alarms.
     */
    public Alarm getAlarmByName(String name) {
        // TODO: add all other possible alarms
        switch (name.toLowerCase()) {
            case "tamper":
                return new Alarm(name, false, UnifiedAlarm.tamper_memorized);
            case "leak":
                return new Alarm(name, false, UnifiedAlarm.leak);
            case "ccw":
                return new Alarm(name, false, UnifiedAlarm.backflow_memorized);
            default:
                return new Alarm(name, false, UnifiedAlarm.unknown);
        }
    }

	@Override
    public List<Alarm> getAlarms() {
        List<Alarm> alarms = new ArrayList<>();

        String status = getStatus();
        if (StringUtils2.isBlank(status)) {
            return alarms;
        }

        // For example, "tamper,ccw" yields tamper_memorized and backflow_memorized alarms.
        if (status.contains(",")) {
            String[] statusArr = status.split(",");
            alarms.addAll(Arrays.stream(statusArr).map(this::getAlarmByName).collect(Collectors.toList()));
        } else {
            alarms.add(getAlarmByName(status));
        }

        return alarms;
    }

	@Override
	public boolean getCanResetAlarm() {
		return false;
	}

	@Override
	public Fdrs getFdrs() {
		return null;
	}

	@Override
	public List<Integer> getLeaks() {
		return null;
	}

	@Override
	public String getMeterSerial() {
		return null;
	}

	@Override
	public String getMiu() {
		return null;
	}

	@Override
	public boolean isAlarmed() {
		return !getAlarms().isEmpty();
	}

	@Override
	public boolean isCriticalAlarmed() {
		// This is a case-insensitive substring match, so any status containing "tamper" counts,
		// even inside a comma-separated list.
		return getStatus().toLowerCase().contains("tamper");
	}

	@Override
	public boolean isLegacyWakeUpAllWeek() {
		return false;
	}

	@Override
	public void onParseExtendedData() {
		String status = getStatus();
		if (StringUtils2.isBlank(status)) {
			return;
		}

		// Flags are only ever set to true here, and each check is a separate substring test, so
		// one status can set all three.
		if (status.toLowerCase().contains("tamper")) {
			getReadEntity().setTamper(true);
		}

		if (status.toLowerCase().contains("ccw")) {
			getReadEntity().setBackflow(true);
		}

		if (status.toLowerCase().contains("leak")) {
			getReadEntity().setLeak(true);
		}
	}

}
