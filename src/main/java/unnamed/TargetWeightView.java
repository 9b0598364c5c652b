package unnamed;

import android.content.Context;

/**
 * The target weight screen as its presenter sees it.
 */
public interface TargetWeightView {

    Context getMContext();

    void uploadUserInfoSuccess();

    void uploadUserInfoFail();
}
