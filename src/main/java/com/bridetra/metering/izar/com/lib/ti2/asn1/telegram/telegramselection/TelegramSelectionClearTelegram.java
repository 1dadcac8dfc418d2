/*
 * Builds the request that clears the telegram selection. The request has no fields, so encoding
 * only places an empty CLEAR_TELEGRAM_SELECTION inside the PDU's telegram-selection choice, and
 * decoding reads nothing back. Its reply is parsed as an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.CLEAR_TELEGRAM_SELECTION;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Asn1 communication object for CLEAR_TELEGRAM_SELECTION
 *
 */
public final class TelegramSelectionClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_TELEGRAM_SELECTION> {

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Class<CLEAR_TELEGRAM_SELECTION> getMessageType() {
        return CLEAR_TELEGRAM_SELECTION.class;
    }

    @Override
    public CLEAR_TELEGRAM_SELECTION performExtractFromAsn1(PDU pdu) {
        // Walks from the message to the telegram-selection choice to the clear alternative, with
        // no null check on the middle step, unlike TelegramSelectionResponseTelegram.
        return pdu.getMessage().getTelegram_selection().getClear_telegram_selection();
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {

        // A new outer choice is built on each call and replaces whatever message the PDU held, so
        // mapping twice gives the same encoding.
        MessageChoiceType message = new MessageChoiceType();
        MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

        // The empty payload is the only content, so the chosen alternative alone tells the
        // receiver what is asked.
        subMessage.selectClear_telegram_selection(new CLEAR_TELEGRAM_SELECTION());

        message.selectTelegram_selection(subMessage);
        pdu.setMessage(message);
    }

    @Override
    public void performMappingFromAsn1(CLEAR_TELEGRAM_SELECTION data) {
        // nothing
    }

    /**
     * Each call returns a new AckTelegram, so no reply object is shared between requests.
     */
    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

}
