/*
 * Declares four name-keyed string fields that Gson can fill by reflection.
 */
package com.obrodor.gamebox.domain;

public class RecommendResult {
    private String id;
    private String gamename;
    private String pic1;
    private String typeword;
}
