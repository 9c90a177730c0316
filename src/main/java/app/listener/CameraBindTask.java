package app.listener;

import android.util.Log;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalterel.recognize.act.CameraAct;
import com.dalterel.recognize.databinding.ActCameraBinding;

import java.util.concurrent.Future;

// 摄像头绑定
public final class CameraBindTask implements Runnable {
    public final CameraAct activity;

    public final ListenableFuture cameraProviderFuture;

    public CameraBindTask(CameraAct activity, ListenableFuture cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        CameraAct activity = this.activity;
        Future cameraProviderFuture = this.cameraProviderFuture;

        Object object;
        try {
            // get() blocks until the provider future finishes. A failure there is rethrown
            // unchecked, and nothing below runs.
            object = cameraProviderFuture.get();
        } catch (Throwable throwable) {
            // 受检异常不包装，原样抛出
            throw sneakyThrow(throwable);
        }

        activity.cameraProvider = (ProcessCameraProvider) object;

        Preview preview = new Preview.Builder().build();
        ActCameraBinding binding = activity.viewBinding;
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

        // The requested target size is width 2160 by height 3840, a portrait request.
        activity.imageCapture = new ImageCapture.Builder().setTargetResolution(new Size(2160, 3840)).build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        try {
            ProcessCameraProvider cameraProvider = activity.cameraProvider;
            // Clears any use cases bound earlier, so each run leaves only this preview and capture
            // bound.
            cameraProvider.unbindAll();
            ProcessCameraProvider cameraProvider2 = activity.cameraProvider;
            Camera camera = cameraProvider2.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture);

            activity.camera = camera;
        } catch (Exception e) {
            String tag = "FATAL";
            String str = "Use case binding failed";
            Log.e(tag, str, (Throwable) e);
        }
    }

    /**
     * Throws any Throwable without wrapping it. The return type only lets the caller write
     * "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
