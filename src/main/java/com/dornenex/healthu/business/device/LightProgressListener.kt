/*
 * Seek bar listener that copies each progress change into the activity's mProgress and, when a
 * drag ends while connected, raises values below 10 to 10.
 */
package com.dornenex.healthu.business.device

import android.widget.SeekBar

class LightProgressListener(private var progress: Int,private val activity: DeviceSettingActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
        "进度是$i"
        progress = i;
        activity.mProgress = i;
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (activity.connectState) {
            if (progress < 10) {
                progress = 10;
            }
            activity.mProgress = progress
            "发送进度是$progress"
        }
    }
}
