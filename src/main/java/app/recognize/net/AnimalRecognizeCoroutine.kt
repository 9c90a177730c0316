/*
 * Posts an image string as a form to a remote recognition endpoint and returns the response body
 * text. The outer run moves the work onto the IO dispatcher and delegates to the nested class,
 * whose run turns OkHttp's asynchronous callback into a suspending result.
 */
package app.recognize.net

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

class AnimalRecognizeCoroutine(private val image: String) {
    suspend fun run() = withContext(Dispatchers.IO) {
        AnimalRequestCoroutine(image).run()
    }
    class AnimalRequestCoroutine(private val image: String) {
        // 添加请求参数
        suspend fun run() : String? {
            val formBody: RequestBody = FormBody.Builder()
                .add("image", image)
                .add("baike", "5")
                .add("num", "5").build()
            // 创建请求
            val request: Request = Request.Builder()
                .url("https://dongwu.market.alicloudapi.com/do")
                .post(formBody)
                .addHeader(
                    "Authorization",
                    "APPCODE " + "YOUR_APP_CODE"
                )
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .build()
            // 发送请求并返回响应内容
            val client: OkHttpClient = OkHttpClient()
            // Bridges the callback: a network failure makes run throw the IOException, while any
            // HTTP response, error statuses included, yields its body text, or null when there is
            // no body.
            return suspendCancellableCoroutine { cont ->
                val call = client.newCall(request)
                call.enqueue(object : Callback{
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        cont.resume(response.body?.string())
                    }
                })
                // If the awaiting coroutine is cancelled, the in-flight HTTP call is cancelled
                // too.
                cont.invokeOnCancellation {
                    call.cancel()
                }
            }
        }
    }
}
