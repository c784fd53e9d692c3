/*
 * Page of a game listing: the games on this page plus the current and total page numbers. Each
 * entry carries id, name, icon, discount, type and tag text, a list of strings, and an int h5.
 * Apart from lists and h5, which have setters, values can only be read back.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

public class AllGameResult {
    private List<ListsBean> lists;
    /**
     * Both page numbers default to 0 when never filled.
     */
    private int now_page;
    private int total_page;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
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
         * An int, and the only entry field with a setter.
         */
        private int h5;
        private String gamename;
        private String pic1;
        private String box_discount;
        private String typeword;
        private String game_tag;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public int getH5() {
            return h5;
        }

        public void setH5(int h5) {
            this.h5 = h5;
        }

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

        public String getGame_tag() {
            return game_tag;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
