/*
 * Starts animal or plant recognition in a coroutine and publishes the reply string through result,
 * which CameraResultObserver consumes. Each call launches in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. A failure, or a run longer than 30000 ms, sets result
 * to "" instead.
 */
package com.dalterel.recognize.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.recognize.net.AnimalRecognizeCoroutine
import app.recognize.net.PlantRecognizeCoroutine
import com.blankj.utilcode.util.LogUtils
import com.dalterel.recognize.bean.HistoryBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class OkhttpViewModel : ViewModel() {
    val result = MutableLiveData<String>()
    val histories = MutableLiveData<List<HistoryBean>>()

    init {
        // Setting null explicitly means an observer attached later is first handed null.
        result.value = null
        histories.value = null
    }

    fun recognizeAnimal(image: String) {
        viewModelScope.launch {
            try {
                // withTimeout throws TimeoutCancellationException, which the catch handles like
                // any other failure, publishing "".
                result.value = withTimeout(30000) { AnimalRecognizeCoroutine(image).run() }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("FATAL", e.toString())
                result.value = ""
            }
        }
    }

    fun recognizePlant(image: String) {
        viewModelScope.launch {
            try {
                result.value = withTimeout(30000) { PlantRecognizeCoroutine(image).run() }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("FATAL", e.toString())
                result.value = ""
            }
        }
    }
}
