/*
 * Combines two different callbacks behind one Function1, chosen by the index fixed at
 * construction. With index 0, invoke treats its argument as a ProgressReporter and forwards it,
 * with the captured reader, reconfigure handler, meter, read and token, to
 * WirelessReader.runReconfigure. With any other index, invoke treats the argument as a Throwable
 * and passes it, with the captured objects recast, to NorvezoIzarReceiver.onJobCompleted. Callers
 * must pair the index with fields of matching types, because each branch casts without checking.
 */
package com.norvezo.common.reading.core;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.readerInterfaces.IReconfigure;
import com.norvezo.common.reading.bridetra.NorvezoIzarReceiver;
import com.norvezo.common.ui.ProgressReporter;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

/**
 * Two unrelated callbacks share these Object fields. In case 0 they hold what their names say.
 * Otherwise reader holds an AtomicReference, reconfigure a NorvezoIzarReceiver, meter a Job, read
 * a Semaphore and token a Runnable.
 */
public final class ReaderCallbackLambda implements Function1 {
    public final int caseIndex;
    public final Object reader;
    public final Object reconfigure;
    public final Object meter;
    public final Object read;
    public final Object token;

    public ReaderCallbackLambda(Object reader, Object reconfigure, Object meter, Object read, Object token, int i) {
        this.caseIndex = i;
        this.reader = reader;
        this.reconfigure = reconfigure;
        this.meter = meter;
        this.read = read;
        this.token = token;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                ProgressReporter reporter = (ProgressReporter) p;
                // The token is passed on as a plain Object, without a cast.
                return WirelessReader.runReconfigure((WirelessReader) this.reader, (IReconfigure) this.reconfigure, (Meter) this.meter, (Read) this.read, this.token, reporter);
            default:
                // A null argument passes this cast and reaches onJobCompleted unchanged.
                Throwable cause = (Throwable) p;
                AtomicReference receiverReference = (AtomicReference) this.reader;
                NorvezoIzarReceiver receiver = (NorvezoIzarReceiver) this.reconfigure;
                Semaphore semaphore = (Semaphore) this.read;
                return NorvezoIzarReceiver.onJobCompleted(receiverReference, receiver, (Job) this.meter, semaphore, (Runnable) this.token, cause);
        }
    }
}
