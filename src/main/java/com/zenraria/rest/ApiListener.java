/*
 * Callback contract that receives a raw JSON string with a response code; overriding webProgress
 * is optional.
 */
package com.zenraria.rest;

public interface ApiListener {
    void onResponse(String jsonResponse, int responseCode);

    default void webProgress(int progress, int max) {
    }
}
