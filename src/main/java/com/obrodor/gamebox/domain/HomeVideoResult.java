/*
 * Binds one page of a paged list. lists carries the items, while now_page and total_page let a
 * caller decide whether another page remains; for example, now_page 2 of total_page 5 leaves three
 * more. Keys are matched by field name, since no @SerializedName is used here.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

public class HomeVideoResult {
    private List<ListsBean> lists;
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
        private String url;
        private String gamename;
        private String typeword;
        private List<String> fuli;
        private String pic1;
        /**
         * pic and pic1 are separate JSON keys, and either may be null independently of the other.
         */
        private String pic;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic() {
            return pic;
        }
    }
}
