/*
 * Two requests run one after the other. The login answer, whether it succeeds or fails, leads on
 * to the measurement fetch. Only the fetch's callbacks post the dismiss event, so the loading
 * dialog stays open until that second request has ended.
 */
package unnamed

import android.content.Context
import com.dornenex.healthu.entity.UserLoginBean
import com.dornenex.healthu.application.MyApplication
import com.dornenex.healthu.entity.BodyFatEntity

/**
 * Fills an empty phone from the account: the family members from the login reply, then the
 * current user's measurements. When it is done, successful or not, the main screen is told to
 * close its loading dialog (FLAG_DISMISS_LOAD_DIALOG).
 */
object UserInfoLoader {

    fun loadUserInfo(context: Context) {
        val prefs = UserPrefs.getInstance(context)
        ApiClient.getInstance().login(prefs.email, prefs.password, context, object : BaseResponseCallback() {
            override fun onResponse(response: HttpResponse) {
                val login = JsonUtils.parse(response.body as String?, UserLoginBean::class.java)
                if (login != null && login.code == 200) {
                    AppUtils.handleLoginResult(prefs, login)
                }
                // The uid is read only at this point, after the login result has been applied to
                // prefs, so the fetch uses whatever uid that step left there.
                loadMeasurements(context, prefs.uid)
            }

            override fun onError(response: HttpResponse) {
                // A failed login still goes on to the fetch with the uid already stored, so the
                // dialog is still dismissed.
                loadMeasurements(context, prefs.uid)
            }
        })
    }

    private fun loadMeasurements(context: Context, uid: String) {
        ApiClient.getInstance().fetchBodyFats(uid, context, object : BaseStringFormatter() {
            override fun onResponse(response: HttpResponse) {
                // The cast is inside the try, so a null or non-string body is caught like
                // malformed JSON.
                try {
                    val entity = MyApplication.getGson().fromJson(response.body as String, BodyFatEntity::class.java)
                    // A reply of code 200 with no obj or no list stores nothing and posts no
                    // refresh, but the dialog is still dismissed.
                    if (entity != null && entity.code == 200 && entity.obj?.list != null) {
                        BodyFatDataHelper.saveBodyFatBatch(entity.obj.list)
                        EventBusManager.getInstance().post("REFRESH_CURVE_DATA")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This post comes after the try/catch, so it also runs when parsing throws.
                EventBusManager.getInstance().post("FLAG_DISMISS_LOAD_DIALOG")
            }

            override fun onError(response: HttpResponse) {
                EventBusManager.getInstance().post("FLAG_DISMISS_LOAD_DIALOG")
            }
        })
    }
}
