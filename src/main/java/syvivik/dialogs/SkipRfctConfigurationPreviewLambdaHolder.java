/*
 * Builds one Compose composable lambda around SkipRfctConfigurationPreviewLambda.INSTANCE when the
 * class loads, and returns that same object on each getter call.
 */
package syvivik.dialogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SkipRfctConfigurationPreviewLambdaHolder {
    public static final SkipRfctConfigurationPreviewLambdaHolder INSTANCE = new SkipRfctConfigurationPreviewLambdaHolder();
    /**
     * Created once, with a fixed key and the tracked flag off.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance((int)-1976998727, (boolean)false, SkipRfctConfigurationPreviewLambda.INSTANCE);

    public final Function2 getLambda$_1976998727$syvivik_optRelease() {
        return lambda;
    }
}
