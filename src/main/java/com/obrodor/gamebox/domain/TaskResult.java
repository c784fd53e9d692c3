/*
 * Binds a task-list answer. "C" is a flat list of tasks, each with id, title, content, gold and
 * status as strings, and "A" maps to a.
 */
package com.obrodor.gamebox.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskResult {
    @SerializedName("A")
    private String a;
    @SerializedName("C")
    private List<ListsBean> c;

    public String getA() {
        return a;
    }

    public List<ListsBean> getC() {
        return c;
    }

    /** status "0" todo, "1" done. */
    public static class ListsBean {
        private String id;
        private String title;
        private String content;
        private String gold;
        /**
         * status is text, so test it with equals, not ==, and expect null when the key is absent.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGold() {
            return gold;
        }

        public String getStatus() {
            return status;
        }
    }
}
