/*
 * Turns one device status package element from a TI2 XML stream into callbacks on a
 * DeviceDataParser. readDsp binds the whole element into a DmDSP bean and then builds one of two
 * outputs. If the bean lists tour status entries, it builds an IzarMobileDeviceStatus from the
 * software version, position and tours. Otherwise it builds IzarSystemDiagnostics from the tagged
 * device info categories, using the category names and static helpers of
 * DiagnosticDataPackageHandler.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDSP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTourInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarSystemDiagnostics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticEvent;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.EnumIzarTourStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarMobileDeviceStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarTourInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class DeviceStatusPackageHandler 
{
	private static final Logger LOG = LoggerFactory.getLogger("MeterDataPackagesHandler"); //$NON-NLS-1$
	
	public static final DeviceStatusPackageHandler INSTANCE = new DeviceStatusPackageHandler();
	
	/**
	 * Copies elevation, latitude and longitude. A missing position yields null, so callers can
	 * pass dsp.getPosition() straight through.
	 */
	private Wgs84Position convertPosition(DmPositionWgs84 wgs)
	{
		if (wgs == null)
			return null;
		
		Wgs84Position res = new Wgs84Position();
		res.setElevation(wgs.getElevation());
		res.setLatitude(wgs.getLatitude());
		res.setLongitude(wgs.getLongitude());
		return res;
	}
	
	private IzarTourInfo convertTourInfo(DmTourInfo info)
	{
		IzarTourInfo res = new IzarTourInfo();
		res.setAlarmCount(info.getAlarmCount());
		res.setReadCount(info.getReadCount());
		// The status is matched by constant name, so both enums must share names. A name with no
		// counterpart makes valueOf throw, and readDsp rethrows that as an IOException.
		EnumIzarTourStatus status = EnumIzarTourStatus.valueOf(info.getStatus().name());
		res.setStatus(status);
		res.setStorageId(info.getStorageId());
		res.setTotalCount(info.getTotalCount());
		res.setTourName(info.getTourName());
		return res;
	}

	
	
	
	/**
	 * Builds a map from category name to a map of key to tagged value, trimming both names and
	 * keys. For example, " static " and "static" end up as the same entry, and a null name or key
	 * becomes the empty string. A repeated category name replaces the earlier category's whole
	 * map, and a repeated key in one category keeps the last value. A null list gives an empty
	 * map, so later lookups return null.
	 */
	private static Map<String,Map<String,DmTaggedValue>> extractTaggedValues(List<DmTaggedValues> inList) {
		Map<String,Map<String,DmTaggedValue>> res = new HashMap<String,Map<String,DmTaggedValue>>();
		if (inList != null) {
			for (DmTaggedValues v : inList) {
				String cleanedName = StringUtils.trimToEmpty(v.getName());
				final Map<String, DmTaggedValue> valueMap = new HashMap<String, DmTaggedValue>();
				for (DmTaggedValue tv : v.getMetaData()) {
					valueMap.put(StringUtils.trimToEmpty(tv.getKey()), tv);					
				}
				res.put(cleanedName,valueMap);
			}
		}
		return res;
	}

	
	/**
	 * Returns the raw value text, or null when the category has no such key.
	 */
	private String extractValueString(String key, Map<String,DmTaggedValue> values) {
		DmTaggedValue tv = values.get(key);
		if (tv == null) {
			return null;
		} else {
			return tv.getValue();
		}
	}
	
	
	
	
	/**
	 * Binds the DSP element in one call before the parser is requested. Any exception from
	 * binding, converting or the parser callbacks is wrapped in an IOException.
	 */
	public  <T extends IzarDataContext> void readDsp(T data, XMLStreamReader rd, final IDataStreamCallback<T> cb, final IzarDataPackageInfo info) throws IOException
	{
		try {
			
			LOG.debug("Parse DSP starting"); //$NON-NLS-1$
			DmDSP dsp = StreamBeanReader.beanReader.read(DmDSP.class, rd, false);
			DeviceDataParser<T> parser = cb.getDeviceDataParser(data, info);
			// Both callbacks below receive this parser-specific context, not the incoming data.
			final T parserSpecificContext = parser.getParserSpecificContext(data, info);
			
			if (dsp != null) {
				// A missing or empty tour status list selects the diagnostics branch. A null bean
				// produces no callback at all.
				if ((dsp.getTourStatus() != null) && !dsp.getTourStatus().isEmpty()) {
					final IzarMobileDeviceStatus status = new IzarMobileDeviceStatus(info);
					
					final Map<String,Map<String,DmTaggedValue>> dviValues = extractTaggedValues(dsp.getDeviceInfo());
					{
						// Only the "static" category is read here; its sw.version and sw.build
						// values become the software version and build number, each null when
						// absent.
						final Map<String, DmTaggedValue> staticMap = dviValues.get("static"); //$NON-NLS-1$
						if (staticMap != null) {
							status.setSoftwareVersion(extractValueString("sw.version", staticMap));  //$NON-NLS-1$
							status.setSoftwareBuildNumber(extractValueString("sw.build", staticMap));  //$NON-NLS-1$
						}
					}
					status.setPosition(convertPosition(dsp.getPosition()));					
					if (dsp.getTourStatus() != null) {
						for (DmTourInfo t : dsp.getTourStatus()) {
							status.addTourInfo(convertTourInfo(t));	
						}
					}
					parser.onHytertiaryDeviceStatus(parserSpecificContext, info, status);
					
				} else {						
					// The timestamp comes from the package info, converted from TI2 seconds to
					// milliseconds, and is shared by the diagnostics and its semantic data.
					long timestamp = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(info.getTimestamp());
					IzarSystemDiagnostics diagnostics = new IzarSystemDiagnostics(timestamp);
					IzarSemanticMeterData sems = new IzarSemanticMeterData(info.getDataSchema());
					sems.setDeviceId(info.getSourceUid());
					sems.setTimestamp(timestamp);
					diagnostics.setDynamicSystemData(sems);
					
					
					// Categories are processed in the order static, statistics, settings, status;
					// other category names are ignored without a log. Within one category the
					// HashMap gives no fixed order.
					Map<String, Map<String, DmTaggedValue>> metaData = extractTaggedValues(dsp.getDeviceInfo());
						
					Map<String,DmTaggedValue> staticValues = metaData.get(DiagnosticDataPackageHandler.STATIC_DEVICE_INFO);
					if (staticValues != null) {
						for (DmTaggedValue tv : staticValues.values()) {
							DiagnosticDataPackageHandler.parseStaticMetaData(diagnostics, tv);
						}
					}
					
					Map<String,DmTaggedValue> statValues = metaData.get(DiagnosticDataPackageHandler.DEVICE_STATISTICS);
					if (statValues != null) {
						for (DmTaggedValue tv : statValues.values()) {
							// Only values whose type carries a number/... pattern become numbers
							// or quantities on sems; others add nothing.
							DiagnosticDataPackageHandler.parseDynamicMetaData(sems, tv);
						}
					}
					
					Map<String,DmTaggedValue> settingsValues = metaData.get(DiagnosticDataPackageHandler.DEVICE_SETTINGS);
					if (settingsValues != null) {
						for (DmTaggedValue tv : settingsValues.values()) {
							// Every settings value is kept as additional data, and status.msg also
							// becomes a semantic event carrying its text.
							diagnostics.addAdditionalData(tv.getKey(), tv.getValue());								
							if (DiagnosticDataPackageHandler.DEVICE_STATUS_MSG.equals(tv.getKey())) {
								IzarSemanticEvent event = new IzarSemanticEvent(tv.getValue());
								sems.addEvent(event);
							}								
						}
					}
					
					Map<String,DmTaggedValue> statusValues = metaData.get(DiagnosticDataPackageHandler.STATUS_DEVICE_INFO);
					if (statusValues != null) {
						for (DmTaggedValue tv : statusValues.values()) {
							// Status values only become additional data; no event is created for
							// status.msg in this category.
							diagnostics.addAdditionalData(tv.getKey(), tv.getValue());								
						}
					}
					
					diagnostics.setCurrentPosition(convertPosition(dsp.getPosition()));						
					
					parser.onHytertiarySystemDiagnostics(parserSpecificContext, info, diagnostics);
				}
				
			}
			LOG.debug("Parse DSP finished"); //$NON-NLS-1$
		} catch (final Exception e) {
			throw new IOException(e);
		}
	}
}
