/*
 * Maps one game-detail answer. @SerializedName binds the top-level keys "A", "B" and "C" to the
 * fields a, b and c, while the nested CBean's fields take JSON keys equal to their names. Gson
 * fills everything by reflection, so the getters only read. A key missing from the JSON leaves a
 * String or List null and h5 at 0.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetail {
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

    /**
     * Counts, score, size and type all arrive as strings, so a caller needing a number must parse
     * them and handle null or non-numeric text itself.
     */
    public static class CBean {
        private String id;
        private String gamename;
        private String pic1;
        private String content;
        private String scoreavg;
        private String comment_num;
        private List<String> fuli;
        private String downloadnum;
        private String asknum;
        private String answernum;
        private String game_hit;
        private String gametype;
        private String gametype1;
        private String gamesize;
        private String androidurl;
        private String packagename;
        private String h5url;
        /**
         * h5 is the only primitive here. A missing key or a JSON null leaves it at 0 rather than
         * null, so 0 cannot tell an absent value from a sent zero.
         */
        private int h5;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getContent() {
            return content;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public String getComment_num() {
            return comment_num;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getAsknum() {
            return asknum;
        }

        public String getAnswernum() {
            return answernum;
        }

        public String getGame_hit() {
            return game_hit;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGametype1() {
            return gametype1;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getAndroidurl() {
            return androidurl;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getH5url() {
            return h5url;
        }

        public int getH5() {
            return h5;
        }
    }
}
