/*
 * Handles a click in the given dialog. If some app can open market: links, it opens this app's
 * store page in a new task and records "isReview" as true in the MMKV store "user". Otherwise it
 * shows the no_market_app toast. Either way the dialog is dismissed last.
 */
package app.listener

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.dalterel.recognize.BaseApp
import com.dalterel.recognize.R
import com.dalterel.recognize.act.MainAct
import com.tencent.mmkv.MMKV

class DialogMarketClickListener(val activity: MainAct, val dialog: Dialog): View.OnClickListener {
    override fun onClick(v: View?) {

        val uri = Uri.parse("market://details?id=android.browser")
        val intent = Intent()
        intent.data = uri

        // Only whether a handler exists for the probe URI is checked; MATCH_DEFAULT_ONLY limits
        // this to activities accepting the default category, as startActivity needs.
        val marketExists = activity.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).isNotEmpty()

        if (marketExists) {
            val isHuawei = "google" == "huawei"
            val uri = Uri.parse("market://details?id=" + BaseApp.application.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                if (isHuawei) {
                    intent.setPackage("com.huawei.appmarket")
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.startActivity(intent)
            }
            // Written once startActivity returns; nothing here confirms what the user did on the
            // store page.
            val mmkv = MMKV.mmkvWithID("user")
            mmkv?.encode("isReview", true)
        }
        else {
            Toast.makeText(
                activity, activity.getString(R.string.no_market_app),
                Toast.LENGTH_SHORT
            ).show()
        }

        dialog.dismiss()
    }
}
