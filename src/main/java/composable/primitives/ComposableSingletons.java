/*
 * Holds four shared composable lambdas, each built once when the class loads by wrapping a
 * stateless implementation under a fixed key. Getters named after those keys hand them out, so
 * callers reuse the same instances instead of building new ones on each composition.
 */
package composable.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each getter returns the lambda whose key appears in its name. For example, key -397402573
     * (spinnerLambda, wrapping DropDownDividerLambda) comes back from
     * getLambda$_397402573$RDC_optRelease, with the minus sign written as an underscore.
     */
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(1778101179, false, DropDownOptionItemLambda.INSTANCE);
    public static final ComposableLambda optionLabelLambda = ComposableLambdaKt.composableLambdaInstance(386689112, false, OptionLabelText.instance);
    public static final ComposableLambda spinnerLambda = ComposableLambdaKt.composableLambdaInstance(-397402573, false, DropDownDividerLambda.INSTANCE);
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(1053489578, false, DropDownArrowIconLambda.INSTANCE);

    public final Function3 getLambda$1053489578$RDC_optRelease() {
        return buttonLambda;
    }

    public final Function2 getLambda$_397402573$RDC_optRelease() {
        return spinnerLambda;
    }

    public final Function4 getLambda$1778101179$RDC_optRelease() {
        return emptyLambda;
    }

    public final Function4 getLambda$386689112$RDC_optRelease() {
        return optionLabelLambda;
    }
}
