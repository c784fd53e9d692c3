/*
 * Gson fills the private fields by reflection, mapping "A" and "C" through @SerializedName and the
 * other fields by their own names. A key absent from the JSON leaves its field null.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterGameBean {
    @SerializedName("A")
    private String a;
    @SerializedName("C")
    private List<CBean> c;

    public static class CBean {
        private GameinfoBean gameinfo;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        /**
         * fuli arrives as a JSON array of strings. getFuli returns the parsed list itself, or null
         * when the key is absent.
         */
        public static class GameinfoBean {
            private String gamename;
            private String pic1;
            private String box_discount;
            private String typeword;
            private List<String> fuli;

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getBox_discount() {
                return box_discount;
            }

            public String getTypeword() {
                return typeword;
            }

            public List<String> getFuli() {
                return fuli;
            }
        }
    }
}
