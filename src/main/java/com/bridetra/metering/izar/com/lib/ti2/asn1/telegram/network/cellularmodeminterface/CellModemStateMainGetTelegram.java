/*
 * Builds and reads the request that asks for the cellular modem's current state.
 * performMappingToAsn1 places an empty GET state value under the cellular modem interface, network
 * and message choices of the PDU. performExtractFromAsn1 walks the same path back. The reply is
 * parsed with CellModemStateMainResponseTelegram, and getType reports 0, like the interface GET
 * request.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface;

import com.bridetra.metering.asn1.ti2.GET_CELL_MODEM_STATE_MAIN;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class CellModemStateMainGetTelegram extends
		AbstractTertiaryRequestTelegram<GET_CELL_MODEM_STATE_MAIN> {

	/**
	 * Nothing is mapped because the GET state value carries no fields.
	 */
	@Override
	public final void performMappingFromAsn1(final GET_CELL_MODEM_STATE_MAIN asn1Value) {

	}

	@Override
	public final GET_CELL_MODEM_STATE_MAIN performExtractFromAsn1(final PDU pdu) {
		// Expects the PDU to hold this exact choice path down to the GET state value.
		return pdu.getMessage().getNetwork().getCellular_modem_interface().getGet_cellular_modem_state_main();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// Returns a new response object on each call, ready to be filled by decoding.
		return new CellModemStateMainResponseTelegram();
	}

	@Override
	public final Class<GET_CELL_MODEM_STATE_MAIN> getMessageType() {
		return GET_CELL_MODEM_STATE_MAIN.class;
	}

	@Override
	public final int getType() {
		return 0;
	}

	@Override
	public final void performMappingToAsn1(final PDU targetAsn1Value) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final Cellular_modem_interfaceChoiceType cellularModemInterface = new PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType();
		final GET_CELL_MODEM_STATE_MAIN asnTelegram = new GET_CELL_MODEM_STATE_MAIN();
		// The choice objects are built from the innermost outward, and the finished message
		// replaces any message the PDU already had.
		cellularModemInterface.selectGet_cellular_modem_state_main(asnTelegram);
		networkChoice.selectCellular_modem_interface(cellularModemInterface);
		message.selectNetwork(networkChoice);
		targetAsn1Value.setMessage(message);
	}

}
