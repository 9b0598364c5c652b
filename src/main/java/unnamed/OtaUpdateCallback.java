/*
 * Callbacks for an update's readiness, start, progress, failure, success and end.
 */
package unnamed;

public interface OtaUpdateCallback {

     boolean isOTA();

     void onUpdateProgress(int progress);

     void onUpdateFail();

     void onUpdateSucess();

     void onUpdateEnd();

     void onReadyToUpdate();

     void onStartUpdate();
}
