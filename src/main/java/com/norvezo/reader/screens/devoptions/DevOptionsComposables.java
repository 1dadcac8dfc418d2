/*
 * Holds the developer-options composable lambdas as static singletons, each made once at class
 * load by composableLambdaInstance with a fixed key around a dispatcher object. Callers reach them
 * through the instance getters, whose names carry the same key, and DevOptionsComposeLambda takes
 * its text button content from the getter for key 1240568895. Because the fields are static
 * finals, repeated getter calls hand back the same object.
 */
package com.norvezo.reader.screens.devoptions;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;
import com.norvezo.reader.rdc.activity.RdcActivityComposeLambda;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class DevOptionsComposables {
    /**
     * Single shared instance; the getters read only static fields, so one instance serves every
     * caller.
     */
    public static final DevOptionsComposables INSTANCE = new DevOptionsComposables();
    /**
     * Instances of one dispatcher class differ only in the number passed to their constructor,
     * e.g. 18 here and 21 for devOptionsLambda04.
     */
    public static final androidx.compose.runtime.internal.e devOptionsLambda01 = ComposableLambdaKt.composableLambdaInstance(723469101, false, new ComposableLambdaDispatcher(18));
    public static final androidx.compose.runtime.internal.e devOptionsLambda02 = ComposableLambdaKt.composableLambdaInstance(1780998401, false, new RdcActivityComposeLambda(3));
    /**
     * Its getter types it as Function3 because the text button's content lambda takes a row scope
     * as its extra argument.
     */
    public static final androidx.compose.runtime.internal.e addOldPhotoButtonLambda = ComposableLambdaKt.composableLambdaInstance(1240568895, false, new RdcActivityComposeLambda(4));
    public static final androidx.compose.runtime.internal.e devOptionsLambda04 = ComposableLambdaKt.composableLambdaInstance(1605285850, false, new ComposableLambdaDispatcher(21));
    public static final androidx.compose.runtime.internal.e devOptionsLambda05 = ComposableLambdaKt.composableLambdaInstance(528012521, false, new ComposableLambdaDispatcher(22));
    /**
     * A negative key shows up in the getter name with an underscore for the minus sign, so
     * -1388932270 is read through the getter named with _1388932270.
     */
    public static final androidx.compose.runtime.internal.e devOptionsLambda06 = ComposableLambdaKt.composableLambdaInstance(-1388932270, false, new ComposableLambdaDispatcher(23));
    public static final androidx.compose.runtime.internal.e devOptionsLambda07 = ComposableLambdaKt.composableLambdaInstance(-1582190102, false, new RdcActivityComposeLambda(5));
    public static final androidx.compose.runtime.internal.e devOptionsLambda08 = ComposableLambdaKt.composableLambdaInstance(-1604076016, false, new RdcActivityComposeLambda(6));
    public static final androidx.compose.runtime.internal.e devOptionsLambda09 = ComposableLambdaKt.composableLambdaInstance(-1386156473, false, new RdcActivityComposeLambda(7));
    public static final androidx.compose.runtime.internal.e devOptionsLambda10 = ComposableLambdaKt.composableLambdaInstance(-105087183, false, new ComposableLambdaDispatcher(19));
    public static final androidx.compose.runtime.internal.e devOptionsLambda11 = ComposableLambdaKt.composableLambdaInstance(-1211022196, false, new ComposableLambdaDispatcher(20));

    /**
     * Function2 getters return lambdas taking a composer and flags. Function3
     * getters return lambdas taking one more argument.
     */
    public final Function2 getLambda$723469101$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda01;
    }

    public final Function3 getLambda$1780998401$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda02;
    }

    public final Function3 getLambda$1240568895$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return addOldPhotoButtonLambda;
    }

    public final Function2 getLambda$1605285850$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda04;
    }

    public final Function2 getLambda$528012521$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda05;
    }

    public final Function2 getLambda$_1388932270$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda06;
    }

    public final Function3 getLambda$_1582190102$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda07;
    }

    public final Function3 getLambda$_1604076016$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda08;
    }

    public final Function3 getLambda$_1386156473$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda09;
    }

    public final Function2 getLambda$_105087183$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return devOptionsLambda10;
    }

    public final Function2 getLambda$_1211022196$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        // Each of the eleven fields has exactly one getter, and the getter's declared type,
        // Function2 or Function3, has to match how the caller invokes the lambda.
        return devOptionsLambda11;
    }
}
