/*
 * Binds an answer whose key "C" holds game-type objects, of which only "name" is kept. getC
 * returns the parsed list itself, or null if "C" is absent.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameTpeAllResult {
    @SerializedName("A")
    private String a;
    @SerializedName("C")
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    /** A game type. */
    public static class CBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
