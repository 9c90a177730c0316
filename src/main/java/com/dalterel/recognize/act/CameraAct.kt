/*
 * Shows a CameraX preview and sends either a captured photo or a gallery image to plant or animal
 * recognition, depending on isPlantMode. Both image paths work the same way: decode at half size,
 * scale so the shorter side is 1000 px, turn the bitmap into a string with
 * ImageUtils.bitmapToString, show the loading dialog, then call recognizePlant or recognizeAnimal
 * on OkhttpViewModel. initData requests the camera provider and hands binding to CameraBindTask,
 * which runs when the provider future completes, and attaches CameraResultObserver to
 * viewModel.result. camera and cameraProvider are lateinit, so the flash, zoom and switch handlers
 * throw if they run before those fields are assigned.
 */
package com.dalterel.recognize.act

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.dalterel.recognize.BaseApp
import com.dalterel.recognize.R
import com.dalterel.recognize.bean.ResultContentBean
import com.dalterel.recognize.databinding.ActCameraBinding
import com.dalterel.recognize.model.OkhttpViewModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import app.common.util.image.convert.ImageUtils
import app.listener.CameraBindTask
import app.listener.CameraDismissListener
import app.listener.CameraResultObserver
import pub.devrel.easypermissions.AppSettingsDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraAct : BaseActivity() {
    lateinit var viewBinding: ActCameraBinding
    /**
     * Holds the torch state last requested through flashButton. onPause and a lens switch set it
     * back to false.
     */
    var torchOn = false
    @JvmField var imageCapture: ImageCapture? = null
    /**
     * Created in initData and shut down in onDestroy.
     */
    lateinit var cameraExecutor: ExecutorService
    lateinit var camera: Camera
    lateinit var cameraProvider: ProcessCameraProvider
    /**
     * false selects the back lens. The switch handler flips it before rebinding.
     */
    var useFrontCamera = false
    /**
     * A non-cancelable loading dialog, created in initData and shown before every recognition
     * request.
     */
    lateinit var dialog: Dialog

    lateinit var viewModel: OkhttpViewModel
    var isPlantMode = true
    var results = arrayListOf<ResultContentBean>()
    /**
     * String form of the URI of the last gallery pick or saved capture. It is set before the
     * recognition request is sent.
     */
    var photoUri = ""
    /**
     * Chooses a year-month-day pattern with Chinese unit characters when BaseApp.isChinese is
     * true, and a dash-separated one otherwise.
     */
    var dateFormat = if (BaseApp.isChinese) {
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    } else {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    @RequiresApi(30)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before any viewBinding view is
        // touched below.
        viewBinding = ActCameraBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The intent extra picks the starting mode, and plant mode is the default when the extra
        // is absent.
        isPlantMode = intent.getBooleanExtra("startCamera", true)
        // The colours and visibility set in each branch match the plantModeText and
        // animalModeText click handlers, so either start leaves the screen in the same state as
        // tapping into that mode.
        if (isPlantMode) {
            viewBinding.animalModeText.setTextColor(ContextCompat.getColor(this, R.color.white))
            viewBinding.plantModeText.setTextColor(ContextCompat.getColor(this, R.color.black))
            viewBinding.overlayView.visibility = View.INVISIBLE
            viewBinding.focusView.visibility = View.VISIBLE
            viewBinding.settingsButton.visibility = View.INVISIBLE
            viewBinding.shutterButton.visibility = View.VISIBLE
        } else {
            viewBinding.animalModeText.setTextColor(ContextCompat.getColor(this, R.color.black))
            viewBinding.plantModeText.setTextColor(ContextCompat.getColor(this, R.color.white))
            viewBinding.overlayView.visibility = View.VISIBLE
            viewBinding.focusView.visibility = View.INVISIBLE
            viewBinding.settingsButton.visibility = View.VISIBLE
            viewBinding.shutterButton.visibility = View.INVISIBLE
        }
        // initView registers the click listeners, then initData creates the dialog, the executor
        // and the view model. Both run inside onCreate, so every lateinit field they assign exists
        // before any click or result can arrive.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe to access here because initData always assigns cameraExecutor during onCreate.
        cameraExecutor.shutdown()
    }

    fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The request code 1 is not checked in onActivityResult. Any RESULT_OK result that carries
        // a data URI is treated as a picked image.
        startActivityForResult(intent, 1)
    }

    // scales the bitmap so that its shorter side becomes 1000 px
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        val currentSize = if (bitmap.width < bitmap.height) bitmap.width else bitmap.height
        // For example, a 1500x2000 bitmap has a shorter side of 1500, so the factor is 0.667 and
        // the result is 1000x1333. A 500x800 bitmap gets a factor of 2 and is enlarged to
        // 1000x1600.
        val scaleFactor = 1000f / currentSize
        matrix.postScale(scaleFactor, scaleFactor)
        // Passing true applies filtering while the matrix resamples the full source rectangle.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are cancelled or have no data URI are ignored. Only the super call runs for
        // them.
        if (resultCode == RESULT_OK) {
            if (data?.data != null) {
                val uri = data.data!!
                photoUri = uri.toString()
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                // inSampleSize 2 decodes at half width and height. A 4000x3000 image decodes to
                // 2000x1500, and scaleBitmap then brings it to 1333x1000.
                options.inSampleSize = 2
                val originalBitmap = contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it, null, options)
                }!!
                val compressedBitmap = scaleBitmap(originalBitmap)
                val imageValue = ImageUtils.bitmapToString(compressedBitmap)
                try {
                    // The mode at the moment the result arrives picks the endpoint: plant mode
                    // sends the image through recognizePlant to plant recognition, animal mode
                    // through recognizeAnimal to animal recognition.
                    if (isPlantMode) {
                        dialog.show()
                        viewModel.recognizePlant(imageValue)
                    } else {
                        dialog.show()
                        viewModel.recognizeAnimal(imageValue)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("FATAL", e)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The same code is checked in onRequestPermissionsResult, so the gallery opens only for this
     * request.
     */
    val permissionRequestCode = 101
    override fun onClicks(v: View?) {
        // Each branch matches the clicked view against one of the seven views that initView
        // registered.
        when (v) {
            viewBinding.backButton -> {
                onBackPressed()
            }
            viewBinding.galleryButton -> {
                // Below Android M, permissions are granted at install time, so the gallery opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The answer arrives in onRequestPermissionsResult, which opens the
                        // gallery when the permission is granted.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            permissionRequestCode
                        )
                    } else {
                        openGallery()
                    }
                } else {
                    openGallery()
                }
            }
            viewBinding.switchCameraButton -> {
                // switch between front and back camera
                useFrontCamera = !useFrontCamera
                val cameraSelector = CameraSelector.Builder().requireLensFacing(
                    if (useFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
                ).build()
                // A new Preview is built on every switch because unbindAll detaches the old one.
                // The same imageCapture instance is bound again with the new lens.
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
                try {
                    cameraProvider.unbindAll()
                    // Unbinding turns the torch off, so its flag and button start from off again.
                    viewBinding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.btn_flash_on)
                    torchOn = false
                    // Replacing camera points later torch and zoom calls at the newly bound
                    // camera. If binding throws, useFrontCamera stays flipped and camera keeps its
                    // old reference.
                    camera =
                        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("FATAL", e)
                }
            }
            viewBinding.plantModeText -> {
                // Tapping plantModeText in plant mode does nothing, so the views are only restyled
                // on a real mode change.
                if (!isPlantMode) {
                    viewBinding.animalModeText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.plantModeText.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.overlayView.visibility = View.INVISIBLE
                    viewBinding.focusView.visibility = View.VISIBLE
                    viewBinding.settingsButton.visibility = View.INVISIBLE
                    viewBinding.shutterButton.visibility = View.VISIBLE
                    isPlantMode = true
                }
            }
            viewBinding.animalModeText -> {
                if (isPlantMode) {
                    viewBinding.animalModeText.setTextColor(ContextCompat.getColor(this, R.color.black))
                    viewBinding.plantModeText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    viewBinding.overlayView.visibility = View.VISIBLE
                    viewBinding.focusView.visibility = View.INVISIBLE
                    viewBinding.settingsButton.visibility = View.VISIBLE
                    viewBinding.shutterButton.visibility = View.INVISIBLE
                    isPlantMode = false
                }
            }
            viewBinding.flashButton -> {
                // torch switch
                if (!torchOn) {
                    camera.cameraControl.enableTorch(true)
                    viewBinding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.btn_flash_off)
                    torchOn = true
                } else {
                    camera.cameraControl.enableTorch(false)
                    viewBinding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.btn_flash_on)
                    torchOn = false
                }
            }
            viewBinding.captureButton -> {
                // take picture
                val photoFilePath = (if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                    || !Environment.isExternalStorageRemovable()
                ) {
                    "${externalCacheDir?.path}"
                } else {
                    cacheDir.path
                }) + File.separator + System.currentTimeMillis() + ".jpg"
                val photoFile = File(photoFilePath)
                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // Callbacks run on the main executor, so onImageSaved can show the dialog and
                // touch views directly.
                imageCapture?.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // 保存成功
                            photoUri = outputFileResults.savedUri.toString()
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = false
                            options.inSampleSize = 2
                            val originalBitmap = outputFileResults.savedUri?.let { contentResolver.openInputStream(it) }.use {
                                BitmapFactory.decodeStream(it, null, options)
                            }!!
                            val compressedBitmap = scaleBitmap(originalBitmap)
                            val imageValue = ImageUtils.bitmapToString(compressedBitmap)
                            try {
                                if (isPlantMode) {
                                    dialog.show()
                                    viewModel.recognizePlant(imageValue)
                                } else {
                                    dialog.show()
                                    viewModel.recognizeAnimal(imageValue)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtils.e("FATAL", e)
                            }
                        }

                        // A failed capture is only logged. No dialog is shown, so the screen stays
                        // ready for another tap.
                        override fun onError(exception: ImageCaptureException) {
                            LogUtils.e("FATAL", exception)
                        }
                    })
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The torch flag and the button image are reset to the off state here, so the next tap on
        // flashButton enables the torch.
        viewBinding.flashButton.background = ContextCompat.getDrawable(this, R.drawable.btn_flash_on)
        torchOn = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, which happens when the request is interrupted, is ignored.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                val title = resources.getString(R.string.permission_title)
                val rationale = resources.getString(R.string.permission_rationale)
                // The dialog sends the user to the app settings under request code 106. Because
                // onActivityResult ignores request codes, it acts on that return only if the
                // result is RESULT_OK and carries a data URI.
                AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.SettingsDialogTheme)
                    .setTitle(title)
                    .setRationale(rationale)
                    .setRequestCode(106)
                    .build()
                    .show()
            }
        }
    }

    /**
     * The activity is the single listener for all seven views, and onClicks tells them apart.
     */
    private fun initView() {
        viewBinding.plantModeText.setOnClickListener(this)
        viewBinding.animalModeText.setOnClickListener(this)
        viewBinding.flashButton.setOnClickListener(this)
        viewBinding.backButton.setOnClickListener(this)
        viewBinding.galleryButton.setOnClickListener(this)
        viewBinding.switchCameraButton.setOnClickListener(this)
        viewBinding.captureButton.setOnClickListener(this)
    }

    private fun initData() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // CameraBindTask runs on the main thread once the provider future completes, so no camera
        // use case is bound until then.
        cameraProviderFuture.addListener(CameraBindTask(this, cameraProviderFuture), ContextCompat.getMainExecutor(this))
        dialog = Dialog(this, R.style.AlertDialogCustom)
        dialog.setContentView(R.layout.dialog_loading)
        // Back presses cannot dismiss the dialog. Tapping the loading image runs
        // CameraDismissListener.
        dialog.setCancelable(false)
        val loadingImage = dialog.findViewById<ImageView>(R.id.iv_loading)
        loadingImage.setOnClickListener(CameraDismissListener(this))
        cameraExecutor = Executors.newSingleThreadExecutor()
        viewBinding.zoomSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                seekParams?.progressFloat?.let {
                    // setLinearZoom takes values from 0 to 1, so the progress is divided by 100; a
                    // progress of 50 becomes 0.5. Dragging before camera is assigned throws,
                    // because camera is lateinit.
                    camera.cameraControl.setLinearZoom(it / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // NewInstanceFactory builds the view model with its no-argument constructor. The model is
        // scoped to this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            OkhttpViewModel::class.java)
        // Observing with this activity as the lifecycle owner delivers results only while the
        // activity is at least started, and stops delivering them once it is destroyed.
        viewModel.result.observe(this, CameraResultObserver(this))
    }
}
