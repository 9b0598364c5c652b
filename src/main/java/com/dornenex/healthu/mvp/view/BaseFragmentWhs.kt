/*
 * Base fragment that inflates the subclass layout, calls initTopBar on it, and later runs initView
 * then initData once the view exists. It loads user preferences on attach, checks camera
 * permission through overridable callbacks, and wraps activity start and finish calls so an
 * ActivityAnimType pair can be applied.
 */
package com.dornenex.healthu.mvp.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dornenex.healthu.mvp.anim.ActivityAnimType
import unnamed.Logger2
import unnamed.UserPrefs

abstract class BaseFragmentWhs: Fragment() {

    /**
     * Request code passed with the camera permission request in checkCameraPermission.
     */
    val PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1000

    var rootView: View? = null
    /**
     * Null until onAttach runs.
     */
    var settingManager: UserPrefs? = null
    var TAG = javaClass.simpleName
    var permissions_camera = arrayOf(Manifest.permission.CAMERA)


    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 子类初始化
     */
    abstract fun initView()

    /**
     * 数据加载初始化
     */
    abstract fun initData()


    open fun initTopBar(view: View){

    }

    /**
     * Called once for each camera permission that is already granted.
     */
    open fun havePermissionCallBack(permissions:String?){}

    open fun noHavePermissionCallBack(permissions:String?){}

    /**
     * 检查照相的权限
     */
    open fun checkCameraPermission() {
        // Splits the camera permissions: granted ones fire havePermissionCallBack at once, missing
        // ones are gathered and requested together in one call.
        var permissionList = ArrayList<String>()
        for (permission in permissions_camera) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionList.add(permission)
            }else{
                havePermissionCallBack(permission)
            }
        }
        if (permissionList.size > 0) {
            val requestPermissin = permissionList.toTypedArray()
            if (requestPermissin.size > 0) {
                requestPermissions(requestPermissin, PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION)
            }
        }
    }

    fun clickEventCallBack(tag:String){
        Logger2.log("Event tag = $tag")
        if(!TextUtils.isEmpty(tag)){
            if(tag.startsWith("ST",false)){
            }
        }

    }

    /**
     * The transition is applied after finish so it governs the closing animation.
     */
    fun finishView(animType: ActivityAnimType?=null){
        activity?.finish()
        if(animType!=null){
            activity?.overridePendingTransition(animType.enterAnim,animType.exitAnim)
        }
    }

    fun navigate(intent: Intent, animType: ActivityAnimType? = null) {
        startActivity(intent)
        if (animType != null) {
            activity?.overridePendingTransition(animType.enterAnim, animType.exitAnim)
        }

    }

    /**
     * Starts the next screen first, then finishes the hosting activity.
     */
    fun navigateAndFinish(intent: Intent, animType: ActivityAnimType? = null) {
        startActivity(intent)
        if (animType != null) {
            activity?.overridePendingTransition(animType.enterAnim, animType.exitAnim)
        }

        activity?.finish()
    }

    fun navigateForResult(
        intent: Intent,
        requestCode: Int,
        animType: ActivityAnimType? = null
    ) {
        // The result arrives through the fragment's onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode)
        if (animType != null) {
            activity?.overridePendingTransition(animType.enterAnim, animType.exitAnim)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        settingManager = UserPrefs.getInstance(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A layout id of 0 logs a message, finishes the activity and returns a null view.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), null)
            // initTopBar receives the inflated view before onCreateView returns it.
            initTopBar(rootView!!)
        }else{
            Logger2.log(TAG,"没有设置布局资源")
            activity?.finish()
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onCreateView returns a view, so initView and initData can use rootView; initView
     * always runs before initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

}
