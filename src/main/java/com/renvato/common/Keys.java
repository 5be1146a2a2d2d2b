/*
 * String constants for two request header names and an arguments key.
 */
package com.renvato.common;

public interface Keys {
    String AUTH_TOKEN = "Authorization";
    String CONTENT_LANGUAGE = "Content-Language";
    String ARGS = "args";
}
