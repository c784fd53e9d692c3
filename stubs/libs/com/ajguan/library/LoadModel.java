// Stand-in for EasyRefreshLayout's load-more modes (not served by any registry).
package com.ajguan.library;

public enum LoadModel {
    /** load more at the list's end */
    COMMON_MODEL,
    /** load more one screen before the end */
    ADVANCE_MODEL,
    NONE
}
