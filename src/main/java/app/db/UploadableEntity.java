package app.db;

/**
 * A row that carries an uploaded flag; TrackedDao tables hold these.
 */
public interface UploadableEntity extends EntityWithId {
    boolean isEntityUploaded();
}
