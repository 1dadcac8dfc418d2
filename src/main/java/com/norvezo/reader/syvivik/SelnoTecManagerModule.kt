package com.norvezo.reader.syvivik

import com.norvezo.common.managers.SelnoTecManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Binds ISelnoTecManager to the app's one radio-reading manager. */
@Module
@InstallIn(SingletonComponent::class)
class SelnoTecManagerModule {
    @Provides
    @Singleton
    fun provideSelnoTecManager(): ISelnoTecManager = SelnoTecManagerImpl(SelnoTecManager.getInstance())
}
