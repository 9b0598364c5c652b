/*
 * Play services' OnSuccessListener of a Google Fit task (not served), under the name the app uses.
 */
package unnamed;

public interface SubscribeSuccessListener {

    void onSuccess(Object result);
}
