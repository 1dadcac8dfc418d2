/*
 * Registers a fixed list of manufacturer and generation filters for M-Bus devices, and otherwise
 * hands decoding to the default interpreters the caller passes in. The only change made to decoded
 * data is in interpretData. It runs the default data decode when no frame parsing level is set.
 * Then, for every measurement source, it marks measurements at map index 3 and above as not being
 * due-date values. Status, view description, extended link layer and device description are
 * returned unchanged from the matching default helper.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.hydrusr4;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Device plugin class for HYDRUS R4
 *
 */
public final class MBusDevicePluginHydrusR4Impl extends IMBusDevicePluginSPI {

	private static final Logger logger = LoggerFactory.getLogger(MBusDevicePluginHydrusR4Impl.class);

	/**
	 * Built once when the class loads and wrapped as unmodifiable, so callers of initialize cannot
	 * add or remove filters.
	 */
	private static final List<DeviceFilterMBus> deviceFilters;
	static {
    	final LinkedList<DeviceFilterMBus> deviceFiltersTmp = new LinkedList<DeviceFilterMBus>();
        
    	final HexString hexManufacturerDME = new HexString(Manufacturer.getManufacturer("DME"));
        final HexString hexGenerationEMHLpm  = new HexString(0x70);
        // Each filter pairs a manufacturer value with a generation byte; the third argument is
        // null for every entry in this list.
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerDME, hexGenerationEMHLpm, null));
        
        final HexString hexManufacturerHYD = new HexString(Manufacturer.getManufacturer("HYD"));
        final HexString hexGenerationEasyMeterA = new HexString(0x24);
		deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerHYD, hexGenerationEasyMeterA, null));

        final HexString hexManufacturerSPL = new HexString(Manufacturer.getManufacturer("SPL"));
        final HexString hexGenerationSplSkyExt = new HexString(0x24);
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerSPL, hexGenerationSplSkyExt, null));
        
        final HexString hexManufacturerSkyIm  = new HexString(0x25);
        // Reuses the SPL manufacturer value with a second generation byte, so that manufacturer
        // matches on either 0x24 or 0x25.
        deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerSPL, hexManufacturerSkyIm, null));
        
		final HexString hexManufacturerAMT = new HexString(Manufacturer.getManufacturer("AMT"));
		final HexString hexGenerationAqua  = new HexString(0xF1);
		deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerAMT, hexGenerationAqua, null));
		
		final HexString hexManufacturerDFS = new HexString(Manufacturer.getManufacturer("DFS"));
		final HexString hexGenerationDFS = new HexString(0x24);
		deviceFiltersTmp.add(new DeviceFilterMBus(hexManufacturerDFS, hexGenerationDFS, null));                          
   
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
		// No device-specific status handling; the default interpreter's result is passed back as
		// is.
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

    	// Returns whatever the default extended link layer interpreter returns, with all arguments
    	// passed through unchanged.
    	return defaultExtendedLinkLayerInterpreter.interpretExtendedLinkLayer(data, intpBytes, intpIndex, intpRemaining, readoutDecryptSPI);
	}
	
	@Override
	public <F extends AbstractFrameDescMBus> AbstractReadingData<F,ISemanticValue> interpretData(AbstractReadingData<F,ISemanticValue> data, 
		byte[] intpBytes, int intpIndex, IReadoutDecryptSPI readoutDecryptSPI, 
		IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> defaultDataInterpreter, IInterpretCallable... callables) {
		
		// When a frame parsing level is already set, the default decode is skipped, and the loop
		// below only adjusts flags on the measurements already present.
		if (data.getFrameParsingLevel() == null) {
			// The return value is discarded, so the rest of the method keeps working on the same
			// data object.
			defaultDataInterpreter.interpretData(data, intpBytes, intpIndex, readoutDecryptSPI, callables);
		}
		
		// measurements from index 3 on are not due date values
		for (MeasurementSource source : data.getMeasurementSources()) {
            // Keys are measurement indexes within one source.
            Map<Integer, Measurement<ISemanticValue>> measurementsMap = data.getMeasurementsMap(source);
            for (Map.Entry<Integer, Measurement<ISemanticValue>> entry : measurementsMap.entrySet()) {
            	// For example, with keys 0 to 5, entries 3, 4 and 5 get the due-date flag cleared,
            	// while 0, 1 and 2 keep whatever flag the decode set.
            	if (entry.getKey() >= 3) {
            		entry.getValue().setDueDate(false);
            	}
            }
		}
		
		// The same object that was passed in, changed in place.
		return data;
	}
	
	@Override
    public <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(AbstractReadingData<F,ISemanticValue> data,
    		IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> defaultDeviceDescInterpreter, IInterpretCallable... callables) {
    	// Device description comes straight from the default interpreter.
    	return defaultDeviceDescInterpreter.interpretDeviceDesc(data, callables);
    }
}
