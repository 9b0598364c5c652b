/*
 * Callbacks through which DeviceOTAManager reports update start, progress, failure and success.
 */
package com.dornenex.device;

public interface OTAListener {
    void onStartUpdate();

    void onUpdateFail();

    void onUpdateProgress(int progress);

    void onUpdateSucess();
}
