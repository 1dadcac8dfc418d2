package com.norvezo.reader.syvivik

/** A meter id (Meter.mid). */
typealias Mid = Int
