/*
 * Abstract subtype of BaseHelper that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractHelper extends BaseHelper {}
