/*
 * Binds one server-opening entry by field-name keys. Its fields repeat
 * MainDataResult.GetserverBean, but the two classes are separate, so changing one shape leaves the
 * other as it is.
 */
package com.obrodor.gamebox.domain;

public class NewServerResult {
    private String gid;
    private String gamename;
    private String pic1;
    private String servername;
    private String start_time;

    public String getGid() {
        return gid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getPic1() {
        return pic1;
    }

    public String getServername() {
        return servername;
    }

    public String getStart_time() {
        return start_time;
    }
}
