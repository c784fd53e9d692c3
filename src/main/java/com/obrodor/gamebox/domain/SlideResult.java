/*
 * gid is an int, so a missing key reads as 0, while pic stays null.
 */
package com.obrodor.gamebox.domain;

public class SlideResult {
    private int gid;
    private String pic;
}
