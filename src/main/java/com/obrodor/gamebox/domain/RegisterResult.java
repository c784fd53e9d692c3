/*
 * Binds "A" to the int a and "B" to b, so a missing "A" reads as 0.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

public class RegisterResult {
    @SerializedName("A")
    private int a;
    @SerializedName("B")
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
