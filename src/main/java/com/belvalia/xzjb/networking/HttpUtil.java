package com.belvalia.xzjb.networking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every API request as a form POST and hands the reply back on the main thread. The
 * callback always runs once per request, also when the network fails, so spinners and refresh
 * headers can stop.
 */
public class HttpUtil {
    private static HttpUtil instance;

    /**
     * One client for all requests, so connections are reused.
     */
    private OkHttpClient client = new OkHttpClient();

    private HttpUtil() {
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Posts params form-urlencoded to url. A null value is sent as "". status is the HTTP code,
     * or -1 when no reply came; body is then the exception's text, so it is never null. activity
     * only names the caller: the reply is delivered whatever state it is in.
     */
    public void networking(String url, Map<String, String> params, Activity activity, final ValueCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postBack(callBack, e.toString(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read here, off the main thread; a read that breaks off counts as
                // a network failure.
                try {
                    String body = response.body().string();
                    postBack(callBack, body, response.code());
                } catch (IOException e) {
                    postBack(callBack, e.toString(), -1);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postBack(final ValueCallBack callBack, final String body, final int status) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.responseObject(body, status);
                }
            }
        });
    }

    public interface ValueCallBack {
        void responseObject(String body, int status);
    }
}
