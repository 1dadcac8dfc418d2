/*
 * Exposes brand, model and size choices, and the current pick of each, as Compose State.
 */
package app.asset;

import androidx.compose.runtime.State;

public interface MeterOptionsState {
    State getAvailableBrands();

    State getAvailableModels();

    State getAvailableSizes();

    State getSelectedBrand();

    State getSelectedModel();

    State getSelectedSize();
}
