package com.bridetra.metering.izar.module.readout.impl.plugin.lora;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.ILoraDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.impl.plugin.AbstractPluginRegistry;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Interprets LORA frames using the device plugin registered for the
 * manufacturer code, or default interpreters if there is none.
 */
public final class LoraDeviceInterpreter extends AbstractPluginRegistry {

	/**
	 * The cast holds because getServiceType restricts loading to ILoraDevicePluginSPI.
	 */
	@Override
	public final void registerPlugin(final IDevicePluginSPI pluginSPI,
			final Map pluginMap) {
		final ILoraDevicePluginSPI spi = (ILoraDevicePluginSPI)pluginSPI;
		for (final ILoraDevicePluginSPI.DeviceFilterLora cur : spi.initialize()) {
			// Each manufacturer from the plugin's filters becomes a key. A later plugin claiming
			// the same manufacturer replaces an earlier one.
			pluginMap.put(cur.getManufacturer(), spi);
		}

	}
	
	@Override
	public final Class<ILoraDevicePluginSPI> getServiceType() {
			return ILoraDevicePluginSPI.class;
	}

	/**
	 * The superclass constructor loads plugins before the default interpreter fields below are
	 * assigned. registerPlugin and getServiceType must therefore keep using none of them.
	 */
	public static final LoraDeviceInterpreter INSTANCE = new LoraDeviceInterpreter();

	private final DefaultStatusInterpreter statusInterpreter;

	private final DefaultDeviceDescInterpreter deviceDescInterpreter;

	private final DefaultDataInterpreter dataInterpreter;

	/**
	 * Create a device interpreter implementation.
	 * 
	 */
	private LoraDeviceInterpreter() {
		this.statusInterpreter = new DefaultStatusInterpreter();
		this.deviceDescInterpreter = new DefaultDeviceDescInterpreter();
		this.dataInterpreter = new DefaultDataInterpreter();
	}

	/**
	 * Interpret the head of a LORA metering telegram.
	 * 
	 * @param target
	 *            interpretation result aggregator
	 * @param raw
	 *            raw data array
	 */
	public <T extends AbstractFrameDescLora> void interpretHeadData(
			final AbstractReadingData<T, ISemanticValue> target,
			final byte[] raw,final IInterpretCallable ... callabacks) {
		//find an associated plugin making all calls easier for different plugins
		final ILoraDevicePluginSPI plgin = findPlugin(target.getFrameDescription());
		//either way the status interpreter has to be notified
		final DeviceDesc devDesc;
		// With no plugin, only the default status and device description interpreters run.
		// postHeadParsing exists only on the plugin path.
		if (null == plgin) {
			statusInterpreter.interpretStatus(target,callabacks);
			devDesc = deviceDescInterpreter.interpretDeviceDesc(target,callabacks);
		} else {
			plgin.interpretStatus(target,statusInterpreter,callabacks);
			// Head parsing always starts at offset 0 of the raw frame.
			plgin.postHeadParsing(target,raw,0, callabacks);
			devDesc = plgin.interpretDeviceDesc(target,deviceDescInterpreter,callabacks);
		}
		//if there is no device description available the medium is set to other
		if (null == devDesc) {
			target.getFrameDescription().setDeviceMedium(EnumDeviceCategory.OTHER);
		} else {
			target.getFrameDescription().setDeviceMedium(devDesc.getDeviceMedium());

			final String mf = devDesc.getManufacturerName();
			final String oldmanu = target.getFrameDescription().getManufacturerName();
			// A non-empty name already on the frame, such as one from the manufacturer lookup, is
			// kept. The device description only fills a null or empty name.
			target.getFrameDescription().setManufacturerName(StringUtils.defaultIfEmpty(oldmanu, mf));

			final String mn = devDesc.getMeterName();
			final String oldmn = target.getFrameDescription().getMeterName();
			target.getFrameDescription().setMeterName(StringUtils.defaultIfEmpty(oldmn, mn));
		}
	}
	
	/**
	 * A missing or unregistered manufacturer code yields null, which selects the default
	 * interpreters.
	 */
	private ILoraDevicePluginSPI findPlugin( final AbstractFrameDescLora frameDesc){
		return (ILoraDevicePluginSPI)plugins.get(frameDesc.getManufacturerCode());
	}


	/**
	 * Interpret the full content of a LORA metering telegram.
	 * 
	 * @param target
	 *            interpretation result aggregator
	 * @param raw
	 *            raw data array
	 * @param decrypt
	 *            current decryption implementation
	 * @return true if a plugin was found for the manufacturer code
	 */
	public <T extends AbstractFrameDescLora> boolean interpretFullData(
			final AbstractReadingData<T, ISemanticValue> target,
			final byte[] raw, final IReadoutDecryptSPI decrypt,final IInterpretCallable ... callabacks) {
		//find a plugin by manufacturer code
		final IDevicePluginSPI plgin = findPlugin(target.getFrameDescription());
		// The result is false only when no plugin was found and the defaults were used.
		boolean retval = true;
		final DeviceDesc devDesc;
		// Both paths use the same order: data, then status, then device description.
		if (null == plgin) {
			//if there is no plugin we always use default interpreter
			dataInterpreter.interpretData(target, raw, 0,decrypt,callabacks);
			statusInterpreter.interpretStatus(target,callabacks);
			devDesc = deviceDescInterpreter.interpretDeviceDesc(target,callabacks);
			retval = false;
		} else {
			// Full data is read from offset 0. The default data interpreter is passed so the
			// plugin can delegate to it.
			plgin.interpretData(target, raw, 0,decrypt,dataInterpreter,callabacks);
			plgin.interpretStatus(target,statusInterpreter,callabacks);
			devDesc = plgin.interpretDeviceDesc(target,deviceDescInterpreter,callabacks);
		}
		// The default device description interpreter always returns null, so frames without a
		// plugin get medium OTHER.
		if (null == devDesc) {
			// the actual device is not known to us
			target.getFrameDescription().setDeviceMedium(EnumDeviceCategory.OTHER);
		} else {
			target.getFrameDescription().setDeviceMedium(devDesc.getDeviceMedium());

			final String mf = devDesc.getManufacturerName();
			final String oldmanu = target.getFrameDescription()
					.getManufacturerName();
			target.getFrameDescription().setManufacturerName(
					StringUtils.defaultIfEmpty(oldmanu, mf));

			final String mn = devDesc.getMeterName();
			final String oldmn = target.getFrameDescription().getMeterName();
			target.getFrameDescription().setMeterName(
					StringUtils.defaultIfEmpty(oldmn, mn));
		}
        return retval;
	}

	/**
	 * Data interpreter implementation. 
	 * 
	 * This implementation doesn't add anything to a target data model.
	 *
	 */
	public final static class DefaultDataInterpreter implements
			IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescLora, ISemanticValue> {
		@Override
		public <F extends AbstractFrameDescLora> AbstractReadingData<F, ISemanticValue> interpretData(
				final AbstractReadingData<F, ISemanticValue> target,
				final byte[] raw, final int from, final IReadoutDecryptSPI decrypt,final IInterpretCallable ... callabacks) {
			// in case of default we don't have any manufacturer specific data
			// and return object pass by as is
			return target;
		}
	}

	/**
	 * Default device description interpreter.
	 * 
	 * This implementation doesn't add anything to a target data model.
	 *
	 */
	public final static class DefaultDeviceDescInterpreter implements
			IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescLora, ISemanticValue> {
		@Override
		public final <F extends AbstractFrameDescLora> DeviceDesc interpretDeviceDesc(
				final AbstractReadingData<F, ISemanticValue> target,final IInterpretCallable ... callabacks) {
			// having a default implementation we don't have a proper resource
			// to determine the manufacturer and device so we just return null
			return null;
		}
	}

	/**
	 * Default status interpreter without custom status codes.
	 *
	 */
	public final static class DefaultStatusInterpreter extends IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescLora, ISemanticValue> {
		
		/**
		 * A new mutable list is returned on every call, so callers may add entries to it.
		 */
		@Override
		public final<F extends AbstractFrameDescLora> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> target,final IInterpretCallable ... callabacks){
			//in default case no custom status codes are present
			return new LinkedList<DeviceErrorDesc>();
		}
	}


}
