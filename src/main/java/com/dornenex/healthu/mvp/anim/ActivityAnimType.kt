/*
 * Pairs an entering and an exiting animation resource for each screen transition; helpers pass a
 * constant's two values to overridePendingTransition.
 */
package com.dornenex.healthu.mvp.anim

import com.dornenex.healthu.R

/**
 * Constructor order is enter first, then exit, matching the argument order of
 * overridePendingTransition.
 */
enum class ActivityAnimType constructor(val enterAnim:Int,val exitAnim:Int) {
    /**
     * 从底部进入
     */
    ANIM_BOTTOM_IN(R.anim.push_bottom_in,R.anim.push_bottom_out),
    /**
     * 从底部出去
     */
    ANIM_BOTTOM_OUT(R.anim.push_bottom_out,R.anim.push_left_out_al),
    /**
     * 从左边进入
     */
    ANIM_LEFT_IN(R.anim.push_left_in,R.anim.push_left_out),
    /**
     * 从左边出去
     */
    ANIM_LEFT_OUT(R.anim.push_left_out,R.anim.push_left_in),
    /**
     * 从右边出去
     */
    ANIM_RIGHT_OUT(R.anim.push_right_out,R.anim.push_right_in),
    /**
     * 从右边进入
     */
    ANIM_RIGHT_IN(R.anim.push_right_in,R.anim.push_right_out);


}
