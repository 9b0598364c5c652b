/*
 * Callback that reports either a Resource on success or an Exception on failure.
 */
package unnamed;

public interface TaskCallback{
    void onSuccess(Resource result);

    void onFailure(Exception object);
}
