/*
 * Declares two filter modes; ordinals follow declaration order, so FilterCollapsedOrHidden is
 * zero.
 */
package com.norvezo.reader.bravarix.viewmodel

enum class FilterMode { FilterCollapsedOrHidden, TextSearch }
