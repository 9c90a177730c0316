/*
 * Reads the result list, the photo location and a plant flag from the intent and shows the photo
 * with Glide. It hands the list to a ViewPagerAdapter built with false as its third argument; the
 * back image closes the screen.
 */
package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.dalterel.recognize.R
import com.dalterel.recognize.adapter.ViewPagerAdapter
import com.dalterel.recognize.bean.ResultContentBean
import com.dalterel.recognize.databinding.ActResultBinding

/**
 * Shows the photo and the recognition results that CameraResultObserver hands over.
 */
class ResultAct : BaseActivity() {
    private lateinit var binding: ActResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_result)
        // Callers must always put resultList, since a missing extra makes this cast throw.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val results = intent.getSerializableExtra("resultList") as ArrayList<ResultContentBean>
        Glide.with(this).load(intent.getStringExtra("bitmap")).into(binding.resultImage)
        // Unlike HistoryAct, the plant mode comes from its own extra here, and it is true when
        // that extra is absent.
        val adapter = ViewPagerAdapter(this, intent.getBooleanExtra("ifPlant", true), false)
        binding.resultPager.adapter = adapter
        adapter.setList(results)
        binding.backImage.setOnClickListener(this)
    }

    override fun onClicks(v: View?) {
        if (v == binding.backImage) {
            onBackPressed()
        }
    }
}
