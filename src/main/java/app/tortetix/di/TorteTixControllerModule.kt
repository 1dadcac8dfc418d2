/*
 * Provides the TorteTixController binding for ViewModels, built from the injected service client
 * and the current route if one is available.
 */
package app.tortetix.di

import com.norvezo.reader.tortetix.controller.RouteTorteTixController
import com.norvezo.common.model.route.Route
import com.norvezo.domain.system.TorteTixController
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@InstallIn(ViewModelComponent::class)
@Module
object TorteTixControllerModule {

    /**
     * ViewModelScoped means all injections within one ViewModel share a single controller.
     */
    @Provides
    @ViewModelScoped
    internal fun provideTorteTixController(
        serviceClient: TorteTixServiceClient): TorteTixController {

        // A thrown exception or a null while loading both pass a null route to the controller.
        val route = runCatching { Route.getInstanceOrNullWhenLoading() }.getOrNull()
        return RouteTorteTixController(serviceClient, route)
    }
}
