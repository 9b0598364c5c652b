/*
 * Combines ExecutionScope and ElementSink and adds a getter for another ElementSink.
 */
package unnamed;

public interface CompositeSource extends ExecutionScope, ElementSink {
    ElementSink getDelegate();
}
