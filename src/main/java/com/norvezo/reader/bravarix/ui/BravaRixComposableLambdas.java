/*
 * Holds twelve ComposableLambda objects, each built once in the static initializer from an integer
 * key, a false flag and a block object read from another class's static field, and hands them out
 * through instance getters reached via INSTANCE. Every getter returns its static final field, so
 * callers get the same object on each call and screens that place these slots receive identical
 * Function2 values from one composition to the next.
 */
package com.norvezo.reader.bravarix.ui;

// Composable lambdas created once and shared by the walk-by screens.
public final class BravaRixComposableLambdas {

    /**
     * The getters below are instance methods, so callers reach them through this object; any other
     * instance would return the same static lambdas.
     */
    public static final BravaRixComposableLambdas INSTANCE = new BravaRixComposableLambdas();

    /**
     * Each field name carries its key, with M standing for a minus sign: this one uses 1736783984
     * and the next uses -1041870159. The key is handed to composableLambdaInstance as the group
     * key for the lambda's content, and false is passed as its tracked flag for every entry.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda1736783984 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1736783984, false, GarsaRelTitle.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM1041870159 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1041870159, false, BackArrowIcon.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM838004478 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-838004478, false, OverflowMenuIcon.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM2078088211 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2078088211, false, GoBackIcon.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM1930774474 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1930774474, false, SaveIcon.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda1718318442 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1718318442, false, GoBackIconWithColors.instance);
    /**
     * Unlike most entries, this one and the last read an uppercase INSTANCE field from their block
     * class rather than instance; the value is used the same way.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM818195845 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-818195845, false, FilterSaveIconContent.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM421899443 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-421899443, false, DebugOverflowMenuIcon.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda1490168522 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1490168522, false, AddNewMeterLabel.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM653363021 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-653363021, false, AddAdhocReadingLabel.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda547778322 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(547778322, false, ResequenceLabel.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambdaM1190588424 =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1190588424, false, CloseIconSingleton.INSTANCE);

    /**
     * Each getter returns its field typed as Function2, which ComposableLambda implements, so
     * callers invoke it with a Composer and a changed-flags int. Getter names mirror the field
     * keys with an underscore for the minus sign, so getLambda$_1041870159$bravarix_optRelease
     * returns the lambda keyed -1041870159.
     */
    public final kotlin.jvm.functions.Function2 getLambda$1736783984$bravarix_optRelease() { return composableLambda1736783984; }
    public final kotlin.jvm.functions.Function2 getLambda$_1041870159$bravarix_optRelease() { return composableLambdaM1041870159; }
    public final kotlin.jvm.functions.Function2 getLambda$_838004478$bravarix_optRelease() { return composableLambdaM838004478; }
    public final kotlin.jvm.functions.Function2 getLambda$_2078088211$bravarix_optRelease() { return composableLambdaM2078088211; }
    public final kotlin.jvm.functions.Function2 getLambda$_1930774474$bravarix_optRelease() { return composableLambdaM1930774474; }
    public final kotlin.jvm.functions.Function2 getLambda$1718318442$bravarix_optRelease() { return composableLambda1718318442; }
    public final kotlin.jvm.functions.Function2 getLambda$_818195845$bravarix_optRelease() { return composableLambdaM818195845; }
    public final kotlin.jvm.functions.Function2 getLambda$_421899443$bravarix_optRelease() { return composableLambdaM421899443; }
    public final kotlin.jvm.functions.Function2 getLambda$1490168522$bravarix_optRelease() { return composableLambda1490168522; }
    public final kotlin.jvm.functions.Function2 getLambda$_653363021$bravarix_optRelease() { return composableLambdaM653363021; }
    public final kotlin.jvm.functions.Function2 getLambda$547778322$bravarix_optRelease() { return composableLambda547778322; }
    /**
     * No getter does more than return its field, so no lambda is created or replaced after class
     * loading.
     */
    public final kotlin.jvm.functions.Function2 getLambda$_1190588424$bravarix_optRelease() { return composableLambdaM1190588424; }

}
