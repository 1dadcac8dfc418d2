/*
 * Operations a meter reader offers: reading, cancelling, reconfiguring, resetting alarms and
 * tampers, setting the clock and looking up profiles. Methods that take a Continuation are Kotlin
 * suspend functions as seen from Java, and they return either their result or the coroutine
 * suspension marker.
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
import com.norvezo.reader.db.model.CollectionMethod;

import app.selnotec.ResetTamperParameters;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MeterReader {
    /**
     * The cancel methods pair with readRenviTia and getRead, keyed by the same RenviTia or Meter.
     */
    void cancelRenviTiaRead(RenviTia renviTia);

    void cancelGetRead(Meter meter);

    Object configureDateTime(Meter meter, ProgressReporter progressReporter, Continuation<? super Boolean> continuation);

    /**
     * Wraps either a Read or a ReaderException in a Result.
     */
    Object getRead(Meter meter, CollectionMethod collectionMethod, ProgressReporter progressReporter, Continuation<? super Result<Read, ReaderException>> continuation);

    Transponder getTransponderFor(CollectionMethod collectionMethod);

    boolean isTamperResettable(Meter meter);

    List<IdNamePairDto> lookUpMeterConfigurationProfiles(Meter meter);

    /**
     * Not a suspend function: results come back through the GetReadsCallbacks, with progress
     * reported on the reporter.
     */
    void readRenviTia(RenviTia renviTia, ProgressReporter progressReporter, GetReadsCallbacks getReadsCallbacks);

    /**
     * Takes a typed NorriviaConfiguration, whereas reconfigureWithProgress accepts any configuration
     * object.
     */
    Result<Read, ReaderException> reconfigureWithProcess(Read read, Meter meter, ProgressReporter progressReporter, NorriviaConfiguration norriviaConfiguration);

    /**
     * Returns its Result directly, with no Continuation, unlike getRead and the reset methods.
     */
    Result<Read, ReaderException> reconfigureWithProgress(Read read, Meter meter, ProgressReporter progressReporter, Object configuration);

    Object resetAlarms(Meter meter, ProgressReporter progressReporter, Continuation<? super Result<Read, ReaderException>> continuation);

    Object resetTampers(ProgressReporter progressReporter, Meter meter, ResetTamperParameters resetTamperParameters, Continuation<? super Result<Read, ReaderException>> continuation);
}
