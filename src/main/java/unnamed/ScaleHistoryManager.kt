package unnamed

import android.app.Activity
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.device.DeviceManager
import com.dornenex.device.OnHistoryDataListener

/**
 * The readings a Bluetooth scale kept while the app was away: they are collected as the scale
 * hands them over, and saved for the current user (at their own measuring time) when the main
 * screen loads them.
 */
object ScaleHistoryManager {

    interface HistoryListener {
        fun onHistoryEnd()
    }

    private val pending = ArrayList<BodyFat>()

    /**
     * Collects the scale's stored readings from now on; listener hears when the scale has sent
     * them all.
     */
    fun startHistroyListener(listener: HistoryListener) {
        DeviceManager.getInstance().setOnHistoryDataListener(object : OnHistoryDataListener {
            override fun onHistoryData(bodyFat: BodyFat, deviceInfo: DeviceInfo) {
                synchronized(pending) { pending.add(bodyFat) }
            }

            override fun onHistoryEnd() {
                listener.onHistoryEnd()
            }
        })
    }

    /**
     * Saves the collected readings for the current user; each saved one is posted like a live
     * measurement, then the curves are told to reload.
     */
    fun loadHistory(activity: Activity) {
        val readings: List<BodyFat>
        synchronized(pending) {
            readings = ArrayList(pending)
            pending.clear()
        }
        if (readings.isEmpty()) return
        val uid = UserPrefs.getInstance(activity).uid
        for (bodyFat in readings) {
            bodyFat.uid = uid
            BodyFatDataHelper.saveBodyFat(bodyFat, DateUtils.formatDateTime(bodyFat.timeStamp)) { saved ->
                EventBusManager.getInstance().post(saved)
            }
        }
        EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
    }
}
