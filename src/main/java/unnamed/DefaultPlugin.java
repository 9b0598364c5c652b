/*
 * Final implementation of Plugin that declares no fields or methods.
 */
package unnamed;

public final class DefaultPlugin implements Plugin {
}
