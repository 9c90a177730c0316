package com.dalterel.recognize.act

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base screen that is its own click listener and hands every click to onClicks.
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        onClicks(v)
    }

    /**
     * Receives every click, including a null view; subclasses tell the views apart themselves.
     */
    abstract fun onClicks(v: View?)
}
