/*
 * Shows the launch screen. On the first run recorded in the "user" MMKV store, it also shows a
 * consent dialog that cannot be dismissed, with two tappable spans in its text. On later runs it
 * schedules SplashToMainTask 100 ms later on the main thread instead. Each span picks a Chinese or
 * English page from BaseApp.isChinese and opens it in WebLoadAct, passing a title and a url as
 * intent extras. The two dialog buttons get listeners built from the dialog and this activity, so
 * whatever happens after the choice runs in those listeners.
 */
package com.dalterel.recognize.act

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.dalterel.recognize.BaseApp
import com.dalterel.recognize.R
import com.dalterel.recognize.databinding.ActSplashBinding
import com.tencent.mmkv.MMKV
import app.base.util.common.tools.UriUtils
import app.listener.SplashAgreeClickListener
import app.listener.SplashDisagreeClickListener
import app.listener.SplashToMainTask

class SplashAct : BaseActivity() {
    private lateinit var binding: ActSplashBinding

    companion object {
        // 默认值0
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UriUtils.initWindowStyle(this, DEFAULT_FLAG, null)

        val kv = MMKV.mmkvWithID("user")
        // kv may be null; then the safe call yields null, the comparison with true fails and the
        // splash goes straight to the delayed task. A missing "first" key reads as true, so a
        // fresh install shows the dialog.
        if (kv?.getBoolean("first", true) == true) {
            val privacyDialog = Dialog(this, R.style.dialog)
            privacyDialog.setContentView(R.layout.dialog_policy)
            // Back presses and outside taps cannot close the dialog, so the user must press one of
            // its two buttons.
            privacyDialog.setCancelable(false)
            val privacyText: AppCompatTextView = privacyDialog.findViewById(R.id.tv_content)
            // A transparent highlight hides the background flash a TextView draws on a tapped
            // span.
            privacyText.highlightColor = ContextCompat.getColor(this, R.color.transparent)
            val ss = SpannableStringBuilder(resources.getString(R.string.privacy_text))

            // Each span starts at the first index of its marker text and has a fixed length: 6
            // chars in the Chinese branch, 16 and 17 in the English one. privacy_text must contain
            // each marker with enough text after it; if a marker is absent, indexOf gives -1 and
            // setSpan throws.
            if (BaseApp.isChinese) {
                ss.setSpan(
                    UserAgreementSpan(this),
                    ss.toString().indexOf("《用户", 0),
                    ss.toString().indexOf("《用户", 0) + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    PrivacyPolicySpan(this),
                    ss.toString().indexOf("《隐私", 0),
                    ss.toString().indexOf("《隐私", 0) + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                ss.setSpan(
                    UserAgreementSpan(this),
                    ss.toString().indexOf("《User", 0),
                    ss.toString().indexOf("《User", 0) + 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    PrivacyPolicySpan(this),
                    ss.toString().indexOf("《Privacy", 0),
                    ss.toString().indexOf("《Privacy", 0) + 17,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod the TextView does not pass touches to
            // ClickableSpan.onClick, so the spans would draw but not respond.
            privacyText.movementMethod = LinkMovementMethod.getInstance()
            privacyText.text = ss

            // Both listeners receive the dialog and this activity; since the dialog is not
            // cancelable, these buttons are the only way to leave it.
            privacyDialog.findViewById<View>(R.id.policy_cancel).setOnClickListener(
                SplashAgreeClickListener(
                    privacyDialog,
                    this
                )
            )
            privacyDialog.findViewById<View>(R.id.policy_ok).setOnClickListener(
                SplashDisagreeClickListener(
                    privacyDialog,
                    this
                )
            )

            privacyDialog.show()
        } else {
            // Returning users skip the dialog; SplashToMainTask runs 100 ms later on the main
            // looper and holds this activity until then.
            Handler(Looper.getMainLooper()).postDelayed(SplashToMainTask(this), 100)

        }
    }

    override fun onClicks(v: View?) {

    }

    /**
     * Clickable span over the user agreement marker. On tap it opens WebLoadAct with the agreement
     * title and a URL whose language parameter follows BaseApp.isChinese, read at tap time rather
     * than when the span was built.
     */
    class UserAgreementSpan(private val activity: Activity) : ClickableSpan() {

        override fun onClick(widget: View) {
            try {
                if (BaseApp.isChinese) {
                    activity.startActivity(
                        Intent(
                            activity,
                            WebLoadAct::class.java
                        ).putExtra("title", activity.resources?.getString(R.string.agreement_text))
                            .putExtra(
                                "url",
                                "https://privacy.vendor.example/app/userAgreement?name=general_things&os=android&language=zh&channelNo=12"
                            )
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            WebLoadAct::class.java
                        ).putExtra("title", activity.resources?.getString(R.string.agreement_text))
                            .putExtra(
                                "url",
                                "https://privacy.vendor.example/app/userAgreement?name=general_things&os=android&language=en&channelNo=12"
                            )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Only PackageManager.NameNotFoundException is caught; the error is printed and
                // logged under the FATAL tag, and any other exception from startActivity
                // propagates.
                e.printStackTrace()
                LogUtils.e("FATAL", e)
            }
        }

        /**
         * Only the text color is set and super is not called, so the default ClickableSpan
         * underline and link color are not applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity, R.color.blue)
        }
    }

    /**
     * Same flow as UserAgreementSpan but with the policy title and the privacy page; its catch
     * only prints the stack trace, without LogUtils.
     */
    class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
        override fun onClick(widget: View) {
            try {
                if (BaseApp.isChinese) {
                    activity.startActivity(
                        Intent(
                            activity,
                            WebLoadAct::class.java
                        ).putExtra("title", activity.resources?.getString(R.string.policy_text))
                            .putExtra(
                                "url",
                                "https://privacy.vendor.example/app/privacy?name=general_things&os=android&language=zh&channelNo=12"
                            )
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            WebLoadAct::class.java
                        ).putExtra("title", activity.resources?.getString(R.string.policy_text))
                            .putExtra(
                                "url",
                                "https://privacy.vendor.example/app/privacy?name=general_things&os=android&language=en&channelNo=12"
                            )
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * As in the agreement span, no underline is drawn, only the blue color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(activity, R.color.blue)
        }
    }
}
