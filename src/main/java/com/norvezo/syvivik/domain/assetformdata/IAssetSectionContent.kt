/*
 * Declares what the asset section's Compose UI reads: one collect function per form field, each
 * composable and returning observable State, plus objects describing which fields are enabled and
 * what options they offer. Free-text fields come back as State<String>. Pick-list fields hold a
 * nullable choice, where null means nothing is chosen.
 */
package com.norvezo.syvivik.domain.assetformdata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.LatLon
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto

interface IAssetSectionContent {
    @Composable fun collectCustomerNameAsState(): State<String>
    @Composable fun collectWhat3WordsAsState(): State<String>
    @Composable fun collectPropertyTypeAsState(): State<IdNamePairDto?>
    @Composable fun collectOccupierStatusAsState(): State<IdNamePairDto?>
    @Composable fun collectPhoneAsState(): State<String>
    @Composable fun collectMiuAsState(): State<String>
    @Composable fun collectMeterSerialAsState(): State<String>
    /**
     * Sequence is exposed as text here, although AssetSectionData stores it as Int?.
     */
    @Composable fun collectMeterSequenceAsState(): State<String>
    @Composable fun collectMeterFormatAsState(): State<MeterPropOptions.MeterFormatDto?>
    /**
     * Brand, model and size each pair a current choice with a separate observable list of options.
     */
    @Composable fun collectMeterBrandAsState(): State<IGroupableSelectOption?>
    @Composable fun collectMeterBrandOptionsAsState(): State<List<IGroupableSelectOption>>
    @Composable fun collectMeterModelAsState(): State<IGroupableSelectOption?>
    @Composable fun collectMeterModelOptionsAsState(): State<List<IGroupableSelectOption>>
    @Composable fun collectMeterSizeAsState(): State<IGroupableSelectOption?>
    @Composable fun collectMeterSizeOptionsAsState(): State<List<IGroupableSelectOption>>
    @Composable fun collectMeterLocationAsState(): State<IdNamePairDto?>
    @Composable fun collectMeterGpsAsState(): State<LatLon?>
    @Composable fun collectMeterNoteAsState(): State<String>
    @Composable fun collectMeterCommentAsState(): State<String>
    @Composable fun collectMeterLocationTypeAsState(): State<IdNamePairDto?>
    /**
     * Plain properties rather than composable functions, so they can be read outside composition.
     */
    val assetFieldsEnabled: AssetFieldsEnabled
    val assetFieldOptions: AssetFieldOptions
}
