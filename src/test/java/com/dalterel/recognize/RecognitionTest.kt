/*
 * Robolectric tests that follow a photo from the gallery button of CameraAct to ResultAct, through
 * a recognition request answered by StubServer and the history kept in the MMKV store "user". Each
 * test starts its own StubServer and grants storage permission before it runs, and stops the
 * server afterwards. photo writes a PNG into the cache directory. pick taps the gallery button,
 * takes the gallery intent off both of Robolectric's started-activity queues and feeds the chosen
 * result back. The HTTP exchange happens off the main looper, so the tests poll with idleUntil
 * until the next activity starts or the dialog closes. Other tests cover the animal mode, bad
 * answers, a stopped server, a cancelled pick and a denied permission.
 */
package com.dalterel.recognize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.HistoryListType
import com.blankj.utilcode.util.Utils
import com.dalterel.recognize.act.CameraAct
import com.dalterel.recognize.act.ResultAct
import com.dalterel.recognize.bean.HistoryBean
import com.dalterel.recognize.bean.ResultContentBean
import com.google.gson.Gson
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import stub.StubServer
import java.io.File

/**
 * Native graphics makes Canvas really paint into the bitmap, so the PNG that the stub decodes
 * holds the green and blue pixels that the expected names and shares depend on; Robolectric's
 * legacy graphics would not draw them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionTest {
    /**
     * A fresh server is made for each test, and its requests list starts empty, which lets the
     * tests compare the whole list.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // What utilcode's manifest provider does when Android starts the app; Robolectric starts no providers.
        Utils.init(RuntimeEnvironment.getApplication())
        // Binding port 443 fails while an earlier instance still holds it, which is why stopServer
        // runs after every test.
        server = StubServer.start()
        // With the permission granted, the gallery button goes straight to the pick;
        // deniedStoragePermissionOpensSettingsNotGallery takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A photo three quarters green and one quarter blue, as a file uri. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // These are exactly the stub's green (40,160,40) and blue (30,80,200), so every pixel's
        // nearest named colour is one of the two.
        canvas.drawColor(Color.rgb(40, 160, 40))
        // Only the right 200 of 800 columns are repainted blue: 200 × 600 = 120000 of 480000
        // pixels is 25%, and the green rest is 75%.
        canvas.clipRect(600, 0, 800, 600)
        canvas.drawColor(Color.rgb(30, 80, 200))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // PNG is lossless and ignores the quality argument, so the decoded pixels match the drawn
        // colours exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun camera(plantMode: Boolean): CameraAct {
        // The extra set to true starts the activity in plant mode, as the first test shows by
        // reaching the plant host.
        val intent = Intent(RuntimeEnvironment.getApplication(), CameraAct::class.java).putExtra("startCamera", plantMode)
        return Robolectric.buildActivity(CameraAct::class.java, intent).setup().get()
    }

    /** Taps the gallery button and answers the gallery's pick with the result code and photo. */
    private fun pick(activity: CameraAct, resultCode: Int, uri: Uri?): CameraAct {
        activity.viewBinding.galleryButton.performClick()
        // This also asserts that the tap opened the gallery, not a permission request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // startActivityForResult also lands in the plain started queue; dropping it here means
        // later nextStartedActivity calls see only ResultAct, or null.
        shadowOf(activity).nextStartedActivity
        // A cancelled pick gets a null data intent, as the gallery returns one.
        shadowOf(activity).receiveResult(pick.intent, resultCode, uri?.let { Intent().setData(it) })
        return activity
    }

    private fun pickFromGallery(plantMode: Boolean, uri: Uri): CameraAct = pick(camera(plantMode), Activity.RESULT_OK, uri)

    @Test
    fun galleryPhotoIsRecognisedStoredAndShown() {
        val uri = photo()
        val activity = pickFromGallery(true, uri)
        // The progress dialog is up while the request is in flight.
        assertTrue(activity.dialog.isShowing)
        var started: Intent? = null
        // The lambda stores the intent in started and stops the polling once one appears.
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }

        // The list holds only the recognition call, so nothing else, such as the swatch image
        // linked in the answer, was fetched by this point.
        assertEquals(listOf("zhiwu.market.alicloudapi.com/do"), server.requests)
        assertEquals(ResultAct::class.java.name, started!!.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val results = started!!.getSerializableExtra("resultList") as ArrayList<ResultContentBean>
        // The stub orders colours by pixel count, 360000 green before 120000 blue.
        assertEquals(listOf("green plant", "blue plant"), results.map { it.name })
        // The stub's score is "0.7500"; the app shows it as a percentage, and the tolerance of 1
        // allows for rounding.
        assertEquals(75.0, results[0].prob.removeSuffix("%").toDouble(), 1.0)
        // The stub writes this description only when the form's baike field is above 0, so this
        // also proves the app asks for baike info.
        assertTrue(results[0].content.startsWith("green covers"))
        assertTrue(started!!.getBooleanExtra("ifPlant", false))
        // The "bitmap" extra carries the photo's uri string, not pixels.
        assertEquals(uri.toString(), started!!.getStringExtra("bitmap"))
        assertTrue(!activity.dialog.isShowing)

        val stored: List<HistoryBean> = Gson().fromJson(
            MMKV.mmkvWithID("user").getString("historyBean", ""), HistoryListType().type)
        // Exactly one entry, because Robolectric gives each test a fresh application and fresh
        // preferences, so no history carries over.
        assertEquals(1, stored.size)
        assertEquals(uri.toString(), stored[0].uri)
        assertEquals(results.map { it.name }, stored[0].resultList.map { it.name })

        val result = Robolectric.buildActivity(ResultAct::class.java, started).setup().get()
        // name_text only exists once the looper has run, so it is polled for.
        idleUntil { result.findViewById<TextView>(R.id.name_text) != null }
        assertEquals("green plant", result.findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals(results[0].prob, result.findViewById<TextView>(R.id.prob_text).text.toString())

        val like = result.findViewById<ImageView>(R.id.like_button)
        like.performClick()
        assertEquals(result.getString(R.string.general_like), ShadowToast.getTextOfLatestToast())
        // createdFromResId shows which drawable the background came from: the first tap sets
        // tab_like_no.
        assertEquals(R.drawable.tab_like_no, shadowOf(like.background).createdFromResId)
        like.performClick()
        // A second tap puts back tab_like_default.
        assertEquals(R.drawable.tab_like_default, shadowOf(like.background).createdFromResId)
        result.findViewById<View>(R.id.back_press).performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun otherModeReachesTheAnimalEndpoint() {
        val activity = camera(true)
        // The mode is switched before the pick, so the request goes to the animal host.
        activity.viewBinding.animalModeText.performClick()
        assertEquals(View.VISIBLE, activity.viewBinding.overlayView.visibility)
        assertEquals(View.INVISIBLE, activity.viewBinding.shutterButton.visibility)
        pick(activity, Activity.RESULT_OK, photo())
        var started: Intent? = null
        idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }

        // The stub picks "animal" from a Host that starts with dongwu, which is why the first name
        // becomes "green animal".
        assertEquals(listOf("dongwu.market.alicloudapi.com/do"), server.requests)
        // The default of true makes this pass only if the extra was really set to false.
        assertFalse(started!!.getBooleanExtra("ifPlant", true))
        @Suppress("UNCHECKED_CAST")
        val results = started!!.getSerializableExtra("resultList") as ArrayList<ResultContentBean>
        assertEquals("green animal", results[0].name)
    }

    @Test
    fun emptyOrErrorAnswerShowsToastAndClosesDialog() {
        val activity = pickFromGallery(true, photo())
        // The three answers are an empty body, an error object and text that is not JSON; each
        // must end with the url_empty toast.
        for (answer in listOf("", "{\"error_msg\":\"image format error\"}", "Bad Gateway")) {
            // Each earlier answer closed the dialog, so it is reopened to show that this answer
            // closes it too.
            activity.dialog.show()
            // Resetting the toasts makes the latest toast come from this answer alone.
            ShadowToast.reset()
            // Setting a LiveData value on the main thread reaches active observers at once, so no
            // idling is needed before the checks.
            activity.viewModel.result.value = answer

            assertFalse(activity.dialog.isShowing)
            assertEquals(activity.getString(R.string.url_empty), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun networkFailureShowsToastAndClosesDialog() {
        // With the server stopped, connections to port 443 are refused.
        server.stop()
        val activity = pickFromGallery(true, photo())
        idleUntil { !activity.dialog.isShowing }

        assertEquals(activity.getString(R.string.url_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed request writes no history.
        assertTrue(MMKV.mmkvWithID("user").getString("historyBean", "")!!.isEmpty())
    }

    @Test
    fun cancelledPickSendsNothing() {
        val activity = pick(camera(true), Activity.RESULT_CANCELED, null)
        // There is no condition to wait for when nothing should happen, so background work just
        // gets a short while before the looper is run.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.dialog.isShowing)
        // Only recognition calls are excluded; other requests to the server may still have been
        // made.
        assertTrue(server.requests.none { it.endsWith("/do") })
    }

    @Test
    fun deniedStoragePermissionOpensSettingsNotGallery() {
        // This overrides the grant from startServer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = camera(true)
        activity.viewBinding.galleryButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests, so the denial is handed to the activity
        // directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))

        // The sequence drains every for-result start and stops at the first null.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.toList()
        // The first start is EasyPermissions' settings dialog host.
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, started.first().component!!.className)
        assertTrue(started.none { it.action == Intent.ACTION_GET_CONTENT })
    }
}
