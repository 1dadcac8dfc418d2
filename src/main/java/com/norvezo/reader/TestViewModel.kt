package com.norvezo.reader

import android.app.Application
import com.norvezo.reader.viewmodel.NorvezoViewModel

/**
 * Adds nothing to NorvezoViewModel and gives the test screen a view-model type of its own.
 */
class TestViewModel(app: Application) : NorvezoViewModel(app)
