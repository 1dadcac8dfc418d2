package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

/**
 * Each text change is written straight into SyviVikField.AssetField.What3Words through synchronouslyModifyField.
 */
internal fun FieldUpdateCallback(viewModel: IFormActionDispatch): (String) -> Unit =
    { viewModel.synchronouslyModifyField(SyviVikField.AssetField.What3Words, it) }
