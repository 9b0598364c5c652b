// Replacement of the scale SDK's firmware updater (renamed into unnamed; the SDK is not served): it
// sends a firmware image from the app's assets to a scale over the BLE link. While a listener that
// answers isOTA() true is set, the update is under way: a BleScaleManager searching its device list
// connects to the listed scale it finds, and the link coming up tells the listener the scale is
// ready; startUpdate then writes the image (BleScaleManager.writeFirmware). The update ends, and
// the listener is let go, on success, on failure or on stopUpdate.
package unnamed;

import android.content.Context;

import com.norveto.ppscale.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OtaUpdater {

    private static final OtaUpdater INSTANCE = new OtaUpdater();

    private OtaUpdateCallback listener;
    /** The manager whose link came up for the update. */
    private BleScaleManager link;
    private boolean writing;

    public static OtaUpdater getInstance() {
        return INSTANCE;
    }

    public synchronized void addOnOtaStateListener(OtaUpdateCallback listener) {
        this.listener = listener;
    }

    /** Whether an update is under way, so searches connect to the scale to update. */
    public synchronized boolean isUpdating() {
        return listener != null && listener.isOTA();
    }

    /** A link came up while an update is under way: the scale is ready for its firmware. */
    void linkUp(BleScaleManager manager) {
        OtaUpdateCallback ready;
        synchronized (this) {
            if (!isUpdating() || writing) {
                return;
            }
            link = manager;
            ready = listener;
        }
        ready.onReadyToUpdate();
    }

    /** Writes the firmware image, the app's asset of that name, to the scale the link reached. */
    public void startUpdate(String fileName, Context context) {
        final OtaUpdateCallback callback;
        final BleScaleManager target;
        synchronized (this) {
            if (listener == null || writing) {
                return;
            }
            callback = listener;
            target = link;
        }
        byte[] image;
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            image = out.toByteArray();
        } catch (IOException e) {
            Logger.e("firmware " + fileName + ": " + e);
            end(callback, false);
            return;
        }
        if (target == null || !target.isConnected()) {
            end(callback, false);
            return;
        }
        synchronized (this) {
            writing = true;
        }
        target.writeFirmware(image, new OtaUpdateCallback() {
            @Override
            public boolean isOTA() {
                return true;
            }

            @Override
            public void onUpdateProgress(int progress) {
                callback.onUpdateProgress(progress);
            }

            @Override
            public void onUpdateFail() {
                end(callback, false);
            }

            @Override
            public void onUpdateSucess() {
            }

            @Override
            public void onUpdateEnd() {
                end(callback, true);
            }

            @Override
            public void onReadyToUpdate() {
            }

            @Override
            public void onStartUpdate() {
                callback.onStartUpdate();
            }
        });
    }

    /** Stops a running update and ends it without telling the listener. */
    public void stopUpdate() {
        BleScaleManager target;
        synchronized (this) {
            target = writing ? link : null;
            clear();
        }
        if (target != null) {
            target.stopFirmware();
        }
    }

    private void end(OtaUpdateCallback callback, boolean success) {
        synchronized (this) {
            if (listener != callback) {
                return;
            }
            clear();
        }
        if (success) {
            callback.onUpdateSucess();
            callback.onUpdateEnd();
        } else {
            callback.onUpdateFail();
        }
    }

    private void clear() {
        listener = null;
        link = null;
        writing = false;
    }
}
