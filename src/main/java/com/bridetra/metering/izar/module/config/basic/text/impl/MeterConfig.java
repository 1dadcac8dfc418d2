/*
 * Exposes a device configuration service through a text protocol in which every line holds
 * tab-separated fields and failures are reported as STATUS and MSG lines. A caller creates an
 * instance for a checked address and passes settings text to initialize, which finds and connects
 * a device. It then reads the configuration, which renders each active parameter and records it
 * under an upper-case GROUP.NAME uid in parameterTypes. Setting values and listing choices look
 * parameters up in that map, so they only work after a read. The remaining calls forward to the
 * service and turn its exceptions into status text.
 */
package com.bridetra.metering.izar.module.config.basic.text.impl;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.LoginFailedException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.IzarDeviceConfigService;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.ConfigurationSettings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.EnumCfgTimings;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.EnumDeviceDataKey;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.ParameterException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamIn;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.ConfigParamOut;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterMultiplicity;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.EnumParameterType;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.service.IDeviceConfigSPI;
import com.bridetra.metering.izar.module.internal.utils.export.ReadingExporter;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.AbstractUnit;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Text interface enabling text-based configuration of a DM implementation.
 */
public final class MeterConfig {
	
	/**
	 * Keys accepted in the settings text read by getCurrentConfig; a key matches only if its
	 * trimmed, upper-cased form equals a constant name exactly, including the underscore in
	 * SERIAL_OPTOH_EAD.
	 */
	public enum EnumSettings {
		
		/** @see ConfigurationSettings */
		TIMINGS,
		
		/** @see ConfigurationSettings */
		SYNC_TIME,
		
		/** @see ConfigurationSettings */
		RESET_ALARMS,
		
		/** @see ConfigurationSettings */
		MASS_CONFIG,
		
		/** @see ConfigurationSettings */
		PASSWORD,
		
		/** @see ConfigurationSettings */
		SERIAL_OPTOH_EAD,
		
		/** @see ConfigurationSettings */
		AUTO_RELEASE,
		/** @see ConfigurationSettings */
		PREFERRED_SCAN_PROTOCOL,
		
		/** @see ConfigurationSettings */
		ADVANCED,
		
		/** @see ConfigurationSettings */
		PRODUCTION_MODE;
		
	}	
	
	
	
	/**
	 * Used mostly for trace output of the raw text passed in, and for warnings when the advanced
	 * mode is set.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(MeterConfig.class);
	
	
	private static String getValueWithoutPrefix(final String aString) { return aString; }
	
	/**
	 * Returns the value's toString form, so a null value in the ConfigParamOut causes a
	 * NullPointerException here.
	 */
	private static String getValueWithoutPrefix(final ConfigParamOut<?> out) {
		return out.getValue().toString();
	}
	
	/**
	 * A null iterable yields an empty string rather than throwing.
	 */
	public static String join(Iterable<?> iterable, char separator)
	{
		if (iterable == null)
		{
			return "";
		}
		else
		{
			return join(iterable.iterator(), separator);
		}
	}
	
	/**
	 * Null elements leave an empty slot but keep their separator, so [a, null, c] with ',' gives
	 * "a,,c", and a single null element gives "".
	 */
	public static String join(Iterator<?> iterator, char separator)
	{
		if (iterator != null && iterator.hasNext())
		{
			Object first = iterator.next();
			if (!iterator.hasNext())
			{
				return first == null ? "" : String.valueOf(first);
			}
			else
			{
				// Two or more elements are built up here as the first element followed by
				// separator-and-element pairs.
				StringBuilder buf = new StringBuilder(256);
				if (first != null)
				{
					buf.append(first);
				}

				while (iterator.hasNext())
				{
					buf.append(separator);
					Object obj = iterator.next();
					if (obj != null)
					{
						buf.append(obj);
					}
				}

				return buf.toString();
			}
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * Obtained once in the constructor, never null after construction, and used by every device
	 * operation of this instance.
	 */
	private final IDeviceConfigSPI configService;
	
	
	/**
	 * Maps each uid made by genParamUid to the last ConfigParamOut seen for it; filled by
	 * generateStringCfg and setConfiguration, emptied by initialize and readConfiguration, and
	 * read by getSelectableValues and setConfiguration.
	 */
	private final Map<String, ConfigParamOut<?>> parameterTypes = new HashMap<String, ConfigParamOut<?>>();
	
	
	/**
	 * Upper-cased and trimmed address, passed as the opto head address in every
	 * ConfigurationSettings this instance builds.
	 */
	private final String communicationAddress;
	/**
	 * Throws IllegalArgumentException for an address of the wrong shape and IOException when no
	 * default service implementation exists.
	 */
	private MeterConfig(String communicationAddress) throws IOException {
		// Changes the JVM-wide default locale and the DmNumber locale, so it affects number
		// formatting in all other code running in the process, not just this instance.
		Locale.setDefault(new Locale("us"));
		DmNumber.setLocale(new Locale("us")); 
		String address = trimToEmpty(communicationAddress).toUpperCase(Locale.ENGLISH);
		// Accepts six pairs of letters or digits with optional colons between pairs, "COM" with
		// one to three digits, or the word NATIVE; for example "com7" becomes "COM7" and passes.
		if(address.matches("[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}") || address.matches("COM[0-9]{1,3}") || address.equals("NATIVE") ) {
			this.communicationAddress = trimToEmpty(address).toUpperCase(Locale.ENGLISH);
			this.configService = IzarDeviceConfigService.INSTANCE.getDefaultDeviceConfigService();
			if(configService == null) { throw new IOException(new UnsupportedOperationException("No implementation found !")); }
		}
		else {
			throw new IllegalArgumentException("The bluetooth/COM address is not valid!");
		}
	}
	
	
	public static MeterConfig create(String communicationAddress) throws IOException { return new MeterConfig(communicationAddress); }
	
	/**
	 * Trims and upper-cases both parts, so group " radio " and name "Mode" give "RADIO.MODE";
	 * callers of setConfiguration and getSelectableValues must send uids in this exact form.
	 */
	private static String genParamUid(final IParameter parameter) {
		return ( trimToEmpty(parameter.getGroupName()).toUpperCase(Locale.ENGLISH) + "." + trimToEmpty(parameter.getName()).toUpperCase(Locale.ENGLISH) );
	}
	
	/**
	 * Prefixes the result with "ID" and a tab so it forms a ready-made line of the initialize
	 * reply.
	 */
	public static String generateDeviceUid(final IDeviceIdentification id) {
		final StringBuilder uidStringBuilder = new StringBuilder();
		
		final String manCode = id.get(EnumDeviceDataKey.MANUFACTURER_LETTERCODE);
		
		if("SAP".equals(manCode)) {
			uidStringBuilder.append("SAP-80-07-").append(id.get(EnumDeviceDataKey.SPDE_ADDRESS));
		}
		else {
			// For manufacturer "ABC", generation "01", medium "07" and serial "1234" the result is
			// "ID\tABC-01-07-1234".
			uidStringBuilder.append(manCode);
			uidStringBuilder.append('-');
			
			uidStringBuilder.append(id.get(EnumDeviceDataKey.GENERATION_HEX));
			uidStringBuilder.append('-');
			
			uidStringBuilder.append(id.get(EnumDeviceDataKey.MEDIUM_HEX));
			uidStringBuilder.append('-');
			
			uidStringBuilder.append(id.get(EnumDeviceDataKey.SERIAL_NUMBER));
		}
		
		
		
		return "ID\t" + uidStringBuilder.toString();
	}
	
	
	/**
	 * Renders the current value, a tab, then all possible values in brackets separated by commas:
	 * value X with choices [A, B, C] gives "X\t[A,B,C]", and no choices give "X\t[]".
	 */
	private String generateSingleSelectionOutput(ConfigParamOut<?> out) {
		StringBuilder sb = new StringBuilder();
		sb.append(getValueWithoutPrefix(out));
		sb.append("\t[");
		if(!out.getPossibleValue().isEmpty()) {
			sb.append(out.getPossibleValue().get(0));
			if(out.getPossibleValue().size() > 1) { sb.append(','); }
			for (int i = 1; i < out.getPossibleValue().size(); i++) {
				sb.append(getValueWithoutPrefix(out.getPossibleValue().get(i).toString()));
				if(i != out.getPossibleValue().size() - 1) { sb.append(',');}
			}
		}
		sb.append(']');
		return sb.toString();
	}
	
	/**
	 * Each active parameter becomes one line: uid, type name, value, an optional unit field, then
	 * a final field holding the error code name or left empty when the parameter is valid.
	 */
	private String generateStringCfg(final Collection<ConfigParamOut<?>> cfgCol) {
		
		final StringBuilder resultBuilder = new StringBuilder();
		
		for (final ConfigParamOut<?> out : cfgCol) {
			if(out.isActive()) {
				final String uid = genParamUid(out.getParameter());
				// Registering here is what lets later setConfiguration and getSelectableValues
				// calls find the parameter by uid.
				parameterTypes.put(uid, out);
				final EnumParameterType type = out.getType();
				
				resultBuilder.append(uid);
				resultBuilder.append('\t');
				resultBuilder.append(type.name());
				resultBuilder.append('\t');
				
				//special handling for Date Points...
				switch(out.getMultiplicity()) {
				case PRIMITIVE:
					// A date is written as the year followed by two-digit month and day, and left
					// blank when it is invalid or not after the epoch start.
					if(type == EnumParameterType.DATE) {
						DatePoint date = (DatePoint) out.getValue();
						if(!date.isInvalid() && date.getTimeInMillis() > 0) {
							resultBuilder.append(date.getYear());
							resultBuilder.append(String.format("%02d", date.getMonth()));
							resultBuilder.append(String.format("%02d", date.getDay()));
						}
					}
					else {
						resultBuilder.append(out.getValue());
					}
					break;
				// Multi-selections take two fields, the selected values and then all possible
				// values, each joined by commas.
				case MULTI_SELECTION:
					resultBuilder.append(join((List<?>)out.getValue(), ','));
					resultBuilder.append('\t');
					resultBuilder.append(join(out.getPossibleValue(), ','));
					break;
				case SINGLE_SELECTION:
					resultBuilder.append(generateSingleSelectionOutput(out));
					break;
				}
				
				final Unit<?> unit = out.getUnit();
				// A null or dimensionless unit adds no field at all, so the number of fields per
				// line depends on the unit.
				if( unit != null && ! AbstractUnit.ONE.equals(unit)) {
					if(Units.CUBIC_METRE.equals(unit)) { //check if needed since these are SI units...
						resultBuilder.append("\tm3");
					}
					else if(AdvUnits.CUBIC_FEET.equals(unit)) {
						resultBuilder.append("\tft3");
					}
					else {
						resultBuilder.append('\t').append(unit.toString());
					}
				}
				
				resultBuilder.append('\t');
				if(!out.isValid()) {
					resultBuilder.append(out.getErrorCode().name());
				}
				
				resultBuilder.append('\n');
			}
		}
		// Sorting the lines makes the output order independent of the collection order; with no
		// active parameters the split yields one empty string and the method returns a lone
		// newline.
		ArrayList<String> arrAllItems = new ArrayList<String>(Arrays.asList(resultBuilder.toString().split("\n")));
		Collections.sort(arrAllItems); // sort the lines alphabetically
		StringBuilder resultBuilderSorted = new StringBuilder();
		for (String item: arrAllItems) resultBuilderSorted.append(item + '\n');
		return resultBuilderSorted.toString();
	}
	
	
	private static String trimToEmpty(String str) {
		return (str == null ? "" : str.trim());
	}
	
	
	/**
	 * String.split drops trailing empty fields, so "a\tb\t" gives two fields, and empty or null
	 * input gives one line with a single empty field.
	 */
	public static List<String[]> split(String in) {
		final List<String[]> cfgList = new LinkedList<String[]>();
		for(final String line : trimToEmpty(in).split("\n")) {
			cfgList.add(line.split("\t"));
		}
		return cfgList;
	}
	
	
	
	/**
	 * Matching ignores case and surrounding spaces; any other text, empty included, selects
	 * NORMAL.
	 */
	private EnumCfgTimings readTimings(final String rawValue) {
		
		final String defaultVal = trimToEmpty(rawValue).toUpperCase(Locale.ENGLISH);
		
		switch (defaultVal) {
			case "FAST":
				return EnumCfgTimings.FAST;
				
			case "SLOW":
				return EnumCfgTimings.SLOW;
				
			default:
				return EnumCfgTimings.NORMAL;
		}
	}
	
	
	
	/**
	 * Lines with fewer than two fields are skipped; for a repeated key the last value wins.
	 * Unknown keys add a message line to resultBuilder, so they show up in the caller's reply
	 * ahead of its status.
	 */
	private ConfigurationSettings getCurrentConfig(final String rawCfg, final StringBuilder resultBuilder) {
		
		final EnumMap<EnumSettings, String> map = new EnumMap<EnumSettings, String>(EnumSettings.class);
		
		
		for(final String[] keyVal : split(rawCfg)) {
			if(keyVal.length > 1) {
				// Upper-casing here uses the default locale that the constructor has set.
				final String key = trimToEmpty(keyVal[0]).toUpperCase();
				EnumSettings settingsKey;
				try {
					settingsKey = EnumSettings.valueOf(key);
				}
				catch (IllegalArgumentException e) {
					settingsKey = null;
				}
				
				if(settingsKey == null) {
					resultBuilder.append("SETTINGS: unknown settings key").append(key).append('\n');
				}
				else {
					map.put(settingsKey, keyVal[1]);
				}
			}
		}
		
		final ConfigurationSettings settings = new ConfigurationSettings();
		// Settings absent from the text leave the ConfigurationSettings defaults in place, except
		// the password, which is always set.
		settings.setOptoHeadAddress(communicationAddress);
		
		
		if(map.containsKey(EnumSettings.MASS_CONFIG)) {
			settings.setMassConfig(Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.MASS_CONFIG))));
		}
		
		if(map.containsKey(EnumSettings.PASSWORD)) {
			settings.setPassword(new HexString(trimToEmpty(map.get(EnumSettings.PASSWORD))));
		}
		else {
			// default password
			settings.setPassword(new HexString(0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00));
		}
		
		if(map.containsKey(EnumSettings.TIMINGS)) {
			settings.setTimings(readTimings(map.get(EnumSettings.TIMINGS)));
		}
		
		if(map.containsKey(EnumSettings.RESET_ALARMS)) {
			settings.setResetAlarmsOnWrite(Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.RESET_ALARMS))));
		}
		
		if(map.containsKey(EnumSettings.SYNC_TIME)) {
			settings.setSyncTimeOnWrite(Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.SYNC_TIME))));
		}
		
		if(map.containsKey(EnumSettings.AUTO_RELEASE)) {
			settings.setAutoRelease(Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.AUTO_RELEASE))));
		}
		
		if(map.containsKey(EnumSettings.SERIAL_OPTOH_EAD)) {
			// The value is inverted: SERIAL_OPTOH_EAD true turns the Bluetooth opto head off.
			settings.setOptoHeadBluetooth(!Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.SERIAL_OPTOH_EAD))));
		}
		
		if(map.containsKey(EnumSettings.PREFERRED_SCAN_PROTOCOL)) {
			final String rawScanProt = trimToEmpty(map.get(EnumSettings.PREFERRED_SCAN_PROTOCOL));
			// Names must match EnumProtocolLayer constants exactly, with no spaces around the
			// commas; unmatched names are dropped silently, so "X,Y" with only X valid gives [X].
			final String[] splittedScanProt = rawScanProt.split(",");
			final List<EnumProtocolLayer> eels = new ArrayList<EnumProtocolLayer>(3);
			for(String scanProt : splittedScanProt) {
				try {
					eels.add(EnumProtocolLayer.valueOf(scanProt));
				}
				catch (IllegalArgumentException e) {
				}
			}
			settings.setScanPreference(eels);
		}
		
		if(map.containsKey(EnumSettings.PRODUCTION_MODE)) {
			boolean productionMode = Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.PRODUCTION_MODE)));
			// Requesting production mode without the licensed feature throws
			// IllegalArgumentException, which initialize does not catch, so it reaches the caller.
			if (productionMode && LicenseService.getInstance().hasFeature(Feature.MOBILE_DM_INTERNAL)) {
				settings.setProductionMode(true);
			} else if (productionMode) {
				throw new IllegalArgumentException("PRODUCTION_MODE not allowed with this license.");
			} else {
				settings.setProductionMode(false);
			}
		}
		
		if(map.containsKey(EnumSettings.ADVANCED)) {
			settings.setAdvancedUi(Boolean.parseBoolean(trimToEmpty(map.get(EnumSettings.ADVANCED))));
			LOG.warn("Set advanced mode to " + settings.isAdvancedUi());
		}
		
		return settings;
	}
	
	
	
	
	/**
	 * Initialize this configuration service by searching and connecting a device.
	 * 
	 * @param rawCfg the settings, one tab separated key/value pair per line
	 * 
	 * @return RawStatus: the status, followed by the device type and the device uid if the status is OK
	 */
	public final String initialize(final String rawCfg)  {
		LOG.trace("initialize(..) called with settings \n{}", rawCfg);
		
		final StringBuilder resultBuilder = new StringBuilder();
		// Uids from an earlier device must not stay usable, so the map is emptied before
		// connecting; it stays empty until the next readConfiguration.
		parameterTypes.clear();
		try {
			final ConfigurationSettings defaultCon = getCurrentConfig(rawCfg, resultBuilder);
			
			final IDeviceIdentification deviceIdentification = configService.searchAndConnect(defaultCon);
			
			if(deviceIdentification == null) {
				// This reply leaves out any unknown-key messages already collected.
				return "STATUS\tFATAL\nMSG\tError: no device found";
			}
			
			//status
			resultBuilder.append("STATUS\tOK\n");
			
			//device type
			resultBuilder.append("DEVICETYPE\t").append(deviceIdentification.get(EnumDeviceDataKey.DEVICE_NAME)).append('\n');
			
			//device uid
			resultBuilder.append(generateDeviceUid(deviceIdentification)).append('\n');
		}
		catch(final LoginFailedException lfe) {
			resultBuilder.append("STATUS\tERR\nMSG\tError: login failed...");
			LOG.trace(lfe.getMessage(), lfe);
		}
		catch(final DeviceException de) {
			resultBuilder.append("STATUS\tERR\nMSG\tError: ").append(de.getErrorCode());
			LOG.trace(de.getMessage(), de);
		}
		catch(final GeneralRuntimeException w) { //all other errors -> FATAL...
			// A runtime failure discards collected messages so the reply begins with the FATAL
			// status.
			resultBuilder.setLength(0);
			resultBuilder.append("STATUS\tFATAL\nMSG\tError: write failed, ").append(w.getErrorCode().name());
		}
		
		return resultBuilder.toString();
	}
	
	
	/**
	 * @return non-null
	 */
	public final String getSelectableValues(final String parUid) {
		
		// The uid must match exactly as produced by genParamUid, and only parameters registered
		// since the last read are found.
		final ConfigParamOut<?> out = parameterTypes.get(parUid);
		
		final StringBuilder resultBuilder = new StringBuilder();
		
		
		if(out == null) {
			LOG.trace("Parameter is null");
			resultBuilder.append("STATUS\tERR\nMSG\tError: parameter is null");
		}
		else if((out.getMultiplicity() == EnumParameterMultiplicity.SINGLE_SELECTION) || (out.getMultiplicity() == EnumParameterMultiplicity.MULTI_SELECTION)) {
			// Selection parameters list their keys, others list each possible value's toString,
			// one per line with no trailing newline; an empty list gives an empty string.
			if(out.getType() == EnumParameterType.SELECTION) {
				final Iterator<?> selIt =  out.getPossibleValue().iterator();
				while(selIt.hasNext()) {
					final ISelectionKey k = (ISelectionKey) selIt.next();
					resultBuilder.append(k.getKey());
					if(selIt.hasNext()) { resultBuilder.append('\n'); }
				}
			}
			else {
				
				final Iterator<?> selIt =  out.getPossibleValue().iterator();
				while(selIt.hasNext()) {
					final Object k = selIt.next();
					resultBuilder.append(k);
					if(selIt.hasNext()) { resultBuilder.append('\n'); }
				}
			}
		}
		else {
			LOG.trace("Parameter has unsupported selection type");
			resultBuilder.append("STATUS\tERR\nMSG\tError: parameter selection type unsupported");
		}
		
		return resultBuilder.toString();
	}
	
	
	/**
	 * @return non-null
	 */
	public final String readConfiguration() {
		LOG.trace("readConfiguration() called");
		// Clearing first ensures only parameters returned by this read remain addressable.
		parameterTypes.clear();
		try {
			return generateStringCfg(configService.readConfiguration().getAll());
		}
		catch(final DeviceException de) {
			LOG.trace(de.getMessage(), de);
			return "STATUS\tERR" + "\nMSG\tError: device exception " + de.getErrorCode().name();
		}
		catch(final GeneralRuntimeException w) {  //all other errors -> FATAL...
			LOG.trace(w.getMessage(), w);
			return "STATUS\tFATAL" + "\nMSG\tError: write failed, " + w.getErrorCode().name();
		}

	}
	
	/**
	 * @return RawCfg, but only containing the modified configuration entries, if something has gone wrong, the status field will contain an error.
	 */
	public final String setConfiguration(final String rawCfg) {
		// Each line is converted and sent to the service at once, so when a later line fails,
		// earlier lines are already applied even though the reply only reports the error.
		LOG.trace("setConfiguration() called with configuration \n{}", rawCfg);
		
		final Map<String, ConfigParamOut<?>> resultCfgs = new HashMap<String, ConfigParamOut<?>>();

		for(final String[] attrs : split(rawCfg)) {
			// Lines with any field count other than two, such as a bare uid, are skipped without
			// error.
			if(attrs.length == 2) {
				final String parUid = attrs[0];
				final String value = attrs[1];
				
				final ConfigParamOut<?> out = parameterTypes.get(parUid);
				if(out == null) {
					return "STATUS\tERR" + "\nMSG\tError: parameter " + parUid + " is unknown.";
				}

				final ConfigParamIn<?> in;

				try {
				switch(out.getType()) {
				case BOOL:
					in = new ConfigParamIn<Boolean>(Boolean.valueOf(value));
					break;
					
				case DATE:
					final DatePoint date = DatePoint.valueOf(value);
					if(!date.isInvalid()) {
						in = new ConfigParamIn<DatePoint>(date);
					}
					else {
						return "STATUS\tERR" + "\nMSG\tError: unparsable date: " + value;
					}
					break;
					
				case FIXED_COMMA_NUMBER:
					in = new ConfigParamIn<DmNumber>(new DmNumber(value));
					break;
				
				case FLOAT_NUMBER:
					in = new ConfigParamIn<Double>(Double.valueOf(value));
					break;
					
				case HEX_STRING:
					in = new ConfigParamIn<HexString>(new HexString(value));
					break;
					
				case INTEGER_NUMBER:
					in = new ConfigParamIn<Long>(Long.valueOf(value));
					break;
					
				case SELECTION:
					
					final List<?> psv = out.getPossibleValue();
					ISelectionKey selectedH = null;
					
					switch(out.getMultiplicity()) {
					case SINGLE_SELECTION:
						// If no key equals the value, a null selection is passed to the service.
						for(int i = 0; i < psv.size() && selectedH == null; i++) {
							final ISelectionKey selection = (ISelectionKey) psv.get(i);
							if(selection.getKey().equals(value)) {
								selectedH = selection;
							}
						}
						in = new ConfigParamIn<ISelectionKey>(selectedH);
						break;
						
					case MULTI_SELECTION: {
							final List<String> values = new ArrayList<String>(Arrays.asList(value.split(",")));
							// The possible values whose keys are named are passed on, in the order of
							// the possible values.
							final List<ISelectionKey> selected = new ArrayList<ISelectionKey>();
							// Keys are matched in the order of the possible values and each named
							// key is used once, so choices [A, B, C] with "C,A,A,X" give [A, C];
							// unmatched names like X are ignored.
							for(int i = 0; i < psv.size() && !values.isEmpty(); i++) {
								final ISelectionKey selection = (ISelectionKey) psv.get(i);
								for(final String selValue : values ) {
									if (selection.getKey().equals(selValue)) {
										// Removing from the list being iterated is only done just
										// before break, so the loop never continues over the
										// changed list.
										values.remove(selValue);
										selected.add(selection);
										break;
									}
								}
							}
							in = new ConfigParamIn<List<ISelectionKey>>(selected);
						}
						break;
						
					default:
						return "STATUS\tERR" + "\nMSG\tError: parameter " + parUid + " is not a selection parameter";
					}
					break;
				
				case STRING:
					in = new ConfigParamIn<String>(value);
					break;
					
				case TIME:
					final TimePoint time = TimePoint.valueOf(value);
					if(!time.isInvalid()) {
						in = new ConfigParamIn<TimePoint>(time);
					}
					else {
						return "STATUS\tERR" + "\nMSG\tError: unparsable time: " + value;
					}
					break;
					
				default:
					return "STATUS\tERR" + "\nMSG\tError: parameter " + parUid + " is has unsupported type " + out.getType();
				}
				}
				catch(final NumberFormatException nfe) {
					return "STATUS\tERR" + "\nMSG\tError: unparsable number: " + value;
				}
				
				// Binds the new value to the same parameter the lookup found, so the service knows
				// which setting it targets.
				in.setParameter(out.getParameter());
				
				try {
					// The service may return other parameters changed by this one; all active ones
					// are re-registered and collected by uid, with later lines replacing earlier
					// entries for the same uid.
					for(final ConfigParamOut<?> co : configService.setConfiguration(in).getAll()) {
						if(co.isActive()) {
							final String parameterUID = genParamUid(co.getParameter());
							parameterTypes.put(parameterUID, co);
							resultCfgs.put(parameterUID, co);
						}
					}
				}
				catch(final ParameterException pe) {
					return "STATUS\tERR" + "\nMSG\tError: parameter " + parUid + " has error " + pe.getErrorCode().name();
				}
				catch(final GeneralRuntimeException w) {
					return "STATUS\tFATAL" + "\nMSG\tError: parameter, " + w.getErrorCode().name();
				}
			}
		}
		
		// The reply lists only parameters touched by the change, in the same sorted line format as
		// readConfiguration.
		return generateStringCfg(resultCfgs.values());
	}
	
	
	/**
	 * @return empty string is returned if everything is ok, otherwise the status field will contain an error.
	 */
	public final String writeConfiguration() {
		LOG.trace("writeConfiguration() called");
		try {
			// Values passed to setConfiguration are handed to the service separately from this
			// step.
			configService.writeConfiguration();
			return "";
		}
		catch(final DeviceException de) {
			return "STATUS\tERR" + "\nMSG\tError: write failed, " + de.getErrorCode().name();
		}
		catch(final GeneralRuntimeException w) {
			return "STATUS\tFATAL" + "\nMSG\tError: write failed, " + w.getErrorCode().name();
		}
	}
	
	/**
	 * Performs a disconnection.
	 * 
	 * @return the disconnect result packed in a rawCfg
	 */
	public final String disconnect() {
		LOG.trace("disconnect() called");
		final StringBuilder resultBuilder = new StringBuilder();
		try {
			configService.disconnect();
			resultBuilder.append("STATUS\t" + "OK"); 
		}
		catch(final DeviceException de) {
			// Unlike the other methods, the error code follows on the same line after a tab
			// instead of on a MSG line.
			resultBuilder.append("STATUS\tERR" + '\t' + de.getErrorCode().name());
		}
		catch(final GeneralRuntimeException w) {  //all other errors -> FATAL...
			resultBuilder.append("STATUS\tFATAL" + '\t' + w.getErrorCode().name());
		}
		return resultBuilder.toString();
	}
	
	
	/**
	 * @return "ERRORS" followed by the tab separated error flags of the device,
	 * <br>or an error status if the device has not been read.
	 */
	public final String getErrors() {
		// A null list is taken as meaning the device has not been read yet.
		final List<DeviceErrorDesc> statusList = configService.getStatus();
		if (null != statusList) {
			final StringBuilder errorBuilder = new StringBuilder("ERRORS\t");
			final Iterator<DeviceErrorDesc> errorIt = statusList.iterator();
			while (errorIt.hasNext()) {
				final DeviceErrorDesc err = errorIt.next();
				// Flags of all entries are concatenated, each followed by a tab, so the text ends
				// with a tab and an empty list gives just "ERRORS\t".
				for (EnumErrorFlag e : err.getErrorFlags()) errorBuilder.append(e).append('\t');
			}
			return errorBuilder.toString();
		} else {
			return "STATUS\tERR\nMSG\tError: device not read.";
		}
	}
	
	/**
	 * 
	 * @param rawCfg the Settings to use
	 * @return the Reading performed
	 */
	public final String getOpticalReadout(final String rawCfg) {
		LOG.trace("getOpticalReadout(..) called with settings \n{}", rawCfg);
		final StringBuilder resultBuilder = new StringBuilder();
	
			// Parsing runs outside the try, so a settings error such as a forbidden production
			// mode propagates instead of being reported as text; unknown-key messages precede the
			// reading.
			final ConfigurationSettings defaultCon = getCurrentConfig(rawCfg, resultBuilder);
			
			try {
				resultBuilder.append(ReadingExporter.formatReading(configService.readMeasurement(defaultCon)));
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
				resultBuilder.append("STATUS\tERR\nMSG\tError: device not read.");
			}
		return resultBuilder.toString();	
	}

	
	/**
	 * @return the validated configuration snapshot
	 */
	public final String getConfigurationSnapshot() {
		try {
			String snapshot = configService.getConfigurationSnapshot();
			// The snapshot is checked before it is returned, so a snapshot that fails validation
			// is never handed out.
			configService.validateConfigurationSnapshot(snapshot);
			return snapshot;
		} 
		catch(GeneralException e) {
			// The original error code and arguments are kept when rethrown as unchecked.
			throw new GeneralRuntimeException(e.getErrorCode(), e.getArguments());
		}
		catch(Exception e) {
			// Other exceptions become INTERNAL_ERROR with the exception class name and message as
			// the only argument.
			throw new GeneralRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, new Object[] { e.getClass().getName() + ": " + e.getMessage() });
		}
	}

}
