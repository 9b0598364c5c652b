/*
 * Holds one non-null object fixed at construction; size always reports 1, and clear does nothing,
 * so the object stays referenced.
 */
package unnamed;

public abstract class DataResource implements ValueHolder {
  public final Object data;

  public DataResource(Object data) {
    if (data == null) {
      throw new NullPointerException("Data must not be null");
    }
    this.data = data;
  }

  @Override
  public final Object get() {
    return data;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public void clear() {
    // Do nothing.
  }
}
