/*
 * Holds eight Compose lambdas as static fields. Each is created once, at class initialization, by
 * composableLambdaInstance with a fixed integer key, tracked set to false, and a block object.
 * Seven blocks are ComposeLambda instances and one is a ComposableLambdaSwitch, each built with
 * its own constructor number. Every field has a getter on the singleton that returns that same
 * shared object, so callers reuse one lambda instead of building a new one per call.
 */
package com.norvezo.reader.screens.settings;

import com.norvezo.opticalscanner.activity.ComposableLambdaSwitch;
import com.norvezo.reader.screens.progresstracking.ComposeLambda;

public final class SettingsComposables
{
	/**
	 * Singleton through which the getters are reached; the lambdas are static, so any instance
	 * would return the same objects.
	 */
	public static final SettingsComposables INSTANCE = new SettingsComposables();

	/**
	 * The key 1578348993 identifies this lambda to the Compose runtime, and the block is a
	 * ComposeLambda built with 2.
	 */
	public static final androidx.compose.runtime.internal.ComposableLambda lambdaOne = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(/* key = */ 1578348993, /* tracked = */
        false, /* block = */ new ComposeLambda(2));

    public final functions.SuspendFunction2 getLambda$1578348993$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
    	return lambdaOne;
    }

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaTwo = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(143016970, false, new ComposeLambda(3));

	public final functions.SuspendFunction2 getLambda$143016970$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaTwo;
	}

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaThree = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1103114319, false, new ComposeLambda(4));
	
	/**
	 * The getter name carries the key with its minus sign written as an underscore, so -1103114319
	 * appears as _1103114319.
	 */
	public final functions.SuspendFunction2 getLambda$_1103114319$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaThree;
	}

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaFour = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1982610472, false, new ComposeLambda(5));

	public final functions.SuspendFunction2 getLambda$_1982610472$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaFour;
	}

	/**
	 * Unlike the others, this block is a ComposableLambdaSwitch, and its getter is typed
	 * ComposableFunction3 rather than SuspendFunction2.
	 */
	public static final androidx.compose.runtime.internal.ComposableLambda lambdaFive = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-25025701, false, new ComposableLambdaSwitch(24));
	public final functions.ComposableFunction3 getLambda$_25025701$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaFive;
	}

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaSix = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-307308898, false, new ComposeLambda(6));

	public final functions.SuspendFunction2 getLambda$_307308898$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaSix;
	}

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaSeven = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-337156402, false, new ComposeLambda(7));

	public final functions.SuspendFunction2 getLambda$_337156402$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaSeven;
	}

	public static final androidx.compose.runtime.internal.ComposableLambda lambdaEight = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-415146673, false, new ComposeLambda(8));

	public final functions.SuspendFunction2 getLambda$_415146673$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
		return lambdaEight;
	}
}
