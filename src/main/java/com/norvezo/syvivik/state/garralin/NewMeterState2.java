/*
 * State for entering a new meter: sequence, serial, comment, property reference, address, location
 * code and the brand, size, format and model selections are each observed as a Compose State,
 * several with a matching error State. Brands, sizes, formats and location codes come as plain
 * lists, and a replacement photo with its error and a required-photo flag sit beside the
 * create-meter result.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.norvezo.domain.MeterPropOptions;
import com.norvezo.domain.utils.data.IdNamePairDto;

import java.util.List;

public interface NewMeterState2 {

    State collectSequenceAsState(Composer composer, int changed);

    State collectSequenceErrorAsState(Composer composer, int changed);

    State collectMeterCommentAsState(Composer composer, int changed);

    State collectPropertyRefAsState(Composer composer, int changed);

    State collectMeterSerialAsState(Composer composer, int changed);

    State collectSerialErrorAsState(Composer composer, int changed);

    State collectAddressAsState(Composer composer, int changed);

    State collectSelectedLocationCodeAsState(Composer composer, int changed);

    State collectSelectedMeterBrandAsState(Composer composer, int changed);

    List<MeterPropOptions.MeterBrandDto> getAvailableBrands();

    State collectSelectedMeterSizeAsState(Composer composer, int changed);

    List<IdNamePairDto> getAvailableMeterLocationCodes();

    State collectSelectedFormatAsState(Composer composer, int changed);

    State collectSelectedMeterModelAsState(Composer composer, int changed);

    List<MeterPropOptions.MeterSizeDto> getAllAvailableSizes();

    List<MeterPropOptions.MeterFormatDto> getAvailableFormats();

    /**
     * A plain boolean rather than an observed State.
     */
    boolean isPhotoRequiredForReplacement();

    /**
     * Named without the AsState suffix, yet still returns a State like its siblings.
     */
    State collectCreateNewMeterResult(Composer composer, int changed);

    State observeReplacementPhotoAsState(Composer composer, int changed);

    State observeReplacementPhotoErrorAsState(Composer composer, int changed);
}
