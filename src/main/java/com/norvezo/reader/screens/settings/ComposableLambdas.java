/*
 * Holds eight composable lambdas as static constants, each built once when the class loads, plus a
 * single shared instance whose getters return those constants. Each constant wraps a body chosen
 * by an integer, from ComposableSingletonLambda or RdcActivityLambda, in composableLambdaInstance
 * with its own fixed key. Callers therefore reuse the same object instead of creating a new lambda
 * on every composition.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.activity.RdcActivityLambda;
import com.norvezo.reader.screens.progresstracking.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdas {
  /**
   * Shared instance through which the getters below are reached; the class keeps no state beyond
   * the static constants.
   */
  public static final ComposableLambdas INSTANCE = new ComposableLambdas();

  /**
   * The number given to ComposableSingletonLambda selects which body it runs: 2 here, and 3
   * through 8 in the constants that follow. The key argument matches the digits in the field name,
   * where a leading underscore stands for a negative key. False is passed as the tracking flag.
   */
  public static final ComposableLambda lambda$1578348993 = ComposableLambdaKt.composableLambdaInstance(1578348993, false,
      new ComposableSingletonLambda(2));

  public static final ComposableLambda lambda$143016970 = ComposableLambdaKt.composableLambdaInstance(143016970, false,
      new ComposableSingletonLambda(3));

  public static final ComposableLambda lambda$_1103114319 = ComposableLambdaKt.composableLambdaInstance(-1103114319, false,
      new ComposableSingletonLambda(4));

  public static final ComposableLambda lambda$_1982610472 = ComposableLambdaKt.composableLambdaInstance(-1982610472, false,
      new ComposableSingletonLambda(5));

  /**
   * This is the only body taken from RdcActivityLambda, selected by 20. Its getter declares a
   * return type other than Function2.
   */
  public static final ComposableLambda lambda$_25025701 = ComposableLambdaKt.composableLambdaInstance(-25025701, false, new RdcActivityLambda(
      20));

  public static final ComposableLambda lambda$_307308898 = ComposableLambdaKt.composableLambdaInstance(-307308898, false,
      new ComposableSingletonLambda(6));

  public static final ComposableLambda lambda$_337156402 = ComposableLambdaKt.composableLambdaInstance(-337156402, false,
      new ComposableSingletonLambda(7));

  public static final ComposableLambda lambda$_415146673 = ComposableLambdaKt.composableLambdaInstance(-415146673, false,
      new ComposableSingletonLambda(8));

  /**
   * Each getter returns the same static constant on every call, so the object's identity stays the
   * same across compositions.
   */
  public final Function2 getLambda$1578348993$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$1578348993;
  }

  public final Function2 getLambda$143016970$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$143016970;
  }

  public final Function2 getLambda$_1103114319$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_1103114319;
  }

  public final Function2 getLambda$_1982610472$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_1982610472;
  }

  public final t9.q_2 getLambda$_25025701$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_25025701;
  }

  public final Function2 getLambda$_307308898$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_307308898;
  }

  public final Function2 getLambda$_337156402$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_337156402;
  }

  public final Function2 getLambda$_415146673$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
    return lambda$_415146673;
  }
}
