// Replacement of the scale SDK's member listener (renamed into unnamed; the SDK is not served): the answers of a
// scale that keeps members (Torre) to member commands.
package unnamed;

import java.util.List;

public interface UserInfoSyncListener {
    void syncUserInfoSuccess();

    void syncUserInfoFail();

    void getUserListSuccess(List<String> userList);

    void deleteUserInfoSuccess();

    void deleteUserInfoFail();

    void confirmCurrentUserInfoSuccess();

    void confirmCurrentUserInfoFail();
}
