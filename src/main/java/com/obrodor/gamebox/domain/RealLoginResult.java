/*
 * Binds a login answer whose "A", "B" and "C" keys map to a, b and c. c holds the account's id,
 * username and nicename, each matched by field name and null if absent.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

public class RealLoginResult {
    @SerializedName("A")
    private String a;
    @SerializedName("B")
    private String b;
    @SerializedName("C")
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String username;
        private String nicename;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNicename() {
            return nicename;
        }
    }
}
