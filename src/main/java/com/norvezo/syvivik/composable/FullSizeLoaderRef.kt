/*
 * Wraps a receiver as a callable reference to its suspending loadFullSizeModel, so the call can be
 * passed where a one-argument function is expected; that argument is the coroutine continuation.
 */
package com.norvezo.syvivik.composable

import com.norvezo.domain.IRemoteGlideModelLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1

class FullSizeLoaderRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    IRemoteGlideModelLoader::class.java,
    "loadFullSizeModel",
    "loadFullSizeModel(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Any?, Any?>, SuspendFunction {
    /**
     * The untyped entry casts its argument to a continuation, so any other value fails with
     * ClassCastException before the loader is reached.
     */
    override fun invoke(o: Any?): Any? {
        return invoke(o as Continuation<Any?>)
    }

    fun invoke(continuation: Continuation<Any?>): Any? {
        // The receiver must implement IRemoteGlideModelLoader or this cast throws; the loader's
        // result, possibly the coroutine suspension marker, is returned unchanged.
        return (receiver as IRemoteGlideModelLoader).loadFullSizeModel(continuation)
    }
}
