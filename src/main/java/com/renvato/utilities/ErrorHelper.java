package com.renvato.utilities;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user. A message from the server is shown as
 * it is; otherwise the error code picks a plain message.
 */
public class ErrorHelper {

    public static class ErrorBody {
        private final int code;
        private final String message;

        ErrorBody(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * An answer the server marked as not successful.
     */
    public static ErrorBody getErrorBodyApp(String message) {
        return new ErrorBody(ErrorCodes.APP_ERROR, message);
    }

    /**
     * An HTTP error keeps its status and the message of the server's envelope, if any; a timeout
     * or other I/O failure means the server could not be reached.
     */
    public static ErrorBody createErrorBody(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            return new ErrorBody(httpException.code(), readMessage(httpException));
        }
        if (throwable instanceof SocketTimeoutException) {
            return new ErrorBody(ErrorCodes.TIME_OUT, null);
        }
        if (throwable instanceof IOException) {
            return new ErrorBody(ErrorCodes.NO_INTERNET, null);
        }
        return new ErrorBody(ErrorCodes.UNKNOWN, null);
    }

    public static String getBaseErrorText(IBaseMvpView view, ErrorBody body) {
        if (!TextUtils.isEmpty(body.getMessage())) {
            return body.getMessage();
        }
        Context context = view.getAppActivity();
        switch (body.getCode()) {
            case ErrorCodes.NO_INTERNET:
                return context.getString(R.string.wiring_error_no_internet);
            case ErrorCodes.TIME_OUT:
                return context.getString(R.string.wiring_error_time_out);
            default:
                return context.getString(R.string.wiring_error_unknown);
        }
    }

    private static String readMessage(HttpException httpException) {
        if (httpException.response() == null) {
            return null;
        }
        ResponseBody errorBody = httpException.response().errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            JsonNode message = new ObjectMapper().readTree(errorBody.string()).get("message");
            return message == null || message.isNull() ? null : message.asText();
        } catch (IOException e) {
            return null;
        }
    }
}
