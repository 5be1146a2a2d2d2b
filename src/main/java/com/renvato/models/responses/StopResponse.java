/*
 * Empty response type with no fields; unlike the others here it is not Serializable.
 */
package com.renvato.models.responses;

public class StopResponse {
}
