package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.syvivik.domain.replacemeter.ImmutableReplaceMeterFormData
import com.norvezo.syvivik.domain.replacemeter.SubmittedOrOriginalReplaceMeter
import com.norvezo.syvivik.domain.replacemeter.SubmittedReplaceMeterResult

internal interface IReplaceMeterRepo {
    /**
     * For a mid, supply the fields to be used as the basis for the initial state of the dialog
     */
    suspend fun supplyForReplacement(mid: Int): Pair<SubmittedOrOriginalReplaceMeter, ImmutableReplaceMeterFormData>

    suspend fun supplyMeterBrands(): List<Pair<Int, String>>

    /**
     * Brand, model and size lists cascade: each call takes the id picked from the previous list.
     * Entries are id and name pairs.
     */
    suspend fun supplyMeterModels(brandId: Int): List<Pair<Int, String>>

    suspend fun supplyMeterSizes(modelId: Int): List<Pair<Int, String>>

    /**
     * Takes the same SubmittedOrOriginalReplaceMeter type that supplyForReplacement returns.
     */
    suspend fun replaceMeter(submittedOrOriginalReplaceMeter: SubmittedOrOriginalReplaceMeter): SubmittedReplaceMeterResult
}
