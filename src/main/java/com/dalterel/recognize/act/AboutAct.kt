package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dalterel.recognize.R
import com.dalterel.recognize.databinding.ActAboutBinding

class AboutAct : BaseActivity() {
    private lateinit var binding: ActAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_about)
        findViewById<View>(R.id.about_back_button).setOnClickListener(this)
    }

    override fun onClicks(v: View?) {
        onBackPressed()
    }
}
