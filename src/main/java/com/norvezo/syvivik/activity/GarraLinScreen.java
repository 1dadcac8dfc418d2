/*
 * Composable body of GarraLinActivity. It resolves GarraLinViewModel through a Hilt factory scoped
 * to the current ViewModelStoreOwner, then reads a (state, dispatcher) pair from the view model.
 * The title lambda of a Material3 Scaffold gets the state, and the body lambda gets both the state
 * and the dispatcher. When the state's result holds a value, the code sets that value as the
 * activity result and requests finish, all during composition.
 */
package com.norvezo.syvivik.activity;

import android.content.Intent;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.norvezo.syvivik.state.garralin.GarraLinState2;
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Root content of GarraLinActivity. It obtains GarraLinViewModel, returns a
 * result and finishes once one appears, and lays out the scaffold.
 */
public final class GarraLinScreen implements kotlin.jvm.functions.Function2 {
    /**
     * The activity that receives the result and is finished. It is supplied by the constructor.
     */
    public final GarraLinActivity this$0;

    public final void invoke(Composer composer, int i) {
        // The low two bits of i are Compose's changed flags. A value of 2 means no input changed,
        // so if the composer also allows skipping, the whole group is skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1339810676, i, -1, "com.norvezo.syvivik.activity.GarraLinActivity.onCreate.<anonymous> (GarraLinActivity.kt:74)");
        }
        composer.startReplaceableGroup(-550968255);
        // Without a store owner no ViewModel can be scoped. A null here falls through to the
        // IllegalStateException at the end.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 8);
        if (current != null) {
            ViewModelProvider.Factory createHiltViewModelFactory = B1.a_2.createHiltViewModelFactory(current, composer, 8);
            composer.startReplaceableGroup(564614654);
            // Both replaceable groups close right after this call and before any state is read,
            // which keeps the group nesting balanced.
            ViewModel hiltViewModel = ViewModelKt.viewModel(GarraLinViewModel.class, current, (String) null, createHiltViewModelFactory, composer, 4168, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // While the pair is null, nothing is drawn, not even the scaffold.
            Pair<GarraLinState2, com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher> state = (Pair<GarraLinState2, com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher>) ((GarraLinViewModel) hiltViewModel).collectGarraLinState(composer, 0).getValue();
            if (state != null) {
                GarraLinState2 component1 = state.component1();
                com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher component2 = state.component2();
                GarraLinResult value = (GarraLinResult) component1.collectGarraLinResultAsState(composer, 0).getValue();
                if (value != null) {
                    GarraLinActivity garraLinActivity = this.this$0;
                    // This check stops setResult and finish from repeating on every recomposition
                    // while the result stays non-null.
                    if (!garraLinActivity.isFinishing()) {
                        Intent intent = new Intent();
                        intent.putExtra("hardware-management-result", value);
                        // -1 is Activity.RESULT_OK. The value travels under the extra key
                        // "hardware-management-result", so the caller reads it back under that
                        // same key.
                        garraLinActivity.setResult(-1, intent);
                        garraLinActivity.finish();
                    }
                }
                // The scaffold is still composed after finish is requested, so the screen keeps
                // drawing until the activity is gone.
                ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1270067053, true, new GarraLinTitleContent(component1), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1792784098, true, new GarraLinSurface(component1, component2), composer, 54), composer, 805306416, 509);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridge from the erased Function2 signature. It casts both arguments and always returns
        // Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public GarraLinScreen(GarraLinActivity garraLinActivity) {
        this$0 = garraLinActivity;
    }
}
