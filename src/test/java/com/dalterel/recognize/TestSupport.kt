package com.dalterel.recognize

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, waiting for background threads up to 15 s. */
fun idleUntil(condition: () -> Boolean) {
    // 750 tries × 20 ms sleep = 15 s. Idling first lets main-thread work posted from background
    // threads run before each check.
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    // Fails with a message once the time is up, instead of returning quietly.
    assertTrue("condition not reached", condition())
}

/** Waits out the 500 ms in which the app drops a second tap; its clock is the real one. */
fun nextTapWindow() = Thread.sleep(510)
