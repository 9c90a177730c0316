/*
 * Robolectric tests of SplashAct's start-up, steered by the "first" flag in the MMKV store "user".
 * On a first launch a policy dialog shows. Tapping policy_cancel stores first as false and opens
 * MainAct, which holds HomeFrg and MineFrg. Tapping policy_ok keeps first true and only closes the
 * splash. Once first is false, the splash shows no dialog and goes to MainAct after a short delay.
 */
package com.dalterel.recognize

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalterel.recognize.act.MainAct
import com.dalterel.recognize.act.SplashAct
import com.dalterel.recognize.frg.HomeFrg
import com.dalterel.recognize.frg.MineFrg
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * setup runs the splash through create, start and resume, so a first launch has its dialog up
     * on return.
     */
    private fun launchSplash(): Activity = Robolectric.buildActivity(SplashAct::class.java).setup().get()

    private fun clickPolicyButton(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(id).performClick()
        // This advances the looper's clock by 300 ms, so delayed work posted by the tap runs
        // before the dialog and the splash are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun firstLaunchAgreeOpensMainWithHomeAndMine() {
        val splash = launchSplash()
        clickPolicyButton(R.id.policy_cancel)

        // With a default of true, this passes only if false was really stored.
        assertFalse(MMKV.mmkvWithID("user").getBoolean("first", true))
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainAct::class.java.name, intent.component!!.className)
        // The fragments are attached once setup has run MainAct to resume.
        val main: FragmentActivity = Robolectric.buildActivity(MainAct::class.java, intent).setup().get()
        val pages = main.supportFragmentManager.fragments
        assertTrue(pages.any { it is HomeFrg })
        assertTrue(pages.any { it is MineFrg })
    }

    @Test
    fun disagreeStoresFirstAndClosesSplash() {
        val splash = launchSplash()
        clickPolicyButton(R.id.policy_ok)

        // With a default of false, this passes only if true is stored.
        assertTrue(MMKV.mmkvWithID("user").getBoolean("first", false))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchGoesToMainWithoutDialog() {
        // This stores the state that an earlier agreement leaves behind.
        MMKV.mmkvWithID("user").encode("first", false)
        val splash = launchSplash()
        assertNull(ShadowDialog.getLatestDialog())

        // MainAct is started by delayed work that falls within 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
