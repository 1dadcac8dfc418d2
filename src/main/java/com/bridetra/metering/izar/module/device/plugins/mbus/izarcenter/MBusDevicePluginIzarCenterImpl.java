/*
 * Matches four M-Bus device generations that share one manufacturer value, and after the default
 * data decode unpacks a telegram carried inside a long-long frame. interpretData looks up the
 * manufacturer-specific value of the main source's current measurement. If that value is a string
 * whose bytes start with a fixed three-byte header and exceed 12 bytes, it slices out the embedded
 * telegram and a trailer timestamp. It then runs them through the shared wired M-Bus interpreter
 * and stores the result on data as its wrapped reading. All other calls go straight to the default
 * helpers the caller passes in.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.izarcenter;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device plugin class for IZAR CENTER
 *
 */
public final class MBusDevicePluginIzarCenterImpl extends IMBusDevicePluginSPI {

	private static final Logger logger = LoggerFactory.getLogger(MBusDevicePluginIzarCenterImpl.class);
	
	private static final List<DeviceFilterMBus> deviceFilters;
	
	static {
        final LinkedList<DeviceFilterMBus> deviceFiltersTmp = new LinkedList<DeviceFilterMBus>();

        // One manufacturer value is shared by all four filters, which differ only in their
        // generation byte.
        final HexString hexManufacturerOMS = new HexString(0x24, 0x23);
        final HexString hexGenerationIZARCenter = new HexString(0x90);
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerOMS, hexGenerationIZARCenter, null));
        
        final HexString hexGenerationIZARLogger = new HexString(0x91);
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerOMS, hexGenerationIZARLogger, null));
        
        final HexString hexGenerationLCnl = new HexString(0x92);
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerOMS, hexGenerationLCnl, null));
        
        final HexString hexGenerationLKCon = new HexString(0x93);
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerOMS, hexGenerationLKCon, null));
        // Frozen once filled, so the list returned by initialize cannot be changed by callers.
        deviceFilters = Collections.unmodifiableList(deviceFiltersTmp);
    }
	
	@Override
	public List<DeviceFilterMBus> initialize() {
		// Returns the same shared list on every call.
		return deviceFilters;
	}

	@Override
	public <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> data, 
			AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue> defaultStatusInterpreter, IInterpretCallable... callables) {
		// Status comes unchanged from the default interpreter.
		return defaultStatusInterpreter.interpretStatus(data, callables);
	}
	
	@Override
	public <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(AbstractReadingData<F,ISemanticValue> data, 
			IDefaultViewDescGetter<AbstractFrameDescMBus, ISemanticValue> defaultViewDescGetter, IInterpretCallable... callables) {
    	// View description comes unchanged from the default getter.
    	return defaultViewDescGetter.getViewDesc(data, callables);
    }

	@Override
	public <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer(AbstractReadingData<F,S> data, 
			byte[] intpBytes, int intpIndex, int intpRemaining, IReadoutDecryptSPI readoutDecryptSPI, 
			IDefaultExtendedLinkLayerInterpreter<S> defaultExtendedLinkLayerInterpreter) {

    	// Extended link layer handling is fully delegated, and the default interpreter's return
    	// value is passed back as is.
    	return defaultExtendedLinkLayerInterpreter.interpretExtendedLinkLayer(data, intpBytes, intpIndex, intpRemaining, readoutDecryptSPI);
	}
	
	@Override
	public <F extends AbstractFrameDescMBus> AbstractReadingData<F,ISemanticValue> interpretData(AbstractReadingData<F,ISemanticValue> data, 
			byte[] intpBytes, int intpIndex, IReadoutDecryptSPI readoutDecryptSPI, 
			IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> defaultDataInterpreter, IInterpretCallable... callables) {
		
		// The default data interpreter runs first. Only long-long frames are then inspected
		// for a wrapped telegram; every other frame type is returned as decoded.
		data = defaultDataInterpreter.interpretData(data, intpBytes, intpIndex, readoutDecryptSPI, callables);
		// Unlike the other methods, this one keeps the object returned by the default interpreter
		// and works on that.
		if(data.getFrameDescription().getFrameType() == EnumTelegramType.MBUS_LONG_LONG_FRAME) {
			// Null when the main source has no current measurement; the data is then returned
			// without unwrapping.
			Measurement<ISemanticValue> dataMeters = data.getMeasurementsCurrent(data.getMainMeasurementSource());
			if(dataMeters != null) {
				// The lookup key is the uid of a freshly built MANUFACTURER_SPECIFIC semantic
				// value.
				AbstractMeasurementData<ISemanticValue> abstractMeasurementData = dataMeters.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.MANUFACTURER_SPECIFIC).getUid());
				// A null or non-string result fails this check, so nothing is unwrapped.
				if(abstractMeasurementData instanceof MeasurementString) {
					MeasurementString<ISemanticValue> measurementString = (MeasurementString<ISemanticValue>) abstractMeasurementData;
					if(measurementString.getValue() != null) {
						HexString manufacturerSpecific = new HexString(measurementString.getValue());
						byte[] protocolHeaderCVCIbytes = manufacturerSpecific.getByteArray();
						// n is the decoded byte count, and all trailer slices are measured back
						// from it.
						final int ipBytesLength = protocolHeaderCVCIbytes.length;
						// header "HYC", wrapped telegram, then timestamp (type F) and length (type B) in the trailer
						if ( (ipBytesLength > 12) && protocolHeaderCVCIbytes[0]==0x48 && protocolHeaderCVCIbytes[1]==0x59 && protocolHeaderCVCIbytes[2]==0x43) {
							{	
								// For n = 20 the length field is sliced from 15 to 17, the
								// timestamp from 11 to 15, and the wrapped telegram from 3 to 11.
								final HexString hexFieldLength = manufacturerSpecific.getSlice(ipBytesLength-5, ipBytesLength-3);
								final long calculatedLength = hexFieldLength.getTypeB();
								// A mismatch is only logged at debug level; unwrapping goes on
								// regardless.
								if (calculatedLength != ipBytesLength) {
									logger.debug("Calculated telegram length of wrapped frame is incorrect ({}!={})", calculatedLength, ipBytesLength);
								}
							}
							
							HexString hexTimestamp = manufacturerSpecific.getSlice(ipBytesLength-9, ipBytesLength-5);
							// The timestamp slice is read as an M-Bus type F date/time.
							DateTimePoint timeStamp = hexTimestamp.getTypeF();
							// Begins right after the three header bytes and stops where the
							// timestamp begins.
							HexString wrappedTelegram = manufacturerSpecific.getSlice(0x03, ipBytesLength-9);
							byte[] wrappedBytes = wrappedTelegram.getByteArray();
							// The trailer timestamp, in milliseconds, becomes the time of the
							// rebuilt raw message.
							RawMessage rawMessage = new RawMessage(wrappedBytes, timeStamp.getTimeInMillis());
							// Uses the shared interpretation service singleton and passes the same
							// decrypt SPI and callables, so the embedded telegram is decoded like
							// a wired M-Bus frame.
							data.setWrapped(IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusWired().interpretFull(rawMessage, readoutDecryptSPI, callables));
						}
					}
				}
			}
		}
		
		// Returns the result of the default decode, with the wrapped reading attached when one was
		// found.
		return data;
	}
	
	@Override
	public <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(AbstractReadingData<F,ISemanticValue> data,
			IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> defaultDeviceDescInterpreter, IInterpretCallable... callables) {
		// Device description comes straight from the default interpreter.
		return defaultDeviceDescInterpreter.interpretDeviceDesc(data, callables);
	}		

}
