package app.tortetix.di

import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.reader.tortetix.controller.DefaultTorteTixCoordinator
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object TorteTixModule {

    /**
     * One coordinator for the whole app, so every screen holds and releases background reading
     * on the same count.
     */
    @Provides
    @Singleton
    internal fun provideTorteTixCoordinator(serviceClient: TorteTixServiceClient): TorteTixCoordinator {
        return DefaultTorteTixCoordinator(serviceClient)
    }
}
