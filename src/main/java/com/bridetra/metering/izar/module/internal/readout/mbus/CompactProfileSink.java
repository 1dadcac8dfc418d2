package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * Where the entries of a decompressed compact profile go: the data blocks of the telegram that
 * carried the profile. CompactProfileHelper adds the entries to that list itself, so the sink
 * keeps no state of its own; it only marks a plain M-Bus telegram as the profile's destination.
 */
public final class CompactProfileSink {
}
