/*
 * Supplies a TorteTixServiceClient built on the application context to ViewModel bindings such as
 * the controller module.
 */
package app.tortetix.di

import android.content.Context
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@InstallIn(ViewModelComponent::class)
@Module
object TorteTixServiceModule {

    /**
     * Unscoped, so each injection point receives a new client.
     */
    @Provides
    internal fun provideTorteTixServiceClient(
        @ApplicationContext context: Context):TorteTixServiceClient {
        return TorteTixServiceClient(context)
    }
}
