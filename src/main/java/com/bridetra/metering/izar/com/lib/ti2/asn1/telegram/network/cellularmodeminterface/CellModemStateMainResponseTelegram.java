/*
 * Carries the cellular modem state in a response telegram: signal strength unit, signal value and
 * connection state, all held as plain ints. The unit and the connection state are stored as
 * ordinals of their ASN.1 enums. performMappingFromAsn1 reads each ordinal with ordinal(), and
 * performMappingToAsn1 turns it back into a constant with EnumType.values()[n]. Encoding always
 * writes both the signal and the connection. Decoding changes a field only when its part is
 * present.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface;

import com.bridetra.metering.asn1.ti2.CELL_MODEM_CONNECTION_STATE;
import com.bridetra.metering.asn1.ti2.CELL_MODEM_STATE;
import com.bridetra.metering.asn1.ti2.INT16;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_CELL_MODEM_STATE_MAIN;
import com.bridetra.metering.asn1.ti2.SIGNAL_STRENGTH;
import com.bridetra.metering.asn1.ti2.SIGNAL_STRENGTH_UNITS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class CellModemStateMainResponseTelegram extends
		AbstractTertiaryResponseTelegram<RESP_CELL_MODEM_STATE_MAIN> {

	/**
	 * This is an ordinal into SIGNAL_STRENGTH_UNITS.EnumType, so the default 0 stands for the
	 * first constant of that enum.
	 */
	@Setter
	@Getter
	private int signalStrengthUnit = 0;

	@Setter
	@Getter
	private int signalStrengthValue = 0;

	/**
	 * This is an ordinal into CELL_MODEM_CONNECTION_STATE.EnumType, with the same default of 0.
	 */
	@Setter
	@Getter
	private int connectionState = 0;

	@Override
	public final RESP_CELL_MODEM_STATE_MAIN performExtractFromAsn1(final PDU pdu) {
		return pdu.getMessage().getNetwork().getCellular_modem_interface().getResponse_cellular_modem_state_main();
	}

	@Override
	public final void performMappingFromAsn1(final RESP_CELL_MODEM_STATE_MAIN asn1Value) {
		final CELL_MODEM_STATE value = asn1Value.getValue();

		final SIGNAL_STRENGTH signalStrength = value.getSignal();
		if (signalStrength != null) {
			// When a signal is present, its unit is expected to be present too, because getUnit_()
			// is used without a null check.
			signalStrengthUnit = signalStrength.getUnit_().getValue().ordinal();
			final INT16 signalValue = signalStrength.getValue();
			// The INT16 value is copied into an int as it is, so a value of -85 in the response
			// becomes signalStrengthValue -85.
			signalStrengthValue = signalValue.getValue();
		}

		final CELL_MODEM_CONNECTION_STATE connection = value.getConnection();
		// Without a connection part, connectionState keeps its earlier value, which is 0 on a new
		// instance.
		if (connection != null) {
			connectionState = connection.getValue().ordinal();
		}
	}

	@Override
	public final Class<RESP_CELL_MODEM_STATE_MAIN> getMessageType() {
		return RESP_CELL_MODEM_STATE_MAIN.class;
	}

	@Override
	public final void performMappingToAsn1(final PDU targetAsn1Value) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final Cellular_modem_interfaceChoiceType cellularModemInterfaceChoice = new PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType();
		final RESP_CELL_MODEM_STATE_MAIN responseCellModemStateMain = new RESP_CELL_MODEM_STATE_MAIN();
		final CELL_MODEM_STATE modemState = new CELL_MODEM_STATE();

		final SIGNAL_STRENGTH signalStrength = new SIGNAL_STRENGTH();
		// The signal is always written, even when it was absent from the decoded response, and the
		// value and unit default to 0.
		signalStrength.setValue(new INT16(signalStrengthValue));
		modemState.setSignal(signalStrength);

		final SIGNAL_STRENGTH_UNITS signalStrengthUnits = new SIGNAL_STRENGTH_UNITS();
		// Looks up the unit by its ordinal. A value outside 0 to values().length-1 throws
		// ArrayIndexOutOfBoundsException.
		signalStrengthUnits.setValue(SIGNAL_STRENGTH_UNITS.EnumType.values()[signalStrengthUnit]);
		signalStrength.setUnit_(signalStrengthUnits);

		final CELL_MODEM_CONNECTION_STATE cellModemConnectionState = new CELL_MODEM_CONNECTION_STATE();
		// Works the same way as the unit lookup: connectionState 0 maps to values()[0], and any
		// out-of-range int throws an ArrayIndexOutOfBoundsException.
		cellModemConnectionState.setValue(CELL_MODEM_CONNECTION_STATE.EnumType.values()[connectionState]);
		modemState.setConnection(cellModemConnectionState);

		responseCellModemStateMain.setValue(modemState);

		// The response value is finished before it is selected into the choice chain, which is
		// then wrapped outward and set on the PDU.
		cellularModemInterfaceChoice.selectResponse_cellular_modem_state_main(responseCellModemStateMain);
		networkChoice.selectCellular_modem_interface(cellularModemInterfaceChoice);
		message.selectNetwork(networkChoice);
		targetAsn1Value.setMessage(message);
	}

}
