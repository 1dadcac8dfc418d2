/*
 * Holds the reply that carries the current telegram selection. Its state lives in a
 * TelegramSelectionHelper whose public methods Lombok's @Delegate exposes on this class. Decoding
 * hands the received value to helper.read, and encoding wraps the result of helper.write in a new
 * RESP_TELEGRAM_SELECTION placed in the PDU's telegram-selection choice.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Telegram_selectionChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_TELEGRAM_SELECTION;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.experimental.Delegate;

/**
 * Asn1 communication object for RESP_TELEGRAM_SELECTION
 *
 */
public final class TelegramSelectionResponseTelegram
				extends AbstractTertiaryResponseTelegram<RESP_TELEGRAM_SELECTION> {

	/**
	 * TelegramSelectionSetTelegram keeps its state in the same helper type, so both classes expose
	 * the same delegated methods.
	 */
	@Delegate
	private TelegramSelectionHelper helper = new TelegramSelectionHelper();

	@Override
	public RESP_TELEGRAM_SELECTION performExtractFromAsn1(PDU pdu) {
		// Returns null when the message holds no telegram-selection choice, instead of failing
		// partway through the chain; getMessage() itself is still expected to be non-null.
		RESP_TELEGRAM_SELECTION ret = null;
		Telegram_selectionChoiceType chosenTelegram = pdu.getMessage().getTelegram_selection();
		if (chosenTelegram != null) {
			ret = chosenTelegram.getResp_telegram_selection();
		}
		return ret;
	}

	@Override
	public void performMappingFromAsn1(RESP_TELEGRAM_SELECTION data) {
		// The decoded value goes straight to the helper, so the delegated getters report what was
		// received.
		helper.read(data.getValue());
	}

	@Override
	public Class<RESP_TELEGRAM_SELECTION> getMessageType() {
		return RESP_TELEGRAM_SELECTION.class;
	}


	@Override
	public void performMappingToAsn1(PDU pdu) {

		MessageChoiceType message = new MessageChoiceType();
		MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

		RESP_TELEGRAM_SELECTION resp = new RESP_TELEGRAM_SELECTION();
		// helper.write() is called on every encoding, so the payload reflects the helper's state
		// at the time of mapping.
		resp.setValue(helper.write());
		subMessage.selectResp_telegram_selection(resp);

		message.selectTelegram_selection(subMessage);
		pdu.setMessage(message);

	}

}
