// Replacement of the scale SDK's gender type (the SDK is not served), as UserUtil hands it to
// PPUserModel and the body-composition formulas read it.
package com.norveto.ppscale.vo;

public enum PPUserGender {
    PPUserGenderFemale,
    PPUserGenderMale
}
