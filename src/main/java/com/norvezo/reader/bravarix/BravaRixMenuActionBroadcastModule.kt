package com.norvezo.reader.bravarix

import com.norvezo.reader.bravarix.viewmodel.SyviVikAdapter
import com.norvezo.syvivik.viewmodel.ISyviVikAdapter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object BravaRixMenuActionBroadcastModule {

    /**
     * Every injection of ISyviVikAdapter receives the same single SyviVikAdapter instance.
     */
    @Provides
    @Singleton
    fun provideMenuActionBroadcast(): ISyviVikAdapter = SyviVikAdapter()
}
