/*
 * Shares GameTpeAllResult.CBean as its item type, so a change to that bean changes how both
 * answers' "C" lists parse.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Game types of one edition (names, as GameTpeAllResult). */
public class GameTypeResult {
    @SerializedName("A")
    private String a;
    @SerializedName("C")
    private List<GameTpeAllResult.CBean> c;
}
