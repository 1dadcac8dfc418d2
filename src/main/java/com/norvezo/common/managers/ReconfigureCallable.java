package com.norvezo.common.managers;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment;

import rx.Observable;
import rx.functions.Func0;

/**
 * Reconfigures the fragment's meter through the reader once subscribed (Observable.defer), so the
 * read and meter are taken at that moment. kind names the configuration data: 1 for
 * ItronRadianReader.ReconfigureWithProfileData, 2 for ItronRadianReader.SimpleReconfigureData;
 * both go to the reader unchanged, and the reader decides by the data's type.
 */
public final class ReconfigureCallable implements Func0<Observable<Result<Read, ReaderException>>> {
    public final ItronConfigureFragment fragment;
    public final WirelessReader reader;
    public final Object data;
    public final int kind;

    public ReconfigureCallable(ItronConfigureFragment fragment, WirelessReader reader, Object data, int kind) {
        this.fragment = fragment;
        this.reader = reader;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final Observable<Result<Read, ReaderException>> call() {
        return reader.reconfigure(fragment.read, fragment.meter, data);
    }
}
