package com.norvezo.reader.tortetix.readers.michaelrac;

import com.norvezo.common.model.Meter;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.domain.system.TorteTixErrorType;

import app.db.RouteItem;

import functions.Action;

import background.reading.BackgroundReaderHardware;

public final class MichaelRacStatusCallback implements Action {
    public final int kind;
    public final Object subject;

    /**
     * subject must match kind: a RouteItem for 0, otherwise BackgroundReaderHardware; a
     * mismatch throws ClassCastException on invoke.
     */
    public MichaelRacStatusCallback(Object obj, int i) {
        this.kind = i;
        this.subject = obj;
    }

    // kind 0: error type for an undecodable encrypted read; otherwise: whether the wireless reader is connected.
    @Override
    public final Object invoke() {
        Object obj = this.subject;
        switch (this.kind) {
            case 0:
                BackgroundMichaelRacDirectReader.Companion companion = BackgroundMichaelRacDirectReader.Companion;
                Meter meter = Meter.Companion.getMeterFromDbOrNull((RouteItem) obj);
                // Only a meter found in the database and flagged as missing its key gives
                // MissingEncryptionKey; a null meter gives the undecodable error.
                return (meter == null || !meter.isMissingEncryptionKey()) ? TorteTixErrorType.MichaelRacEncryptedReadUndecodable : TorteTixErrorType.MissingEncryptionKey;
            default:
                return Boolean.valueOf(((BackgroundReaderHardware) obj).getWirelessReader().getStatus() == WirelessReaderStatus.Connected);
        }
    }
}
