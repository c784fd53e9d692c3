/*
 * Reuses AllGameResult.ListsBean as its item type, with page counters beside it.
 */
package com.obrodor.gamebox.domain;

import java.util.List;

/** A page of hot H5 games. */
public class SyGameResult {
    private List<AllGameResult.ListsBean> lists;
    private int now_page;
    private int total_page;
}
