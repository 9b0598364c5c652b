package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.device.DeviceManager
import com.dornenex.device.OnScaleDataListener
import com.dornenex.device.OnSyncUserInfoInterface
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.entity.ComMsgCode
import com.dornenex.healthu.entity.DeviceInfoEntity
import com.norveto.ppscale.business.device.PPUnitType
import com.norveto.ppscale.util.Logger

class ScalePresenter : BasePresenter<ScaleMeasureView>() {
    private var context: Context? = null

    private val addresses: MutableList<String> = ArrayList()
    private var lastBodyFat: BodyFat? = null
    private var lastTimestamp: Long = 0
    private var lastDevice: DeviceInfo? = null
    private var heartRateEnd = false

    fun refreshAddresses() {
        // Rebuilt from the store each time so that removed devices drop out.
        addresses.clear()

        for (device in DeviceInfoStore.getAllDevices()) {
            addresses.add(device.address)
        }
    }

    fun attachAndStart(userPrefs: UserPrefs, context: Context?) {
        this.context = context
        refreshAddresses()
        val scaleDeviceType = userPrefs.scaleDeviceType
        // Only type 0 starts a scan. Type 1 only starts the animation, and any other value does
        // nothing.
        if (scaleDeviceType != 0) {
            if (scaleDeviceType == 1) {
                val v = view
                if (v != null) {
                    v.startAnim()
                    return
                }
                return
            }
            return
        }

        startDelayedScan()
    }

    fun startDelayedScan() {
        // The user and device list are read now, and the scan 1 second later uses these values
        // even if they change meanwhile.
        val userInfo = UserCache.getInstance().getUser(UserPrefs.getInstance().uid)
        val listAll = DeviceInfoStore.getInstance().listAll()
        Handler(Looper.getMainLooper()).postDelayed({
            // Listeners are set just before the scan starts, so callbacks from that scan reach
            // this presenter.
            bindDeviceListeners()
            DeviceManager.getInstance()
                .onStartScanDevice(listAll, userInfo, UserPrefs.getInstance().athleteModeSwitch, AppUtils.getWeightUnitType(UserPrefs.getInstance()))
        }, 1000)
    }

    fun bindDeviceListeners() {
        DeviceManager.getInstance().setOnScaleDataListener(object: OnScaleDataListener {
            override fun onOverWeight() {
                val v = view
                if (v != null) {
                    v.showERR()
                }
            }

            override fun onUnBind() {
                val v = view
                if (v != null) {
                    v.showToBindDialog()
                }
            }

            override fun onSystemBluetoothOff() {}
            override fun onSystemBluetoothOn() {}
            override fun onScanTimeOut() {}

            override fun onProcess(weight: Float, deviceModel: DeviceInfo, unitType: PPUnitType) {
                DeviceInfoConverter.applyUnitType(unitType, deviceModel)
                val v = view
                if (v != null) {
                    v.showWeightMeasureUI(weight, deviceModel)
                }
            }

            override fun onLocked(bodyFat: BodyFat, deviceModel: DeviceInfo, unitType: PPUnitType, isEndHeartRate: Boolean) {
                val v = view
                if (v != null) {
                    v.showonMeasureInterface()
                }
                // Zero or negative weights stop here, after the view has switched, and leave the
                // heart-rate flag unchanged.
                if (bodyFat.weightKg <= 0.0)
                    return

                setHeartRateEnd(isEndHeartRate)
                // An empty address list takes the first-bind path, which saves and uploads the
                // device. showGuideAndRecord then adds its address, so later locked readings go to
                // handleWeight.
                if (getAddresses().isEmpty()) {
                    if (!AppUtils.hasSpecialDevice() && DeviceNameLists.listedNames.indexOf(deviceModel.name) >= 0) {
                        HomeOrderManager.resetOrder()
                    }
                    DeviceInfoConverter.applyUnitType(unitType, deviceModel)
                    saveDeviceAndUpload(bodyFat, deviceModel)
                } else {
                    val firstByAddress = DeviceInfoStore.findFirstByAddress(deviceModel.address)
                    if (firstByAddress != null) {
                        // Only the power level is copied into the stored record. The rest of the
                        // saved device is kept.
                        firstByAddress.power = (deviceModel.power)
                        DeviceInfoStore.updateDevice(firstByAddress)
                    }
                    handleWeight(bodyFat, deviceModel)
                }
            }

            override fun onStartOTA(device: DeviceInfo) {}
        })

        DeviceManager.getInstance().setOnSyncUserInfoInterface(object: OnSyncUserInfoInterface {
            override fun onConfirmCurrentUserInfoSuccess() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoEnd()
                }
            }

            override fun onConfirmCurrentUserInfoFail() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoEnd()
                }
            }

            override fun onStartSyncUserInfo(userInfo: UserInfo?) {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoStart()
                }
            }

            override fun onEndSyncUserInfo() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoStart()
                }
            }

            override fun onDeleteUserInfoFail() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoEnd()
                }
            }

            override fun onDeleteUserInfoSuccess() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoStart()
                }
            }

            override fun onSyncUserInfoFail() {
                val v = view
                if (v != null) {
                    v.onSyncUserInfoEnd()
                }
            }
        })
    }

    fun resetDeviceListener() {
        DeviceManager.getInstance().resetListener()
    }

    fun stopBleScan() {
        DeviceManager.getInstance().stopBle()
    }

    fun handleWeight(bodyFat: BodyFat, deviceModel: DeviceInfo) {
        // bodyAge is cleared only for a non-empty scale name that is not in scaleNames. An empty
        // or null name keeps it.
        if (!TextUtils.isEmpty(bodyFat.scaleName) && !DeviceNameLists.scaleNames.contains(bodyFat.scaleName)) {
            bodyFat.bodyAge = 0
        }
        DeviceInfoConverter.persistDevice(deviceModel)

        Logger.d("isEndHeartRate = $heartRateEnd")
        Logger.d("liyp_  bodyFatModel = $bodyFat")

        val v = view
        if (v != null) {
            v.showMeasureWeightOrHeartRateUI(heartRateEnd)
        }
        if (heartRateEnd) {
            // Whole seconds, not milliseconds; the 4-second window below and the times passed to
            // HistoryRecorder and uploadMeasurement rely on this unit.
            val currentTimeMillis = System.currentTimeMillis() / 1000
            val lastBodyFat = this.lastBodyFat
            val lastBodyFatWeightKg = lastBodyFat?.weightKg

            // Same reading again within a few seconds: ignore it and rescan
            if (lastBodyFatWeightKg != null && currentTimeMillis - lastTimestamp <= 4 &&
                bodyFat.weightKg == lastBodyFatWeightKg && lastBodyFat.impedance == bodyFat.impedance) {
                Logger2.logInfo("liyp_ 在时间间隔内")
                startDelayedScan()
                return
            }
            // Updated only after the duplicate check passes, so dropped repeats never extend the
            // window.
            lastTimestamp = currentTimeMillis

            HistoryRecorder.update(currentTimeMillis, bodyFat.weightKg)

            this.lastBodyFat = bodyFat
            lastDevice = deviceModel

            val v2 = view
            if (v2 != null) {
                v2.clearAnim()
            }
            val v3 = view
            if (v3 != null) {
                v3.showWeight(bodyFat, deviceModel)
            }
        } else {
            Logger2.logInfo("lockedData() 正在测量心率")
            val v4 = view
            if (v4 != null) {
                v4.showMeasureHeartGif()
            }
        }
        Logger2.logInfo("monitorLockData_End=" + System.currentTimeMillis())
    }

    fun saveDeviceAndUpload(bodyFatModel: BodyFat, deviceModel: DeviceInfo) {
        val convertDevice = DeviceInfoConverter.convertDevice(deviceModel)
        // Not logged in or offline: the device is saved locally with flag 0 and no request is
        // made.
        if (UserPrefs.getInstance().loginStatus && NetworkUtils.isConnected(context)) {
            val toEntity: DeviceInfoEntity = DeviceInfoConverter.toEntity(convertDevice)
            val arrayList = ArrayList<DeviceInfoEntity>()
            arrayList.add(toEntity)
            ApiClient.getInstance().postJson(MyApplication.getGson().toJson(arrayList), object : BaseStringFormatter() {
                override fun onFailure(httpResponse: HttpResponse) {
                    super.onFailure(httpResponse)
                    Logger2.logDebug("*****response-->" + httpResponse.error.message)
                    convertDevice.flag = (0)
                    DeviceInfoStore.saveDevice(convertDevice)
                    showGuideAndRecord(bodyFatModel, deviceModel)
                }

                override fun onSuccess(httpResponse: HttpResponse) {
                    val fromJson = MyApplication.getGson().fromJson(httpResponse.body as String, ComMsgCode::class.java)
                    Logger2.logDebug("*****comMsgCode-->$fromJson")
                    // Flag 1 is set only when the body parses to a code of 200. A null parse or
                    // any other code gives 0.
                    if (fromJson == null || fromJson.code != 200) {
                        convertDevice.flag = (0)
                    } else {
                        convertDevice.flag = (1)
                    }
                    DeviceInfoStore.saveDevice(convertDevice)
                    showGuideAndRecord(bodyFatModel, deviceModel)
                }
            })
            return
        }
        convertDevice.flag = (0)
        DeviceInfoStore.saveDevice(convertDevice)
        showGuideAndRecord(bodyFatModel, deviceModel)
    }

    fun showGuideAndRecord(bodyFat: BodyFat, deviceInfo: DeviceInfo) {
        addresses.add(deviceInfo.address)
        val v = view
        if (v != null) {
            v.showGuideDialogOption(bodyFat, deviceInfo)
        }
        HomeOrderManager.addDefaultItems()
        EventBusManager.getInstance().post("EVENT_STRING_GET_DEVICES_SUCCESS")
    }

    /**
     * Returns the live list, so callers see later additions made by showGuideAndRecord.
     */
    fun getAddresses(): List<String> {
        return addresses
    }

    fun forceDisconnect2() {
        DeviceManager.getInstance().forceDisconnect()
    }

    fun getLastDevice(): DeviceInfo? {
        return lastDevice
    }

    fun setHeartRateEnd(isHeartRateEnd: Boolean) {
        heartRateEnd = isHeartRateEnd
    }

    fun uploadMeasurement(userInfo: UserInfo?, bodyFat: BodyFat, deviceModel: DeviceInfo) {
        // A null user means nothing is saved or posted.
        if (userInfo != null) {
            // lastTimestamp is in seconds and is scaled to milliseconds. A value of 0 means no
            // reading was accepted, and an empty time string is passed.
            val isoTime = if (lastTimestamp > 0) {
                DateUtils.formatTimestamp(lastTimestamp * 1000)
            } else ""

            bodyFat.uid = userInfo.uid

            // The current user gets a curve refresh and the saved record posted. Other users get a
            // home-pager update instead.
            if (userInfo.uid == UserPrefs.getInstance().uid) {
                BodyFatDataHelper.saveBodyFat(bodyFat, isoTime) { fat ->
                    Logger2.logInfo("发送声音播放")
                    EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
                    EventBusManager.getInstance().post(fat)
                    EventBusManager.getInstance().post("EVENT_STRING_START_RING_TONE")

                    val v = view
                    if (v != null) {
                        v.showConfigWifiHintDialog(deviceModel)
                    }
                }
            }
            else{
                BodyFatDataHelper.saveBodyFat(bodyFat, isoTime) { fat ->
                    EventBusManager.getInstance().post("EVENT_STRING_START_RING_TONE")
                    EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER")

                    val v = view
                    if (v != null) {
                        v.showConfigWifiHintDialog(deviceModel)
                    }
                }
            }
        }
    }
}
