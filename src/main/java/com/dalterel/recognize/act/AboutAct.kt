/*
 * Shows the about layout. Its back button uses the activity as its click listener, and the click
 * closes the screen.
 */
package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalterel.recognize.R
import com.dalterel.recognize.databinding.ActAboutBinding

class AboutAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActAboutBinding>(this, R.layout.act_about)
        findViewById<View>(R.id.about_back_button).setOnClickListener(this)
    }

    // 返回
    override fun onClicks(v: View?) {
        // Only the back button registers this listener, so any click here means go back.
        onBackPressed()
    }
}
