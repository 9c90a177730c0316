/*
 * Covers MainAct's navigation and Mine rows, WebLoadAct, the links in SplashAct's terms dialog and
 * the review prompt, under Robolectric. Each test starts a StubServer and stops it afterwards.
 * MainAct's review check queries this server off the main thread, and the server's
 * reviewProbability decides whether the prompt may appear. Started screens are read back through
 * the application shadow, and dialogs and toasts through Robolectric's shadows. The review choice
 * is kept in the "user" MMKV store under isReview, which the later tests read and set.
 */
package com.dalterel.recognize

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dalterel.recognize.act.AboutAct
import com.dalterel.recognize.act.ContactAct
import com.dalterel.recognize.act.MainAct
import com.dalterel.recognize.act.SplashAct
import com.dalterel.recognize.act.WebLoadAct
import com.dalterel.recognize.databinding.ActMainBinding
import com.dalterel.recognize.databinding.FrgMineBinding
import com.dalterel.recognize.frg.MineFrg
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start()
        nextTapWindow()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * nextStartedActivity returns and removes the most recent start, so each call moves one step
     * back through the queue.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Starts MainAct, whose review check asks the switch server off the main thread. */
    private fun startMain() {
        Robolectric.buildActivity(MainAct::class.java).setup()
    }

    private fun reviewDialog(): Dialog {
        // The dialog appears only after the background check posts back to the main thread, so the
        // test polls for it.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog()
    }

    /** Waits for the review check to end, then expects no dialog. */
    private fun assertNoReviewDialog() {
        // A fixed 500 ms wait gives the background request time to finish before the main queue is
        // drained and checked.
        Thread.sleep(500)
        idleUntil { true }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun bottomNavSwitchesPagesAndMineItemsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // The binding is taken from the pager's parent, which is the layout root that getBinding
        // needs.
        val binding: ActMainBinding = DataBindingUtil.getBinding(main.findViewById<View>(R.id.content_pager).parent as View)!!
        // Any item other than nav_home selects page 1.
        binding.bottomNav.selectedItemId = R.id.nav_mine
        assertEquals(1, binding.contentPager.currentItem)
        binding.bottomNav.selectedItemId = R.id.nav_home
        assertEquals(0, binding.contentPager.currentItem)

        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFrg>().single()
        val rows: FrgMineBinding = DataBindingUtil.getBinding(mine.requireView())!!
        // The about tap falls inside the click interval after the contact tap and is dropped. Only
        // ContactAct starts, and the queue is then empty.
        rows.contactLayout.performClick()
        rows.aboutLayout.performClick()
        assertEquals(ContactAct::class.java.name, started().component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)

        // The about row carries no url extra. The privacy and agreement rows open WebLoadAct with
        // a url built from the page name, the language code en and channel 12.
        val expected = listOf(
            rows.aboutLayout to null,
            rows.privacyLayout to "https://privacy.app.example/app/privacy?name=general_things&os=android&language=en&channelNo=12",
            rows.agreementLayout to "https://privacy.app.example/app/userAgreement?name=general_things&os=android&language=en&channelNo=12")
        for ((row, url) in expected) {
            // The about tap above was dropped without nextTapWindow, so each row tap here is
            // preceded by one.
            nextTapWindow()
            row.performClick()
            val intent = started()
            assertEquals(url, intent.getStringExtra("url"))
            // A null url marks the about row, which must open AboutAct; both url rows must open
            // WebLoadAct.
            assertEquals(if (url == null) AboutAct::class.java.name else WebLoadAct::class.java.name, intent.component!!.className)
        }
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndGoesBack() {
        val url = "https://privacy.app.example/app/privacy"
        val web = Robolectric.buildActivity(WebLoadAct::class.java,
            Intent(app, WebLoadAct::class.java).putExtra("title", "Policy").putExtra("url", url)).setup().get()
        // The title extra is shown in tv_title, and the url extra is loaded into the WebView.
        assertEquals("Policy", web.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // The icon acts as back and finishes the page.
        web.findViewById<View>(R.id.iv_icon).performClick()
        assertTrue(web.isFinishing)

        // Without extras, nothing is loaded into the WebView.
        val blank = Robolectric.buildActivity(WebLoadAct::class.java).setup().get()
        assertNull(shadowOf(blank.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /**
     * Starts SplashAct, which shows its terms dialog, then clicks the one clickable span whose
     * text begins with marker. single() fails if no span or several spans match.
     */
    private fun clickSpan(marker: String): Intent {
        Robolectric.buildActivity(SplashAct::class.java).setup()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)!!
        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .single { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)).startsWith(marker) }
        span.onClick(text)
        return started()
    }

    @Test
    fun splashSpansOpenTheirPages() {
        // The splash links point to a different host from the Mine rows, while both carry the same
        // query parameters.
        val agreement = clickSpan("《User Agreement》")
        assertEquals(WebLoadAct::class.java.name, agreement.component!!.className)
        assertEquals(app.getString(R.string.agreement_text), agreement.getStringExtra("title"))
        assertEquals("https://privacy.vendor.example/app/userAgreement?name=general_things&os=android&language=en&channelNo=12",
            agreement.getStringExtra("url"))
    }

    @Test
    @Config(qualifiers = "zh")
    fun chineseDeviceOpensChinesePages() {
        val privacy = clickSpan("《隐私政策》")
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertEquals("https://privacy.vendor.example/app/privacy?name=general_things&os=android&language=zh&channelNo=12",
            privacy.getStringExtra("url"))

        // The Mine rows follow the same locale, so the agreement url also carries language zh.
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFrg>().single()
        DataBindingUtil.getBinding<FrgMineBinding>(mine.requireView())!!.agreementLayout.performClick()
        assertEquals("https://privacy.app.example/app/userAgreement?name=general_things&os=android&language=zh&channelNo=12",
            started().getStringExtra("url"))
    }

    @Test
    fun reviewPromptOpensMarketAndRemembersIt() {
        // With reviewProbability at 100, the check is expected to show the prompt.
        server.reviewProbability = 100
        val market = ComponentName("market.app", "market.app.Store")
        // Registering an activity for market-scheme VIEW intents gives the review button a store
        // app to open.
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        shadowOf(app.packageManager).addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        startMain()
        val dialog = reviewDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<Button>(R.id.btn_review).performClick()
        val intent = started()
        // The market uri targets the app's own package.
        assertEquals(Uri.parse("market://details?id=com.dalterel.recognize"), intent.data)
        // Choosing review stores isReview as true; the last tests show that this flag suppresses
        // the prompt later.
        assertTrue(MMKV.mmkvWithID("user").getBoolean("isReview", false))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun reviewPromptWithoutMarketShowsToastAndCancelCloses() {
        server.reviewProbability = 100
        startMain()
        reviewDialog().findViewById<Button>(R.id.btn_review).performClick()
        // With no market handler, a toast appears instead and isReview stays false.
        assertEquals(app.getString(R.string.no_market_app), ShadowToast.getTextOfLatestToast())
        assertFalse(MMKV.mmkvWithID("user").getBoolean("isReview", false))

        // Clears the remembered dialogs, so reviewDialog waits for the new one rather than
        // returning the old.
        ShadowDialog.reset()
        startMain()
        val dialog = reviewDialog()
        dialog.findViewById<View>(R.id.tv_cancel_review).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noReviewPromptWhenDrawMissesOrAlreadyReviewed() {
        // With probability 0 no prompt is expected. Waiting for a recorded request shows that the
        // check really ran before the test asserts there is no dialog.
        server.reviewProbability = 0
        startMain()
        idleUntil { server.requests.isNotEmpty() }
        assertNoReviewDialog()

        server.reviewProbability = 100
        // Even with probability 100, a stored isReview of true must keep the prompt away.
        MMKV.mmkvWithID("user").encode("isReview", true)
        // Clearing the recorded requests lets the next wait see only the request from this start.
        server.requests.clear()
        startMain()
        idleUntil { server.requests.isNotEmpty() }
        assertNoReviewDialog()
    }

    @Test
    fun failingSwitchServerShowsNothing() {
        // With the server already stopped, the check cannot reach it and no dialog may appear.
        server.stop()
        startMain()
        assertNoReviewDialog()
    }
}
