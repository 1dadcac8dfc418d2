package com.norvezo.reader.screens.garsarel.garsarel;

import app.reader.registererrors.RegisterIndexValidator;

import androidx.databinding.Observable;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.bravarix.ReadBuilder;

import java.util.LinkedHashMap;

import org.joda.time.base.BaseDateTime;

/**
 * Rebuilds the register validators whenever the read date of the reading view model's builder
 * differs from the one last published in the repository.
 */
public final class AdditionalRegisterListener extends Observable.OnPropertyChangedCallback {
    public final AdditionalRegisterRepository repository;

    public AdditionalRegisterListener(AdditionalRegisterRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ReadBuilder readBuilder = repository.getReadingViewModel().getReadBuilder();
        Meter meter = readBuilder != null ? readBuilder.getMeter() : null;
        if (meter != null) {
            ReadBuilder readBuilder2 = repository.getLiveReadBuilder().getValue();
            long millis = -1;
            Read read;
            BaseDateTime readDate;
            // -1 stands for a missing builder, read or date. Two missing dates therefore compare
            // equal and cause no rebuild.
            long millis2 = (readBuilder2 == null || (read = readBuilder2.getRead()) == null || (readDate = read.getReadDate()) == null) ? -1 : readDate.getMillis();
            ReadBuilder readBuilder3 = repository.getReadingViewModel().getReadBuilder();
            if (readBuilder3 != null) {
                Read read2 = readBuilder3.getRead();
                if (read2 != null) {
                    BaseDateTime readDate2 = read2.getReadDate();
                    if (readDate2 != null) {
                        millis = readDate2.getMillis();
                    }
                }
            }
            // Rebuild the register validators when the read date changed
            if (millis2 != millis) {
                Iterable createRegisterValidators = AdditionalRegisterRepository.Companion.createRegisterValidators$app(meter);

                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(createRegisterValidators, 16);
                // Keeps validators in creation order. A later validator with the same register id
                // replaces an earlier one.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object next : createRegisterValidators) {
                    linkedHashMap.put(((RegisterIndexValidator) next).getRegisterId(), next);
                }
                repository.setValidatorsByRegisterId$app(linkedHashMap);
                // Publishes the current builder so the next change compares against this date.
                repository.getLiveReadBuilder().setValue(repository.getReadingViewModel().getReadBuilder());
            }
        }
    }
}
