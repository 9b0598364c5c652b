/*
 * Abstract RecordSource base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRecordSource implements RecordSource {
}
