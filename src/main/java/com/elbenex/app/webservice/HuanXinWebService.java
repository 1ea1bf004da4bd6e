/*
 * Gets chat credentials from the server and signs the ChatClient in with them. loadKuFuData first
 * logs the client out. It then runs doCreateUser on a background thread, and back on the main
 * thread it reads username and password from the response and calls login.
 */
package com.elbenex.app.webservice;

import android.os.AsyncTask;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;
import com.hyphenate.chat.ChatClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuanXinWebService extends BaseWebService {

    private static final Logger logger = LoggerFactory.getLogger(HuanXinWebService.class);
    public static final String CreateUser = op(HuanXinWebService.class, "CreateUser");

    /**
     * Issues a GET with no parameter map. loadKuFuData reads "username" and "password" from the
     * JSON of this response.
     */
    public Result doCreateUser() {
        Map<String, String> map = null;
        String url = service(CreateUser);
        Result result = Rest.getInstance().get(url, map);
        logger.info("doQueryMessageToMe Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public static void loadKuFuData() {
        // Logout runs synchronously before the task starts, so the client is logged out even if
        // the later request fails.
        ChatClient.getInstance().logout(true, null);
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        new AsyncTask<Void, Void, Result>() {


            @Override
            protected Result doInBackground(Void... params) {
                HuanXinWebService webService = new HuanXinWebService();
                Result result = webService.doCreateUser();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Only a successful result leads to login. A missing key throws JSONException,
                // which is printed and leaves the client logged out.
                if (result.isSuccess()) {
                    try {
                        JSONObject json = result.getResponseJSONObject();
                        String username = json.getString("username");
                        String password = json.getString("password");
                        ChatClient.getInstance().login(username, password, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
