/*
 * Contract for sending ConfigurationEvent values and for exposing the signature dispatch object.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.domain.utils.data.signature.ISignatureDispatch;

public interface ConfigurationDispatcher {
    void dispatch(ConfigurationEvent event);

    ISignatureDispatch getSignatureDispatcher();
}
