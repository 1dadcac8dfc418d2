/*
 * Plugs a device type, matched by three filters, into the M-Bus readout pipeline and
 * post-processes the default data interpretation. When the current main measurement holds exactly
 * two volume values, the one with the highest precision is re-added under the semantic
 * volume.hires. Log entries lacking a time point are then stamped by
 * FrameCodec.calculateLogTimestamp from the raw message's reception instant. The interval and
 * start-of-week settings come from LogIntervalProvider, resolved through a ResolvingCallable when
 * one is passed. Status, view, device description and extended link layer handling go unchanged to
 * the supplied default interpreters.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.ResolvingCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MBusDevicePluginHydrus2Impl extends IMBusDevicePluginSPI {   //NOSONAR

	/**
	 * Used only to warn when a log entry's timestamp cannot be calculated.
	 */
	private final static Logger LOG = LoggerFactory.getLogger(MBusDevicePluginHydrus2Impl.class);

	/**
	 * The three entries share the same first hex string and differ only in the second; each has
	 * null as its third argument.
	 */
	private static final List<DeviceFilterMBus> deviceFilters = Collections.unmodifiableList(
			new LinkedList<DeviceFilterMBus>() {
				private static final long	serialVersionUID	= 8112531470435534911L;

				{
					add(new DeviceFilterMBus(new HexString(new int[] {0xA5, 0x11}), new HexString(new int[] {0x75}), null));
					add(new DeviceFilterMBus(new HexString(new int[] {0xA5, 0x11}), new HexString(new int[] {0x76}), null));
					add(new DeviceFilterMBus(new HexString(new int[] {0xA5, 0x11}), new HexString(new int[] {0x77}), null));
				}
			});

	/**
	 * @inheritDoc()
	 */
	@Override
	public List<DeviceFilterMBus> initialize() {
		// Same shared unmodifiable list on every call.
		return deviceFilters;
	}

	/**
	 * @inheritDoc()
	 */
	@Override
	public <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer (
			final AbstractReadingData<F, S>			readingData,
			final byte[]                    		bytes,
			final int								origPos,
			final int								length,
			final IReadoutDecryptSPI				decryptSPI,
			final IDefaultExtendedLinkLayerInterpreter<S> defaultExtendedLinkLayerInterpreter
			) {
		return defaultExtendedLinkLayerInterpreter.interpretExtendedLinkLayer(readingData, bytes, origPos, length, decryptSPI);
	}

	/**
	 * Mutates and returns the readingData it was given; the default pass runs only when no parsing
	 * level is set yet.
	 */
	@Override
	public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData (
			final AbstractReadingData<F,ISemanticValue>		readingData,
			final byte[]                             		bytes,
			final int                                		origPos,
			final IReadoutDecryptSPI                 		decryptSPI,
			final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus,ISemanticValue> defaultDataInterpreter,
			final IInterpretCallable ... 					callables) {
		
		if (readingData.getFrameParsingLevel() ==  null) {
			defaultDataInterpreter.interpretData(readingData, bytes, origPos, decryptSPI, callables);
		}
		
		// Hydrus 2 sends 2 volume values with different precision;
		// the one with the highest precision is renamed to "volume.hires".

		Measurement<ISemanticValue> current = readingData.getMeasurementsCurrent(readingData.getMainMeasurementSource());
		if (current != null) {
				List<AbstractMeasurementData<ISemanticValue>> volumes = current.getMeasurements("volume");
				// No volume entry, or any count other than two, leaves the volumes untouched.
				if (volumes != null && volumes.size() == 2) {
					// determine the measurement with the highest precision
					int precision = 0;
					MeasurementQuantity lowresVol = null;
					Iterator<AbstractMeasurementData<ISemanticValue>> itr = volumes.iterator();
					while (itr.hasNext()) {
						AbstractMeasurementData<ISemanticValue> entry = itr.next();
						if (entry instanceof MeasurementQuantity) {
							MeasurementQuantity vol = (MeasurementQuantity) entry;
							// Because the test is >= and precision starts at 0, a tie goes to the
							// later entry: precisions 2 and 2 pick the second, 3 and 1 pick the
							// first; entries that are not MeasurementQuantity, or whose precision
							// is below 0, are never picked.
							if (vol.getPrecision() >= precision) {
								precision = vol.getPrecision();
								lowresVol = vol;
							}
						}
					}
					if (lowresVol != null) {
						// rename it
						current.removeMeasurement(lowresVol);
						lowresVol.setSemantic(new SemanticStrImpl("volume.hires", "volume.hires"));
						current.addMeasurement(lowresVol);
					}
				}
		}
		
		// Defaults apply unless a ResolvingCallable is passed; with several, the last one in the
		// array wins, and a null array is tolerated.
		LogIntervalProvider propertiesProvider = LogIntervalProvider.DEFAULT;
		if (callables != null) {
			for (IInterpretCallable call : callables) {
				if (call instanceof ResolvingCallable) {
					propertiesProvider = new LogIntervalProvider((ResolvingCallable) call);
				}
			}
		}
		
		// Both settings are looked up per meter id; a null interval setting skips timestamping
		// altogether.
		LogIntervalProvider.LogIntervalSetting logSettings = propertiesProvider.getLogIntervalSetting(
					readingData.getFrameDescription().getMeterId());
		
		LogIntervalProvider.StartOfWeek startOfWeek = propertiesProvider.getStartOfWeek(
				readingData.getFrameDescription().getMeterId());
		
		Map<Integer, Measurement<ISemanticValue>> logMap = readingData.getMeasurementsMap(readingData.getMainMeasurementSource());
		
		if (logSettings != null && logMap != null) {
			
			for (Map.Entry<Integer, Measurement<ISemanticValue>> entry : logMap.entrySet()) {
				// Keys below 8 are not treated as log entries; from 8 on the log number counts
				// from zero, so key 8 becomes log 0 and key 11 log 3.
				if (entry.getKey()>=8) {
					int alignedLogNumber = entry.getKey()-8;
					
					Measurement<ISemanticValue> logentry = entry.getValue();
					// Null entries and entries that already carry a time point are left as they
					// are.
					if (logentry != null && logentry.getTimePoint() == null) {
						try {
							logentry.setTimePoint(FrameCodec.calculateLogTimestamp(readingData.getRawMessage().getReceptionInstant(),
									logSettings,
									startOfWeek,
									alignedLogNumber));
						} catch (IllegalArgumentException iaex) {
							// A failure skips only this entry; the loop goes on with the rest and
							// the reading is still returned.
							LOG.warn("Could not calculate log value timestamp for device {}. Skipping.", 
										readingData.getFrameDescription().getMeterId().getUid(), iaex);
						}
					}
				}
			}
		}
		
		return readingData;
	}

	/**
	 * @inheritDoc()
	 */
	@Override
	public <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(
			final AbstractReadingData<F,ISemanticValue>                 readingData,
			final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus,ISemanticValue> defaultStatusInterpreter,
			final IInterpretCallable ... callables) {
		// Status comes entirely from the default interpreter, after the renaming and timestamping
		// done in interpretData.
		return  defaultStatusInterpreter.interpretStatus(readingData, callables);
	}

	/**
	 * @inheritDoc()
	 */
	@Override
	public <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc (
			final AbstractReadingData<F,ISemanticValue>     	readingData,
			final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus,ISemanticValue> defaultViewDescGetter,
			final IInterpretCallable ... 							callables) {
		return  defaultViewDescGetter.getViewDesc(readingData, callables);
	}


	/**
	 * @inheritDoc()
	 */
	@Override
	public <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(
			final AbstractReadingData<F,ISemanticValue>                     readingData,
			final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus,ISemanticValue> defaultDeviceDescInterpreter,
			final IInterpretCallable ... 											callables) {
		return  defaultDeviceDescInterpreter.interpretDeviceDesc(readingData, callables);
	}


}
