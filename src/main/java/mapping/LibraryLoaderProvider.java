/*
 * Contract with a single getter that supplies the default library loader.
 */
package mapping;

public interface LibraryLoaderProvider {
    LibraryLoader getDefaultLibraryLoader();
}
