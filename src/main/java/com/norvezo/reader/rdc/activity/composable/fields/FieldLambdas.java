/*
 * Holds six shared composable lambdas. Each is created once when the class loads, through
 * composableLambdaInstance with a fixed key, and wraps a content singleton such as
 * TapToTakePhotoLambda or OkButtonContent. The getters only return those instances, so every
 * caller gets the same lambda object. Each getter is named after the key of the lambda it returns,
 * with the minus sign written as an underscore.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FieldLambdas {
    public static final FieldLambdas INSTANCE = new FieldLambdas();
    /**
     * Fields pair with getters by key, not by field name. This one has key -513595859, wraps
     * PhotoFieldVisibilityContent.instance, and is returned by the _513595859 getter.
     */
    public static final ComposableLambda selectPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-513595859, false, PhotoFieldVisibilityContent.instance);
    public static final ComposableLambda selectLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1276428192, false, TapToTakePhotoLambda.INSTANCE);
    public static final ComposableLambda selectOptionLambda = ComposableLambdaKt.composableLambdaInstance(-1243601369, false, CameraIconLambda.INSTANCE);
    public static final ComposableLambda selectDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1979309549, false, OkButtonContent.instance);
    public static final ComposableLambda selectFooterLambda = ComposableLambdaKt.composableLambdaInstance(-164892064, false, MoreInfoTextLambda.INSTANCE);
    public static final ComposableLambda selectEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1147885441, false, UploadedPhotoMessageLambda.INSTANCE);

    /**
     * Returns selectEmptyLambda (key -1147885441), which wraps UploadedPhotoMessageLambda.
     */
    public final Function2 getLambda$_1147885441$RDC_optRelease() {
        return selectEmptyLambda;
    }

    /**
     * Returns selectOptionLambda (key -1243601369), which wraps CameraIconLambda.
     */
    public final Function2 getLambda$_1243601369$RDC_optRelease() {
        return selectOptionLambda;
    }

    public final Function2 getLambda$_1276428192$RDC_optRelease() {
        return selectLabelLambda;
    }

    /**
     * Returns selectFooterLambda (key -164892064), which wraps MoreInfoTextLambda.
     */
    public final Function2 getLambda$_164892064$RDC_optRelease() {
        return selectFooterLambda;
    }

    /**
     * This getter and the next one expose Function3 instead of Function2, so
     * callers must invoke them with that shape.
     */
    public final Function3 getLambda$_1979309549$RDC_optRelease() {
        return selectDialogLambda;
    }

    public final Function3 getLambda$_513595859$RDC_optRelease() {
        return selectPlaceholderLambda;
    }

}
