/*
 * Integer error codes: 0 to 4 for conditions detected on the client, plus HTTP status numbers for
 * server replies.
 */
package com.renvato.utilities;

public interface ErrorCodes {
    int UNKNOWN = 0;
    int NO_INTERNET = UNKNOWN + 1;
    int TIME_OUT = NO_INTERNET + 1;
    int UPDATING = TIME_OUT + 1;
    int APP_ERROR = UPDATING + 1;
    int SERVER_ERROR = 500;
    int UNAUTHORIZED = 401;
    int FORBIDDEN = 403;
    int NOT_FOUND = 404;
    int BAD_GATEWAY = 502;


}
