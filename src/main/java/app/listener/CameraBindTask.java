/*
 * Binds the back camera to the camera screen once the provider future is ready. It connects a
 * preview to the screen's preview view and builds an image capture use case, then binds both to
 * the activity's lifecycle, storing the results in the activity's cameraProvider, imageCapture and
 * camera fields.
 */
package app.listener;

import android.util.Log;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalterel.recognize.act.CameraAct;

// 摄像头绑定
public final class CameraBindTask implements Runnable {
    public final CameraAct activity;

    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public CameraBindTask(CameraAct activity, ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        this.activity = activity;
        this.cameraProviderFuture = cameraProviderFuture;
    }

    @Override
    public final void run() {
        try {
            activity.cameraProvider = cameraProviderFuture.get();
        } catch (Throwable throwable) {
            // 受检异常不包装，原样抛出
            throw sneakyThrow(throwable);
        }

        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(activity.viewBinding.previewView.getSurfaceProvider());

        activity.imageCapture = new ImageCapture.Builder().setTargetResolution(new Size(2160, 3840)).build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

        try {
            // Clearing earlier bindings first keeps a rerun from stacking use cases; a binding
            // failure is only logged, leaving camera unchanged.
            activity.cameraProvider.unbindAll();
            activity.camera = activity.cameraProvider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture);
        } catch (Exception e) {
            Log.e("FATAL", "Use case binding failed", e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the erased cast never fails and
     * checked exceptions escape undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
