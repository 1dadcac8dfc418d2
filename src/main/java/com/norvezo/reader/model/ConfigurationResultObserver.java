/*
 * Feeds the outcome of a configuration run into the given NorriviaConfigurationModel. Each
 * successful Result stores its Read in resultRead, while a failed Result or a thrown error is
 * logged and its message stored in errorMessage. Only onError and onCompleted end the run, by
 * posting false to configurationInProcess.
 */
package com.norvezo.reader.model;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;

import subscribers.ResultSubscriber;

public final class ConfigurationResultObserver implements ResultSubscriber<Result<Read, ReaderException>> {

    public final NorriviaConfigurationModel model;

    public ConfigurationResultObserver(NorriviaConfigurationModel model){
        this.model = model;
    }

    @Override
    public void onNext(Result<Read, ReaderException> bool) {
        if (bool.isResult()){
            model.resultRead.set(bool.getValue());
        }else{
            NorriviaConfigurationModel.log.error("Error configuring: " + bool.getErrorMessage());
            model.errorMessage.set(bool.getErrorMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        NorriviaConfigurationModel.log.error("Error configuring", e);
        model.errorMessage.set(e.getMessage());
        model.configurationInProcess.postValue(false);
    }

    @Override
    public void onCompleted() {
        model.configurationInProcess.postValue(false);
    }
}
