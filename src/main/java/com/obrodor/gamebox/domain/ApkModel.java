/*
 * Plain serializable record of a game's icon URL, name and package name, with public fields and no
 * checks.
 */
package com.obrodor.gamebox.domain;

import java.io.Serializable;

/** Game shown in the download list; stored as the download task's extra1. */
public class ApkModel implements Serializable {
    public String iconUrl;
    public String name;
    public String packagename;
}
