package json.adapter.support;

/**
 * Marks the generated Gson adapters that read and write an entity through its own readJson /
 * writeJson with the field-id reader and writer given at construction.
 */
public interface CustomTypeAdapter<T> {
}
