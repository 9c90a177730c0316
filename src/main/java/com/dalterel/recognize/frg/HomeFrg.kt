/*
 * Home fragment that lists saved history grouped by time and opens CameraAct in one of two modes.
 * loadHistory reads a JSON list of HistoryBean from the MMKV store "user", groups its indices by
 * time into PosBean entries and hands both lists to HomeAdapter. It runs when the view is created
 * and again whenever an "Add_History" or "REFRESH_HOME" event carries true. A click on either
 * layout sets plantMode first; requestPermissionsAndOpenCamera then launches CameraAct directly or
 * requests permissions, and onRequestPermissionsResult reads the same plantMode to launch it.
 */
package com.dalterel.recognize.frg

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalterel.recognize.R
import com.dalterel.recognize.act.CameraAct
import com.dalterel.recognize.adapter.HomeAdapter
import com.dalterel.recognize.bean.HistoryBean
import com.dalterel.recognize.bean.PosBean
import com.dalterel.recognize.databinding.FrgHomeBinding
import com.tencent.mmkv.MMKV
import app.base.util.common.tools.UriUtils
import pub.devrel.easypermissions.AppSettingsDialog

class HomeFrg : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls rely on the view
     * existing.
     */
    private var binding: FrgHomeBinding? = null
    /**
     * Links the request to its result; onRequestPermissionsResult acts only on this code.
     */
    private val permissionRequestCode = 103
    /**
     * True after a right-layout click and false after a left one; it is sent to CameraAct as the
     * startCamera extra.
     */
    private var plantMode = true

    /**
     * Launches CameraAct at once when storage-write and camera permissions are both held;
     * otherwise it requests only the missing ones and leaves the launch to
     * onRequestPermissionsResult.
     */
    fun requestPermissionsAndOpenCamera() {
        // Runtime permission checks exist only from API 23 (M); on earlier versions the else
        // branch launches directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionList = ArrayList<String>()
            // With no attached activity, let yields null, which is not PERMISSION_GRANTED, so the
            // permission is still added to the list.
            if (activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) } != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (activity?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) } != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA)
            }
            if (permissionList.size > 0) {
                requestPermissions(permissionList.toTypedArray(), permissionRequestCode)
            } else {
                // Both branches pass plantMode through the same extra, so CameraAct decides the
                // mode.
                if (plantMode) {
                    startActivity(
                        Intent(activity, CameraAct::class.java)
                            .putExtra("startCamera", plantMode)
                    )
                } else {
                    startActivity(
                        Intent(activity, CameraAct::class.java)
                            .putExtra("startCamera", plantMode)
                    )
                }
            }
        } else {
            if (plantMode) {
                startActivity(
                    Intent(activity, CameraAct::class.java)
                        .putExtra("startCamera", plantMode)
                )
            } else {
                startActivity(
                    Intent(activity, CameraAct::class.java)
                        .putExtra("startCamera", plantMode)
                )
            }
        }

    }

    /**
     * Rebuilds the list from storage on every call, creating a new HomeAdapter each time.
     */
    fun loadHistory(){
        var timeList = ArrayList<String>()
        var mmkv = MMKV.mmkvWithID("user")
        val historyJsonStr = mmkv?.getString("historyBean", "")
        // A missing or empty stored string gives an empty list, so posList stays empty and
        // imageView is shown.
        var arrayList: List<HistoryBean> = if (!TextUtils.isEmpty(historyJsonStr)) {
            Gson().fromJson(historyJsonStr, object : TypeToken<ArrayList<HistoryBean>>() {}.type)
        } else {
            ArrayList<HistoryBean>()
        }
        for (h in 0 until arrayList.size) {
            timeList.add(arrayList[h].time)
        }
        // Distinct times in first-seen order; for example, times [A, B, A] become [A, B].
        val newTimeList = ArrayList(LinkedHashSet(timeList))
        val indexList = ArrayList<Int>()
        val posList = ArrayList<PosBean>()
        // group the history indices by their time
        for (i in 0 until newTimeList.size) {
            for (j in 0 until timeList.size) {
                if (timeList[j] == newTimeList[i]) {
                    indexList.add(j)
                }
            }
            if (indexList.size > 0) {
                // Cloned because indexList is cleared and reused for the next time value.
                posList.add(PosBean(newTimeList[i], indexList.clone() as ArrayList<Int>))
            }

            indexList.clear()
        }
        // The adapter receives the full history list, and the positions added below index into it;
        // the cast holds because both the TypeToken branch and the fallback produce an ArrayList.
        val homeAdapter = activity?.let { HomeAdapter(it, it, arrayList as ArrayList<HistoryBean>) }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = homeAdapter
        homeAdapter?.clear()

        homeAdapter?.addAll(posList)
        // imageView serves as the empty-state view and is visible only when no grouped history
        // exists.
        if (posList.size > 0) {
            binding!!.imageView.visibility = View.GONE
        } else {
            binding!!.imageView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgHomeBinding.inflate(layoutInflater, container, false)
        binding!!.rightLayout.setOnClickListener(this)
        binding!!.leftLayout.setOnClickListener(this)
        loadHistory()
        // Both observers are tied to viewLifecycleOwner, so they follow the same lifetime as the
        // view binding they refresh.
        LiveEventBus.get("Add_History", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it == true) {
                loadHistory()
            }
        }
        LiveEventBus.get("REFRESH_HOME", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it == true) {
                loadHistory()
            }
        }
        return binding!!.root
    }

    override fun onClick(v: View?) {
        if (!UriUtils.isValidClick()) {
            return
        }
        if (v == binding!!.rightLayout) {
            // plantMode is set before the request so the permission result knows which mode to
            // open.
            plantMode = true
            requestPermissionsAndOpenCamera()
        } else if (v == binding!!.leftLayout) {
            plantMode = false
            requestPermissionsAndOpenCamera()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes, and the empty results of an interrupted request, are
        // ignored here.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            // A single denied permission shows the app-settings dialog and returns without
            // launching the camera.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    AppSettingsDialog.Builder(this)
                        .setTitle(resources.getString(R.string.permission_necessary))
                        .setRationale(resources.getString(R.string.open_camera_permissoin))
                        .setThemeResId(R.style.SettingsDialogTheme)
                        .setNegativeButton(null)
                        .setRequestCode(106)
                        .build()
                        .show()
                    return
                }
            }
            if (plantMode) {
                startActivity(
                    Intent(activity, CameraAct::class.java)
                        .putExtra("startCamera", plantMode)
                )
            } else {
                startActivity(
                    Intent(activity, CameraAct::class.java)
                        .putExtra("startCamera", plantMode)
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }
}
