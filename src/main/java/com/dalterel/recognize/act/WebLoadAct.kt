/*
 * Displays a web page under a title bar, taking the title and url from intent extras such as those
 * SplashAct's spans send; the back image leaves through onBackPressed.
 */
package com.dalterel.recognize.act

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.dalterel.recognize.R
import com.dalterel.recognize.databinding.ActWebLoadBinding

class WebLoadAct : BaseActivity() {
    private lateinit var viewBinding: ActWebLoadBinding

    override fun onClicks(v: View?) {
        if (v == viewBinding.backImage) {
            this.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActWebLoadBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The activity itself is the click listener; onClicks checks the view and reacts only to
        // backImage.
        viewBinding.backImage.setOnClickListener(this)

        //支持javascript
        viewBinding.webMain.settings.javaScriptEnabled = true

        viewBinding.webMain.webChromeClient = WebChromeClient()

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        viewBinding.webMain.webViewClient = WebViewClient()

        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        viewBinding.titleText.text = title

        // With no url extra nothing is loaded and only the title shows.
        url?.let { viewBinding.webMain.loadUrl(it) }

        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
    }

}
