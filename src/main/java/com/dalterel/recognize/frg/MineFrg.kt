/*
 * Menu fragment whose rows open the contact and about screens or show the privacy policy and user
 * agreement in WebLoadAct. onCreateView inflates the binding and registers this fragment as the
 * click listener for all five rows. onClick first lets UriUtils.isValidClick() veto the click,
 * then routes by comparing the clicked view with each row. The two web pages pass WebLoadAct a
 * "title" extra from string resources and a "url" extra whose language parameter follows
 * BaseApp.isChinese.
 */
package com.dalterel.recognize.frg

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalterel.recognize.BaseApp
import com.dalterel.recognize.R
import com.dalterel.recognize.act.AboutAct
import com.dalterel.recognize.act.ContactAct
import com.dalterel.recognize.act.WebLoadAct
import com.dalterel.recognize.databinding.FrgMineBinding
import app.base.util.common.tools.UriUtils

class MineFrg: BaseFragment(), View.OnClickListener {
    private var binding: FrgMineBinding? = null // 定义一个可空的Binding对象

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is inflated for each view, replacing any earlier one.
        binding = FrgMineBinding.inflate(layoutInflater, container, false)
        binding!!.headerLayout.setOnClickListener(this)
        binding!!.contactLayout.setOnClickListener(this)
        binding!!.aboutLayout.setOnClickListener(this)
        binding!!.privacyLayout.setOnClickListener(this)
        binding!!.agreementLayout.setOnClickListener(this)
        return binding!!.root
    }

    /**
     * The binding is released when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Rows are told apart by view identity, since one listener serves all five.
     */
    override fun onClick(v: View?) {
        if (!UriUtils.isValidClick()) {
            return
        }
        if (v == binding!!.headerLayout) {

        } else if (v == binding!!.contactLayout) {
            startActivity(
                Intent(activity, ContactAct::class.java)
            )
        } else if (v == binding!!.aboutLayout) {
            startActivity(
                Intent(activity, AboutAct::class.java)
            )
        } else if (v == binding!!.privacyLayout) {
            try {
                // BaseApp.isChinese selects language=zh, and anything else gets language=en; the
                // rest of the URL is the same.
                val intent = if (BaseApp.isChinese) {
                    Intent(activity, WebLoadAct::class.java)
                        .putExtra("title", getString(R.string.soft_privacy))
                        .putExtra("url", "https://privacy.app.example/app/privacy?name=general_things&os=android&language=zh&channelNo=12")
                } else {
                    Intent(activity, WebLoadAct::class.java)
                        .putExtra("title", getString(R.string.soft_privacy))
                        .putExtra("url", "https://privacy.app.example/app/privacy?name=general_things&os=android&language=en&channelNo=12")
                }
                startActivity(intent)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else if (v == binding!!.agreementLayout) {
            try {
                // Same language choice as the privacy row, but for the user-agreement page and the
                // soft_license title.
                val intent = if (BaseApp.isChinese){
                    Intent(activity, WebLoadAct::class.java)
                        .putExtra("title", getString(R.string.soft_license))
                        .putExtra("url", "https://privacy.app.example/app/userAgreement?name=general_things&os=android&language=zh&channelNo=12")
                } else {
                    Intent(activity, WebLoadAct::class.java)
                        .putExtra("title", getString(R.string.soft_license))
                        .putExtra("url", "https://privacy.app.example/app/userAgreement?name=general_things&os=android&language=en&channelNo=12")
                }
                startActivity(intent)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
    }
}
