/*
 * Presenter that loads body-fat records either from the remote API or from the local DAO, thins
 * them to one record per local day or per 30-day period, and hands them to the view. Only the
 * refresh path fills bodyFatList, and it does so inside the response callback. querySelectData's
 * in-memory branch filters that list, so it sees records only after a refresh response has
 * arrived. The non-refresh paths query BodyFatDao2 directly and leave the cached list untouched.
 */
package unnamed

import android.content.Context
import com.dornenex.android.db.bean.BodyFat
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.entity.BodyFatEntity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class BodyFatHistory : BasePresenter<BodyFatCallback>() {

    /**
     * Holds the converted records from the latest successful refresh. It is cleared at the start
     * of each refresh.
     */
    private val bodyFatList = ArrayList<BodyFat>()

    // Keeps the latest measurement of each day.
    fun selectLatestPerDay(bodFats: List<BodyFat>): List<BodyFat> {
        val sorted = bodFats.sortedBy { it.timeStamp }
        // Sorting first and keeping the order in groupBy makes the last pair of each bucket the
        // newest one. For example, timestamps 1000 and 5000 on the same day keep the id of the
        // record at 5000.
        val withTimestamps = sorted.map { it.infoId to it.timeStamp }
        // Buckets are whole multiples of 86,400,000 ms of timeStamp shifted by the device's local
        // time zone offset at that instant, so each bucket is one local calendar day.
        val timeZone = TimeZone.getDefault()
        val groupedByDay = withTimestamps.groupBy { (it.second + timeZone.getOffset(it.second)) / (24 * 60 * 60 * 1000) }
        val latestIds = groupedByDay.map { it.value.last().first }
        // The lookup is by infoId, so if two records share an id, the first match in the unsorted
        // input is returned.
        return latestIds.mapNotNull { id -> bodFats.find { it.infoId == id } }.toList()
    }

    // Keeps the latest measurement of each 30-day period.
    fun selectLatestPerGroup(bodFats: List<BodyFat>): List<BodyFat> {
        val sorted = bodFats.sortedBy { it.timeStamp }
        val withTimestamps = sorted.map { it.infoId to it.timeStamp }
        // Windows are fixed 2,592,000,000 ms blocks counted from the epoch in UTC, not calendar
        // months. A timestamp of 2,592,000,000 starts bucket 1.
        val groupedByPeriod = withTimestamps.groupBy { it.second / (30L * 24 * 60 * 60 * 1000) }
        val latestIds = groupedByPeriod.map { it.value.last().first }
        return latestIds.mapNotNull { id -> bodFats.find { it.infoId == id } }
    }

    fun getBodyFats(): List<BodyFat> = bodyFatList

    fun querySelectData(startDate: String, endDate: String, isPK: Boolean) {
        if (isPK) {
            // If either date is empty, the view gets no callback at all.
            if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                // Input must match this exact pattern, including the two spaces, or parse throws.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd  HH:mm:ss")
                val start = dateFormat.parse(startDate).time
                // Adding one day makes the end date inclusive. If end parses to T, records up to
                // T+86,399,999 pass the exclusive check below.
                val end = dateFormat.parse(endDate).time + (24 * 60 * 60 * 1000)

                val filtered = bodyFatList.filter { bodyFat ->
                    bodyFat.timeStamp >= start && bodyFat.timeStamp < end
                }
                getViewReference()?.get()?.onGetSelectDataSuccess(ArrayList(filtered))
            }
        } else {
            // Here the date strings go to the DAO unparsed.
            val result = BodyFatDao2.queryRawRange(UserPrefs.getInstance().getUid(), startDate, endDate)
            getViewReference()?.get()?.onGetSelectDataSuccess(result)
        }
    }

    fun queryBodyFats(Uid: String, isPaired: Int, pageNum: Int, isRefresh: Boolean, context: Context) {
        if (isRefresh) {
            // Clearing before the request means getBodyFats returns an empty list until the
            // response is handled.
            bodyFatList.clear()
            ApiClient.getInstance().fetchBodyFats(Uid, context, object : BaseStringFormatter() {
                override fun onResponse(response: HttpResponse) {
                    val data = response.body as String
                    val bodyFatEntity = MyApplication.getGson().fromJson(data.toString(), BodyFatEntity::class.java)
                    // A null entity or a code other than 200 produces no view callback.
                    if (bodyFatEntity != null && bodyFatEntity.code == 200) {
                        try {
                            // If any conversion throws, map fails before addAll, so nothing is
                            // added, and the view still receives the empty result below.
                            val bodyFats = bodyFatEntity.obj.list.map { BodyFatDataHelper.toBodyFat(it) }.toList()
                            bodyFatList.addAll(bodyFats)
                            SingletonListHolder.getInstance().setItems(bodyFats)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Value 3 selects 30-day thinning; every other value selects per-day
                        // thinning.
                        if (isPaired == 3) {
                            getViewReference()?.get()?.onQueryBodyFatSuccess(ArrayList(selectLatestPerGroup(bodyFatList)))
                        } else {
                            getViewReference()?.get()?.onQueryBodyFatSuccess(ArrayList(selectLatestPerDay(bodyFatList)))
                        }
                    }
                }
            })
        } else {
            // A null DAO result is treated as an empty list.
            val list = BodyFatDao2.queryByUid(Uid) ?: ArrayList()
            if (isPaired == 3) {
                getViewReference()?.get()?.onQueryBodyFatSuccess(ArrayList(selectLatestPerGroup(list)))
            } else {
                getViewReference()?.get()?.onQueryBodyFatSuccess(ArrayList(selectLatestPerDay(list)))
            }
        }
    }
}
