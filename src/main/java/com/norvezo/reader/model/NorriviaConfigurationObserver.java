/*
 * Receives the outcome of the reconfigure call and writes it into the given model: a successful
 * Result goes to resultRead and a failed one to errorMessage, while onError logs the throwable and
 * sets errorMessage too. Each terminal callback clears configurationInProcess with postValue;
 * onNext does not touch it.
 */
package com.norvezo.reader.model;

import rx.Observer;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;

public final class NorriviaConfigurationObserver implements Observer<Result<Read, ReaderException>> {

    public final NorriviaConfigurationModel model;

    public NorriviaConfigurationObserver(NorriviaConfigurationModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.configurationInProcess.postValue(false);
    }

    @Override
    public void onError(Throwable e) {
        NorriviaConfigurationModel.log.error("Error configuring", e);
        model.errorMessage.set(e.getMessage());
        model.configurationInProcess.postValue(false);
    }

    @Override
    public void onNext(Result<Read, ReaderException> result) {
        if (result.isResult()) {
            model.resultRead.set(result.getValue());
        }
        else {
            NorriviaConfigurationModel.log.error("Error configuring: " + result.getErrorMessage());
            model.errorMessage.set(result.getErrorMessage());
        }
    }
}
