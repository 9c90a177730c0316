/*
 * Turns a JSON recognition reply into result beans, saves them to history and opens the result
 * screen for the camera activity it observes. onChanged first rejects replies that are empty or
 * lack a parseable "result" array. If the activity has a photo path, it rebuilds activity.results
 * from that array, flagging each bean by activity.isPlantMode. When at least one result exists, it
 * appends a HistoryBean to the JSON list kept under "historyBean" in the MMKV store "user". It
 * then starts ResultAct with the results, flag and photo path, and posts true on the "Add_History"
 * bus channel.
 */
package app.listener

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import app.data.HistoryListType
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalterel.recognize.R
import com.dalterel.recognize.act.CameraAct
import com.dalterel.recognize.act.ResultAct
import com.dalterel.recognize.bean.HistoryBean
import com.dalterel.recognize.bean.ResultContentBean
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the CameraAct's photoUri, isPlantMode, dateFormat and dialog, and clears and refills its
 * results list on every usable reply.
 */
class CameraResultObserver(
    val activity: CameraAct
) : Observer<String> {
    /**
     * A null reply goes straight to the final else, which only closes the dialog.
     */
    override fun onChanged(t: String?) {
        if (t != null) {
            // An error reply, not JSON or without a result, fails like an empty one.
            if (TextUtils.isEmpty(t) || runCatching { JSONArray(JSONObject(t).get("result").toString()) }.isFailure) {
                activity.dialog.dismiss()

                Toast.makeText(
                    activity, activity.getString(R.string.url_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // With an empty photo path the reply is dropped after validation: nothing is parsed,
            // stored or opened.
            val bitmapPath = activity.photoUri
            if (!TextUtils.isEmpty(bitmapPath)) {
                // isPlantMode only changes the boolean given to each ResultContentBean and the
                // "ifPlant" extra; both branches otherwise run the same steps.
                if (activity.isPlantMode) {
                    // Clearing first keeps entries from an earlier reply out of this one, since
                    // results is the activity's own list.
                    activity.results.clear()

                    val jsonObject = JSONObject(t)
                    val result = jsonObject.get("result")
                    val arrayResult = JSONArray(result.toString())
                    // Each entry must have "name", "score" and "baike_info" keys, or getString
                    // throws JSONException; a non-numeric score makes toFloat throw; neither is
                    // caught here.
                    for (i in 0 until arrayResult.length()) {
                        val name = arrayResult.getJSONObject(i).getString("name")
                        val score = arrayResult.getJSONObject(i).getString("score")
                        // The score is a fraction turned into a percentage with two decimals,
                        // rounded half-up: "0.5" gives 50.0, then 50.00 and the label "50.00%";
                        // "0.125" gives "12.50%".
                        var bigDecimal = BigDecimal((score.toFloat() * 100).toString())
                        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP)
                        var baikeInfo = ""
                        var description = ""

                        // A "baike_info" whose text is exactly "[]" leaves image URL and
                        // description empty; otherwise that text must parse as an object with
                        // "image_url" and "description", whose values are used.
                        if (arrayResult.getJSONObject(i).getString("baike_info") != "[]") {
                            baikeInfo =
                                arrayResult.getJSONObject(i).getString("baike_info")
                            val baikeInfoObject = JSONObject(baikeInfo)
                            baikeInfo = baikeInfoObject.get("image_url").toString()
                            description =
                                baikeInfoObject.get("description").toString()
                        }


                        activity.results.add(
                            ResultContentBean(
                                baikeInfo, name, "$bigDecimal%",
                                description, true
                            )
                        )

                    }


                    // An empty "result" array skips history and navigation, so the user only sees
                    // the dialog close.
                    if (activity.results.size > 0) {
                        val date = System.currentTimeMillis()
                        val stringDate: String = activity.dateFormat.format(date)

                        val mmkv = MMKV.mmkvWithID("user")
                        // A missing key yields the default "", so the first save starts from an
                        // empty list instead of parsing.
                        val storeHistoryBean = mmkv?.getString("historyBean", "")
                        var listHistory: MutableList<HistoryBean> = mutableListOf()

                        if (!TextUtils.isEmpty(storeHistoryBean)) {
                             val listType =
                                HistoryListType().type
                             listHistory = Gson().fromJson(
                                storeHistoryBean,
                                listType
                            )

                        }

                        // The new entry goes at the end and the whole list is re-encoded, so
                        // history grows by one per successful reply.
                        listHistory.add(HistoryBean(date, activity.results, stringDate, bitmapPath))
                        val kv = MMKV.mmkvWithID("user")
                        kv?.encode("historyBean", Gson().toJson(listHistory))

                        val resultIntent = Intent()
                        val bundle = Bundle()
                        // ResultAct receives the results as a Serializable under "resultList",
                        // plus the "ifPlant" flag and the photo path under "bitmap".
                        bundle.putSerializable("resultList", activity.results)
                        resultIntent.putExtras(bundle)
                        resultIntent.putExtra("ifPlant", true)
                        resultIntent.putExtra("bitmap", bitmapPath)
                        resultIntent.setClass(activity, ResultAct::class.java)
                        activity.startActivity(resultIntent)
                        // Posted only after the history list has been written, so any subscriber
                        // that reads "historyBean" then already finds the new entry.
                        LiveEventBus.get("Add_History", Boolean::class.java).post(true)
                    }
                    activity.dialog.dismiss()
                } else {

                    // Same steps as the plant branch, but every bean and the "ifPlant" extra get
                    // false.
                    activity.results.clear()

                    val jsonObject = JSONObject(t)
                    val result = jsonObject.get("result")
                    val arrayResult = JSONArray(result.toString())
                    for (i in 0 until arrayResult.length()) {
                        val name = arrayResult.getJSONObject(i).getString("name")
                        val score = arrayResult.getJSONObject(i).getString("score")
                        var bigDecimal = BigDecimal((score.toFloat() * 100).toString())
                        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP)
                        var baikeInfo = ""
                        var description = ""

                        if (arrayResult.getJSONObject(i).getString("baike_info") != "[]") {
                            baikeInfo =
                                arrayResult.getJSONObject(i).getString("baike_info")
                            val baikeInfoObject = JSONObject(baikeInfo)
                            baikeInfo = baikeInfoObject.get("image_url").toString()
                            description =
                                baikeInfoObject.get("description").toString()
                        }


                        activity.results.add(
                            ResultContentBean(
                                baikeInfo, name, "$bigDecimal%",
                                description, false
                            )
                        )

                    }

                    if (activity.results.size > 0) {
                        val date = System.currentTimeMillis()
                        val stringDate: String = activity.dateFormat.format(date)

                        val mmkv = MMKV.mmkvWithID("user")
                        val storeHistoryBean = mmkv?.getString("historyBean", "")
                        var listHistory: MutableList<HistoryBean> = mutableListOf()

                        if (!TextUtils.isEmpty(storeHistoryBean)) {
                            val listType: Type =
                                HistoryListType().type
                            listHistory = Gson().fromJson(
                                storeHistoryBean,
                                listType
                            )

                        }

                        listHistory.add(HistoryBean(date, activity.results, stringDate,bitmapPath))
                        val kv = MMKV.mmkvWithID("user")
                        kv?.encode("historyBean", Gson().toJson(listHistory))

                        val resultIntent = Intent()
                        val bundle = Bundle()
                        bundle.putSerializable("resultList", activity.results)
                        resultIntent.putExtras(bundle)
                        resultIntent.putExtra("ifPlant", false)
                        resultIntent.putExtra("bitmap", bitmapPath)
                        resultIntent.setClass(activity, ResultAct::class.java)
                        activity.startActivity(resultIntent)
                        LiveEventBus.get("Add_History", Boolean::class.java).post(true)
                    }
                    activity.dialog.dismiss()


                }

            }


        } else {
            // The ViewModel's initial null lands here and only closes the dialog.
            activity.dialog.dismiss()
        }

    }
}
