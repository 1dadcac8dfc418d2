/*
 * Reads one device status package element from an XML stream into a bean, converts it to a mobile
 * device status object and hands it to the device data parser supplied by the callback. The
 * position and each tour entry are copied field by field by the two private converters. Any
 * failure during reading, parser lookup or conversion reaches the caller as an IOException.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmDSP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTourInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.EnumIzarTourStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarMobileDeviceStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile.IzarTourInfo;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceStatusPackageHandler {

	private static final Logger LOG = LoggerFactory.getLogger("DeviceStatusPackageHandler");
	/**
	 * Shared instance; the handler keeps no state, so one instance can serve every call.
	 */
	public static final DeviceStatusPackageHandler INSTANCE = new DeviceStatusPackageHandler();

	/**
	 * An absent position yields null, so the status gets no position rather than an empty one with
	 * default coordinates.
	 */
	private Wgs84Position convertPosition(DmPositionWgs84 wgs84) {
		if (wgs84 == null) {
			return null;
		}
		Wgs84Position wgs84Position = new Wgs84Position();
		wgs84Position.setElevation(wgs84.getElevation());
		wgs84Position.setLatitude(wgs84.getLatitude());
		wgs84Position.setLongitude(wgs84.getLongitude());
		return wgs84Position;
	}

	private IzarTourInfo convertTourInfo(DmTourInfo tourInfo) {
		IzarTourInfo izarTourInfo = new IzarTourInfo();
		izarTourInfo.setAlarmCount(tourInfo.getAlarmCount());
		izarTourInfo.setReadCount(tourInfo.getReadCount());
		// The status is mapped by constant name, so both enums must use the same names;
		// Enum.valueOf throws IllegalArgumentException on a name with no match, and readDsp turns
		// that into an IOException.
		izarTourInfo.setStatus(EnumIzarTourStatus.valueOf(tourInfo.getStatus().name()));
		izarTourInfo.setStorageId(tourInfo.getStorageId());
		izarTourInfo.setTotalCount(tourInfo.getTotalCount());
		izarTourInfo.setTourName(tourInfo.getTourName());
		return izarTourInfo;
	}

	public <T extends IzarDataContext> void readDsp(T contextProvider, XMLStreamReader reader,
			IDataStreamCallback<T> dataCallback, IzarDataPackageInfo metaData) throws IOException {
		try {
			LOG.debug("Parse DSP starting");
			DmDSP tiDeviceStatusPart = StreamBeanReader.INSTANCE.read(DmDSP.class, reader, false);
			// The parser and its context are fetched even when the bean read is null, but the
			// parser is only notified when there is a status to deliver.
			DeviceDataParser<T> deviceDataParser = dataCallback.getDeviceDataParser(contextProvider, metaData);
			T parserContext = deviceDataParser.getParserSpecificContext(contextProvider, metaData);
			if (tiDeviceStatusPart != null) {
				// The status object gets a fresh package info, while the caller's metaData is
				// passed to the parser as its own argument.
				IzarMobileDeviceStatus izarDeviceStatus = new IzarMobileDeviceStatus(new IzarDataPackageInfo());
				izarDeviceStatus.setSoftwareVersion(tiDeviceStatusPart.getSoftwareVersion());
				izarDeviceStatus.setSoftwareBuildNumber(tiDeviceStatusPart.getSoftwareBuildNumber());
				izarDeviceStatus.setPosition(convertPosition(tiDeviceStatusPart.getPosition()));
				// A null tour list leaves the status with no tour entries; otherwise entries are
				// added in document order.
				if (tiDeviceStatusPart.getTourStatus() != null) {
					for (DmTourInfo tourInfo : tiDeviceStatusPart.getTourStatus()) {
						izarDeviceStatus.addTourInfo(convertTourInfo(tourInfo));
					}
				}
				deviceDataParser.onHytertiaryDeviceStatus(parserContext, metaData, izarDeviceStatus);
			}
			LOG.debug("Parse DSP finished");
		} catch (Exception ex) {
			throw new IOException(ex);
		}
	}
}
