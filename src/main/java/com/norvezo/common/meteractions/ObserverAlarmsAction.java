/*
 * Carries a request code together with a Result typed on Read and ReaderException; both are set
 * once in the constructor and afterwards only read through getters.
 */
package com.norvezo.common.meteractions;

import com.norvezo.common.Result;
import com.norvezo.common.model.Read;
import com.norvezo.common.reading.core.exceptions.ReaderException;

public class ObserverAlarmsAction{
    private String requestCode;
    private final Result<Read, ReaderException> result;

    public ObserverAlarmsAction(final Result<Read, ReaderException> result, final String requestCode){
        this.requestCode = requestCode;
        this.result = result;
    }
    public String getRequestCode(){
        return this.requestCode;
    }
    public Result<Read, ReaderException> getResult(){
            return this.result;
    }
}
