/*
 * Contract for a container that can be cleared, sized and read back as a single Object.
 */
package unnamed;

public interface ValueHolder {

	void clear();

	int size();

	Object get();
}
