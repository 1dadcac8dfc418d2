/*
 * Plugs one device family into LoRa readout processing by choosing a payload interpreter for each
 * reading from the device's UID. Two read-only static tables are built once at class load: a
 * filter list handed out by initialize, and a map from ten-character UID strings to interpreters,
 * all currently mapped to one PayloadInterpretOmsApl instance. Each of the status, view,
 * device-description and data hooks looks up an interpreter with findInterpreter. It then calls
 * that interpreter, passing the default handler along, or calls the default handler directly when
 * no entry matches. Head parsing passes readings through unchanged.
 */
package com.bridetra.metering.izar.module.device.plugins.lora.elvaco;

import com.bridetra.metering.izar.module.device.plugins.lora.elvaco.impl.IPayloadInterpret;
import com.bridetra.metering.izar.module.device.plugins.lora.elvaco.impl.PayloadInterpretOmsApl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.ILoraDevicePluginSPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * ELVACO LoraDevicePluginElvacoImpl
 */
public class LoraDevicePluginElvacoImpl extends ILoraDevicePluginSPI {

	private static final List<DeviceFilterLora> deviceFilters;
	/**
	 * Keys are ten-character UID strings, which findInterpreter compares with leading substrings
	 * of a device UID.
	 */
	private static final Map<String, IPayloadInterpret> payloadInterpreters;

	static {
		final List<DeviceFilterLora> tmpDeviceFilters = new LinkedList<>();
		tmpDeviceFilters.add(new DeviceFilterLora("94193A"));
		// Wrapped read-only, so a caller that tries to modify the list returned from initialize
		// gets an UnsupportedOperationException.
		deviceFilters = Collections.unmodifiableList(tmpDeviceFilters);

		final Map<String, IPayloadInterpret> tmpDeviceInterpreters = new HashMap<>();
		// A single shared instance serves all four keys below.
		final PayloadInterpretOmsApl payloadInterpreterOmsApl = PayloadInterpretOmsApl.INSTANCE;
		tmpDeviceInterpreters.put("94193A010C", payloadInterpreterOmsApl);
		tmpDeviceInterpreters.put("94193A0101", payloadInterpreterOmsApl);
		tmpDeviceInterpreters.put("94193A0103", payloadInterpreterOmsApl);
		tmpDeviceInterpreters.put("94193A0104", payloadInterpreterOmsApl);

		payloadInterpreters = Collections.unmodifiableMap(tmpDeviceInterpreters);
	}

	/**
	 * Returns the interpreter whose key equals the longest leading part of uid, trying lengths 11
	 * down to 7, or null if none matches. Example: uid "94193A0103AB" misses at length 11
	 * ("94193A0103A") and hits at 10 ("94193A0103"). StringUtils.substring clamps the end to the
	 * string length, so a uid shorter than ii is tried whole. A null uid yields a null key, for
	 * which HashMap.get returns null, so the method returns null.
	 */
	private static IPayloadInterpret findInterpreter(final String uid) {
		for (int ii = 11; ii >= 7; --ii) {
			final IPayloadInterpret payloadInterpreter = payloadInterpreters.get(StringUtils.substring(uid, 0, ii));
			if (payloadInterpreter != null) {
				return payloadInterpreter;
			}
		}
		return null;
	}

	/**
	 * Returns the same shared, read-only filter list from the static block on every call.
	 */
	@Override
	public List<DeviceFilterLora> initialize() {
		// return device filters
		return deviceFilters;
	}

	/**
	 * Delegates status determination: a matching interpreter receives the reading together with
	 * the default statusInterpreter, otherwise the default interprets the status itself.
	 */
	@Override
	public <F extends AbstractFrameDescLora> List<DeviceErrorDesc> determineStatus(
			final AbstractReadingData<F, ISemanticValue> readingData,
			final AbstractDefaultStatusInterpreter<AbstractFrameDescLora, ISemanticValue> statusInterpreter,
			final IInterpretCallable... callables) {
		// determine device interpreter
		final IDevicePluginSPI payloadInterpreter =
				LoraDevicePluginElvacoImpl.findInterpreter(readingData.getFrameDescription().getDevEui().getUid());
		// call status interpreter
		return payloadInterpreter == null ? statusInterpreter.interpretStatus(readingData, callables)
				: payloadInterpreter.interpretStatus(readingData, statusInterpreter, callables);
	}

	/**
	 * Same lookup-and-delegate pattern as determineStatus, here for the device's view description.
	 */
	@Override
	public <F extends AbstractFrameDescLora> DeviceViewDesc getViewDesc(
			final AbstractReadingData<F, ISemanticValue> readingData,
			final IDefaultViewDescGetter<AbstractFrameDescLora, ISemanticValue> viewDescGetter,
			final IInterpretCallable... callables) {
		// determine device interpreter
		final IDevicePluginSPI payloadInterpreter =
				LoraDevicePluginElvacoImpl.findInterpreter(readingData.getFrameDescription().getDevEui().getUid());
		// call view description getter
		return payloadInterpreter == null ? viewDescGetter.getViewDesc(readingData, callables)
				: payloadInterpreter.getViewDesc(readingData, viewDescGetter, callables);
	}

	/**
	 * Same pattern, producing the device description; a reading with an unmatched UID goes
	 * straight to deviceDescInterpreter.
	 */
	@Override
	public <F extends AbstractFrameDescLora> DeviceDesc interpretDeviceDesc(
			final AbstractReadingData<F, ISemanticValue> readingData,
			final IDefaultDeviceDescInterpreter<AbstractFrameDescLora, ISemanticValue> deviceDescInterpreter,
			final IInterpretCallable... callables) {
		// determine device interpreter
		final IDevicePluginSPI payloadInterpreter =
				LoraDevicePluginElvacoImpl.findInterpreter(readingData.getFrameDescription().getDevEui().getUid());
		// call device description interpreter
		return payloadInterpreter == null ? deviceDescInterpreter.interpretDeviceDesc(readingData, callables)
				: payloadInterpreter.interpretDeviceDesc(readingData, deviceDescInterpreter, callables);
	}

	@Override
	public <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> postHeadParsing(
			final AbstractReadingData<F, ISemanticValue> intermediateReadingData, final byte[] data,
			final int decryptState, final IInterpretCallable... callables) {
		// There is no family-specific head handling: the reading passes through unchanged, and
		// data and decryptState are ignored.
		return intermediateReadingData;
	}

	/**
	 * Chooses the interpreter from the intermediate reading's UID. A matched interpreter gets the
	 * raw data, decrypt state, decrypt service and default dataInterpreter, while a reading with
	 * no match is decoded by dataInterpreter alone.
	 */
	@Override
	public <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> interpretData(
			final AbstractReadingData<F, ISemanticValue> intermediateReadingData, final byte[] data,
			final int decryptState, final IReadoutDecryptSPI readoutDecrypt,
			final IDefaultDataInterpreter<AbstractFrameDescLora, ISemanticValue> dataInterpreter,
			final IInterpretCallable... callables) {
		// determine device interpreter
		final IDevicePluginSPI payloadInterpreter = LoraDevicePluginElvacoImpl
				.findInterpreter(intermediateReadingData.getFrameDescription().getDevEui().getUid());
		// call data interpreter
		return payloadInterpreter == null
				? dataInterpreter.interpretData(intermediateReadingData, data, decryptState, readoutDecrypt,
						callables)
				: payloadInterpreter.interpretData(intermediateReadingData, data, decryptState, readoutDecrypt,
						dataInterpreter, callables);
	}

}
