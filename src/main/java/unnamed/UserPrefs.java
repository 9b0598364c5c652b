/*
 * Stores the app's account, profile, unit, language and onboarding settings in one private
 * SharedPreferences file named "set", behind a lazily created singleton. getInstance(Context)
 * builds the object once with the application context. The file handle lives in the static prefs
 * field, so every instance and every call reads and writes the same store. Each setter commits its
 * own change synchronously, and each getter supplies its own default when the key is missing.
 * Several methods depend on the current language, and the methods near the end forward to the
 * primary getters and setters under other names.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornenex.healthu.application.MyApplication;
import com.dornenex.theme.R;

public class UserPrefs {

    /**
     * SharedPreferences 文件名
     */
    public final String prefsNameKey = "set";
    /**
     * 保存的用户名
     */
    public final String usernameKey = "username";
    /**
     * 保存电话号码
     */
    public final String phoneNumberKey = "phoneNumber";
    /**
     * 保存的密码
     */
    public final String passwordKey = "password";
    /**
     * 保存登录用的token
     */
    public final String tokenKey = "token";
    /**
     * 保存用户id
     */
    public final String uidKey = "UID";
    /**
     * 保存宝宝的id
     */
    public final String uidBabyKey = "UID_BABY";
    /**
     * 保存用户类型
     */
    public final String userTypeKey = "USER_TYPE";
    /**
     * 用户名称
     */
    public final String nicknameKey = "NICKNAME";
    /**
     * 头像的url
     */
    public final String imgUrlKey = "IMG_URL";
    /**
     * Read back by getLauncher and isFirstLaunch, which treat a missing value as true;
     * resetPreferences stores false.
     */
    public final String launcherKey = "LAUNCHER";
    /**
     * 邮箱
     */
    public final String emailKey = "EMAIL";
    /**
     * 语言设置
     */
    public final String languageKey = "LANGUAGE";
    /**
     * 存储体脂值
     */
    public final String fatKey = "FAT";
    /**
     * 存储体重值
     */
    public final String weightKey = "WEIGHT";
    /**
     * 存储身高单位
     */
    public final String heightKgInKey = "HEIGHT_KG_IN";

    /**
     * samsung Health
     */
    public final String samsungHealthSwitchKey = "SAMSUNG_HEATLH_SWITCH";


    /**
     * 第三方账号
     */
    public final String thirdPartyFacebookKey = "THIRD_PARTY_FACEBOOK";
    /**
     * Written as a string by setThirdPartyLinkedin, alongside the Facebook key above.
     */
    public final String thirdPartyLinkedinKey = "THIRD_PARTY_LINKEDIN";

    /**
     * Holds an int; getScaleDeviceType returns 0 when nothing has been stored.
     */
    public final String scaleDeviceTypeKey = "SCALE_DEVICE_TYPE";
    /**
     * 音效开关
     */
    public final String toneReminderSwitchKey = "TONE_REMINDER_SWITCH";
    /**
     * Written and read as a string; getAppPrefixId returns an empty string until it is set.
     */
    public final String appPrefixIdKey = "APP_PREFIX_ID";
    /**
     * 用户注册成功后第一次编辑个人信息
     */
    public final String firstEditAfterRegisterKey = "FIRST_EDIT_AFTER_REGISTER";
    /**
     * 测试服务器地址
     */
    public final String testServerAddressKey = "TEST_SERVER_ADDRESS";
    /**
     * 测试长链接服务器地址
     */
    public final String testServerLongLinkAddressKey = "TEST_SERVER_LONG_LINK_ADDRESS";
    /**
     * Boolean flag; getEditWeightOrUpperScale defaults to false.
     */
    public final String editWeightOrUpperScaleKey = "EDIT_WEIGHT_OR_UPPER_SCALE";
    /**
     * APP主题色 ThemeColorType
     */
    public final String themeColorTypeKey = "ThemeColorType";
    /**
     * 添加设备页面第一次进入
     */
    public final String bindDevicePageFirstKey = "BindDevicePageFirst";
    /**
     * 最近一次APP版本号
     */
    public final String lastVersionCodeKey = "LastVersionCode";
    /**
     * 提醒配置wifi
     */
    public final String remindConfigWiFiStateKey = "RemindConfigWiFiState";

    /**
     * Boolean read by getGuideFirstTips with a default of false.
     */
    public final String guideFirstTipsKey = "GUIDE_FIRST_TIPS";

    /**
     * Defaults to true when absent. hideGuideFirstTipsView is the only method here that writes it,
     * and it always writes false, so within this class the value can only move from true to false.
     */
    public final String guideFirstTipsViewKey = "GUIDE_FIRST_TIPS_VIEW";

    /**
     * Boolean defaulting to false; resetPreferences leaves it untouched, so the agreement survives
     * an account reset.
     */
    public final String isAgreeProtocolKey = "IS_AGREE_PROTOCOL";

    /**
     * Reads true until setWatchScanGuideFirst stores false.
     */
    public final String watchScanGuideFirstKey = "watch_scan_guide_first";
    /**
     * Boolean defaulting to false, which resetPreferences also leaves alone.
     */
    public final String athleteModeSwitchKey = "AthleteMode_SWITCH";
    /**
     * Assigned by getInstance. putUserScopedString and getUserScopedList read the main user id
     * through it, so they need it to be non-null.
     */
    public static UserPrefs instance;
    /**
     * Static, so every instance shares it; the constructor and load both reassign it.
     */
    public static SharedPreferences prefs;
    /**
     * Holds the application context when the object is built through getInstance(Context);
     * getWeightUnit and getHeightKgIn skip the locale check when it is null.
     */
    public Context appContext;

    /**
     * Falls back to the context held by MyApplication, so code without a Context of its own can
     * call it; creation and locking happen in getInstance(Context).
     */
    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = UserPrefs.getInstance(MyApplication.getContext());
        }
        return instance;
    }

    public UserPrefs(Context context) {
        appContext = context;
        // Opens the same file name that prefsNameKey holds and that load reopens; MODE_PRIVATE
        // keeps the file readable only by this app.
        prefs = context.getSharedPreferences("set", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the long-lived
                    // singleton does not hold on to an Activity.
                    instance = new UserPrefs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getMainUserId() {
        // Returns an empty string when no main user is stored; isGuestMode and the user-scoped
        // keys below depend on this value.
        return prefs.getString("MAIN_USER_ID", "");
    }

    public void setPhoneNumber(String data) {
        // commit writes to disk synchronously before returning, and every setter in this class
        // ignores its boolean result.
        prefs.edit().putString(phoneNumberKey, data).commit();
    }

    public String getNickname() {
        return prefs.getString(nicknameKey, "");
    }

    public void setRemindConfigWiFiState(boolean state) {
        prefs.edit().putBoolean(remindConfigWiFiStateKey, state).commit();
    }

    public String getPassword() {
        return prefs.getString(passwordKey, "");
    }

    public void setSamsungHealthSwitch(boolean on) {
        prefs.edit().putBoolean(samsungHealthSwitchKey, on).commit();
    }

    public String getPhoneNumber() {
        return prefs.getString(phoneNumberKey, "");
    }

    public void setScaleDeviceType(int data) {
        prefs.edit().putInt(scaleDeviceTypeKey, data).commit();
    }

    public boolean getRemindConfigWiFiState() {
        // A missing value counts as true, so the flag reads true until
        // setRemindConfigWiFiState(false) is stored.
        return prefs.getBoolean(remindConfigWiFiStateKey, true);
    }

    public void setSex(int data) {
        prefs.edit().putInt("SEX", data).commit();
    }

    public int getScaleDeviceType() {
        return prefs.getInt(scaleDeviceTypeKey, 0);
    }

    public void setTargetWeight(double data) {
        // Stored as text under its own key, so 62.5 becomes "62.5"; getTargetWeight parses it
        // back.
        prefs.edit().putString("TARGET_WEIGHT2", data + "").commit();
    }

    public int getSex() {
        return prefs.getInt("SEX", 0);
    }

    public void setThemeColorType(int index) {
        prefs.edit().putInt(themeColorTypeKey, index).commit();
    }

    public double getTargetWeight() {
        // Prefers the text under TARGET_WEIGHT2. If that is absent, it turns the float under
        // TARGET_WEIGHT into text and parses that, with 55.0 used when the float is missing too,
        // so an empty store gives "55.0" and then 55.0. A stored string that is not a number makes
        // parseDouble throw NumberFormatException.
        return Double.parseDouble(prefs.getString("TARGET_WEIGHT2", prefs.getFloat("TARGET_WEIGHT", (float) 55.0) + ""));
    }

    public void setToken(String data) {
        prefs.edit().putString(tokenKey, data).commit();
    }

    public int getThemeColorType() {
        // Defaults to 4, which getThemeColorName maps to "normal".
        return prefs.getInt(themeColorTypeKey, 4);
    }

    public void setToneReminderSwitch(boolean on) {
        prefs.edit().putBoolean(toneReminderSwitchKey, on).commit();
    }

    public String getThemeColorName() {
        String colorName = "normal";
        // Reads the same key and default as getThemeColorType: 0 is gray, 1 pink, 2 green and 3
        // greeny, while 4 or any other value gives normal.
        switch (prefs.getInt(themeColorTypeKey, 4)) {
            case 0:
                colorName = "gray";
                break;
            case 1:
                colorName = "pink";
                break;
            case 2:
                colorName = "green";
                break;
            case 3:
                colorName = "greeny";
                break;
            case 4:
            default:
                colorName = "normal";
                break;
        }
        return colorName;
    }

    public void setUid(String uid) {
        // Logs the value before saving; resetPreferences also goes through here, so a reset logs
        // an empty uid.
        Logger2.log("uid" + uid);
        prefs.edit().putString(uidKey, uid).commit();
    }

    public boolean getToneReminderSwitch() {
        return prefs.getBoolean(toneReminderSwitchKey, true);
    }

    public void setUsername(String data) {
        prefs.edit().putString(usernameKey, data).commit();
    }

    public String getUid() {
        return prefs.getString(uidKey, "");
    }

    public void setUserType(int type) {
        prefs.edit().putInt(userTypeKey, type).commit();
    }

    public String getUsername() {
        return prefs.getString(usernameKey, "");
    }

    public void setWatchScanGuideFirst(boolean first) {
        prefs.edit().putBoolean(watchScanGuideFirstKey, first).commit();
    }

    public int getUserType() {
        return prefs.getInt(userTypeKey, 0);
    }

    public void setWeight(float data) {
        prefs.edit().putFloat(weightKey, data).commit();
    }

    public float getWeight() {
        return prefs.getFloat(weightKey, 0);
    }

    public void setWeightUnit(int data) {
        prefs.edit().putInt("WEIGHT_UNIT", data).commit();
    }

    /**
     * 日语环境下固定返回0，否则返回保存的重量单位（默认0）
     */
    public int getWeightUnit() {
        // A Japanese locale always reports unit 0 whatever is stored; without a context the stored
        // value is used.
        if (appContext != null) {
            String languageStr = appContext.getResources().getConfiguration().locale.getLanguage();
            if (languageStr.equals("ja")) {
                return 0;
            }
        }
        return prefs.getInt("WEIGHT_UNIT", 0);
    }

    public String getWeightUnitLabel() {
        String str = "kg";
        // Goes through getWeightUnit, so a Japanese locale always shows kg.
        switch (getWeightUnit()) {
            case 0:
                str = "kg";
                break;
            case 1:
                str = "lb";
                break;
            case 2:
                str = "斤";
                break;
            default:
                // Any value outside 0 to 2, such as 3 or -1, is labelled st.
                str = "st";
                break;
        }
        return str;
    }

    public boolean getAgreeProtocol() {
        return prefs.getBoolean(isAgreeProtocolKey, false);
    }

    public boolean getAthleteModeSwitch() {
        return prefs.getBoolean(athleteModeSwitchKey, false);
    }

    public boolean getWatchScanGuideFirst() {
        return prefs.getBoolean(watchScanGuideFirstKey, true);
    }
    public void setThirdPartyFacebook(String data) {
        prefs.edit().putString(thirdPartyFacebookKey, data).commit();
    }

    public void setThirdPartyLinkedin(String data) {
        prefs.edit().putString(thirdPartyLinkedinKey, data).commit();
    }

    public void setAge(int data) {
        prefs.edit().putInt("AGE", data).commit();
    }

    public void setAppPrefixId(String data) {
        prefs.edit().putString(appPrefixIdKey, data).commit();
    }

    public void setAthleteModeSwitch(boolean on) {
        prefs.edit().putBoolean(athleteModeSwitchKey, on).commit();
    }

    public void setAutoUpdate(boolean need) {
        prefs.edit().putBoolean("AUTO_UPDATE", need).commit();
    }

    /**
     * 清除账号信息，恢复默认值
     */
    public void resetPreferences() {
        // Each setter commits separately, so the reset is many synchronous writes rather than one
        // transaction. Keys not named here, such as language, theme colour, protocol agreement and
        // scale device type, keep their values.
        setUid("");
        setUidBaby("");
        setPhoneNumber("");
        setPassword("");
        setUsername("");
        setNickname("");
        setEmail("");
        setHeight(0);
        setTargetWeight(0.0f);
        setBirthTimestamp("");
        setSex(0);
        setAge(0);
        setWeightUnit(0);
        // Writes HEIGHT_KG_IN, as setHeightKgIn does; the setHeightKgIn(1) call further down
        // overwrites this 0, so after a reset the height unit reads 1.
        setHeightUnit(0);
        setImgUrl("");
        setAutoUpdate(false);
        setToken("");
        setMainUserId("");
        // After a reset, getFromLogin reads true and getLoginStatus reads false.
        setFromLogin(true);
        setFirstHome(false);
        setBindDevice(false);
        setLoginStatus(false);
        setCompareWeight(0);
        setCommonDetails(0);
        // Stores false, so isFirstLaunch reads false after a reset instead of taking the
        // missing-key default of true.
        setLauncher(false);
        setWeight(0);
        setHeightKgIn(1);
        setToneReminderSwitch(true);
        setFirstEditAfterRegister(false);
    }

    public void setUidBaby(String uid) {
        prefs.edit().putString(uidBabyKey, uid).commit();
    }

    public void setBindDevicePageFirst(boolean first) {
        prefs.edit().putBoolean(bindDevicePageFirstKey, first).commit();
    }

    public int getAge() {
        // Defaults to 24 when nothing is stored; resetPreferences stores 0, so after a reset this
        // returns 0.
        return prefs.getInt("AGE", 24);
    }

    public void setBirthTimestamp(String data) {
        prefs.edit().putString("BIRTH_TIMESTAMP", data).commit();
    }

    public String getAppPrefixId() {
        return prefs.getString(appPrefixIdKey, "");
    }

    public void setCommonDetails(int data) {
        prefs.edit().putInt("COMMON_DETAILS", data).commit();
    }

    public String getUidBaby() {
        return prefs.getString(uidBabyKey, "");
    }

    public void setCompareWeight(float data) {
        prefs.edit().putFloat("COMPARE_WEIGHT", data).commit();
    }

    public boolean getBindDevicePageFirst() {
        return prefs.getBoolean(bindDevicePageFirstKey, false);
    }

    /**
     * 根据用户Id保存信息
     *
     * @param key   保存的key
     * @param value 保存的值
     */
    public void putUserScopedString(String key, String value) {
        // Appends the main user id to the key, so key "list" with main id "42" is stored as
        // "list42"; with no main user, the plain key is used. The id comes through the static
        // instance, not through this object.
        prefs.edit().putString(key + instance.getMainUserId(), value).commit();
    }

    public int getCommonDetails() {
        return prefs.getInt("COMMON_DETAILS", 0);
    }

    public void setEditWeightOrUpperScale(boolean data) {
        prefs.edit().putBoolean(editWeightOrUpperScaleKey, data).commit();
    }

    /**
     * 根据用户Id读取对应信息
     *
     * @param key 保存信息的key
     */
    public String getUserScopedList(String key) {
        // Uses the same key scheme as putUserScopedString and returns the text "[]" when nothing
        // is stored for the current main user.
        return prefs.getString(key + instance.getMainUserId(), "[]");
    }

    public void setEmail(String data) {
        prefs.edit().putString(emailKey, data).commit();
    }

    public boolean getEditWeightOrUpperScale() {
        return prefs.getBoolean(editWeightOrUpperScaleKey, false);
    }

    public void setFirstEditAfterRegister(boolean first) {
        prefs.edit().putBoolean(firstEditAfterRegisterKey, first).commit();
    }

    public String getEmail() {
        return prefs.getString(emailKey, "");
    }

    public void setFirstHome(boolean first) {
        prefs.edit().putBoolean("FIRST_HOME", first).commit();
    }

    public boolean getFirstEditAfterRegister() {
        return prefs.getBoolean(firstEditAfterRegisterKey, false);
    }

    public void setLauncher(boolean first) {
        prefs.edit().putBoolean(launcherKey, first).commit();
    }

    public boolean getLauncher() {
        // A missing value means true, so an empty store reports a first launch until
        // setLauncher(false) is called.
        return prefs.getBoolean(launcherKey, true);
    }

    public void setFromLogin(boolean fromLogin) {
        prefs.edit().putBoolean("FROM_LOGIN", fromLogin).commit();
    }

    public boolean isChannelInitEnabled() {
        return prefs.getBoolean("CHANNEL_INIT_ENABLED", false);
    }

    public boolean getFromLogin() {
        return prefs.getBoolean("FROM_LOGIN", false);
    }

    /** Whether the Wi-Fi newcomer guide is still to be shown; its last page turns it off. */
    public void setShowGuide(boolean show) {
        prefs.edit().putBoolean("show_wifi_guide", show).commit();
    }

    public void setGuideFirstTips(boolean first) {
        prefs.edit().putBoolean(guideFirstTipsKey, first).commit();
    }

    public boolean getGuideFirstTips() {
        return prefs.getBoolean(guideFirstTipsKey, false);
    }

    public void hideGuideFirstTipsView() {
        prefs.edit().putBoolean(guideFirstTipsViewKey, false).commit();
    }

    public boolean getGuideFirstTipsView() {
        return prefs.getBoolean(guideFirstTipsViewKey, true);
    }

    public void setHeight(float data) {
        prefs.edit().putFloat("HEIGHT", data).commit();
    }

    public float getHeight() {
        // Defaults to 168 when unset; after resetPreferences it reads 0.
        return prefs.getFloat("HEIGHT", 168);
    }

    public void setHeightKgIn(int data) {
        prefs.edit().putInt(heightKgInKey, data).commit();
    }

    /**
     * 日语环境下固定返回1（cm），否则返回保存的身高单位（默认1）
     */
    public int getHeightKgIn() {
        if (appContext != null) {
            String languageStr = appContext.getResources().getConfiguration().locale.getLanguage();
            if (languageStr.equals("ja")) {
                return 1;
            }
        }
        // A missing value gives 1, which getHeightUnitLabel shows as cm.
        return prefs.getInt(heightKgInKey, 1);
    }

    public void setHeightUnit(int data) {
        // Uses the same key as setHeightKgIn, so the two setters overwrite each other.
        prefs.edit().putInt(heightKgInKey, data).commit();
    }

    public String getHeightUnitLabel() {
        if (getHeightKgIn() == 1) {
            return "cm";
        }
        // Any value other than 1, such as 0, takes its label from the ft_in string resource; this
        // needs appContext to be non-null.
        return appContext.getResources().getString(R.string.ft_in);
    }

    public void setBindDevice(boolean bindDevice) {
        prefs.edit().putBoolean("BIND_DEVICE", bindDevice).commit();
    }

    public String getImgUrl() {
        // With no stored url, this returns a fixed avatar name rather than a url.
        return prefs.getString(imgUrlKey, "family_img_avatar_female");
    }

    public void setImgUrl(String data) {
        prefs.edit().putString(imgUrlKey, data).commit();
    }

    public void setAgreeProtocol(boolean isAgree) {
        prefs.edit().putBoolean(isAgreeProtocolKey, isAgree).commit();
    }

    public boolean getSamsungHealthSwitch() {
        return prefs.getBoolean(samsungHealthSwitchKey, false);
    }

    public void setLanguage(String str) {
        prefs.edit().putString(languageKey, str).commit();
    }

    public String getLanguageCode() {
        // The code comes from AppUtils, and the Logger2 line records it on each call.
        String str = AppUtils.getLanguageCode(appContext);
        Logger2.log("====str:" + str);
        String languageCode;
        // Maps the code to a numeric string from 1 to 15; plain "zh", "zh-HK" and any unlisted
        // code give "0".
        switch (str) {
            case "en":
                languageCode = "1";
                break;
            case "de":
                languageCode = "2";
                break;
            case "ja":
                languageCode = "3";
                break;
            case "fr":
                languageCode = "4";
                break;
            case "es":
                languageCode = "5";
                break;
            case "it":
                languageCode = "6";
                break;
            case "ru":
                languageCode = "7";
                break;
            case "pt":
                languageCode = "8";
                break;
            case "ko":
                languageCode = "9";
                break;
            case "zh-TW":
                languageCode = "10";
                break;
            case "ar":
                languageCode = "11";
                break;
            case "pl":
                languageCode = "12";
                break;
            case "hu":
                languageCode = "13";
                break;
            case "cs":
                languageCode = "14";
                break;
            case "vi":
                languageCode = "15";
                break;
            default:
                languageCode = "0";
                break;
        }
        return languageCode;
    }

    public void setLastVersionCode(int code) {
        prefs.edit().putInt(lastVersionCodeKey, code).commit();
    }

    public String getLanguage() {
        // The default is computed from the current language on every call, even when a stored
        // value exists, because Java evaluates the argument first.
        return prefs.getString(languageKey, getDefaultLanguageName());
    }

    public void setLoginStatus(boolean loginStatus) {
        prefs.edit().putBoolean("LOGIN_STATUS", loginStatus).commit();
    }

    /**
     * 获取手机使用的语言设置
     *
     * @return 当前语言环境
     */
    public String getDefaultLanguageName() {
        String str = AppUtils.getLanguageCode(appContext);
        String lg;
        // default shares the English branch, so unlisted codes fall back to English; zh-TW and
        // zh-HK both give the traditional Chinese name.
        switch (str) {
            case "en":
            default:
                lg = "English";
                break;
            case "de":
                lg = "Deutsch";
                break;
            case "ja":
                lg = "日本語";
                break;
            case "fr":
                lg = "Français";
                break;
            case "es":
                lg = "Español";
                break;
            case "it":
                lg = "Italiano";
                break;
            case "ru":
                lg = "Русский";
                break;
            case "pt":
                lg = "Português";
                break;
            case "ko":
                lg = "한국어";
                break;
            case "zh-TW":
                lg = "中文(繁體)";
                break;
            case "zh":
                lg = "中文(简体)";
                break;
            case "ar":
                lg = "عربى";
                break;
            case "pl":
                lg = "Polskie";
                break;
            case "hu":
                lg = "Magyar";
                break;
            case "cs":
                lg = "čeština";
                break;
            case "vi":
                lg = "Vietnamese";
                break;
            case "zh-HK":
                lg = "中文(繁體)";
                break;
        }
        return lg;
    }

    public void setMainUserId(String mainUserId) {
        prefs.edit().putString("MAIN_USER_ID", mainUserId).commit();
    }

    public int getLastVersionCode() {
        return prefs.getInt(lastVersionCodeKey, 0);
    }

    public void setNickname(String data) {
        prefs.edit().putString(nicknameKey, data).commit();
    }

    public boolean getLoginStatus() {
        return prefs.getBoolean("LOGIN_STATUS", false);
    }

    public void setPassword(String data) {
        prefs.edit().putString(passwordKey, data).commit();
    }

    /*
     * The names below are the ones the screens call; each reads or writes the value kept above
     * under its own name.
     */

    public static UserPrefs from(Context context) {
        // Returns the same object as getInstance(context).
        return getInstance(context);
    }

    /**
     * Reads the file again, e.g. after another part of the app has written it.
     */
    public void load() {
        // Reassigns the shared static field from the same file name; it dereferences appContext,
        // so this instance must have been built with a context.
        prefs = appContext.getSharedPreferences(prefsNameKey, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // getCurrentUserId, setCurrentUid and setCurrentUserId below also read or write this same
        // UID key.
        return getUid();
    }

    public String getCurrentUserId() {
        return getUid();
    }

    public void setCurrentUid(String uid) {
        setUid(uid);
    }

    public void setCurrentUserId(String uid) {
        setUid(uid);
    }

    public String getMainUid() {
        return getMainUserId();
    }

    public boolean isLoggedIn() {
        return getLoginStatus();
    }

    public boolean isLogin() {
        return getLoginStatus();
    }

    public void setLoggedIn(boolean loggedIn) {
        setLoginStatus(loggedIn);
    }

    /**
     * Neither logged in nor any local main user: the app was opened straight into the login.
     */
    public boolean isGuestMode() {
        // Logged out with MAIN_USER_ID "" gives true, while logged out with main id "42" gives
        // false.
        return !getLoginStatus() && TextUtils.isEmpty(getMainUserId());
    }

    /**
     * Cleared after the first successful login; isRemembered is true from then on.
     */
    public void setLoginFirst(boolean first) {
        prefs.edit().putBoolean("LOGIN_FIRST", first).commit();
    }

    public boolean isRemembered() {
        // LOGIN_FIRST defaults to true and is inverted here, so this returns false until
        // setLoginFirst(false) is stored.
        return !prefs.getBoolean("LOGIN_FIRST", true);
    }

    public boolean isFirstLaunch() {
        // Forwards to getLauncher, so the default is true.
        return getLauncher();
    }

    public void setFirstLaunch(boolean first) {
        setLauncher(first);
    }

    public void setNewUserFlow(boolean newUser) {
        // Stores the value under the bind-device-page-first key, so getBindDevicePageFirst reads
        // it back.
        setBindDevicePageFirst(newUser);
    }

    public void setAccount(String account) {
        // The account is kept under the email key, so getAccountName and getEmail return the same
        // value.
        setEmail(account);
    }

    public String getAccountName() {
        return getEmail();
    }

    public String getNickName() {
        return getNickname();
    }

    public String getHeadImageUrl() {
        return getImgUrl();
    }

    public String getLanguageName() {
        return getLanguage();
    }

    public int getThemeColorIndex() {
        return getThemeColorType();
    }

    public void setThemeColorIndex(int index) {
        setThemeColorType(index);
    }

    public int getUserAge() {
        return getAge();
    }

    public int getUserSex() {
        return getSex();
    }

    public int getWeightUnitIndex() {
        return getWeightUnit();
    }

    /**
     * The height unit: 1 centimetres, 0 feet and inches.
     */
    public int getHeightUnit() {
        return getHeightKgIn();
    }

    public boolean isSamsungHealthAuthorized() {
        // Both Samsung Health methods read the same switch, which defaults to false.
        return getSamsungHealthSwitch();
    }

    public boolean isSamsungHealthSwitch() {
        return getSamsungHealthSwitch();
    }

    public boolean isWatchScanGuideFirst() {
        return getWatchScanGuideFirst();
    }

    public void clear() {
        // clear and clearUserData both run resetPreferences, and neither removes the file's other
        // keys.
        resetPreferences();
    }

    public void clearUserData() {
        resetPreferences();
    }

    /** The uid the baby screens work on: the chosen baby's. */
    public String getCurrentUid() {
        // Unlike getCurrentUserId, which reads UID, this reads UID_BABY.
        return getUidBaby();
    }
}
