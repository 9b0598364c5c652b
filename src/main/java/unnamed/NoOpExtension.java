/*
 * Final implementation of Extension that declares no fields or methods.
 */
package unnamed;

public final class NoOpExtension implements Extension {
}
