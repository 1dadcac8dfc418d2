/*
 * Wraps an int resource id as a value class. The static _impl methods work on the raw int, and the
 * instance methods pass the boxed field to them, so equality, hashing and text depend only on the
 * id.
 */
package com.airbnb.lottie.compose;

import androidx.camera.core.impl.N_2;

public final class n_2 implements p_2 {

    public final int a;

    public n_2(int resId) {
        this.a = resId;
    }

    public static final n_2 box_impl(int resId) {
        return new n_2(resId);
    }

    public static int constructor_impl(int resId) {
        return resId;
    }

    /**
     * Equal only to another n_2 holding the same id. An Integer holding the same number is not
     * equal, because it fails the instanceof check.
     */
    public static boolean equals_impl(int resId, Object other) {
        return (other instanceof n_2) && resId == ((n_2) other).unbox_impl();
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static int hashCode_impl(int resId) {
        return Integer.hashCode(resId);
    }

    public static String toString_impl(int resId) {
        return N_2.n("RawRes(resId=", resId, ')');
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.a, obj);
    }

    public final int getResId() {
        return this.a;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.a);
    }

    @Override
    public String toString() {
        return toString_impl(this.a);
    }

    public final int unbox_impl() {
        return this.a;
    }
}
