/*
 * Stores the application in a static field at startup, flags a Chinese device language and
 * initialises MMKV for later store lookups.
 */
package com.dalterel.recognize

import android.app.Application
import com.tencent.mmkv.MMKV
import java.util.Locale

class BaseApp : Application() {
    companion object {
        lateinit var application: BaseApp

        // 设备语言是否为中文
        var isChinese = false
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        isChinese = Locale.getDefault().language == Locale.CHINESE.language
        MMKV.initialize(this)
    }
}
