package com.norvezo.reader.bravarix.viewmodel

/** Holder for a discard callback. */
internal class DiscardHandlerHolder(val onDiscard: () -> Unit) : BravaRixViewMarker
