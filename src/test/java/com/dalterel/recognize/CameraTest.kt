/*
 * Checks under Robolectric that CameraAct's controls act on the camera that CameraX binds. A back
 * and a front camera are registered with the camera service before the activity starts. The test
 * then waits for the back camera to open and drives the flash button, the zoom bar and the switch
 * button in turn. After each step it polls with idleUntil until CameraX reports the new state,
 * since every change lands asynchronously. The camera helper builds the characteristics for one
 * device, and the two devices differ only in lens facing.
 */
package com.dalterel.recognize

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.TorchState
import com.dalterel.recognize.act.CameraAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
// Legacy graphics keep this test out of RecognitionTest's sandbox, whose CameraX started with no cameras.
class CameraTest {
    /** A camera for Robolectric's camera service: the device stand-in that CameraX binds to. */
    private fun camera(facing: Int): CameraCharacteristics {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, facing)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        // A maximum digital zoom of 4 sets the zoom ratio range that a linear zoom between 0 and 1
        // is mapped into.
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
        // Internal formats: 0x21 JPEG, 0x22 implementation defined (preview), 0x23 YUV; preview
        // takes a size no larger than Robolectric's 320x470 display.
        val streams = StreamConfigurationMapBuilder.newBuilder()
        // Each of the three formats gets all four sizes, twelve entries in all, so every format
        // offers the same choices.
        for (format in intArrayOf(0x21, 0x22, 0x23)) {
            for (size in listOf(Size(320, 240), Size(640, 480), Size(1280, 720), Size(1920, 1080))) {
                streams.addOutputSize(format, size)
            }
        }
        // The stream map is set last so it carries all twelve entries added above.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build())
        return characteristics
    }

    @Test
    fun controlsReachTheBoundCamera() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Both cameras are added before the activity is built, so they exist when CameraX starts
        // and looks for devices.
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK))
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT))
        val activity = Robolectric.buildActivity(CameraAct::class.java, Intent()).setup().get()
        // CameraBindTask binds on the main thread once CameraX has started.
        idleUntil { runCatching { activity.camera.cameraInfo.cameraState.value?.type == CameraState.Type.OPEN }.getOrDefault(false) }
        // With both lenses present, the screen opens on the back camera by default.
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.camera.cameraInfo.lensFacing)

        // The torch turns on asynchronously, so the test waits for ON before it checks the button.
        activity.viewBinding.flashButton.performClick()
        idleUntil { activity.camera.cameraInfo.torchState.value == TorchState.ON }
        // createdFromResId names the drawable resource that the button's background was created
        // from after the tap.
        assertEquals(R.drawable.btn_flash_off, shadowOf(activity.viewBinding.flashButton.background).createdFromResId)
        activity.viewBinding.flashButton.performClick()
        idleUntil { activity.camera.cameraInfo.torchState.value == TorchState.OFF }

        // Progress 50 is expected to come through as linearZoom 0.5, which the zoom state reports
        // only once CameraX has applied it.
        activity.viewBinding.zoomSeekBar.progress = 50
        idleUntil { activity.camera.cameraInfo.zoomState.value?.linearZoom == 0.5f }

        // Switching rebinds to the front lens, and the activity records the choice in
        // useFrontCamera.
        activity.viewBinding.switchCameraButton.performClick()
        idleUntil { activity.camera.cameraInfo.lensFacing == CameraSelector.LENS_FACING_FRONT }
        assertTrue(activity.useFrontCamera)
    }
}
