/*
 * Posts an image string as a form to a remote recognition endpoint and returns the response body
 * text. The outer run switches to the IO dispatcher and delegates to the nested class, whose run
 * wraps OkHttp's callback in a cancellable suspension and logs each outcome.
 */
package app.recognize.net

import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class PlantRecognizeCoroutine(private val image: String) {
    suspend fun run(): String? = withContext(Dispatchers.IO){
        PlantRequestCoroutine(image).run()
    }

    class PlantRequestCoroutine(private val image: String) {
        // 添加请求参数
        suspend fun run(): String? {
            // Unlike the animal request, only image and baike are sent and no explicit
            // Content-Type header is added, so OkHttp's own FormBody content type applies.
            val formBody: RequestBody = FormBody.Builder()
                .add("image", image)
                .add("baike", "5")
                .build()
            // 创建请求
            val request: Request = Request.Builder()
                .url("https://zhiwu.market.alicloudapi.com/do")
                .post(formBody)
                .addHeader(
                    "Authorization",
                    "APPCODE " + "YOUR_APP_CODE"
                )
                .build()
            // 发送请求并返回响应内容
            val client: OkHttpClient = OkHttpClient()
            return suspendCancellableCoroutine { cont ->
                val call = client.newCall(request)
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // The coroutine is resumed before logging, so the caller may continue
                        // before the log line is written; on failure run rethrows the IOException.
                        cont.resumeWithException(e)
                        LogUtils.e("FATAL", e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        cont.resume(response.body?.string())
                        LogUtils.e("FATAL", "SUCCESS", response.code)
                    }
                })
                cont.invokeOnCancellation {
                    call.cancel()
                }
            }
        }
    }

}
