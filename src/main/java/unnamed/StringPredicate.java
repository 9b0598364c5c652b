/*
 * Single-method test that accepts or rejects a string value.
 */
package unnamed;

public interface StringPredicate {
    boolean apply(String value);
}
