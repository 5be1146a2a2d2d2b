package com.renvato.interactors.service;

import android.content.Context;
import android.text.TextUtils;

import com.renvato.common.Keys;
import com.zenvelio.share_preferences.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token and the chosen language to every request. Both are read from
 * the preferences at send time, so a new login or language applies to the next call.
 */
public class AccessInterceptor implements Interceptor {
    private final Context context;

    public AccessInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        AppPreferences preferences = AppPreferences.getInstance(context);
        String token = preferences.getString("key_token");
        String language = preferences.getString("language");
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.header(Keys.AUTH_TOKEN, "Bearer " + token);
        }
        if (!TextUtils.isEmpty(language)) {
            builder.header(Keys.CONTENT_LANGUAGE, language);
        }
        return chain.proceed(builder.build());
    }
}
