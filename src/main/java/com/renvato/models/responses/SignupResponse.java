/*
 * Declares no fields or methods, so it is an empty serializable response type.
 */
package com.renvato.models.responses;

import java.io.Serializable;

public class SignupResponse implements Serializable {
}
