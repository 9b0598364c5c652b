/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, process id and user id, passing
 * them through unchanged.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public abstract class MediaUserInfoFactory {

    public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
