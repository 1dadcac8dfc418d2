/*
 * Builds the RAM side of a device model from its static description. selectDeviceData chooses
 * which named device-data sets to load, and fillRamCache turns each RAM position into a RAM value.
 * Each value is indexed by name, by parameter enum, by read and write roles, and byte by byte by
 * offset. registerCommandStackListener separately hooks a DeviceModelInfo listener onto the UI
 * command stack and stores it on the model.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh.DeviceModelInfo;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CommandStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class RamModelInitializationUtil {

	private static final Logger logger = LoggerFactory.getLogger(RamModelInitializationUtil.class);
	public static final RamModelInitializationUtil INSTANCE = new RamModelInitializationUtil();

	/**
	 * With exactly one device data available, it is always used and any requested names are
	 * ignored with a warning. With several, each requested name is matched exactly, in request
	 * order, and unmatched names are logged; with no names, the first one is taken. An empty
	 * selection leaves the RAM cache unfilled.
	 */
	public static void selectDeviceData(final DeviceModelImpl deviceModel, final List<String> deviceDataNames) {
		final List<IDeviceData> deviceDatas = deviceModel.getStaticDeviceModel().getDeviceData();
		if (deviceDatas.isEmpty()) {
			logger.error("No device data available. Cannot fill it.");
		} else {
			final List<IDeviceData> datas = new ArrayList<IDeviceData>(3);
			if (deviceDatas.size() == 1) {
				if (deviceDataNames != null && !deviceDataNames.isEmpty()) {
					logger.warn("Names for RAM given: {}. But only one device data is available. Using default one.", StringUtils.join(deviceDataNames.toArray(new String[deviceDataNames.size()]), ','));
				}

				logger.info("Selecting default device data");
				datas.add(deviceDatas.get(0));
			} else if (deviceDatas.size() > 1) {
				if (deviceDataNames != null && !deviceDataNames.isEmpty()) {
					for (final String name : deviceDataNames) {
						IDeviceData data = null;
						for (final IDeviceData test : deviceDatas) {
							// The first device data whose name equals the requested name wins;
							// StringUtils.equals treats two nulls as equal.
							if (StringUtils.equals(test.getName(), name)) {
								data = test;
								break;
							}
						}

						if (data == null) {
							logger.warn("No device data found for name {}.", name);
						} else {
							logger.info("Add device data with name {}", name);
							datas.add(data);
						}
					}
					
					// This is only logged; nothing is thrown, and the check below then skips
					// filling the cache.
					if (datas.isEmpty()) {
						// special case when no named device data is fit
						logger.error("Device data name requested but no device data was loaded at all. Stopping. (Device data requested: {}; device data available: {}", StringUtils.join(deviceDataNames.toArray()), StringUtils.join(deviceDatas.toArray()));
					}
					
				} else {
					logger.info("Using default device data");
					datas.add(deviceDatas.get(0));
				}
			}

			if (!datas.isEmpty()) {
				fillRamCache(deviceModel, datas);
			}
		}
	}

	/**
	 * Each call adds another listener to the stack, while the model keeps a reference only to the
	 * latest one.
	 */
	public static void registerCommandStackListener(final DeviceModelImpl deviceModel) {
		final CommandStack commandStack = deviceModel.getUiCommandStack();
		final DeviceModelInfo ramCommandListener = new DeviceModelInfo();
		commandStack.addCommandStackListener(ramCommandListener);
		deviceModel.setRamCommandListener(ramCommandListener);
	}

	/**
	 * Each device data's entries are cast to IRAMData, and one new RAM value is created per RAM
	 * position. Caches keyed by name or enum are overwritten when a later position repeats the
	 * key, while the RAM value list keeps every entry.
	 */
	private static void fillRamCache(final DeviceModelImpl deviceModel, final List<IDeviceData> deviceDatas) {
		final Class<? extends IEnumParameters> loadedEnumClazz = deviceModel.getObjectCache().getEnumParametersClass();
		final IRamCache ramCache = deviceModel.getRamCache();
		for (final IDeviceData deviceData : deviceDatas) {
			ramCache.getLoadedDeviceDataNames().add(deviceData.getName());
			for (final IData data : deviceData.getData()) {
				final IRAMData ramData = (IRAMData) data;
				for (final IRAMPosition pos : ramData.getRAMPosition()) {
					final IRAMValue ram = IRamFactory.INSTANCE.createRAMValue();
					ram.setByteOrder(pos.getByteOrder());
					ram.setMask(pos.getMask());
					ram.setName(pos.getName());
					ram.setOffset(pos.getOffset());
					ram.setSize(pos.getSize());

					IEnumParameters enumParameter = null;

					// The position's name is used as the enum unique id; when the enum class or
					// the constant is missing, the value is still cached by name but is left out
					// of the enum cache.
					if (loadedEnumClazz == null) {
						logger.error("Enum class null. Cannot load constants.");
					} else {
						// get enum by binary name
						enumParameter = DeviceModelBinder.INSTANCE.findEnumByUniqueId(pos.getName(), loadedEnumClazz);
					}

					if (enumParameter == null) {
						logger.error("No enum constant found for RAM variable {}", pos.getName());
					} else {
						ram.setEnum(enumParameter);
					}

					// put values to caches
					ramCache.getRAMValues().add(ram);
					ramCache.getNameCache().put(ram.getName(), ram);
					// put roles to cache
					ramCache.getNameToRolesRead().put(ram.getName(), ramData.getReadRoles());
					ramCache.getNameToRolesWrite().put(ram.getName(), ramData.getWriteRoles());
					
					if (enumParameter != null) {
						ramCache.getEnumCache().put(enumParameter, ram);
					}

					// fill offset cache
					final int size = RamValueUtil.INSTANCE.getCalculatedSize(ram);
					for (int i = 0; i < size; i++) {
						// The absolute offset is narrowed to int to serve as the cache key.
						Integer offset = Integer.valueOf((int) (pos.getOffset() + i));
						IRAMByteValue ramByteValue = ramCache.getOffsetRAMByteValueCache().get(offset);
						if (ramByteValue == null) {
							ramByteValue = IRamFactory.INSTANCE.createRAMByteValue();
							ramByteValue.setModifiedBits((byte) 0x0);
							ramByteValue.setOffset(offset);
							ramByteValue.setValue((byte) 0x0);
							ramCache.getOffsetRAMByteValueCache().put(offset, ramByteValue);
						}
						// A shared byte lists every RAM value that covers it, so one byte maps
						// back to all overlapping variables.
						ramByteValue.getPartOf().add(ram);
					}
				}
			}
		}
	}

	private RamModelInitializationUtil() {
		super();
	}
}
