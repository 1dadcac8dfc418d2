/*
 * Single-argument callback whose call may throw any checked Exception to its caller.
 */
package com.norvezo.common.utils;

public interface Action1Ex<T> {
    void call(T param) throws Exception;
}
