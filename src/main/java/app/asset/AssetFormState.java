/*
 * Declares the read side of an asset form for Jetpack Compose. Each form field and each list of
 * meter choices is exposed as a Compose State, obtained by a call that takes the current Composer
 * and an int. Two plain getters return the field options and the enabled-field settings without
 * needing a Composer.
 */
package app.asset;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public interface AssetFormState {
    /**
     * Like each collect method below, this takes the caller's Composer and an int, so it is called
     * from composition code.
     */
    State collectCustomerNameAsState(Composer composer, int i);

    AssetFieldOptions getAssetFieldOptions();

    AssetFieldVisibility getAssetFieldsEnabled();

    State collectMeterLocationAsState(Composer composer, int i);

    State collectMeterSerialAsState(Composer composer, int i);

    State collectMiuAsState(Composer composer, int i);

    State collectMeterGpsAsState(Composer composer, int i);

    State collectPropertyTypeAsState(Composer composer, int i);

    State collectMeterFormatAsState(Composer composer, int i);

    State collectMeterLocationTypeAsState(Composer composer, int i);

    State collectOccupierStatusAsState(Composer composer, int i);

    State collectPhoneAsState(Composer composer, int i);

    State collectWhat3WordsAsState(Composer composer, int i);

    State collectMeterSequenceAsState(Composer composer, int i);

    State collectMeterBrandAsState(Composer composer, int i);

    State collectMeterModelAsState(Composer composer, int i);

    State collectMeterSizeAsState(Composer composer, int i);

    State collectMeterCommentAsState(Composer composer, int i);

    State collectMeterNoteAsState(Composer composer, int i);

    State collectMeterBrandOptionsAsState(Composer composer, int i);

    State collectMeterModelOptionsAsState(Composer composer, int i);

    State collectMeterSizeOptionsAsState(Composer composer, int i);
}
