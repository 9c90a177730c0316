/*
 * Drives the home page inside MainAct under Robolectric. History entries are written as JSON into
 * the "user" MMKV store before the activity starts. The tests check how the page groups entries by
 * day, opens one in HistoryAct, and deletes or keeps one through the long-press dialog. They also
 * check that it reloads when an Add_History event is posted, and how the two cards respond to
 * granted or denied permissions. Helpers read the JSON back with HistoryListType, search the view
 * tree by id and drain the queue of started activities; nextTapWindow runs before every test.
 */
package com.dalterel.recognize

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.data.HistoryListType
import com.dalterel.recognize.act.CameraAct
import com.dalterel.recognize.act.HistoryAct
import com.dalterel.recognize.act.MainAct
import com.dalterel.recognize.bean.HistoryBean
import com.dalterel.recognize.bean.ResultContentBean
import com.dalterel.recognize.databinding.FrgHomeBinding
import com.dalterel.recognize.frg.HomeFrg
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowDialog
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun newTapWindow() = nextTapWindow()

    private fun entry(id: Long, day: String, name: String): HistoryBean {
        val photo = File(app.cacheDir, "$id.jpg").apply { writeBytes(byteArrayOf(1)) }
        return HistoryBean(id, arrayListOf(ResultContentBean("", name, "90.00%", "about $name", true)),
            day, "file://" + photo.path)
    }

    /**
     * Replaces the whole history under historyBean with the given entries, keeping their order.
     */
    private fun store(vararg entries: HistoryBean) {
        MMKV.mmkvWithID("user").encode("historyBean", Gson().toJson(entries.toList()))
    }

    private fun stored(): List<HistoryBean> =
        Gson().fromJson(MMKV.mmkvWithID("user").getString("historyBean", ""), HistoryListType().type)

    /**
     * The single() call fails unless exactly one HomeFrg is attached after setup.
     */
    private fun home(): Pair<MainAct, HomeFrg> {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFrg>().single()
        return main to home
    }

    /**
     * getBinding works only because the fragment's root view was inflated through data binding;
     * otherwise the !! throws.
     */
    private fun binding(home: HomeFrg): FrgHomeBinding = DataBindingUtil.getBinding(home.requireView())!!

    /**
     * A depth-first search that returns every view with the id, the root included, in child order.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root.id == id) listOf(root)
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList()

    /** The day headers, each with the number of photos under it. */
    private fun groups(home: HomeFrg): List<Pair<String, Int>> {
        // Lets pending main-thread work run first, so the counts reflect the latest list.
        idleUntil { true }
        // Photos are counted inside the header's parent, so a day's photos must share that parent
        // with its header.
        return views(home.requireView(), R.id.tv_time).map { day ->
            (day as TextView).text.toString() to views(day.parent as View, R.id.iv_img).size
        }
    }

    @Test
    fun historyIsGroupedOpenedAndDeleted() {
        // Entries 1 and 3 share a day. The first group should therefore hold two photos and the
        // second group one, with days in first-seen order.
        store(entry(1, "2026-12-01", "rose"), entry(2, "2026-12-02", "cat"), entry(3, "2026-12-01", "tulip"))
        val (_, home) = home()
        assertEquals(listOf("2026-12-01" to 2, "2026-12-02" to 1), groups(home))
        // With history present, the placeholder image is hidden.
        assertEquals(View.GONE, binding(home).imageView.visibility)

        // The photos follow screen order: index 0 is entry 1, index 1 is entry 3 (the second photo
        // of the first day), and index 2 is entry 2.
        val photos = views(home.requireView(), R.id.iv_img)
        photos[1].performClick()
        // The second tap falls inside the click interval and is dropped, so exactly one start is
        // queued and the next read is null.
        photos[1].performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(HistoryAct::class.java.name, opened.component!!.className)
        // position carries the entry's index in the stored list as a string: tulip was stored
        // third, so it is 2.
        assertEquals("2", opened.getStringExtra("position"))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals("tulip", (opened.getSerializableExtra("resultList") as ArrayList<ResultContentBean>)[0].name)

        // Building HistoryAct from the captured intent shows that its extras are enough to rebuild
        // the screen.
        val history = Robolectric.buildActivity(HistoryAct::class.java, opened).setup().get()
        idleUntil { history.findViewById<TextView>(R.id.name_text) != null }
        assertEquals("tulip", history.findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals(View.GONE, history.findViewById<View>(R.id.back_press).visibility)
        // Tapping the view with id image is expected to finish HistoryAct.
        history.findViewById<View>(R.id.image).performClick()
        assertTrue(history.isFinishing)

        // Long-pressing photo 0, which is entry 1, opens the delete dialog.
        photos[0].performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_delete_confirm).performClick()
        assertFalse(dialog.isShowing)
        // Confirming removes entry 1 and leaves entries 2 and 3 in their stored order.
        assertEquals(listOf(2L, 3L), stored().map { it.id })
        // Group order follows stored order. Entry 2 now comes before entry 3, so its day is listed
        // first, and the first day keeps only one photo.
        assertEquals(listOf("2026-12-02" to 1, "2026-12-01" to 1), groups(home))
    }

    @Test
    fun emptyStoreShowsPlaceholderUntilHistoryIsAdded() {
        val (_, home) = home()
        // With an empty store, the placeholder shows and no day headers exist.
        assertEquals(View.VISIBLE, binding(home).imageView.visibility)
        assertTrue(groups(home).isEmpty())

        store(entry(1, "2026-12-01", "rose"))
        // Posting true on Add_History makes the page reload from the store while the activity
        // keeps running.
        LiveEventBus.get("Add_History", Boolean::class.java).post(true)
        assertEquals(listOf("2026-12-01" to 1), groups(home))
        assertEquals(View.GONE, binding(home).imageView.visibility)
    }

    @Test
    fun cancelKeepsTheEntry() {
        store(entry(1, "2026-12-01", "rose"))
        val (_, home) = home()
        // Long-pressing the only photo opens the same dialog, but the cancel button is used this
        // time.
        views(home.requireView(), R.id.iv_img)[0].performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_delete_cancel).performClick()

        assertFalse(dialog.isShowing)
        // Cancel must leave both the store and the list as they were.
        assertEquals(listOf(1L), stored().map { it.id })
        assertEquals(listOf("2026-12-01" to 1), groups(home))
    }

    /** The app's screens started since the last call, oldest first (permission requests left out). */
    private fun startedScreens(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
            .filter { it.component?.packageName == app.packageName }

    /** Answers the permission request that the last card tap made. */
    private fun answerPermissions(main: MainAct, result: Int) {
        // Every requested permission gets the same result, taken from the last request the
        // activity made.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun deniedPermissionOpensNoScreen() {
        val (main, home) = home()
        // The left card asks for permissions before it opens anything.
        binding(home).leftLayout.performClick()
        answerPermissions(main, PackageManager.PERMISSION_DENIED)

        // Denial opens only the easypermissions settings holder, and no screen of the app.
        assertEquals(listOf(AppSettingsDialogHolderActivity::class.java.name),
            startedScreens().map { it.component!!.className })
    }

    @Test
    fun grantedPermissionsOpenCameraInTheCardsMode() {
        val (main, home) = home()
        binding(home).leftLayout.performClick()
        answerPermissions(main, PackageManager.PERMISSION_GRANTED)
        // Once the reply grants the permissions, the left card opens CameraAct with startCamera
        // false.
        val animals = startedScreens().single()
        assertEquals(CameraAct::class.java.name, animals.component!!.className)
        assertFalse(animals.getBooleanExtra("startCamera", true))

        // Granting up front lets the right card start without a new permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        nextTapWindow()
        binding(home).rightLayout.performClick()
        // The repeated tap is dropped, so single() sees exactly one CameraAct start, this time
        // with startCamera true.
        binding(home).rightLayout.performClick()
        val plants = startedScreens().single()
        assertEquals(CameraAct::class.java.name, plants.component!!.className)
        assertTrue(plants.getBooleanExtra("startCamera", false))
    }
}
