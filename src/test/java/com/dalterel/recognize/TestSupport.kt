package com.dalterel.recognize

import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, waiting for background threads up to 15 s. */
fun idleUntil(condition: () -> Boolean) {
    repeat(750) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("condition not reached", condition())
}

/** Moves the clock past every earlier test's taps, so that the first tap of a test counts. */
private var clock = 1_000_000_000L

fun nextTapWindow() {
    clock += 1_000_000L
    SystemClock.setCurrentTimeMillis(clock)
}
