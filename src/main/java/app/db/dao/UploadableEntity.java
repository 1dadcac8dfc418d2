/*
 * An Identifiable entity that can also report whether it has been uploaded.
 */
package app.db.dao;

public interface UploadableEntity extends Identifiable {
    boolean isEntityUploaded();
    @Override
    int entityPrimaryId();
}
