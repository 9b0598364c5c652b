/*
 * Play services' OnFailureListener of a Google Fit task (not served), under the name the app uses.
 */
package unnamed;

public interface SubscribeFailureListener {

    void onFailure(Exception e);
}
