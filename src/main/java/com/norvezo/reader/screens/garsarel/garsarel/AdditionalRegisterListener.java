/*
 * Keeps per-register validators in step with the read date of the read being edited. Each property
 * change on the observed object compares the read date of the builder last recorded in the
 * repository's live read builder with that of the reading view model's current builder. When they
 * differ, the validators are rebuilt for the meter and stored by register id. The current builder
 * is then recorded so that the next change is compared against it. Nothing happens while the
 * current builder has no meter.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.reader.registererrors.RegisterIndexValidator;

import androidx.databinding.Observable;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.bravarix.ReadBuilder;

import java.util.LinkedHashMap;

import org.joda.time.base.BaseDateTime;

public final class AdditionalRegisterListener extends Observable.OnPropertyChangedCallback {
    public final AdditionalRegisterRepository repository;

    public AdditionalRegisterListener(AdditionalRegisterRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The sender and propertyId are ignored, so any property change triggers the date check.
        ReadBuilder readBuilder = repository.getReadingViewModel().getReadBuilder();
        Meter meter = readBuilder != null ? readBuilder.getMeter() : null;
        if (meter != null) {
            ReadBuilder previousBuilder = repository.getLiveReadBuilder().getValue();
            long currentMillis = -1;
            Read previousRead;
            BaseDateTime previousReadDate;
            // A missing builder, read or read date counts as -1. If both sides lack a date, -1
            // equals -1 and nothing is rebuilt. A null previous builder with a dated current read
            // differs, so the first callback rebuilds.
            long previousMillis = (previousBuilder == null || (previousRead = previousBuilder.getRead()) == null || (previousReadDate = previousRead.getReadDate()) == null) ? -1 : previousReadDate.getMillis();
            ReadBuilder currentBuilder = repository.getReadingViewModel().getReadBuilder();
            if (currentBuilder != null) {
                Read currentRead = currentBuilder.getRead();
                if (currentRead != null) {
                    BaseDateTime currentReadDate = currentRead.getReadDate();
                    if (currentReadDate != null) {
                        currentMillis = currentReadDate.getMillis();
                    }
                }
            }
            // Rebuild the register validators when the read date changed
            if (previousMillis != currentMillis) {
                Iterable createRegisterValidators = AdditionalRegisterRepository.Companion.createRegisterValidators$app(meter);

                // collectionSizeOrDefault uses the size when the Iterable is a Collection, or 16
                // otherwise.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(createRegisterValidators, 16);
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // If two validators share a register id, the later one replaces the earlier value
                // but keeps the earlier insertion position.
                for (Object next : createRegisterValidators) {
                    linkedHashMap.put(((RegisterIndexValidator) next).getRegisterId(), next);
                }
                repository.setValidatorsByRegisterId$app(linkedHashMap);
                // Recording the current builder here makes a later change with the same date a
                // no-op.
                repository.getLiveReadBuilder().setValue(repository.getReadingViewModel().getReadBuilder());
            }
        }
    }
}
