/*
 * Resource holder that passes the given File to ObjectResource unchanged.
 */
package app.decode;

import resource.ObjectResource;

import java.io.File;

public class FileResource extends ObjectResource<File> {

  public FileResource(File file) {
    super(file);
  }
}
