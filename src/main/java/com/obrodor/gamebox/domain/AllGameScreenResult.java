/*
 * Page of a filtered game listing: the games on the page plus the current and total page numbers.
 * Entries hold id, rating, icon, tag, name, type, size and download count, all as strings, and a
 * list of strings. There are no setters, so values cannot change once filled.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

public class AllGameScreenResult {
    private List<ListsBean> lists;
    /**
     * Both page numbers default to 0 when never filled.
     */
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListsBean {
        private String id;
        /**
         * Held as text even when numeric, so callers parse it if they need a number.
         */
        private String scoreavg;
        private String pic1;
        private String game_tag;
        private String gamename;
        private String gametype;
        private String gamesize;
        private String downloadnum;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
