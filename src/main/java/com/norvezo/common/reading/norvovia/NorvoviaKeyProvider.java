/*
 * Supplies keys to the Norvovia library by delegating to static NorvoviaReader resolvers. Selector
 * 0 picks the next-telegram resolver and every other value picks the open-connection one; each
 * resolver is given the reader and the requested value.
 */
package com.norvezo.common.reading.norvovia;

import com.norvovia.sirtlib.KeyProvider;

public final class NorvoviaKeyProvider implements KeyProvider {
    public final int selector;
    public final NorvoviaReader reader;

    public NorvoviaKeyProvider(NorvoviaReader reader, int selector) {
        this.selector = selector;
        this.reader = reader;
    }

    @Override
    public final String getKey(long value) {
        switch (selector) {
            case 0:
                return NorvoviaReader.resolveKeyForNextTelegram(reader, value);
            default:
                return NorvoviaReader.resolveKeyForOpenConnection(reader, value);

        }
    }

}
