/*
 * Syncs locally stored records with a server and then refreshes body-fat data from it.
 * `initialize` stores the current user preferences and launches one IO coroutine that runs, in
 * fixed order, uploads of user infos, devices, body fat, three boundary sets and drinks, and then
 * the body-fat download. Each upload selects pending rows, serializes them to JSON with Gson or
 * fastjson, and posts them through `ApiClient` with a callback that holds those same objects. When
 * the response code is 200, the callback sets their flag to 1 and writes them back, or deletes
 * them. `currentUser` is shared state: `uploadUserInfo` and `downloadBodyFat` are public but
 * dereference it with `!!`, so `initialize` must have set it first.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.android.db.bean.Boundary
import com.dornenex.android.db.bean.DeviceInfo
import com.dornenex.android.db.bean.DrinkEntity
import com.dornenex.android.db.bean.UserInfo
import com.dornenex.android.db.service.BoundaryService
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.entity.BodyFatEntity
import com.dornenex.healthu.entity.ComMsgCode
import com.dornenex.healthu.entity.DeviceInfoEntity
import com.dornenex.healthu.entity.UploadBodyFatEntity
import com.dornenex.healthu.entity.UploadImage
import com.dornenex.healthu.entity.WifiWeightTimeBean
import com.dornenex.healthu.network.BaseVo
import com.lzy.okgo.model.HttpParams
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 数据上传管理器
 * 负责将本地数据上传到服务器
 */
object DataUploader {

    /**
     * 初始化上传流程
     * 在后台线程中执行各种数据上传操作
     */
    fun initialize(context: Context) {
        // Captured once per run, before the coroutine starts. Later `!!` reads in the uploads and
        // callbacks throw if `UserPrefs.getInstance()` returned null here.
        currentUser = UserPrefs.getInstance()
        // The steps run one after another on an IO worker thread. The sleeps in `uploadUserInfos`
        // therefore delay the later steps, not the thread that called `initialize`. Each call to
        // `initialize` launches a new job, and two calls can overlap.
        scope.launch {
            // 上传用户信息
            uploadUserInfos(context)

            // 上传设备信息
            uploadDeviceInfos()

            // 上传体脂数据
            uploadBodyFat(context)

            // 上传边界数据
            uploadBoundaries()

            // 上传边界ID
            uploadBoundaryIds()

            // 上传已删除的边界
            uploadDeletedBoundaries()

            // 上传饮水数据
            uploadDrinks()

            // 下载体脂数据
            downloadBodyFat(context)
        }
    }

    /**
     * 上传用户信息列表
     */
    private fun uploadUserInfos(context: Context) {
        // Returns early when the cache reports no user infos. The query that follows can still
        // return null or an empty list, and both of those also end the method.
        if (!UserCache.getInstance().hasUserInfos()) {
            return
        }

        val userInfos = UserCache.getInstance().queryAllUserInfo() ?: return
        if (userInfos.isEmpty()) return

        for (userInfo in userInfos) {
            // The cast throws if an element is not a `UserInfo`, which aborts the remaining steps
            // of this run.
            uploadUserInfo(context, userInfo as UserInfo)
            // 每次请求间隔500毫秒
            try {
                // A pause follows every request, including the last one. Four users add about 2000
                // ms before the device upload starts.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                // An interrupt is only logged, and the loop continues with the next user.
                e.printStackTrace()
            }
        }
    }

    /**
     * 上传单个用户信息
     */
    fun uploadUserInfo(context: Context, userInfo: UserInfo) {
        val params = HttpParams()

        // 处理头像文件
        val headImagePath = userInfo.userHeadImage
        if (!TextUtils.isEmpty(headImagePath) && headImagePath.startsWith("/storage/emulated/")) {
            params.put("file", File(userInfo.userHeadImage))
        }

        // 添加用户信息参数
        params.put("uid", userInfo.uid)
        // The email comes from the stored preferences, not from the record, so this throws if
        // `currentUser` is null.
        params.put("email", currentUser!!.email)
        params.put("userName", userInfo.userName)
        // Numeric fields are sent as strings built by concatenating with an empty string.
        params.put("sex", "" + userInfo.sex)
        params.put("heightCm", "" + userInfo.heightCm)
        params.put("targetWeightKg", "" + userInfo.targetWeightKg)
        params.put("age", "" + userInfo.age)
        params.put("birthday", DateUtils.formatDay(userInfo.birthdayTimeStampMs))
        params.put("timeStamp", "" + userInfo.birthdayTimeStampMs)
        params.put("headImage", userInfo.userHeadImage)
        params.put("userType", "" + userInfo.userType)
        params.put("deviceHeaderIndex", "" + userInfo.deviceHeaderIndex)

        Logger2.log("***params-->$params")

        // 发送请求
        ApiClient.getInstance().postUserInfo(params, context, UserInfoUploadCallback(userInfo))
    }

    /**
     * 上传设备信息列表
     */
    private fun uploadDeviceInfos() {
        // 查询本地设备
        val existingDevices = DeviceInfoStore.getAllDevices()
        // A null or empty device list sends nothing.
        if (existingDevices == null || existingDevices.isEmpty()) {
            return
        }

        val newEntities = ArrayList<DeviceInfoEntity?>()
        val toRemove = ArrayList<DeviceInfo?>()

        for (i in existingDevices.indices) {
            // Only devices with flag 0 are selected. The `!!` throws if the list holds a null
            // element.
            if (existingDevices[i]!!.flag == 0) {
                val deviceInfo = existingDevices[i]
                val entity = DeviceInfoConverter.toEntity(deviceInfo!!)
                // `toRemove` holds the same objects that were converted. The callback sets their
                // flag to 1 and saves them rather than removing them.
                toRemove.add(deviceInfo)
                newEntities.add(entity)
            }
        }

        val jsonData = MyApplication.getGson().toJson(newEntities)
        // When no device had flag 0, Gson yields "[]" and no request is made. For example, three
        // devices that all have flag 1 send nothing.
        if (!TextUtils.isEmpty(jsonData) && jsonData != "[]") {
            ApiClient.getInstance().uploadDevices(jsonData, DeviceInfoUploadCallback(toRemove))
        }
    }

    /**
     * 上传体脂数据
     */
    private fun uploadBodyFat(context: Context) {
        // A cheap existence check runs before the pending records are loaded.
        if (!BodyFatDao2.hasPendingRecords()) return

        val pendingRecords = BodyFatDao2.getPendingRecords()
        if (pendingRecords == null || pendingRecords.isEmpty()) return

        val uploadEntities = ArrayList<UploadBodyFatEntity>()
        val toUpdate = ArrayList<BodyFat>()

        for (j in pendingRecords.indices) {
            val bodyFat = pendingRecords[j] as BodyFat
            // `toUpdate` and `uploadEntities` grow together. As a result, the callback marks
            // exactly the records that were sent.
            if (bodyFat.flag == 0) {
                toUpdate.add(bodyFat)

                val entity = UploadBodyFatEntity()
                entity.age = "" + bodyFat.age
                entity.bodyAge = "" + bodyFat.bodyAge
                entity.bodyType = "" + bodyFat.bodyType
                entity.bodyScore = "" + bodyFat.bodyScore
                entity.boneKg = "" + bodyFat.boneKg
                entity.bmi = "" + bodyFat.bmi
                entity.fat = "" + bodyFat.fat
                entity.height = "" + bodyFat.height
                entity.impedance = "" + bodyFat.impedance
                entity.obsLevel = "" + bodyFat.obsLevel
                entity.protein = "" + bodyFat.protein
                entity.sex = "" + bodyFat.sex
                entity.timeStamp = "" + bodyFat.timeStamp
                entity.uid = bodyFat.uid
                entity.infoId = bodyFat.infoId
                // `userType` is read from the current preferences for every record, not from the
                // body-fat row.
                entity.userType = "" + UserPrefs.getInstance(context).userType
                entity.metabolize = "" + bodyFat.metabolize
                entity.muscleKg = "" + bodyFat.muscleKg
                entity.visceralfat = "" + bodyFat.visceralfat
                entity.watercontent = "" + bodyFat.watercontent
                entity.nofatWeightKg = "" + bodyFat.nofatWeightKg
                entity.subFat = "" + bodyFat.subFat
                entity.standardWeightKg = "" + bodyFat.standardWeightKg
                entity.weightKg = "" + bodyFat.weightKg
                entity.heartRate = "" + bodyFat.heartRate
                // The server field `scaleType` is filled from `scaleName`.
                entity.scaleType = bodyFat.scaleName
                entity.standTime = bodyFat.standTime.toString()
                entity.dataType = "" + bodyFat.dataType
                entity.accuracyType = "" + bodyFat.accuracyType
                uploadEntities.add(entity)
            }
        }

        // Returns when every pending record already had a non-zero flag.
        if (uploadEntities.isEmpty()) return

        val jsonData = MyApplication.getGson().toJson(uploadEntities)
        ApiClient.getInstance().uploadBodyFatList(jsonData, context, BodyFatUploadCallback(toUpdate))
    }

    /**
     * 上传边界数据
     */
    @Synchronized
    private fun uploadBoundaries() {
        // On a 200 response, `BoundaryDeleteCallback` sets these boundaries' flag to 1 and saves
        // them through `markBoundariesSynced`.
        val boundaries = BoundaryService.queryPendingBoundaries()
        if (boundaries != null && !boundaries.isEmpty()) {
            val jsonData = JSON.toJSONString(boundaries)
            ApiClient.getInstance().postBoundaries(jsonData, BoundaryDeleteCallback(boundaries))
        }
    }

    /**
     * 上传边界ID
     */
    @Synchronized
    private fun uploadBoundaryIds() {
        // Only the `infoId` of each boundary is sent. Two boundaries produce a JSON array of two
        // ids. On a 200 response, `BoundaryUploadCallback` deletes these rows locally through
        // `saveBoundaries`.
        val deletedBoundaries = BoundaryService.queryDeletedBoundaries()
        if (deletedBoundaries != null && !deletedBoundaries.isEmpty()) {
            val idList = ArrayList<String?>()

            for (boundary in deletedBoundaries) {
                val infoId = boundary!!.infoId
                idList.add(infoId)
            }

            val jsonData = JSON.toJSONString(idList)
            ApiClient.getInstance().postBoundaryIds(jsonData, BoundaryUploadCallback(deletedBoundaries))
        }
    }

    /**
     * 上传已删除的边界
     */
    private fun uploadDeletedBoundaries() {
        // On a 200 response, `BoundaryUpdateCallback` sets the flag of this set to 1 and stores it
        // with `replaceAll`.
        val deletedBoundaries = BoundaryService.queryDefaultBoundaries()
        if (deletedBoundaries != null && !deletedBoundaries.isEmpty()) {
            val jsonData = JSON.toJSONString(deletedBoundaries)
            ApiClient.getInstance().postDeletedBoundaries(jsonData, BoundaryUpdateCallback(deletedBoundaries))
        }
    }

    /**
     * 上传饮水数据
     */
    private fun uploadDrinks() {
        // On a 200 response, the callback sets each drink's flag to 1 and updates the rows.
        val pendingDrinks = DrinkService.getInstance().queryNotUploaded()
        if (pendingDrinks != null && !pendingDrinks.isEmpty()) {
            val jsonData = JSON.toJSONString(pendingDrinks)
            ApiClient.getInstance().uploadDrinks(jsonData, DrinkUploadCallback(pendingDrinks))
        }
    }

    /**
     * 下载体脂数据
     */
    fun downloadBodyFat(context: Context) {
        // Throws if `currentUser` is null. An empty `uidBaby` skips the download.
        val uid = currentUser!!.uidBaby
        if (TextUtils.isEmpty(uid)) return

        ApiClient.getInstance().fetchBodyFats(uid, context, BodyFatDownloadCallback(uid))
    }

    /**
     * 用户信息上传回调
     */
    private class UserInfoUploadCallback(private val userInfo: UserInfo) : BaseStringFormatter() {
        /**
         * Calls the base handling first, then logs the response message.
         */
        override fun onSuccess(response: HttpResponse) {
            super.onSuccess(response)
            Logger2.log("****response-->" + response.message())
        }

        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val uploadImage = MyApplication.getGson().fromJson(body, UploadImage::class.java)
            Logger2.log("****uploadImage-->" + uploadImage)

            // Only a 200 code updates the local row. The head image is replaced by the server's
            // `obj`, the flag is set to 1, and the email is copied from the current preferences
            // before the row is saved.
            if (uploadImage != null && uploadImage.code == 200) {
                userInfo.userHeadImage = uploadImage.obj
                userInfo.flag = 1
                userInfo.email = currentUser!!.email
                Logger2.log("***更新用户数据表userInfo-->" + userInfo.toString())
                UserCache.getInstance().updateUserInfo(userInfo)
            }
        }
    }

    /**
     * 体脂上传回调
     */
    private class BodyFatUploadCallback(private val bodyFats: MutableList<BodyFat>) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val result = JsonParser.parse(body, ComMsgCode::class.java)

            // Any other code, or a null parse result, leaves the rows with flag 0, so
            // `uploadBodyFat` selects them again on the next run.
            if (result != null && result.code == 200) {
                for (i in bodyFats.indices) {
                    bodyFats[i].flag = 1
                }
                BodyFatDao2.updateBodyFats(bodyFats)
            }
        }
    }

    /**
     * 设备信息上传回调
     */
    private class DeviceInfoUploadCallback(private val deviceInfos: MutableList<DeviceInfo?>?) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val result = JsonParser.parse(body, ComMsgCode::class.java)

            // The safe call treats a null parse result like a failure. `updateDevices` runs even
            // when `deviceInfos` is null.
            if (result?.code == 200) {
                if (deviceInfos != null) {
                    for (i in deviceInfos.indices) {
                        val deviceInfo = deviceInfos[i]
                        deviceInfo!!.flag = 1
                        deviceInfo.email = currentUser!!.email
                    }
                }
                DeviceInfoStore.updateDevices(deviceInfos)
            }
        }
    }

    /**
     * 边界更新回调
     */
    private class BoundaryUpdateCallback(private val boundaries: MutableList<Boundary>) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            // Same pattern as the other boundary and drink callbacks: parse the body as `BaseVo`
            // and act only on code 200.
            val result = JsonParser.parse(body, BaseVo::class.java) as BaseVo?
            if (result?.code == 200) {
                markBoundariesDeleted(boundaries)
            }
        }
    }

    /**
     * 边界上传回调
     */
    private class BoundaryUploadCallback(private val boundaries: MutableList<Boundary>) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val result = JsonParser.parse(body, BaseVo::class.java) as BaseVo?
            if (result?.code == 200) {
                saveBoundaries(boundaries)
            }
        }
    }

    /**
     * 边界删除回调
     */
    private class BoundaryDeleteCallback(private val boundaries: MutableList<Boundary>) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val result = JsonParser.parse(body, BaseVo::class.java) as BaseVo?
            if (result?.code == 200) {
                markBoundariesSynced(boundaries)
            }
        }
    }

    /**
     * 饮水上传回调
     */
    private class DrinkUploadCallback(private val drinkEntities: MutableList<DrinkEntity?>) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            val body = response.body()
            val result = JsonParser.parse(body, BaseVo::class.java) as BaseVo?
            if (result?.code == 200) {
                markDrinksSynced(drinkEntities)
            }
        }
    }

    /**
     * 体脂下载回调
     */
    private class BodyFatDownloadCallback(private val uid: String?) : BaseStringFormatter() {
        override fun onResponse(response: HttpResponse) {
            // Parsing and database writes run on a new thread, outside the callback.
            Thread(Runnable { saveDownloadedBodyFat(response, uid) }).start()
        }

        override fun onSuccess(response: HttpResponse) {
            super.onSuccess(response)
            // When both hooks run, listeners can receive "FLAG_UPDATE_BABY_FAT" twice. Because the
            // save runs on its own thread, the order between this post and the later one is not
            // fixed.
            EventBusManager.getInstance().post("FLAG_UPDATE_BABY_FAT")
        }

        private fun saveDownloadedBodyFat(response: HttpResponse, uid: String?) {
            val body = response.body()
            val bodyFatEntity = MyApplication.getGson().fromJson(body.toString(), BodyFatEntity::class.java)

            // 解析成功并且有数据
            if (bodyFatEntity != null && bodyFatEntity.code == 200 && bodyFatEntity.obj != null) {
                val list = bodyFatEntity.obj.list
                // Local rows for the uid are deleted and then replaced only when the server list
                // is non-empty. An empty or missing list keeps the existing local data.
                if (list != null && !list.isEmpty()) {
                    // 清除本地数据
                    BodyFatDao2.deleteByUid(uid)
                    // 保存新数据
                    BodyFatDataHelper.saveBodyFatBatch(list)
                }
            }
            // The event with code 5005 is posted whatever the parse result was, so listeners are
            // notified even when nothing was saved.
            val bean = WifiWeightTimeBean()
            bean.code = 5005
            EventBusManager.getInstance().post(bean)

            EventBusManager.getInstance().post("FLAG_UPDATE_BABY_FAT")
        }
    }

    /**
     * 标记饮水数据为已同步
     */
    @Synchronized
    private fun markDrinksSynced(drinkEntities: MutableList<DrinkEntity?>) {
        // A null element throws here, before any drink is written back.
        for (drinkEntity in drinkEntities) {
            drinkEntity!!.flag = 1
        }
        DrinkService.getInstance().updateDrinks(drinkEntities)
    }

    /**
     * 保存边界数据
     */
    @Synchronized
    private fun saveBoundaries(boundaries: MutableList<Boundary>) {
        // The listed boundaries are deleted locally once the server has accepted their ids.
        BoundaryService.deleteList(boundaries)
    }

    /**
     * 标记边界数据为已同步
     */
    @Synchronized
    private fun markBoundariesSynced(boundaries: MutableList<Boundary>) {
        // These objects are saved with `saveAll`, whereas `markBoundariesDeleted` sets the same
        // flag but stores with `replaceAll`.
        for (boundary in boundaries) {
            boundary.flag = 1
        }
        BoundaryService.saveAll(boundaries)
    }

    /**
     * 标记边界数据为已删除
     */
    @Synchronized
    private fun markBoundariesDeleted(boundaries: MutableList<Boundary>) {
        // `@Synchronized` on these object methods locks on `DataUploader`. Callbacks that mark or
        // delete rows therefore do not interleave with each other or with the synchronized
        // boundary uploads.
        for (boundary in boundaries) {
            boundary.flag = 1
        }
        BoundaryService.replaceAll(boundaries)
    }

    /**
     * One shared scope for the object. The shown code never cancels it, so a launched sync runs to
     * completion independently of any caller.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 获取当前用户信息
     */
    private var currentUser: UserPrefs? = null
}
