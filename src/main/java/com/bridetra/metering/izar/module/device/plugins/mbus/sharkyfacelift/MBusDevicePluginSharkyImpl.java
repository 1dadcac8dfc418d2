/*
 * Registers a fixed set of device filters and hooks into the interpretation of frames for the
 * devices they match. A static initializer builds the filter list once, and initialize hands the
 * same read-only list to every caller. Status, view description and extended link layer handling
 * are passed straight to the supplied default handlers. interpretData runs the default data
 * interpreter only when the frame parsing level is null, then clears the due-date flag on
 * measurements with an index of 5 or more. interpretDeviceDesc builds the default description and,
 * for one manufacturer and version pairing, swaps the meter id's parent for an address in the
 * RADIO_ADAPTER group.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.sharkyfacelift;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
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
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * Derived plugin to publish device filters and hook for interpreting encrypted user data (payload).
 */
public final class MBusDevicePluginSharkyImpl extends IMBusDevicePluginSPI {
	
	/**
	 * Filled once by the static block below: 34 filters in all, in the order they are added (3
	 * DME, 4 HYD, 4 DFS, 3 ELS, 4 IST, 2 SIE, 6 TCH, 4 AMT, 2 HON, 2 RAM). It is wrapped
	 * unmodifiable, so the list cannot change after class loading.
	 */
	private static final List<IMBusDevicePluginSPI.DeviceFilterMBus> deviceFilters;
	static {
		
		LoggerFactory.getLogger(MBusDevicePluginSharkyImpl.class);
		
		// Working list that is only reachable inside this block; its insertion order becomes the
		// order of the published filters.
		final LinkedList<IMBusDevicePluginSPI.DeviceFilterMBus> tmp = new LinkedList<IMBusDevicePluginSPI.DeviceFilterMBus>();
		
		// DME --------------------------------------
		HexString manufacturerCode = new HexString(Manufacturer.getManufacturer("DME"));
		// Reassigned before every add, while manufacturerCode is reassigned only per block, so all
		// filters of one manufacturer share the same manufacturerCode HexString instance.
		HexString meterGroup;
		
		meterGroup = new HexString(new int[] {0x40});
		// Each filter pairs the current manufacturerCode with a one-byte HexString; every entry in
		// this list passes null as the third argument.
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x41});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0xa0});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		// HYD --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("HYD"));
		
		// The same one-byte value can recur under different manufacturers (0x20 appears for HYD,
		// DFS, ELS, IST, AMT and HON); those entries differ only by manufacturerCode.
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2F});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x52});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x53});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// DFS --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("DFS"));
		
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x41});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		meterGroup = new HexString(new int[] {0x52});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x53});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		// ELS --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("ELS"));
		
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2F});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x53});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// IST --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("IST"));
		
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2F});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x52});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x53});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// SIE --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("SIE"));
		
		meterGroup = new HexString(new int[] {0x52});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0xa0});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// TCH --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("TCH"));

		meterGroup = new HexString(new int[] {0x30});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		meterGroup = new HexString(new int[] {0x31});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		meterGroup = new HexString(new int[] {0x32});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		meterGroup = new HexString(new int[] {0x35});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x40});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x47});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		// AMT --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("AMT"));
		
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2a});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2e});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2f});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));

		// HON --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("HON"));
		
		meterGroup = new HexString(new int[] {0x20});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x2f});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// RAM --------------------------------------
		manufacturerCode = new HexString(Manufacturer.getManufacturer("RAM"));
		
		meterGroup = new HexString(new int[] {0x40});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		meterGroup = new HexString(new int[] {0x41});
		tmp.add(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerCode, meterGroup, null));
		
		// Wrapping the list makes any attempt by a caller of initialize to add or remove filters
		// fail.
		deviceFilters = Collections.unmodifiableList(tmp);
	}
	
	/**
	 * No device-specific status logic: the list from the given interpreter is returned as is.
	 */
	@Override
	public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F,ISemanticValue> input, IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus,ISemanticValue> interpreter, IInterpretCallable... callables) {
		// default
		return interpreter.interpretStatus(input, callables);
	}
	
	@Override
	public final <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(AbstractReadingData<F,ISemanticValue> readingData, IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus,ISemanticValue> defaultViewDescGetter, IInterpretCallable... callables) {
		// The view description comes entirely from the default getter, with the callables passed
		// through unchanged.
		return defaultViewDescGetter.getViewDesc(readingData, callables);
	}

	@Override
	public final List<IMBusDevicePluginSPI.DeviceFilterMBus> initialize() {
		// Returns the shared static list without copying it, so every call yields the same
		// instance.
		return deviceFilters;
	}

	@Override
	public final <F extends AbstractFrameDescMBus> AbstractReadingData<F,ISemanticValue> interpretData(AbstractReadingData<F,ISemanticValue> input, byte[] rawData, int offset, IReadoutDecryptSPI cryptoHandler, IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus,ISemanticValue> dataInterpreter, IInterpretCallable... callables) {
		
		// The default interpreter runs only when no frame parsing level is set; otherwise the
		// measurements already held by input are used as they are. Its return value is ignored,
		// because this method returns input itself, so it depends on the measurements ending up in
		// input.
		if (input.getFrameParsingLevel() == null) {
			// decrypt and interpret the actual user data
			dataInterpreter.interpretData(input, rawData, offset, cryptoHandler, callables);
		}
		
		// measurements from index 5 on are no due date values
		for (final MeasurementSource ms : input.getMeasurementSources()) {
			// This loop runs whether or not the interpreter was called. For each measurement
			// source, entries keyed 0 to 4 keep whatever due-date flag they already have (none is
			// set to true here), while keys such as 5 or 12 always end with the flag false.
			for (final Map.Entry<Integer, Measurement<ISemanticValue>> entry : input.getMeasurementsMap(ms).entrySet()) {
				final int idx = entry.getKey();
				if (idx >= 5) {
					entry.getValue().setDueDate(false);
				}
			}
		}
		
		// The same object that came in, now with its due-date flags adjusted.
		return input;
	}
	
	@Override
	public final <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(AbstractReadingData<F,ISemanticValue> input, IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus,ISemanticValue> dataInterpreter, IInterpretCallable... callables) {
		
		// The description is built before the address check, and the check below only changes the
		// meter id held in input, so result is returned exactly as the default interpreter made
		// it.
		final DeviceDesc result = dataInterpreter.interpretDeviceDesc(input, callables);
		
		/* A DME device of version 0x40 behind an ELV device of version 0x0A gets that parent marked as RADIO_ADAPTER. */
		if (
				   input.getFrameDescription() != null
				&& input.getFrameDescription().getMeterId() != null
				&& input.getFrameDescription().getMeterId().getParent() != null
				&& input.getFrameDescription().getMeterId() instanceof MbusDeviceAddress			
		) {
			
			// The instanceof test in the condition above means this cast cannot throw.
			final MbusDeviceAddress wrappedAddress = (MbusDeviceAddress) input.getFrameDescription().getMeterId();
			// The manufacturer id is compared as the string "DME" and the version numerically. For
			// example, DME version 0x40 goes on to the parent check, while DME version 0x41 or
			// another manufacturer with version 0x40 leaves the parent alone.
			if (wrappedAddress.getSecondaryAddress().getManufacturer().getManufacturerId().equals("DME") && wrappedAddress.getSecondaryAddress().getVersion() == 0x40) {
				final Identifiable tmp = wrappedAddress.getParent();
				// A parent that is not an MbusDeviceAddress is kept unchanged.
				if (tmp instanceof MbusDeviceAddress) {
					final MbusDeviceAddress mda = (MbusDeviceAddress) tmp;
					// Both conditions must hold: for example, an ELV parent with version 0x0B, or
					// a parent from another manufacturer with version 0x0A, is not replaced. The
					// new address reuses the parent's secondary address and differs only in its
					// RADIO_ADAPTER group. setParent changes the meter id inside input's frame
					// description, so code that reads input afterwards sees the new parent.
					if (mda.getSecondaryAddress().getManufacturer().getManufacturerId().equals("ELV") && mda.getSecondaryAddress().getVersion() == 0x0A) {
						// replace the parent by a radio adapter address
						wrappedAddress.setParent(new MbusDeviceAddress(EnumIdentifiableGroup.RADIO_ADAPTER, mda.getSecondaryAddress()));
					}
				}
			}
		}
		
		// Returned unchanged, whether or not the parent was replaced above.
		return result;
	}
	
	@Override
	public final <F extends AbstractFrameDescMBus,S extends ISemanticValue> int interpretExtendedLinkLayer(AbstractReadingData<F,S> destination, byte[] source, int offset, int maxOffset, IReadoutDecryptSPI cryptoHandler, IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<S> extendedLinkLayerInterpreter) {
		// The default interpreter handles the extended link layer with the same bounds and crypto
		// handler, and its int result is returned unchanged.
		return extendedLinkLayerInterpreter.interpretExtendedLinkLayer(destination, source, offset, maxOffset, cryptoHandler);
	}
}
