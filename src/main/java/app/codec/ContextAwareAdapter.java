package app.codec;

/**
 * Marks a generated Gson adapter that is built with the {@link FieldIdReader} and
 * {@link FieldIdWriter} of its factory and hands them on to the entity it reads and writes.
 */
public interface ContextAwareAdapter {
}
