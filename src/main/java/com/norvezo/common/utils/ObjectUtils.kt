/*
 * Null-handling helpers. The ifNotNull overloads run a lambda with one to four values only when
 * every value is non-null. `as` returns the subject cast to a class, or null when that is not
 * possible. ifNull runs one of two lambdas depending on whether the subject is null.
 */
package com.norvezo.common.utils

object ObjectUtils {

    fun <T : Any> ifNotNull(subject: T?, func: (subject: T) -> Unit) {
        if (subject != null) {
            func.invoke(subject)
        }
    }

    /**
     * If any argument is null the lambda is skipped silently, and the caller gets no sign that it
     * did not run.
     */
    fun <T, U> ifNotNull(first: T?, second: U?, func: (t: T, u: U) -> Unit) {
        if (first != null && second != null) {
            func.invoke(first, second)
        }
    }

    fun <T, U, V> ifNotNull(first: T?, second: U?, third: V?, func: (t: T, u: U, v: V) -> Unit) {
        if (first != null && second != null && third != null) {
            func.invoke(first, second, third)
        }
    }

    fun <T, U, V, W> ifNotNull(first: T?, second: U?, third: V?, fourth: W?, func: (t: T, u: U, v: V, w: W) -> Unit) {
        if (first != null && second != null && third != null && fourth != null) {
            func.invoke(first, second, third, fourth)
        }
    }

    /**
     * Returns null both when clazz is null and when the subject is not an instance of it, so
     * callers cannot tell those cases apart.
     */
    fun <T> `as`(clazz: Class<T>?, subject: Any): T? {
        if (clazz != null && clazz.isInstance(subject)) {
            return clazz.cast(subject)
        }
        return null
    }

    fun <T> ifNull(subject: T?, thenFun: () -> Unit , elseFun: (obj:T)->Unit )
    {
        if (subject == null) {
            thenFun.invoke()
        } else {
            elseFun.invoke(subject)
        }
    }

}
