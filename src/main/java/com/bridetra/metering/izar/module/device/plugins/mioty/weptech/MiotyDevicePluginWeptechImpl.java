/*
 * Device plugin that reads temperature and humidity from the first four raw bytes into a single
 * time point stamped with the reception instant. Frames whose MPF byte is 129 or 131 are instead
 * passed whole to the supplied default data interpreter. The view description comes from the
 * supplied default getter. The device description is built here as a weather device carrying the
 * frame's manufacturer name. Status evaluation yields an empty list, and postHeadParsing returns
 * the reading data unchanged.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.weptech;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * All fields are static and final, so the plugin keeps no per-frame state between calls.
 */
public final class MiotyDevicePluginWeptechImpl extends IMiotyDevicePluginSPI {

	/**
	 * The single device filter returned by initialize; singletonList is immutable, so callers
	 * cannot add filters to it.
	 */
	private final static List<DeviceFilterMioty> deviceFilters = Collections.singletonList(new DeviceFilterMioty("70B3D59CD", null));

	private final static Logger logger = LoggerFactory.getLogger(MiotyDevicePluginWeptechImpl.class);

	/**
	 * Reads a signed big-endian 16-bit value in tenths with precision 2. For example, 0x00 0xE6
	 * is 230, giving 23.0. Because the value is signed, results range from -3276.8 to 3276.7.
	 */
	private static DmNumber decodeTenths(final byte _b1, final byte _b2, final double _maxRange) {
		// The cast to short makes the top bit a sign bit, so 0xFF 0x38 becomes -200, which gives
		// -20.0.
		final int v = (short) (((_b1 & 0xFF) << 8) + (_b2 & 0xFF));
        // Dividing as double keeps the tenth; integer division would drop it (231 / 10 = 23).
        return new DmNumber(((double)v / 10), 2);
	}

	@Override
	public final List<DeviceFilterMioty> initialize() {
		// Returns the same shared list on every call.
		return deviceFilters;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(final AbstractReadingData<F, ISemanticValue> _readingData,
			final byte[] _raw, final int _index, final Map<String, IMiotyFrameInterpreter> _frameInterpreterMap,
			final IReadoutDecryptSPI _decrypter, final IInterpretCallable... _callables) {
		// Head parsing needs nothing extra here, so the reading data passes through unchanged and
		// the other arguments are not read.
		return _readingData;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> _readingData, final byte[] _raw, final int _index,
			final IReadoutDecryptSPI _decrypter, final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> _dataInterp, final IInterpretCallable... _callables) {
		// let the default handle the frames with MPF 129 and 131.
		if (_readingData.getFrameDescription().getMpfByte() != null
				&& (_readingData.getFrameDescription().getMpfByte().equals(129)
						|| _readingData.getFrameDescription().getMpfByte().equals(131))) {
			// The default interpreter's result is returned directly, so for these frames none of
			// the decoding below runs, not even the timestamp.
			return _dataInterp.interpretData(_readingData, _raw, _index, _decrypter, _callables);
		}
		// Temperature and humidity share the one measurement at indices 0, 0.
		Measurement<ISemanticValue> msmt = _readingData.getOrCreateTimePoint(0, 0);
		final long instant = _readingData.getRawMessage().getReceptionInstant();
		// A reception instant of zero or below gives a null time point instead of the epoch.
		msmt.setTimePoint(instant > 0 ? new DateTimePoint(instant, CustomTimeZone.GMT) : null, EnumTsPrecision.DATE_TIME);
		// A null or empty raw array still gets its time point set, but no values are added.
		if (ArrayUtils.isNotEmpty(_raw)) {
			// retrieve temperature
			final DmNumber temp = decodeTenths(_raw[0], _raw[1], 10);
			// Bytes 0-1 carry the temperature in tenths, for example 0x01 0x0F = 271, which gives
			// 27.1 degrees Celsius, tagged as external temperature.
			msmt.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(temp, Units.CELSIUS), 1, new SemanticValueMBus(SemanticValueMBus.EnumDescription.EXTERNAL_TEMPERATURE)));
			// add humidity
			final DmNumber hmdt = decodeTenths(_raw[2], _raw[3], 10);			
			// Bytes 2-3 carry humidity in tenths of a percent, for example 0x02 0x3A = 570, which
			// gives 57.0 %; it is added after temperature with scale argument 0.
			msmt.addMeasurement(new MeasurementQuantity<>(Quantities.getQuantity(hmdt, Units.PERCENT), 0, new SemanticValueMBus(SemanticValueMBus.EnumDescription.REL_HUMIDITY)));
		}
		return _readingData;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> _readingData,
			final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> _dscGttr, final IInterpretCallable... _callables) {
		// The view description is left entirely to the default getter.
		return _dscGttr.getViewDesc(_readingData, _callables);
	}

	@Override
	public final <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> _readingData, final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> _dscInterp,
			final IInterpretCallable... _callables) {
		// Built here rather than through the supplied default interpreter, which is not called;
		// only the manufacturer name and the WEATHER medium are set.
		final DeviceDesc devDesc = new DeviceDesc();
		devDesc.setManufacturerName(_readingData.getFrameDescription().getManufacturerName());
		devDesc.setDeviceMedium(EnumDeviceCategory.WEATHER);
		return devDesc;
	}

	@Override
	public final <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> _readingData,
			final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> _stsInterp, final IInterpretCallable... _callables) {
		// No status evaluation is done: each call returns a new empty mutable list, and the
		// default status interpreter is not used.
		return new LinkedList<DeviceErrorDesc>();
	}
}
