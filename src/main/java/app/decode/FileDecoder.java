/*
 * Decoder that hands a File back unchanged: decode wraps the source in a FileResource and ignores
 * width, height and options, and handles accepts every source.
 */
package app.decode;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import load.DataDecoder;
import load.DecodeOptions;

public class FileDecoder implements DataDecoder<File, File> {

  @Override
  public Resource<File> decode(File source, int width, int height, DecodeOptions options) {
    return new FileResource(source);
  }

  @Override
  public boolean handles(File source, DecodeOptions options) {
    return true;
  }
}
