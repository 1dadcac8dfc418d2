/*
 * Builds service-level components: service() stores a non-null service, and build() checks it was
 * set before creating a ServiceComponentImpl that receives only the application component.
 */
package com.norvezo.reader;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {

    public final SingletonComponent2 applicationComponent;
    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponent2 applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderApplicationImpl_HiltComponents.ServiceComponentImpl build() {
        // Throws when service() was not called first; the service is checked but not passed on.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponentImpl(applicationComponent);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }
}
