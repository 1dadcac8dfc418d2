/*
 * Declares the meter-reading operations the reader depends on. They fetch a read for a meter or a
 * RenviTia, cancel either kind of read, and set date and time. They also reset tampers and alarms,
 * reconfigure, and look up transponders and configuration profiles. Methods that take a
 * Continuation are Kotlin suspend functions seen from Java, so they return either the result or
 * the coroutine suspension marker. readRenviTia returns nothing and reports through its
 * GetReadsCallbacks.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.common.Result;
import com.norvezo.common.model.RenviTia;
import com.norvezo.common.model.NorriviaConfiguration;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.reading.core.GetReadsCallbacks;
import com.norvezo.common.reading.core.exceptions.ReaderException;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.domain.wirelessreading.ResetTamperParameters;
import com.norvezo.reader.db.model.CollectionMethod;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ReadingOperations {

    Object getRead(Meter meter, CollectionMethod fieldWorkReadingArgs, ProgressReporter progressReporter, Continuation<? super Result<Read, ReaderException>> continuation);

    void cancelRenviTiaRead(RenviTia renviTia);

    /**
     * Cancellation is keyed by Meter here and by RenviTia in cancelRenviTiaRead, matching getRead
     * and readRenviTia.
     */
    void cancelGetRead(Meter meter);

    void readRenviTia(RenviTia renviTia, ProgressReporter progressReporter, GetReadsCallbacks getReadsCallbacks);

    Object configureDateTime(Meter meter, ProgressReporter progressReporter, Continuation<? super Boolean> continuation);

    Object resetTampers(ProgressReporter progressReporter, Meter meter, ResetTamperParameters resetTamperParameters, Continuation<? super Result<Read, ReaderException>> continuation);

    Object resetAlarms(Meter meter, ProgressReporter progressReporter, Continuation<? super Result<Read, ReaderException>> continuation);

    /**
     * Unlike the suspending methods, this returns its Result directly, and
     * measureProbeConfigManager is typed only as Object.
     */
    Result<Read, ReaderException> reconfigureWithProgress(Read read, Meter meter, ProgressReporter progressReporter, Object measureProbeConfigManager);

    Transponder getTransponderFor(CollectionMethod collectionMethod);

    boolean isTamperResettable(Meter meter);

    List<IdNamePairDto> lookUpMeterConfigurationProfiles(Meter meter);

    /**
     * Same shape as reconfigureWithProgress, but it takes a NorriviaConfiguration in place of the
     * Object-typed manager.
     */
    Result<Read, ReaderException> reconfigureWithProcess(Read read, Meter meter, ProgressReporter progressReporter, NorriviaConfiguration norriviaConfig);
}
