package unnamed;

/**
 * BaseStringFormatter under the name some callers use: a server-call callback that gets the body
 * as text.
 */
public abstract class StringHttpCallback extends BaseStringFormatter {
}
