// Replacement of the scale SDK's class com.norveto.ppscale.util.UserUtil (the SDK is not served):
// turns the app's sex code (1 male, 0 female) into the SDK's gender and back.
package com.norveto.ppscale.util;

import com.norveto.ppscale.vo.PPUserGender;

public class UserUtil {

    /** 1 is male; any other code is female. */
    public static PPUserGender getEnumSexType(int sex) {
        return sex == 1 ? PPUserGender.PPUserGenderMale : PPUserGender.PPUserGenderFemale;
    }

    /** Male gives 1; female, or no gender, gives 0. */
    public static int getEnumSex(PPUserGender gender) {
        return gender == PPUserGender.PPUserGenderMale ? 1 : 0;
    }
}
