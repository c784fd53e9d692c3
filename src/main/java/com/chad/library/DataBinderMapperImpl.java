/*
 * Maps this module's BR variable ids back to their names through a fixed table indexed by id. It
 * binds no layouts, so every binder lookup returns null and every tag lookup returns 0.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the BRVAH module: it has no binding layouts, only the names of its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // index = BR id of com.chad.library.BR
    private static final String[] BR_NAMES = {"_all", "avatar", "collect", "data", "exp", "fans",
            "game", "gameList", "gameName", "getgood", "gold", "height", "isH5", "isHot", "is_good",
            "iscollect", "level", "login", "login2", "money", "nicename", "read", "supermemberlevel",
            "uinfo", "url", "width"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to BR_NAMES.length - 1 give null instead of throwing. For example, 0 gives
        // "_all", 25 gives "width", and 26 or -1 give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
