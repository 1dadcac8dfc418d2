/*
 * Hands out one interpreter per readout interface, each created with this service instance and
 * returned unchanged by its getter, plus a shared encrypted-frame singleton. A static block
 * exercises the quantity library when the class loads, so a failure there stops the class from
 * loading rather than surfacing later during a readout. init only checks the license. The two
 * refresh methods parse XML from a stream and pass the result to static methods of the M-Bus radio
 * interpreter class.
 */
package com.bridetra.metering.izar.module.readout.impl;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutInterpretSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretHyGroupIrda;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.InterpretMarker;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.marker.ReadoutMarker;
import com.bridetra.metering.izar.module.readout.impl.interpret.MbusRadioInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusRawInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.MbusWiredInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.OmsLpwanInterpreter;
import com.bridetra.metering.izar.module.readout.impl.plugin.lora.LoraReadoutInterpreter;
import com.bridetra.metering.izar.module.readout.impl.manual.ReadoutServiceImpl;
import com.bridetra.metering.izar.module.readout.impl.plugin.mbus.irda.HyGroupIrdaInterpreter;
import com.bridetra.metering.izar.module.readout.impl.mioty.MiotyReadoutParser;
import com.bridetra.metering.izar.module.readout.impl.frame.interpret.EncryptedFrameInterpreter;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.IOException;
import java.io.InputStream;

import tec.uom.se.quantity.Quantities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides access to the readout interpret service.
 * 
 */
public final class ReadoutInterpretImplV1R0 implements IReadoutInterpretSPI {

	/** The class specific logger. */
	private static final Logger logger = LoggerFactory.getLogger(ReadoutInterpretImplV1R0.class);

	/** Mbus specific frame interpreter. */
	private final MbusRadioInterpreter mbusRadioInterpreter = new MbusRadioInterpreter();

	/** Oms-Lpwan specific frame interpreter. */
	private final OmsLpwanInterpreter omsLpwanInterpreter = new OmsLpwanInterpreter();

	/** Wired Mbus specific frame interpreter. */
	private final MbusWiredInterpreter mbusWiredInterpreter = new MbusWiredInterpreter();

	/** Raw Mbus specific frame interpreter. */
	private final MBusRawInterpreter mbusRawInterpreter = new MBusRawInterpreter();

	/** Mioty specific frame interpreter. */
	private final MiotyReadoutParser miotyInterpreter = new MiotyReadoutParser();

	/** LoRa specific frame interpreter. */
	private final LoraReadoutInterpreter loraInterpreter = new LoraReadoutInterpreter();

	/** The manual specific frame interpreter. */
	private final ReadoutServiceImpl manualInterpreter = new ReadoutServiceImpl();

	/** HyGroup IrDA specific frame interpreter. */
	private final HyGroupIrdaInterpreter hyGroupIrdaInterpreter = new HyGroupIrdaInterpreter();

	/** Initializes the quantity framework. */
	static {
		// Creating a single one-bit quantity forces the unit and quantity classes to initialize
		// now rather than on first use.
		try {

			/** initialize quantity */
			Quantities.getQuantity(Integer.valueOf(1), AdvUnits.BIT);
		} catch (Exception ex) {
			// we cannot work so we inform calling code
			logger.error("Failure during static initialization", ex);
			// Rethrowing from a static initializer makes loading fail with
			// ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
			throw ex;
		}
	}

	/**
	 * As with the other getters, every call returns the same object created with this service, so
	 * all callers of one service share it.
	 */
	@Override
	public final IInterpretHyGroupIrda getInterpretHyGroupIrda() {
		return hyGroupIrdaInterpreter;
	}
	
	@Override
	public final IInterpretLora getInterpretLora() {
		return loraInterpreter;
	}

	@Override
	public final IInterpretMBusRadio getInterpretMBusRadio() {
		return mbusRadioInterpreter;
	}

	@Override
	public final IInterpretMBusRaw getInterpretMBusRaw() {
		return mbusRawInterpreter;
	}

	@Override
	public final IInterpretMBusWired getInterpretMBusWired() {
		return mbusWiredInterpreter;
	}

	/**
	 * The manual interpreter is a ReadoutServiceImpl, but callers see it only through the
	 * InterpretMarker type.
	 */
	@Override
	public final InterpretMarker getInterpretManual() {
		return manualInterpreter;
	}

	@Override
	public final IInterpretMioty getInterpretMioty() {
		return miotyInterpreter;
	}

	@Override
	public final IInterpretOmsLpwan getInterpretOmsLpwan() {
		return omsLpwanInterpreter;
	}

	/**
	 * Unlike the other getters, this returns the EncryptedFrameInterpreter singleton, so the same
	 * object is shared across all service instances.
	 */
	@Override
	public final ReadoutMarker getSpdeAddrManager() {
		return EncryptedFrameInterpreter.INSTANCE;
	}

	/**
	 * Checks only that the license validates, without requiring a feature as the two-way service
	 * does; the getters do not call it, so this class enforces no call order.
	 */
	@Override
	public final void init() {

		/** validate the license */
		final LicenseService licenseService = LicenseService.getInstance();
		if (!licenseService.validate()) {
			throw new IllegalStateException("Invalid license");
		}
	}

	@Override
	public final void refreshDeviceDefinitions(InputStream stream) throws IOException {
		// The parsed definitions go to a static method of the interpreter class rather than to the
		// mbusRadioInterpreter field, so the call is not tied to this service instance.
		MbusRadioInterpreter.applyDeviceDefinitions(XmlStreams.read(DeviceDefinitions.class, stream));
	}

	@Override
	public final void refreshStatusMappings(InputStream stream) throws IOException {
		// Status mappings follow the same path: the stream is read into a StatusMappings object
		// and handed to a static method of the radio interpreter class.
		MbusRadioInterpreter.applyStatusMappings(XmlStreams.read(StatusMappings.class, stream));
	}

	@Override
	public final void shutdown() {
		// no cleanup needed
	}
}
