/*
 * Abstract DataSource base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractDataSource implements DataSource {
}
