/*
 * Gson fills the fields from the reply keys A, B and C; only the UserInfo under C is exposed,
 * through getC.
 */
package com.obrodor.gamebox.ui.post;

import com.google.gson.annotations.SerializedName;
import com.obrodor.gamebox.domain.UserInfo;

/** Answer of get_my_info. */
public class MyResult {
    @SerializedName("A")
    private String a;
    @SerializedName("B")
    private String b;
    @SerializedName("C")
    private UserInfo c;

    public UserInfo getC() {
        return c;
    }
}
