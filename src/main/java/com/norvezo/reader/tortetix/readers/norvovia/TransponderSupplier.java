/*
 * Action that fetches the transponder from the hardware's wireless reader each time it is invoked,
 * so the lookup happens at call time rather than when the action is built.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

import functions.Action;

import background.reading.BackgroundNorvoviaHardware;

public final class TransponderSupplier implements Action {
    public final BackgroundNorvoviaHardware readerProvider;

    public TransponderSupplier(BackgroundNorvoviaHardware backgroundNorvoviaHardware) {
        this.readerProvider = backgroundNorvoviaHardware;
    }

    @Override // functions.Action
    public final Object invoke() {
        return this.readerProvider.getWirelessReader().getTransponder();
    }
}
