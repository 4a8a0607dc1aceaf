/*
 * Sends blocking HTTP GET and POST calls through OkHttp and turns the response bodies into login
 * or status objects. doGetRequest and doPostRequest resolve the path through NssSettings.httpUrl,
 * read the whole body as a string and rethrow any failure unchanged. The four wrapper methods each
 * build a fresh Ajax, call one of these, parse the text into a map with JsonUtils and convert it,
 * logging any exception and returning null instead.
 */
package com.talrotia.nsscore.context.network;

import app.config.NssSettings;
import app.datastream.StatusResponse;
import app.market.util.JsonUtils;

import android.util.Log;

import com.talrotia.nsscore.context.interfaceLogin.LoginResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Ajax {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String TAG = "Ajax";

    /**
     * Each Ajax instance owns its own client, so each wrapper call, which creates a new Ajax, also
     * gets a new client.
     */
    private final OkHttpClient client = new OkHttpClient();

    public String doGetRequest(String p_url) {
        try {
            Request request = new Request.Builder()
                    .url(NssSettings.httpUrl(p_url))
                    .build();

            // execute() blocks the calling thread and returns for any HTTP status, so an error
            // page body is returned like a normal one; a missing body raises NullPointerException
            // here.
            return Objects.requireNonNull(client.newCall(request).execute().body()).string();
        } catch (Throwable t) {
            // Rethrows the original exception, for example an IOException, without wrapping, so
            // the wrappers' catch of Exception still sees its real type.
            throw sneakyThrow(t);
        }
    }

    public String doPostRequest(String p_url, String p_json) {
        try {
            RequestBody body = RequestBody.create(p_json, JSON);
            Request request = new Request.Builder()
                    .url(NssSettings.httpUrl(p_url))
                    .post(body)
                    .build();
            return Objects.requireNonNull(client.newCall(request).execute().body()).string();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public LoginResponse postLoginRequest(String p_session, String p_body) {
        LoginResponse l_result = null;
        Ajax l_request = new Ajax();
        try {
            // Network, parse or conversion failures all end in the catch below, so callers get
            // null and must check for it.
            HashMap<String, Object> l_map = JsonUtils.parseJsonMap(l_request.doPostRequest(p_session, p_body));
            l_result = LoginResponse.fromHashMap(l_map);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

        return l_result;
    }

    public StatusResponse postRequest(String p_session, String p_body) {
        StatusResponse l_result = null;
        Ajax l_request = new Ajax();
        try {
            HashMap<String, Object> l_map = JsonUtils.parseJsonMap(l_request.doPostRequest(p_session, p_body));
            l_result = StatusResponse.fromMap(l_map);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

        return l_result;
    }

    public LoginResponse sendLoginRequest(String p_session) {
        LoginResponse l_result = null;
        Ajax l_request = new Ajax();
        try {
            HashMap<String, Object> l_map = JsonUtils.parseJsonMap(l_request.doGetRequest(p_session));
            l_result = LoginResponse.fromHashMap(l_map);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

        return l_result;
    }

    public StatusResponse sendRequest(String p_session) {
        StatusResponse l_result = null;
        Ajax l_request = new Ajax();
        try {

            String l_response = l_request.doGetRequest(p_session);

            // Parses the body once only to test whether it is JSON; the parsed tree is discarded.
            ObjectMapper l_mapper = new ObjectMapper();
            boolean l_isJson = true;
            try {
                l_mapper.readTree(l_response);
            } catch (Exception e) {
                l_isJson = false;
            }

            if (l_isJson) {
                HashMap<String, Object> l_map = JsonUtils.parseJsonMap(l_response);

                l_result = StatusResponse.fromMap(l_map);
            } else {
                l_result = new StatusResponse(l_response, null, null);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

        return l_result;
    }

    /* Rethrows a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable p_thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // treats the path as ending.
        throw (T) p_thrown;
    }
}
