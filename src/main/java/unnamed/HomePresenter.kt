/*
 * Turns body-fat measurements from Wi-Fi scales and the server into local records, uploads and
 * home-screen updates for a HomeFragmentView. Long-link pushes and fetched update lists are each
 * converted through PPBodyFatModel and BodyFatHelper into BodyFat rows, inserted into BodyFatDao2
 * when new, then posted through uploadBodyFatList. That method's success callback sets flag 1,
 * mirrors weight and fat through pushBodyFatData and reloads the latest measure. Unclaimed scale
 * records go through handDataBeans into WifiUnclaimDataDao and drive the unusual-data banner. The
 * current user id in UserPrefs decides which records reach the screen.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.android.db.bean.WifiUnclaimData
import com.dornenex.device.BodyFatHelper
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.entity.BodyItem
import com.dornenex.healthu.entity.ComMsgCode
import com.dornenex.healthu.entity.HomeDataEntity
import com.dornenex.healthu.entity.WifiBodyFat
import com.dornenex.healthu.entity.WifiLongLinkNormalDataBean
import com.dornenex.healthu.entity.WifiNormal2UpdateDataBean
import com.dornenex.healthu.entity.WifiUnclaimDataBean
import com.dornenex.healthu.order.OrderGroup
import com.dornenex.healthu.order.OrderGroupItemVo
import com.dornenex.healthu.ui.fragment.HomeBodyItemHealth
import com.norveto.ppscale.business.device.PPUnitType
import com.norveto.ppscale.util.DateUtil
import com.norveto.ppscale.util.Logger
import com.norveto.ppscale.util.UserUtil
import com.norveto.ppscale.vo.PPBodyFatModel
import com.norveto.ppscale.vo.PPDeviceModel
import com.norveto.ppscale.vo.PPUserModel

import java.util.HashMap
import java.util.UUID

/**
 * Every view call casts view to HomeFragmentView? and uses a safe call, so the call is skipped
 * whenever view is null.
 */
class HomePresenter(homeFragmentView: HomeFragmentView) : BasePresenter<HomeFragmentView>(homeFragmentView) {
    /**
     * Record last handed to initMeasureBodyData; set from the server response in fetchHomeData and
     * from the database in loadLatestMeasure.
     */
    private var currentBodyFat: BodyFat? = null

    /**
     * Sends the serialized records in updateData and reports the outcome back onto the same
     * BodyFat objects in bodyFats; a null payload sends nothing and touches no record.
     */
    fun uploadBodyFatList(bodyFats: ArrayList<BodyFat>, updateData: String?) {
        if (updateData == null) {
            return
        }
        ApiClient.getInstance().updateWifiNormalData(
            updateData,
            context,
            object : BaseStringFormatter() {
                override fun onSuccess(httpResponse: HttpResponse) {
                    val comMsgCode = MyApplication.getGson().fromJson(
                        httpResponse.body as String?,
                        ComMsgCode::class.java
                    )
                    Logger2.debug("updateWifiNormalData():comMsgCode-->$comMsgCode")
                    // Only a parsed body with code 200 counts as accepted; a null parse or any
                    // other code leaves the records and database as they were.
                    if (comMsgCode != null && comMsgCode.code == 200) {
                        for (bodyFat in bodyFats) {
                            bodyFat.flag = 1
                            // The flag change is saved before pushing, so the stored row shows it
                            // was uploaded even if the later pushes fail.
                            BodyFatDao2.update(bodyFat)
                            pushBodyFatData(bodyFat)
                        }
                        // Reloads from the database so the home card shows the newest stored
                        // record, which may be a different record than the ones just uploaded.
                        loadLatestMeasure()
                        EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
                    }
                }

                override fun onError(httpResponse: HttpResponse) {
                    super.onError(httpResponse)
                    Logger2.debug("updateWifiNormalData():response=" + httpResponse.exception.message)
                    // On failure the flag is reset only on the in-memory objects, not saved, yet
                    // weight and fat are still pushed to Google Fit and the server.
                    if (bodyFats.isNotEmpty() && bodyFats.size > 0) {
                        for (bodyFat in bodyFats) {
                            bodyFat.flag = 0
                            pushBodyFatData(bodyFat)
                        }
                    }
                }
            })
    }

    /**
     * 上传体重和体脂数据（仅在 upScale 标记为真时）
     */
    fun pushUpScaleData(bodyFat: BodyFat) {
        // Uploads run only when the first cached user is the current user; if the cache is empty
        // or holds another user first, nothing happens and the flag is kept.
        val list = UserCache.getInstance().queryUserInfoAll()
        if (list != null && list.isNotEmpty()) {
            val userInfo = list[0] as UserInfo
            if (userInfo.getUid() == UserPrefs.getInstance().uid) {
                // The upScale preference acts as a one-shot switch: it defaults to false when
                // unset.
                val updateSuc = PrefsUtils.get(context, "upScale", false) as Boolean
                if (updateSuc) {
                    if (GoogleFitHelper.isEnabled(context)) {
                        GoogleFitHelper.updateWeight(
                            context,
                            bodyFat.getWeightKg().toFloat()
                        )
                    }
                    ApiClient.getInstance().uploadWeight(context, "" + bodyFat.getWeightKg())
                    if (bodyFat.fat > 0) {
                        ApiClient.getInstance().uploadFat(context, "" + bodyFat.fat)
                    }
                }
                // Cleared whenever the first cached user matches, whether or not an upload ran, so
                // each setting of the flag allows at most one upload.
                PrefsUtils.put(context, "upScale", false)
            }
        }
    }

    /**
     * Same current-user check as pushUpScaleData, but with no preference flag, so it pushes every
     * time it is called.
     */
    fun pushBodyFatData(bodyFat: BodyFat) {
        val list: Collection<UserInfo> = UserCache.getInstance().queryUserInfoAll()
        if (list.isNotEmpty() && (UserCache.getInstance().queryUserInfoAll()[0] as UserInfo).getUid() == UserPrefs.getInstance().uid) {
            if (GoogleFitHelper.isEnabled(context)) {
                GoogleFitHelper.updateWeight(
                    context,
                    bodyFat.getWeightKg().toFloat()
                )
            }
            ApiClient.getInstance().uploadWeight(context, "" + bodyFat.getWeightKg())
            if (bodyFat.fat > 0) {
                // Fat is sent on a new thread while weight goes on the calling thread; a fat of 0
                // or less is never sent.
                Thread {
                    ApiClient.getInstance().uploadFat(
                        context,
                        "" + bodyFat.fat
                    )
                }.start()
            }
        }
    }

    /**
     * Reorders and filters the body items into the order of the visible home groups. Example:
     * groups A{2,1}, HEALTH{5}, HIDDEN{3} with items 1,2,3,5 give [2, 1, Health[5]]; item 3 is
     * dropped, and so is any item in no group.
     */
    fun setupBodyItems(context: Context, bodyFat: BodyFat) {
        val bodyItemList = CompareDataUtils.buildBodyItems(context, bodyFat)
        val itemsList: MutableList<BodyItem> = java.util.ArrayList()
        val groups: List<OrderGroupItemVo> = HomeOrderManager.copyOrderGroups()
        for (group in groups) {
            // Items in the hidden group are skipped, so they never appear on the card.
            if (group.getGroup() != OrderGroup.HIDDEN) {
                val groupItems = group.getItemVos()
                if (group.getGroup() != OrderGroup.HEALTH) {
                    for (itemVo in groupItems) {
                        // Matching is by id with no de-duplication, so an id listed twice in the
                        // groups adds the item twice.
                        for (bodyItem in bodyItemList) {
                            if (bodyItem.id == itemVo.id) {
                                itemsList.add(bodyItem)
                            }
                        }
                    }
                } else {
                    val healthList: MutableList<BodyItem> = java.util.ArrayList()
                    for (healthVo in groupItems) {
                        for (bodyItem in bodyItemList) {
                            if (bodyItem.id == healthVo.id) {
                                healthList.add(bodyItem)
                            }
                        }
                    }
                    // The whole health group becomes one wrapper entry, added even when none of
                    // its ids matched.
                    itemsList.add(HomeBodyItemHealth(healthList))
                }
            }
        }
        // The list from buildBodyItems is emptied and refilled in place, so the same list object
        // reaches the adapter in the new order.
        bodyItemList.clear()
        bodyItemList.addAll(itemsList)
        (view as HomeFragmentView?)?.setBodyFatAdapter(bodyFat, bodyItemList)

    }

    /**
     * The locals are crossed: the second record's timestamp is passed first, so sorting with this
     * runs in reverse of TimeUtils.compare's own order.
     */
    private fun compareByTimeStamp(fat1: BodyFat, fat2: BodyFat): Int {
        val fat2TimeStamp = fat1.timeStamp
        val fat1TimeStamp = fat2.timeStamp
        return TimeUtils.compare(fat1TimeStamp, fat2TimeStamp)
    }

    /**
     * Athlete mode comes from the preferences every time, even when height, sex and age come from
     * a cached user.
     */
    fun buildUserModel(height: Int, sex: Int, age: Int): PPUserModel {
        return PPUserModel.Builder().setHeight(height).setSex(UserUtil.getEnumSexType(sex))
            .setAge(age).setAthleteMode(UserPrefs.getInstance().athleteModeSwitch).build()
    }

    /**
     * Keeps only records whose uid matches the current user; an empty list or no match leaves the
     * screen unchanged.
     */
    fun handleBodyFatList(bodyFats: List<BodyFat>) {
        if (!bodyFats.isEmpty()) {
            val currentUserBodyFats: MutableList<BodyFat> = java.util.ArrayList()
            val uid = UserPrefs.getInstance().uid
            for (i in bodyFats.indices) {
                val bodyFat = bodyFats[i]
                if (uid == bodyFat.uid) {
                    currentUserBodyFats.add(bodyFat)
                }
            }
            if (currentUserBodyFats.size > 0) {
                // After the reversed comparison, the record placed at index 0 is the one shown as
                // the current measurement.
                currentUserBodyFats.sortWith(Comparator { o1, o2 -> compareByTimeStamp(o1, o2) })
                val bodyFatLast = currentUserBodyFats[0]
                (view as HomeFragmentView?)?.weightAndImpedance(
                    bodyFatLast
                )
                buildUserModel(
                    UserPrefs.getInstance().height.toInt(),
                    UserPrefs.getInstance().sex,
                    UserPrefs.getInstance().age
                )
                Logger.d("liyp_ 3333")
                (view as HomeFragmentView?)?.initMeasureBodyData(bodyFatLast)
                Logger2.debug("onEvent(List<BodyFat> bodyFatList): bodyFatLast=$bodyFatLast")
                EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
            }
        }
    }

    /**
     * 线上wifi秤长连接接收到的正常数据
     */
    fun handleLongLinkData(normalDataBean: WifiLongLinkNormalDataBean) {
        // Only messages with code 2003 are handled; all others are ignored.
        if (normalDataBean.code == 2003) {
            var dataBean = normalDataBean.data
            if (dataBean != null) {
                // The claim manager may replace the bean or return null; null stops processing
                // with only a log line.
                dataBean = WifiDataClaimManager.processDataBean(dataBean)
            }
            if (dataBean == null) {
                Logger2.debug("onEvent(WifiLongLinkNormalDataBean normalDataBean): dataBean == null")
                return
            }
            var uid = dataBean.uid
            // A non-empty memberId takes precedence over uid, so the record is stored under the
            // member rather than the account that owns the scale.
            if (dataBean.memberId != null && dataBean.memberId!!.isNotEmpty()) {
                uid = dataBean.memberId
            }
            if (uid == null) {
                Logger2.debug("onEvent(WifiLongLinkNormalDataBean normalDataBean): uid == null")
                return
            }
            val userInfo = UserCache.getInstance().queryUserInfo(uid)
            val address = DeviceDataUtil.getModelName(dataBean.sn)
            val accuracyType = DeviceDataUtil.getAccuracyType(dataBean.sn, dataBean.mac)
            val deviceInfo = PPDeviceModel(address, address)
            val bodyFatModel: PPBodyFatModel
            // Without a cached profile for that id, the current user's height, sex and age from
            // the preferences are used for the body-fat calculation.
            bodyFatModel = if (userInfo == null) {
                val ppUserModel = buildUserModel(
                    UserPrefs.getInstance().height.toInt(),
                    UserPrefs.getInstance().sex,
                    UserPrefs.getInstance().age
                )
                PPBodyFatModel(
                    dataBean.weight, dataBean.impedance,
                    ppUserModel, deviceInfo, PPUnitType.Unit_KG
                )
            } else {
                val ppUserModel = buildUserModel(
                    userInfo.heightCm.toInt(),
                    userInfo.sex,
                    userInfo.age
                )
                PPBodyFatModel(
                    dataBean.weight, dataBean.impedance,
                    ppUserModel, deviceInfo, PPUnitType.Unit_KG
                )
            }
            var infoId = dataBean.infoId
            // A missing infoId gets a random UUID, so a repeat of the same push without an id
            // cannot be matched as the same record.
            if (infoId == null) {
                infoId = UUID.randomUUID().toString()
            }
            val heartRate = dataBean.heartRate
            val scaleType = DeviceDataUtil.getScaleType(dataBean.sn)
            val wifiBodyFat = WifiBodyFat()
            val bodyFat = BodyFatHelper.getBodyFat(
                bodyFatModel, java.lang.Long.valueOf(dataBean.timestamp),
                infoId, uid, heartRate, scaleType
            )
            bodyFat.accuracyType = accuracyType
            wifiBodyFat.setBodyFat(bodyFat)
            // Only new records are inserted, and only then is another user alerted; the upload
            // below runs even for a record that already existed.
            if (!BodyFatDao2.exists(bodyFat)) {
                BodyFatDao2.insert(bodyFat)
                if (uid != UserPrefs.getInstance().uid) {
                    //告诉userId对应的用户,有新的测量数据
                    (view as HomeFragmentView?)?.hintUserHaveNewData(
                        userInfo
                    )
                }
            }
            val wifiBodyFats = ArrayList<WifiBodyFat>()
            val bodyFats = ArrayList<BodyFat>()
            wifiBodyFats.add(wifiBodyFat)
            bodyFats.add(bodyFat)
            try {
                val updateData = MyApplication.getGson().toJson(wifiBodyFats)
                uploadBodyFatList(bodyFats, updateData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.d("liyp_ 000")
            // The measure card and curves refresh only for the logged-in user, while the ringtone
            // reminder plays for every handled 2003 message.
            if (uid == UserPrefs.getInstance().uid) {
                (view as HomeFragmentView?)?.initMeasureBodyData(bodyFat)
                EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
            }
            (view as HomeFragmentView?)?.ringToneRemider()
        }
    }

    fun checkUserGroup(uid: String) {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = uid
        ApiClient.getInstance().getUserGroup(params, object : BaseStringFormatter() {
            override fun onError(httpResponse: HttpResponse) {
                super.onError(httpResponse)
            }

            override fun onSuccess(httpResponse: HttpResponse) {
                // BaseVoTypeReference keeps the Int? type argument so obj is read as an Int for
                // hasGroup.
                val baseVo =
                    JSON.parseObject(httpResponse.body as String?, BaseVoTypeReference())
                // Any code other than 200 is ignored, so hasGroup is never called and the view
                // keeps its state.
                if (baseVo.code == 200) {
                    (view as HomeFragmentView?)?.hasGroup(
                        baseVo.obj as Int?
                    )
                }
            }
        })
    }

    fun isUidBound(uid: String): Boolean {
        // Uses an empty string as the device id when PhoneUtils returns null.
        return BindChecker.instance.check(uid, PhoneUtils.getDeviceId(context!!) ?: "")
    }

    fun openHealthTool(bodyItem: BodyItem) {
        (view as HomeFragmentView?)?.healthToolOpen(bodyItem)
    }

    /**
     * Pulls the profile and latest measurement from the server and copies them into UserPrefs and
     * the view.
     */
    fun fetchHomeData() {
        val uid = UserPrefs.getInstance().uid
        val userType = UserPrefs.getInstance().userType.toString() + ""
        ApiClient.getInstance().getHomeData(
            uid, userType, context, object : BaseStringFormatter() {
                override fun onSuccess(httpResponse: HttpResponse) {
                    val homeDataEntity = MyApplication.getGson().fromJson(
                        httpResponse.body as String?, HomeDataEntity::class.java
                    )
                    if (homeDataEntity != null && homeDataEntity.code == 200) {
                        val homeData = homeDataEntity.obj
                        if (homeData != null) {
                            val user = homeData.user
                            val userPrefs = UserPrefs.getInstance()
                            if (user != null && userPrefs != null) {
                                // An empty userName ends the whole callback, so neither the
                                // preferences nor currentBodyFat are updated.
                                if (TextUtils.isEmpty(user.userName)) {
                                    return
                                }
                                // This overwrites the stored uid with the server's value, which
                                // later calls use to pick the current user's records.
                                userPrefs.uid = user.uid
                                userPrefs.userType = user.userType
                                userPrefs.username = user.userName
                                userPrefs.age = user.age
                                userPrefs.height = user.heightCm.toFloat()
                                userPrefs.setBirthTimestamp(user.timeStamp)
                                userPrefs.email = user.email
                                userPrefs.sex = user.sex
                                userPrefs.imgUrl = user.headImage
                                userPrefs.username = user.userName
                                userPrefs.userType = user.userType
                                userPrefs.setTargetWeight(user.targetWeightKg)
                                (view as HomeFragmentView?)?.initPersonInfoFromPresenter()
                            }
                            currentBodyFat = homeData.bodyFat
                            // A response without a bodyFat leaves currentBodyFat as it was and
                            // does not refresh the measure card.
                            if (currentBodyFat != null) {
                                (view as HomeFragmentView?)?.weightAndImpedanceIsNull(
                                    currentBodyFat!!
                                )
                                Logger.d("liyp_ 8888")
                                (view as HomeFragmentView?)?.initMeasureBodyData(
                                    currentBodyFat!!
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows the newest stored record for the current user; when there is none, the view still
     * receives null and a logged-in user triggers fetchHomeData.
     */
    fun loadLatestMeasure() {
        val mUserPrefs = UserPrefs.getInstance()
        val bodyFatLast = BodyFatDao2.findLatest(mUserPrefs.uid)
        if (bodyFatLast != null) {
            (view as HomeFragmentView?)?.weightAndImpedance(bodyFatLast)
        } else {
            if (mUserPrefs.loginStatus) {
                //如果体脂数据为空，且已在登录情况下就调用首页接口从服务器获取数据
                fetchHomeData()
            }
            (view as HomeFragmentView?)?.weightAndImpedance(bodyFatLast)
        }
        try {
            // An empty BodyFat stands in when nothing is stored, so initMeasureBodyData always
            // gets a non-null record.
            currentBodyFat = bodyFatLast ?: BodyFat()
            if (bodyFatLast == null) {
                Logger2.debug("处理测量数据时报错")
            }
            (view as HomeFragmentView?)?.initMeasureBodyData(currentBodyFat!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchWifiUnclaimData() {
        ApiClient.getInstance().getWifiUnclaimData(
            UserPrefs.getInstance().uid, context,
            object : BaseStringFormatter() {
                override fun onSuccess(httpResponse: HttpResponse) {
                    (view as HomeFragmentView?)?.smartRefreshFinishRefresh(true)
                    if (httpResponse.body == null) {
                        return
                    }
                    Logger2.info("拉取到wifi秤上传未分配的数据" + (httpResponse.body as String?))
                    val bean = JsonParser.parseObject(
                        httpResponse.body as String?,
                        WifiUnclaimDataBean::class.java
                    )
                    // An empty or missing obj list clears forceWifiScale and hides the banner
                    // without reading the local table.
                    if (bean != null && bean.obj != null && bean.obj.size > 0) {
                        val dataBeans = bean.obj
                        //处理异常数据
                        handDataBeans(dataBeans)
                    } else {
                        AppUtils.forceWifiScale = false
                        (view as HomeFragmentView?)?.isShowUnusualWifiScaleDataView(false)
                    }
                }

                override fun onError(httpResponse: HttpResponse) {
                    super.onError(httpResponse)
                    Logger2.debug("获取后台的wifi秤未分配数据错误: response=$httpResponse")
                    (view as HomeFragmentView?)?.smartRefreshFinishRefresh(false)
                }
            })
    }

    /**
     * Copies each server record into a WifiUnclaimData row, settles duplicates with the server and
     * stores new ones. The banner then follows everything left in the table.
     */
    private fun handDataBeans(dataBeans: List<WifiUnclaimDataBean.ObjBean?>?) {
        var isNewData = false
        if (dataBeans != null && dataBeans.size > 0) {
            for (i in dataBeans.indices) {
                val objBean = dataBeans[i]
                if (objBean != null) {
                    val unclaimData = WifiUnclaimData()
                    unclaimData.setCharge(objBean.getCharge())
                    unclaimData.setClaimKey(objBean.getClaimKey())
                    unclaimData.setEmail(objBean.getEmail())
                    unclaimData.setImpedance(objBean.getImpedance())
                    unclaimData.setMac(objBean.getMac())
                    unclaimData.setSn(objBean.getSn())
                    val deviceInfo = DeviceInfoStore.getInstance().findFirstByMac(objBean.getMac())
                    // For devices stored with model number UTC-0, the timestamp string is
                    // rewritten through Long parsing before conversion, so it must hold an
                    // integer.
                    if (deviceInfo != null && deviceInfo.getModelNumber() != null
                        && deviceInfo.getModelNumber() == "UTC-0"
                    ) {
                        objBean.setTimestamp(objBean.getTimestamp().toLong().toString())
                    }
                    unclaimData.setTimestamp(TimeUtils.parseTimestamp(objBean.getTimestamp()))
                    unclaimData.setUid(objBean.getUid())
                    unclaimData.setWeight(objBean.getWeight())
                    unclaimData.setInfoId(objBean.getInfoId())
                    unclaimData.setHeartRate(objBean.getHeartRate())
                    unclaimData.setIsTorre(objBean.getIsTorre())
                    unclaimData.setIsTourist(objBean.getIsTourist())
                    unclaimData.setMemberId(objBean.getMemberId())
                    // A null result from checkUnclaimData is treated as a repeat: the local row is
                    // deleted and a claim request of type 2 is sent with that single key for the
                    // current user.
                    if (WifiDataClaimManager.checkUnclaimData(unclaimData) == null) {
                        Logger2.log("getWifiScaleUnusualData() 重复数据 调用忽略")
                        WifiUnclaimDataDao.delete(unclaimData)
                        val claimKeys: MutableList<String> = java.util.ArrayList()
                        val claimKey: String = unclaimData.getClaimKey()
                        claimKeys.add(claimKey)
                        WifiDataClaimManager.sendClaimRequest(2, UserPrefs.getInstance().uid, claimKeys, null)
                    } else if (!WifiUnclaimDataDao.exists(unclaimData)) {
                        WifiUnclaimDataDao.insert(unclaimData)
                        isNewData = true
                    }
                }
            }
            // Posted once after the loop whenever the server list was non-empty, whether or not
            // any row changed.
            EventBusManager.getInstance().post("FLAG_UPDATE_WIFISCALE_UNUSUALDATA_CALLBACK")
        }
        if (isNewData) {
            // Set only when at least one row was inserted in this pass.
            AppUtils.forceWifiScale = true
            (view as HomeFragmentView?)?.ringToneRemider()
        }
        // The banner reflects the whole table, including rows from earlier pulls, not just this
        // batch.
        val unclaimDataList = WifiUnclaimDataDao.queryAll()
        if (unclaimDataList != null && unclaimDataList.isNotEmpty()) {
            (view as HomeFragmentView?)?.isShowUnusualWifiScaleDataView(true)
        } else {
            (view as HomeFragmentView?)?.isShowUnusualWifiScaleDataView(false)
        }
    }

    /**
     * 获取最新的数据，如果有，就进行更新UI
     */
    fun fetchWifiNormal2UpdateData() {
        // Without any stored record for the current user no request is sent, and the update time
        // is not set.
        val bodyFat = BodyFatDao2.findLatest(UserPrefs.getInstance().uid)
        if (bodyFat != null) {
            // The request's since-point is the latest stored timestamp shifted by
            // DateUtil.diffSeconds().
            val timestamp = bodyFat.timeStamp - DateUtil.diffSeconds()
            ApiClient.getInstance().getWifiNormal2UpdateData(
                UserPrefs.getInstance().uid,
                timestamp,
                context,
                object : BaseStringFormatter() {
                    override fun onSuccess(httpResponse: HttpResponse) {
                        //解析
                        val dataBean = JsonParser.parseObject(
                            httpResponse.body as String?,
                            WifiNormal2UpdateDataBean::class.java
                        )
                        if (dataBean != null) {
                            Logger2.info("getWifiNormal2UpdateData():dataBean=$dataBean")
                            val objBeans = dataBean.obj
                            // Only a non-empty list reaches the view; the update time is set after
                            // success whether or not anything was returned.
                            if (objBeans != null && objBeans.size > 0) {
                                (view as HomeFragmentView?)?.insertNewWifiScaleData(
                                    objBeans
                                )
                            }
                        }
                        (view as HomeFragmentView?)?.setWifiUpdateTimeFromPresenter()
                    }

                    override fun onError(httpResponse: HttpResponse) {
                        super.onError(httpResponse)
                        (view as HomeFragmentView?)?.setWifiUpdateTimeFromPresenter()
                        Logger2.debug("getWifiNormal2UpdateData():response=" + httpResponse.exception.message)
                    }
                })
        }
    }

    /**
     * Builds every item with the current user's cached height, sex and age, so it expects that
     * user to be in UserCache.
     */
    fun uploadNormalData(dataBeanList: List<WifiNormal2UpdateDataBean.ObjBean>) {
        val uid = UserPrefs.getInstance().uid
        val userInfo = UserCache.getInstance().queryUserInfo(uid)
        val ppUserModel = buildUserModel(
            userInfo.heightCm.toInt(),
            userInfo.sex,
            userInfo.age
        )
        for (i in dataBeanList.indices) {
            val dataBean = dataBeanList[i]
            val address = DeviceDataUtil.getModelName(dataBean.sn)
            var accuracyType = DeviceDataUtil.getAccuracyType(dataBean.sn, dataBean.mac)
            // A device stored under the item's serial number replaces the serial-based accuracy
            // type and model name with its own values.
            val deviceInfo = DeviceInfoStore.getInstance().findFirstBySn(dataBean.sn)
            var deviceModel: PPDeviceModel
            if (deviceInfo != null) {
                val scaleType = deviceInfo.getScaleType()
                accuracyType = deviceInfo.getAccuracyType()
                deviceModel = PPDeviceModel(deviceInfo.getAddress(), deviceInfo.getName())
                deviceModel.scaleType = scaleType
            } else {
                deviceModel = PPDeviceModel(address, address)
            }
            val bodyFatModel = PPBodyFatModel(
                dataBean.weightKg, dataBean.impedance,
                ppUserModel, deviceModel, PPUnitType.Unit_KG
            )
            var infoId = dataBean.infoId
            if (infoId == null) {
                infoId = UUID.randomUUID().toString()
            }
            val heartRate = dataBean.heartRate
            // The BodyFat's scale type comes from the serial number, not from the stored device.
            val scaleType = DeviceDataUtil.getScaleType(dataBean.sn)
            val wifiBodyFat = WifiBodyFat()
            if (deviceInfo != null && deviceInfo.getModelNumber() != null) {
                if (deviceInfo.getModelNumber() == "UTC-0") {
                    // Same UTC-0 rewrite as in handDataBeans: the timestamp must parse as a Long,
                    // or the exception ends the loop.
                    dataBean.timeStamp = dataBean.timeStamp.toLong().toString()
                }
            }
            val bodyFat = BodyFatHelper.getBodyFat(
                bodyFatModel, dataBean.timeStamp.toLong(),
                infoId, uid, heartRate, scaleType
            )
            bodyFat.accuracyType = accuracyType
            wifiBodyFat.setBodyFat(bodyFat)
            // Inserts only records not already stored, but every item is still uploaded below.
            if (!BodyFatDao2.exists(bodyFat)) {
                BodyFatDao2.insert(bodyFat)
            }
            // Each item is uploaded alone, and its callback marks and pushes that item only.
            val bodyFatList = ArrayList<BodyFat>()
            val wifiBodyFats = ArrayList<WifiBodyFat>()
            bodyFatList.add(bodyFat)
            wifiBodyFats.add(wifiBodyFat)
            val updateData = MyApplication.getGson().toJson(wifiBodyFats)
            uploadBodyFatList(bodyFatList, updateData)
        }
    }
}
