/*
 * Suspending callback: onFilterChanged takes the new route filter and a continuation, and returns
 * either the RouteFilterResult or the suspended marker.
 */
package com.norvezo.reader.bravarix.viewmodel;

import app.models.RouteFilterResult;

import com.norvezo.reader.bravarix.ui.RouteFilterData;

import kotlin.coroutines.Continuation;

/**
 * Listener for filter changes.
 */
public interface BravaRixFilterListener {

    Object onFilterChanged(RouteFilterData filterData, Continuation<? super RouteFilterResult> continuation);

}
