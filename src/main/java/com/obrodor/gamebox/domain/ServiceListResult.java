/*
 * Groups games by opening time. server is a list of time slots, and each slot's game list holds
 * the games opening then. Keys match field names, so the slot time is read from the key
 * "startTime", and any absent list stays null.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

public class ServiceListResult {
    private List<Server> server;

    public List<Server> getServer() {
        return server;
    }

    /** One opening time; code "1" = the current one. */
    public static class Server {
        private String code;
        private String startTime;
        private List<Game> game;

        public String getCode() {
            return code;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<Game> getGame() {
            return game;
        }

        /**
         * h5 is a string here, so compare it with equals, since == on Strings checks identity
         * rather than text.
         */
        public static class Game {
            private String gid;
            private String h5;
            private String gamename;
            private String servername;
            private String pic1;

            public String getGid() {
                return gid;
            }

            public String getH5() {
                return h5;
            }

            public String getGamename() {
                return gamename;
            }

            public String getServername() {
                return servername;
            }

            public String getPic1() {
                return pic1;
            }
        }
    }
}
