/*
 * Creates or restores a ValueMap through RememberSaveables.rememberSaveable with ValueMap's saver,
 * then attaches the surrounding saveable registry as its parent and returns it, all inside one
 * replace group bracketed by optional tracing.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class SaveableStates {
    public static final SaveableStateRegistry rememberSaveableStateHolder(Composer composer,
            int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(15454635, changed, -1, "androidx.compose.runtime.saveable.rememberSaveableStateHolder (SaveableStateHolder.kt:57)");
        }
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        ProgressLogging saver = ValueMap.Companion.getSaver();
        // The factory is remembered, so it is created only while the slot is still empty and
        // reused on recomposition.
        Object factory = composer.rememberedValue();
        if (factory == Composer.Companion.getEmpty()) {
            factory = new A9.s_2(6);
            composer.updateRememberedValue(factory);
        }
        ValueMap holder = (ValueMap) RememberSaveables.rememberSaveable(inputs, saver, (t9.a_2) factory, composer, 384);
        // Set on every call, so the holder follows the current local registry.
        holder.setParentSaveableStateRegistry((SaveableStateRegistry2) composer.consume(HardwareFormValidation.getLocalSaveableStateRegistry()));
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return holder;
    }
}
