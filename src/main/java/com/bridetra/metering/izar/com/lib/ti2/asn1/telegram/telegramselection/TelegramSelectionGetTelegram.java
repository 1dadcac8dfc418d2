/*
 * Builds the request that reads back the current telegram selection as an empty
 * GET_TELEGRAM_SELECTION inside the PDU's telegram-selection choice. Unlike the other requests
 * shown, it overrides isStreamTelegram to return true. Its reply is parsed by a new
 * TelegramSelectionResponseTelegram, which keeps the selection in a TelegramSelectionHelper.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.GET_TELEGRAM_SELECTION;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Asn1 communication object for GET_TELEGRAM_SELECTION
 *
 */
public final class TelegramSelectionGetTelegram extends AbstractTertiaryRequestTelegram<GET_TELEGRAM_SELECTION> {

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public boolean isStreamTelegram() {
		return true;
	}

	@Override
	public Class<GET_TELEGRAM_SELECTION> getMessageType() {
		return GET_TELEGRAM_SELECTION.class;
	}

	@Override
	public GET_TELEGRAM_SELECTION performExtractFromAsn1(PDU pdu) {
		return pdu.getMessage().getTelegram_selection().getGet_telegram_selection();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {

		MessageChoiceType message = new MessageChoiceType();
		MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

		// No filter fields are sent; the empty payload alone names the request.
		subMessage.selectGet_telegram_selection(new GET_TELEGRAM_SELECTION());

		message.selectTelegram_selection(subMessage);
		pdu.setMessage(message);
	}

	@Override
	public void performMappingFromAsn1(GET_TELEGRAM_SELECTION data) {
		// nothing to read out
	}

	/**
	 * Each call returns a new reply object, so no decoded selection is carried over between
	 * requests.
	 */
	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new TelegramSelectionResponseTelegram();
	}
}
