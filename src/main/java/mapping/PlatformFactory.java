/*
 * Factory contract for creating HTTP requests and library loader providers.
 */
package mapping;

import http.HttpRequest;

public interface PlatformFactory {
    HttpRequest createHttpRequest();

    LibraryLoaderProvider createLibraryLoaderProvider();
}
