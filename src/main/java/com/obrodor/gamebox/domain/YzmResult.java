/*
 * Binds the keys "A" and "B" to a and b, and either reads null when absent.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

public class YzmResult {
    @SerializedName("A")
    private String a;
    @SerializedName("B")
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
