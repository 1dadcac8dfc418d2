/*
 * Builds two ComposableLambda singletons once, at class load, from the objects in s2_2.a and
 * r2_2.a, each under its own fixed key, and hands them out through two getters.
 */
package androidx.compose.material3;

public final class t2_2 {
    public static final t2_2 INSTANCE = new t2_2();
    /**
     * Each getter's name carries the key of the lambda it returns: a uses 1165377840 and b uses
     * -1146652811.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda a = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1165377840, false, s2_2.a);
    public static final androidx.compose.runtime.internal.ComposableLambda b = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1146652811, false, r2_2.a);

    public final t9.p_2 getLambda$_1146652811$material3() {
        return b;
    }

    public final t9.p_2 getLambda$1165377840$material3() {
        return a;
    }
}
