/*
 * Creates one shared Compose lambda for each small static UI piece (titles, icons, menu labels)
 * when the class is first loaded. Getters hand out these objects and return the same instance on
 * every call. Each field passes a composable from BravaRixSingletonContentKt through body(), which
 * adapts a Java (Composer, int) consumer to the Function2 form that composableLambdaInstance
 * expects. BravaRixScreenContent uses lambda4 and lambda6 as back button icons. It also calls
 * body() directly for the route filter save button, where the result is wrapped by
 * rememberComposableLambda instead.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BravaRixComposableSingletons {
    /**
     * Callers reach the getters through this single instance. The lambda fields themselves are
     * static, so every caller shares the same objects.
     */
    public static final BravaRixComposableSingletons INSTANCE = new BravaRixComposableSingletons();
    /**
     * The tracked flag is false. These bodies capture no local values, so one instance built at
     * class load serves every composition. Each field has its own integer key.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1736783984, false, body((composer, changed) -> BravaRixSingletonContentKt.MeterDetailTitle(composer, changed)));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1920297936, false, body((composer, changed) -> BravaRixSingletonContentKt.BackIconContent(composer, changed)));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(256821955, false, body((composer, changed) -> BravaRixSingletonContentKt.PlainMenuIcon(composer, changed)));
    /**
     * lambda4 is the icon of the route filter back button in BravaRixScreenContent.
     */
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1364890292, false, body((composer, changed) -> BravaRixSingletonContentKt.WhiteGoBackIcon(composer, changed)));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1930774474, false, body((composer, changed) -> BravaRixSingletonContentKt.FilterSaveIcon(composer, changed)));
    /**
     * lambda6 is the icon of the meter list top bar back button, drawn by the default branch of
     * BravaRixScreenContent.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(2043840805, false, body((composer, changed) -> BravaRixSingletonContentKt.CoreWhiteGoBackIcon(composer, changed)));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(562127192, false, body((composer, changed) -> BravaRixSingletonContentKt.OnPrimaryFilterSaveIcon(composer, changed)));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-506906966, false, body((composer, changed) -> BravaRixSingletonContentKt.TaggedMenuIcon(composer, changed)));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-682868954, false, body((composer, changed) -> BravaRixSingletonContentKt.MenuLabelAddNewMeter(composer, changed)));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-483093489, false, body((composer, changed) -> BravaRixSingletonContentKt.MenuLabelAddAdhocReading(composer, changed)));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1809562478, false, body((composer, changed) -> BravaRixSingletonContentKt.MenuLabelResequence(composer, changed)));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-192748851, false, body((composer, changed) -> BravaRixSingletonContentKt.MenuLabelMapSettings(composer, changed)));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(2099907116, false, body((composer, changed) -> BravaRixSingletonContentKt.MenuLabelTorteTixTutorial(composer, changed)));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1680882723, false, body((composer, changed) -> BravaRixSingletonContentKt.BackgroundReadingStatusIcon(composer, changed)));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(342516518, false, body((composer, changed) -> BravaRixSingletonContentKt.MapSettingsIcon(composer, changed)));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1273783459, false, body((composer, changed) -> BravaRixSingletonContentKt.ScrollToTopArrowIcon(composer, changed)));
    /**
     * lambda17 ends the static set. A new piece needs a new field with its own key and a matching
     * getter.
     */
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1382999660, false, body((composer, changed) -> BravaRixSingletonContentKt.OnPrimaryCloseIcon(composer, changed)));

    /** A composable body (Composer, changed) as the Function2 that composableLambdaInstance wraps. */
    static Function2<Composer, Integer, Unit> body(java.util.function.ObjIntConsumer<Composer> content) {
        // The Integer argument is unboxed to int when it is passed to accept. A null changed value
        // would therefore throw NullPointerException instead of reaching the composable.
        return (composer, changed) -> {
            content.accept(composer, changed);
            // The content returns nothing, so Unit.INSTANCE is supplied to meet the Kotlin
            // function contract.
            return Unit.INSTANCE;
        };
    }

    /**
     * Each getter returns its static field typed as the raw Function2. That is the type
     * IconButton's content slot takes in BravaRixScreenContent.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }

    public final Function2 getLambda6() {
        return lambda6;
    }

    public final Function2 getLambda7() {
        return lambda7;
    }

    public final Function2 getLambda8() {
        return lambda8;
    }

    public final Function2 getLambda9() {
        return lambda9;
    }

    public final Function2 getLambda10() {
        return lambda10;
    }

    public final Function2 getLambda11() {
        return lambda11;
    }

    public final Function2 getLambda12() {
        return lambda12;
    }

    public final Function2 getLambda13() {
        return lambda13;
    }

    public final Function2 getLambda14() {
        return lambda14;
    }

    public final Function2 getLambda15() {
        return lambda15;
    }

    public final Function2 getLambda16() {
        return lambda16;
    }

    public final Function2 getLambda17() {
        return lambda17;
    }
}
