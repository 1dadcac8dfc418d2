/*
 * Default PlatformFactory that returns a new HttpRequestImpl or a new LibraryLoaderProviderImpl on
 * every call and keeps no state between calls.
 */
package mapping;

import http.HttpRequest;
import loader.LibraryLoaderProviderImpl;
import network.HttpRequestImpl;

public class DefaultPlatformFactory implements PlatformFactory {
    @Override
    public HttpRequest createHttpRequest() {
        return new HttpRequestImpl();
    }

    @Override
    public LibraryLoaderProvider createLibraryLoaderProvider() {
        return new LibraryLoaderProviderImpl();
    }
}
