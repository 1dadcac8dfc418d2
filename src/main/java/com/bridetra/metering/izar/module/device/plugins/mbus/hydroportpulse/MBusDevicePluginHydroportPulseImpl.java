/*
 * Plugs one device type, matched by the single filter returned from initialize, into the M-Bus
 * readout pipeline. Extended link layer, status, view and device description handling go unchanged
 * to the default interpreters the caller supplies. Only interpretData adds behaviour. After the
 * default pass, a wired long frame whose configuration field reports encryption has its main
 * measurements cleared and its configuration field replaced by an unencrypted one. Its payload is
 * then handed to WiredFrameInterpreter.decryptAndDispatch again, at an offset chosen by the header
 * type of the CI field.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.hydroportpulse;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.bean.CompleteAction;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumMBusHeaderType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.HeadInterpreterHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.impl.wired.WiredFrameInterpreter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class MBusDevicePluginHydroportPulseImpl extends IMBusDevicePluginSPI {   //NOSONAR

	/**
	 * Built once per class load as an unmodifiable view over an anonymous LinkedList filled in its
	 * instance initializer; the one entry takes two hex strings and null as its third argument.
	 */
	private static final List<DeviceFilterMBus> deviceFilters = Collections.unmodifiableList(
			new LinkedList<DeviceFilterMBus>() {
				private static final long	serialVersionUID	= 8112531470435534911L;
				{
					add(new DeviceFilterMBus(new HexString(new int[] {0x24, 0x23}), new HexString(new int[] {0x95}), null));
				}
			});

	/**
	 * @inheritDoc()
	 */
	@Override
	public List<DeviceFilterMBus> initialize() {
		// Returns the same shared list on every call, and add or remove on it throws
		// UnsupportedOperationException.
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
	 * Mutates and returns the readingData it was given rather than building a new one.
	 */
	@Override
	public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData (
			final AbstractReadingData<F,ISemanticValue>		readingData,
			final byte[]                             		bytes,
			final int                                		origPos,
			final IReadoutDecryptSPI                 		decryptSPI,
			final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus,ISemanticValue> defaultDataInterpreter,
			final IInterpretCallable ... 					callables) {
		
		// A null parsing level means nothing has been parsed yet, so the default interpreter fills
		// the measurements first; otherwise the existing parse is reused as is.
		if (readingData.getFrameParsingLevel() ==  null) {
			defaultDataInterpreter.interpretData(readingData, bytes, origPos, decryptSPI, callables);
		}

		// wired long frames flagged as encrypted: drop the parsed measurements and
		// interpret the payload again with an unencrypted configuration field
		if (readingData.getFrameDescription().getFrameType() == EnumTelegramType.MBUS_LONG_FRAME
				&& readingData.getFrameDescription() instanceof AbstractFrameDescMBusWired
				&& readingData.getFrameDescription().getConfigurationField() != null
				&& readingData.getFrameDescription().getConfigurationField().getEncryptionMode() != EnumEncryptionMode.NONE) {
			Map<Integer, Measurement<ISemanticValue>> measurementsMap = readingData.getMeasurementsMap(readingData.getMainMeasurementSource());
			if (measurementsMap != null) {
				// This empties the map held by readingData itself, so the results of the encrypted
				// pass are gone even when neither header branch below runs.
				measurementsMap.clear();
			}
			// Otherwise an error flagged while reading the encrypted payload would stay set on the
			// re-interpreted result.
			readingData.setFrameFormatError(false);
			// The configuration field is replaced before the header type is known, so it stays
			// unencrypted on return whichever branch runs; its size is added to both payload
			// offsets below.
			CompleteAction configField = new CompleteAction(new byte[] {0, 0}, 0, 0);
			readingData.getFrameDescription().setConfigurationField(configField);
			byte ciField = readingData.getFrameDescription().getCiField();
			// Header types other than SHRT and LONG skip both branches and return with the
			// measurements cleared.
			EnumMBusHeaderType headerType = HeadInterpreterHelper.getMBusHeaderType(ciField);
			// Short header: three bytes precede the configuration field. The length guard keeps
			// bytes[origPos + 1] in range. readingData must be a ReadingDataImpl, or the cast
			// throws ClassCastException.
			if (headerType == EnumMBusHeaderType.SHRT && bytes.length - origPos > 4) {
				// Example: with origPos 10 the payload starts at the configuration field size plus
				// 13 and bytes[11] is passed; the early return only skips the long-header check.
				WiredFrameInterpreter.decryptAndDispatch(bytes, configField.getSize().intValue() + (origPos + 3), bytes[origPos + 1],
						(ReadingDataImpl) readingData, decryptSPI, ciField, callables);
				return readingData;
			}
			// Long header: eleven bytes precede the configuration field and the passed byte sits
			// at origPos + 9, which the guard of more than 12 remaining bytes keeps in range; with
			// origPos 10 the payload starts at the size plus 21 and bytes[19] is passed, under the
			// same cast rule.
			if (headerType == EnumMBusHeaderType.LONG && bytes.length - origPos > 12) {
				WiredFrameInterpreter.decryptAndDispatch(bytes, configField.getSize().intValue() + (origPos + 11), bytes[origPos + 9],
						(ReadingDataImpl) readingData, decryptSPI, ciField, callables);
			}
		}
		
		// Reached for frames outside the encrypted wired long-frame case, after the long-header
		// branch, and when a length guard fails.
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
		// Status comes entirely from the default interpreter; the reprocessing in interpretData is
		// what shapes its input.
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
