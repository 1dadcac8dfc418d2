/*
 * Builds JSON request bodies by string concatenation and pulls values out of JSON responses by
 * splitting on fixed marker text, not by parsing. escapeJson is applied to the password, friendly
 * name, PIN, key and SSID values. The parsers that match a quoted value expect no space between
 * the colon and the opening quote. parseRawMessages creates one RawMessage per payload, then
 * attaches the endpoint, frame counter and frame port to those messages by the order in which the
 * fields appear.
 */
package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Base64;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc.MdcRegisterInfo;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Builders and parsers for JSON messages.
 */
public final class JsonMessageUtil {

	/**
	 * Private constructor to prevent object instantiation
	 */
	private JsonMessageUtil() {}

	private final static Logger log = LoggerFactory.getLogger(JsonMessageUtil.class);

	/**
	 * Instance of the JsonMessageUtil class
	 */
	public static final JsonMessageUtil INSTANCE = new JsonMessageUtil();

	/**
	 * Takes the text between the first and second ':', removes quotes and cuts it at the first
	 * comma: {"id":"abc","n":1} gives abc. With no ':' it returns null.
	 */
	public static String parseFirstField(String jsonRequest) {
		String result = null;
		final String[] parts = jsonRequest.split(":");
		if (parts.length > 1) {
			final String barParsed = parts[1].trim();
			final String nonQuoted = barParsed.replace("\"", "");
			final String barStripped = StringUtils.split(nonQuoted, ",")[0];
			result = barStripped;
		}
		return result;
	}

	///Extracts the value of the "name" field
	public static String parseName(String jsonRequest) {
		String result = null;
		// Quotes and closing braces are removed and the text is cut at the first comma:
		// {"id":1,"name":"gw1"} gives gw1.
		final String[] nameCut = jsonRequest.split("\"name\":\"");
		if (nameCut.length > 1) {
			final String barParsed = nameCut[1].trim();
			final String nonQuoted = barParsed.replace("\"", "").replace("}", "");
			final String barStripped = StringUtils.split(nonQuoted, ",")[0];
			result = barStripped;
		}
		return result;
	}

	///Builds the password change request
	public static String buildPasswordJson(String newPass) {
		// A null password stays null in escapeJson and is concatenated as the text null.
		return "{\"password\": \"" + escapeJson(newPass) + "\"}";
	}

	/**
	 * Extracts the value of the first "version" field.
	 */
	public static String parseVersion(String versionJson) {
		// With one argument, isNoneEmpty is false for null and for "". A non-empty text without
		// the marker makes the [1] lookup throw. {"version":"1.4.2"} gives 1.4.2.
		if (StringUtils.isNoneEmpty(versionJson)) {
			return versionJson.split("version\":\"")[1].split("\"")[0];
		}
		return null;
	}

	public static List<String> parseDeviceEuis(String devices) {
		List<String> result = new ArrayList<>();
		if ((devices != null) && !devices.isEmpty()) {
			// Element 0 is the text before the first marker, so collection starts at 1, and each
			// EUI runs up to the next quote.
			String[] resultString = devices.split(Pattern.quote("\"deviceEUI\":\""));
			for (int i = 1; i < resultString.length; i++) {
				result.add(resultString[i].split(Pattern.quote("\""))[0]);
			}
		}
		return result;
	}

	/**
	 * Build the device registration json, skipping entries with missing data.
	 */
	public static String buildRegisterJson(List<MdcRegisterInfo> listMDCRegInfo) {
		StringBuilder buf = new StringBuilder();
		buf.append('[');

		for (MdcRegisterInfo mdcRegInfo : listMDCRegInfo) {
			// An entry missing its address, EUI or session key is logged and left out rather than
			// written with empty values.
			if (StringUtils.isEmpty(mdcRegInfo.getDevAddress())
					|| StringUtils.isEmpty(mdcRegInfo.getDevEUI())
					|| StringUtils.isEmpty(mdcRegInfo.getNetworkSessionKey())) {
				log.warn("Could not add {} - data missing.", mdcRegInfo.getDevAddress());
				continue;
			}
			buf.append("{\n\"deviceAddress\": \"")
				.append(mdcRegInfo.getDevAddress())
				.append("\",\"deviceEUI\": \"")
				.append(mdcRegInfo.getDevEUI())
				.append("\",\"networkSessionKey\": \"")
				.append(mdcRegInfo.getNetworkSessionKey())
				.append("\"},");
		}
		// Drops the comma after the last object before the array is closed.
		buf.replace(buf.length() - 1, buf.length(), "");
		buf.append(']');
		return buf.toString();
	}

	/**
	 * Build List of String to json string:
	 * ["name","name1","name2"]
	 */
	public static String buildStringArrayJson(List<String> list) {
		StringBuilder buf = new StringBuilder();
		buf.append('[');

		for (String elem : list) {
			buf.append("\"")
				.append(elem)
				.append("\",");
		}
		// Drops the trailing comma, so a and b give ["a","b"].
		buf.replace(buf.length() - 1, buf.length(), "");
		buf.append(']');
		return buf.toString();
	}

	public static String buildFriendlyNamePinJson(String PIN, String urn) {
		return "{  \"friendlyName\": \"" + escapeJson(urn) + "\",  \"pinCode\": \"" + escapeJson(PIN) + "\"}";
	}

	public static String buildFrameCounterJson(int frameCounterUp, int frameCounterDown) {
		// The downlink counter sent is the next one, taken modulo 65535: 10 becomes 11, and 65534
		// becomes 0.
		frameCounterDown += 1;
		frameCounterDown%=(Short.MAX_VALUE*2+1);
		return "{\"downlinkFrameCounter\":" + frameCounterDown + ",\"uplinkFrameCounter\":" + frameCounterUp + '}';
	}

	public static String buildCommandJson(byte[] body, String devEui, int frameId, boolean isConfig) {
		// frameId is encoded with setTypeC and written into the token field as the HexString's
		// text form.
		HexString twoByteCtoNumber = new HexString("");
		twoByteCtoNumber.setTypeC((long) frameId, false);

		StringBuilder buf = new StringBuilder();
		buf.append("{\"command\": \"");
		buf.append(Base64.encode(body));
		if (isConfig) {
			buf.append("\",\"commandType\": \"MIU_CONFIGURATION\",\"deviceId\": \"");
		} else {
			buf.append("\",\"commandType\": \"MIU_COMMAND\",\"deviceId\": \"");
		}
		// devEui must not be null, since toLowerCase is called on it.
		buf.append(devEui.toLowerCase());
		buf.append("\",\"token\": \"");
		buf.append(twoByteCtoNumber);
		buf.append("\"}");
		return buf.toString();
	}

	/**
	 * Parse the raw messages contained in a response.
	 */
	public static List<RawMessage> parseRawMessages(String responseData, int MDCsession) {
		List<RawMessage> listRawMessages = new ArrayList<>();
		if ((responseData != null) && !responseData.isEmpty()) {
			// Each segment after a payload marker starts one message. Its Base64 text runs to the
			// next quote; the decoded bytes are stamped with the current time and tagged with the
			// session number and the MDC layer.
			String[] base64String = responseData.split(Pattern.quote("\"payload\":\""));
			for (int i = 1; i < base64String.length; i++) {
				String encodedBase64 = base64String[i].split(Pattern.quote("\""))[0];
				byte[] data = Base64.decode(encodedBase64);
				RawMessage rawMessage = new RawMessage(data, System.currentTimeMillis());
				rawMessage.setMetaData("mdcToken", String.valueOf(MDCsession));
				rawMessage.setMetaData("EnumProtocolLayer", EnumProtocolLayer.MDC.name());
				// The RSSI used is the first one after this payload and before the next, read up
				// to the following comma; a literal null leaves the message without a quality
				// indicator.
				if (base64String[i].contains("rssi")) {
					String rssi = base64String[i].split(Pattern.quote("rssi\":"))[1].split(",")[0];
					if (!rssi.contains("null")) {
						QualityIndicator qualityIndicator = new QualityIndicator(Integer.valueOf(rssi), "RSSI");
						rawMessage.setReceptionQualityIndicator(qualityIndicator);
					}
				}
				listRawMessages.add(rawMessage);
			}

			// The n-th deviceEUI, frameCounter and framePort go to the n-th message, so each
			// message must carry one of each in order. A surplus occurrence throws
			// IndexOutOfBoundsException.
			String[] euiString = responseData.split(Pattern.quote("\"deviceEUI\":\""));
			for (int i = 1; i < euiString.length; i++) {
				String deviceEui = euiString[i].split("\"")[0];
				listRawMessages.get(i - 1).setEndPoint(new EUI64(deviceEui));
			}

			String[] frameCounterString = responseData.split(Pattern.quote("\"frameCounter\":"));
			for (int i = 1; i < frameCounterString.length; i++) {
				String frameCounter = frameCounterString[i].split(Pattern.quote(","))[0];
				// strip removes the whitespace around the number.
				listRawMessages.get(i - 1).setMetaData("frameCounter", StringUtils.strip(frameCounter));
			}
			String[] framePortString = responseData.split(Pattern.quote("\"framePort\":"));
			for (int i = 1; i < framePortString.length; i++) {
				String framePort = framePortString[i].split(Pattern.quote(","))[0];
				listRawMessages.get(i - 1).setMetaData("framePort", StringUtils.strip(framePort));
			}
		}
		return listRawMessages;
	}

	public static String defaultCredentialsJson() {
		return "{  \"linuxCredentials\": {    \"password\": \"root\",    \"username\": \"CHANGE_ME\"  }}";
	}

	public static String buildKeySsidJson(String KEY, String SSID) {
		return "{  \"key\": \"" + escapeJson(KEY) + "\",  \"ssid\": \"" + escapeJson(SSID) + "\"}";
	}

	///Escapes backslashes and quotes for use inside a JSON string value
	private static String escapeJson(String value) {
		// Null stays null, and the builders then concatenate it as the text null.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped; the other order would double the
		// backslash added for a quote, turning a"b into a\\"b instead of a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

}
