// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPBodyType (the SDK is not served):
// the nine body types of the 3 x 3 body-type grid, with the number stored in BodyFat.bodyType.
package com.norveto.ppscale.vo;

/**
 * Rows of the grid go from lean to fat, columns from little to much muscle. BodyFat stores
 * getType(); -1 there means no body type.
 */
public enum PPBodyType {
    LF_BODY_TYPE_THIN(0),
    LF_BODY_TYPE_THIN_MUSCLE(1),
    LF_BODY_TYPE_MUSCULAR(2),
    LF_BODY_TYPE_LACK_EXERCISE(3),
    LF_BODY_TYPE_STANDARD(4),
    LF_BODY_TYPE_STANDARD_MUSCLE(5),
    LF_BODY_TYPE_OBESE_FAT(6),
    LF_BODY_TYPE_FAT_MUSCLE(7),
    LF_BODY_TYPE_MUSCLE_FAT(8);

    private final int type;

    PPBodyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
