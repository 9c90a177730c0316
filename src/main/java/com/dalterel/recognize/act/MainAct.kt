/*
 * Hosts two pages in a pager fed by MainAdapter. The bottom navigation sends nav_home to page 0
 * and every other item to page 1, and a RatingPromptTask runs on a new thread once the layout is
 * set.
 */
package com.dalterel.recognize.act

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.listener.RatingPromptTask
import com.dalterel.recognize.R
import com.dalterel.recognize.adapter.MainAdapter
import com.dalterel.recognize.databinding.ActMainBinding

class MainAct : BaseActivity() {
    lateinit var binding: ActMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_main)
        binding.contentPager.adapter = MainAdapter(supportFragmentManager)
        binding.bottomNav.setOnItemSelectedListener {
            binding.contentPager.currentItem = if (it.itemId == R.id.nav_home) 0 else 1
            // Returning true lets the navigation mark the tapped item as selected.
            true
        }
        // 评分检查是网络请求，放到子线程
        Thread(RatingPromptTask(this)).start()
    }

    override fun onClicks(v: View?) {
    }
}
