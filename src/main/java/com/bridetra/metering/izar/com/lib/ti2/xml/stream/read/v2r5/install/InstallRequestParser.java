/*
 * Reads one MIR element from the stream into a DmMIR bean and turns each device's sensor telegram
 * into an IzarMeterInstallRequest handed to a DeviceDataParser that the callback supplies. The
 * parser's before hook runs first, and only if it succeeds is the XML consumed. Each device's
 * sensor data list is then wrapped with the package's source uid and the device id, and decoded by
 * MeterDataService. A single decoded meter data becomes the request payload, which goes to
 * onMeterInstallRequest followed by after. One shared instance is exposed through INSTANCE.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.install;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R5Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMIR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorDataList;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarMeterInstallRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;

import java.io.IOException;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallRequestParser {
	private static final Logger LOG = LoggerFactory.getLogger("InstallRequestParser");
	
	public void parse() {
	}

	/**
	 * Shared, stateless instance; with the constructor private, INSTANCE is the only way to get
	 * one.
	 */
	public static final InstallRequestParser INSTANCE = new InstallRequestParser();
	private InstallRequestParser() {
		
	}
	
	/**
	 * XMLStreamReader muss als Startpunkt "MIR" haben!
	 */
	public <T extends IzarDataContext> void parse(final T context, final XMLStreamReader reader,
			final IDataStreamCallback<T> callback, final IzarDataPackageInfo pda) throws XMLStreamException, IOException {
		
		LOG.info("Parsing MeterInstallRequest");
		// A parser is requested from the callback on every call, so each package can get its own
		// parser for its context and package info.
		DeviceDataParser parser = callback.getDeviceDataParser(context, pda);

		// before runs while the reader still sits on the MIR start element; a failed result aborts
		// with an IOException before any XML is consumed and before any request is produced.
		CallbackResult res = parser.before(context, pda);

		if (!res.isSuccess()) {
			LOG.error("Cannot parse MeterInstallRequest: {}", res.getFailureReason());
			throw new IOException("Cannot parse MeterInstallRequest: " + res.getFailureReason());
		}
		
		// Reads the whole MIR subtree into one bean, which is why the reader must start on "MIR".
		DmMIR dmMIR = StreamBeanReader.INSTANCE.read(DmMIR.class, reader, false);
		
		List<DmSensorDataList> sdl = dmMIR.getSdl();
		// Each sensor data list is handled on its own: a list that fails either size check is only
		// logged and skipped, and the remaining lists are still processed.
		sdl.forEach(
				(sublist) -> {
					List<DmSensorData> sd = sublist.getSd();
					// Only a list with exactly one telegram is converted; a list with zero or
					// several telegrams falls to the else branch.
					if (sd.size() == 1) {
					
						V2R5Wrappers.V2R5SensorData dmSensorData = V2R5Wrappers.of(sd.get(0),
													pda.getSourceUid(),
													sublist.getDeviceId());
						
						// Exactly one IzarMeterData is required from the decoded telegram; any
						// other count is logged and produces no request.
						List<IzarMeterData> data = MeterDataService.INSTANCE.handleSensorData(dmSensorData);
						if (data.size()==1) {
							IzarMeterInstallRequest request = new IzarMeterInstallRequest();
							
							// Record start and end are optional and stay unset when absent; the
							// converter turns Ti2 seconds into milliseconds.
							if (dmMIR.getRecordStart()!=null) {
								request.setStartTime(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmMIR.getRecordStart()));
							}
							if (dmMIR.getRecordEnd()!=null) {
								request.setEndTime(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmMIR.getRecordEnd()));
							}
							request.setSource(dmMIR.getSource());
							request.setDeviceUid(sublist.getDeviceId());
							IzarMeterData md = data.get(0);
							// The data is marked as an install request before it becomes the
							// payload, so the callback receives it already marked.
							md.asInstallRequest();
							
							request.setPayload(md);
							
							parser.onMeterInstallRequest(context, pda, request);
							
							// after is called inside the loop, so it runs once for each accepted
							// device list rather than once per parse; with no accepted list it is
							// never called.
							parser.after(context, pda);
							
						} else {
							LOG.error("More than one IzarMeterData in MIR for device {}", sublist.getDeviceId());
						}
					} else {
						LOG.error("More than one telegram in MIR for device {}", sublist.getDeviceId());
					}

				}
				
				);
	}
}
