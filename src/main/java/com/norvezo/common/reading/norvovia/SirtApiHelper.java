/*
 * Classifies a library telegram as SEMI, WMBUS, BUP or UNKNOWN by its runtime class.
 */
package com.norvezo.common.reading.norvovia;

import com.norvovia.common.enums.TelegramType;
import com.norvovia.sirtlib.telegrams.BupTelegram;
import com.norvovia.sirtlib.telegrams.SemiTelegram;
import com.norvovia.sirtlib.telegrams.Telegram;
import com.norvovia.sirtlib.telegrams.WMbusTelegram;

public class SirtApiHelper {

    static public TelegramType deduceTelegramType(Telegram telegram) {
        // SEMI is tested before BUP because a SemiTelegram is also a BupTelegram and would
        // otherwise be reported as BUP.
        if (telegram instanceof SemiTelegram) return TelegramType.SEMI;
        if (telegram instanceof com.norvovia.sirtlib.telegrams.WMbusTelegram) return TelegramType.WMBUS;
        if (telegram instanceof com.norvovia.sirtlib.telegrams.BupTelegram) return TelegramType.BUP;
        return TelegramType.UNKNOWN;
    }
}
