package unnamed;

import java.io.OutputStream;

/**
 * An interface for writing data to an output stream.
 */
public interface Encoder {
  /**
   * Writes the given data to the given output stream and returns true if the write succeeded.
   *
   * @param data The data to write.
   * @param os The OutputStream to write the data to.
   */
  boolean encode(Object data, OutputStream os);

  /**
   * Returns an id identifying this encoder.
   */
  String getId();
}
