/*
 * Picks one PayloadDecoder per message and hands both payload decoding and device description to
 * it. selectDecoder first looks up the device EUI in a fixed table. If that fails, it matches the
 * message length together with one or more fixed header bytes. interpretData and
 * interpretDeviceDesc both go through selectDecoder, so a message is described by the same decoder
 * that fills its values whenever both see the same bytes. The status, view and post-head hooks add
 * nothing of their own: status is always empty, the view comes from the supplied default getter,
 * and postHeadParsing hands its input back.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.ti;

import com.bridetra.metering.izar.module.device.plugins.mioty.ti.a.PayloadDecoder;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.b.ClimateDataInterpreter;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.b.DigitalAnalogDecoder;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.b.EventDurationDecoder;
import com.bridetra.metering.izar.module.device.plugins.mioty.ti.b.WaterMeterDecoder;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

public final class MiotyDevicePluginTiImpl extends IMiotyDevicePluginSPI {

	/**
	 * initialize returns this list as it is. Collections.singletonList makes it immutable, so
	 * callers cannot add filters to it.
	 */
	private static final List<DeviceFilterMioty> deviceFilters =
			Collections.singletonList( new DeviceFilterMioty( "00124B", null ) );

	/**
	 * Decoders preassigned to known device EUIs.
	 */
	private static final Map<String, PayloadDecoder> decodersByEui;

	static {
		// Keys are matched by exact, case-sensitive String equality in selectDecoder. A uid
		// written in another letter case misses the table and falls back to length-based matching.
		final Map<String, PayloadDecoder> m_ = new HashMap<>();
		m_.put( "00124B001CBCE068", DigitalAnalogDecoder.INSTANCE );
		m_.put( "00124B001CBCE0A5", DigitalAnalogDecoder.INSTANCE );
		m_.put( "00124B001CBCE1A2", DigitalAnalogDecoder.INSTANCE );
		m_.put( "00124B001CBCE1B5", DigitalAnalogDecoder.INSTANCE );
		m_.put( "00124B001CBCE3BC", DigitalAnalogDecoder.INSTANCE );
		m_.put( "00124B001CBCDECF", EventDurationDecoder.INSTANCE );
		m_.put( "00124B001CBCE1A7", EventDurationDecoder.INSTANCE );
		m_.put( "00124B001CBCE1A9", EventDurationDecoder.INSTANCE );
		m_.put( "00124B001CBCE2A7", EventDurationDecoder.INSTANCE );
		m_.put( "00124B001CBCE2C0", EventDurationDecoder.INSTANCE );

		// The table is wrapped read-only after filling, so the shared static table cannot change
		// once the class is initialised.
		decodersByEui = Collections.unmodifiableMap( m_ );
	}

	/**
	 * Selects the decoder by the device uid, or else by the length and leading bytes of the message.
	 *
	 * @param uid device EUI
	 * @param rawDataBytes raw message
	 * @return the decoder or null if none fits
	 */
	private static PayloadDecoder selectDecoder(
			final String uid,
			final byte[] rawDataBytes ) {
		// A table hit wins outright, even when the message length does not suit that decoder. Each
		// decoder checks the length itself and leaves data untouched on a mismatch.
		PayloadDecoder ret = decodersByEui.get( uid ); // preselection by uid

		if (ret != null) {
			return ret;
		}

		// ArrayUtils.getLength yields 0 for a null array, so a missing payload reaches the early
		// return below instead of throwing.
		final int cbMessage = ArrayUtils.getLength( rawDataBytes );

		// ret is still null here, so a short message with no table entry gets no decoder. This
		// guard also ensures index 1 exists before it is read.
		if (cbMessage <= 2) {
			return ret;
		}

		// receive second byte as unsigned integer:
		final int second = rawDataBytes[ 1 ] & 0xff;

		// Each case pairs an exact length with a header-byte test. For example, a 7-byte message
		// whose byte 1 is 0x08 selects ClimateDataInterpreter, while a 7-byte message with any
		// other byte 1 leaves ret null. Lengths not listed fall to default and get no decoder.
		switch (cbMessage) {
		case 6:
			if (second == 0x11) {
				ret = EventDurationDecoder.INSTANCE;
			}
			break;

		case 7:
			if (second == 0x08) {
				ret = ClimateDataInterpreter.INSTANCE;
			}
			break;

		case 10:
			if (second == 0x07) {
				ret = DigitalAnalogDecoder.INSTANCE;
			}
			break;

		case 24:
			// Only the 24-byte case tests more than one byte: it checks bytes 0, 1 and 3 and
			// leaves byte 2 untested.
			if ((rawDataBytes[ 0 ] & 0xff) == 0x4C && (rawDataBytes[ 1 ] & 0xff) == 0xAF
					&& (rawDataBytes[ 3 ] & 0xff) == 0x30) {
				ret = WaterMeterDecoder.INSTANCE;
			}
			break;

		default:
			break;
		}

		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(
			final AbstractReadingData<F, ISemanticValue> data,
			final AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultStatusInterpeter,
			final IInterpretCallable... ifxs ) {
		// no status evaluation for these devices
		return new LinkedList<>();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(
			final AbstractReadingData<F, ISemanticValue> data,
			final IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultViewDescGetter,
			final IInterpretCallable... ifxs ) {
		// Delegates wholly to the supplied default getter, so a null getter throws a
		// NullPointerException here.
		return defaultViewDescGetter.getViewDesc( data, ifxs );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DeviceFilterMioty> initialize() {
		// Every call returns the same shared list, not a copy.
		return deviceFilters;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(
			final AbstractReadingData<F, ISemanticValue> data,
			final byte[] rawHexFrame,
			final int remainingLength,
			final IReadoutDecryptSPI readoutDecrypt,
			final IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDataInterpreter,
			final IInterpretCallable... ifxs ) {
		// The chained getters require the frame description and its EUI to be present. The uid
		// string is the key into the decoder table.
		final String deviceEui = data.getFrameDescription().getEpEui().getUid();
		// The decoder is chosen from the rawHexFrame argument, not from the raw message stored in
		// data.
		final PayloadDecoder decoder = selectDecoder( deviceEui, rawHexFrame );

		// decodePayload fills data in place, so its return value is not needed. With no decoder,
		// the reading comes back unchanged: an unknown payload yields no measurements rather than
		// an error.
		if (decoder != null) {
			decoder.decodePayload( data, rawHexFrame, remainingLength );
		}

		return data;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(
			final AbstractReadingData<F, ISemanticValue> data,
			final IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDeviceDesc,
			final IInterpretCallable... ifxs ) {
		final String deviceEui = data.getFrameDescription().getEpEui().getUid();
		// Here the bytes come from the stored raw message. Selection follows the same rules as
		// interpretData, but is applied to that frame.
		final byte[] rawDataBytes = data.getRawMessage().getRawFrame();
		final PayloadDecoder decoder = selectDecoder( deviceEui, rawDataBytes );

		// The fallback description copies manufacturer and medium straight from the frame
		// description.
		if (decoder == null) {
			final DeviceDesc ret = new DeviceDesc();
			ret.setManufacturerName( data.getFrameDescription().getManufacturerName() );
			ret.setDeviceMedium( data.getFrameDescription().getDeviceMedium() );

			return ret;
		}

		return decoder.describeDevice( data );
	}

	@Override
	public <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(
			final AbstractReadingData<F, ISemanticValue> abstractReadingData,
			final byte[] aRawHexFrame,
			final int aRemainingLength,
			final Map<String, IMiotyFrameInterpreter> aIfxs,
			final IReadoutDecryptSPI aDecryptMessageFunction,
			final IInterpretCallable... aIfx ) {
		// Nothing is done after head parsing; the reading passes through unchanged.
		return abstractReadingData;
	}
}
