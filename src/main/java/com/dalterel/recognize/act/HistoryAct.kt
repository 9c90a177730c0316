/*
 * Reads a serialized result list and a photo location from the intent and loads the photo with
 * Glide. It pages the results through a ViewPagerAdapter built with true as its third argument,
 * where ResultAct passes false; the back image closes the screen.
 */
package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.dalterel.recognize.R
import com.dalterel.recognize.adapter.ViewPagerAdapter
import com.dalterel.recognize.bean.ResultContentBean
import com.dalterel.recognize.databinding.ActHistoryBinding

/**
 * Shows a saved history entry: its photo and its results, without the back_press items.
 */
class HistoryAct : BaseActivity() {
    private lateinit var binding: ActHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_history)
        // A missing resultList extra makes the cast throw, because null cannot become the non-null
        // list type.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val results = intent.getSerializableExtra("resultList") as ArrayList<ResultContentBean>
        Glide.with(this).load(intent.getStringExtra("bitmap")).into(binding.photoImage)
        // Plant mode follows the first result, and an empty list falls back to true.
        val ifPlant = results.firstOrNull()?.ifPlant ?: true
        val adapter = ViewPagerAdapter(this, ifPlant, true)
        binding.pager.adapter = adapter
        adapter.setList(results)
        binding.backImage.setOnClickListener(this)
    }

    override fun onClicks(v: View?) {
        if (v == binding.backImage) {
            onBackPressed()
        }
    }
}
