/*
 * Fetches a rating-prompt config from a remote service and shows the review dialog on the UI
 * thread when it is switched on and a random draw falls under its probability. Any network or JSON
 * failure is printed, and no prompt is shown.
 */
package app.listener;

import com.dalterel.recognize.act.MainAct;

import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// 检查并提示评分
public final class RatingPromptTask implements Runnable {
    public final MainAct activity;

    public RatingPromptTask(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            OkHttpClient client = new OkHttpClient();
            FormBody formBody = new FormBody.Builder().build();
            String url = "https://privacy.example/goodReputationGui/findJson?appName=general_things&os=android";

            Request request = new Request.Builder().url(url).post(formBody).build();
            // execute() is synchronous and blocks the calling thread until the response arrives.
            ResponseBody body = client.newCall(request).execute().body();

            String bodyJson = body.string();

            JSONObject data = (new JSONObject(bodyJson)).getJSONObject("data");

            JSONObject config = data.getJSONObject("1");
            boolean open = config.getBoolean("open");
            int probability = config.getInt("probability");

            // nextInt(100) gives 0 to 99, so probability 30 shows the dialog for 30 of 100 draws;
            // 0 never does, and 100 or more always does.
            int number = (new Random()).nextInt(100);

            // 如果开关打开，且随机值小于概率，弹出评论框
            if (open && number < probability) {
                activity.runOnUiThread(new ReviewDialogTask(activity));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
