/*
 * Binding type for the header that shows up to three top-ranked games. It stores two bindable
 * variables, isH5 and gameList, whose getters return the last values set. The concrete class
 * implements the setters, draws the columns and handles taps. inflate and bind both use the
 * default binding component.
 */
package com.obrodor.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.AllGameResult;

import java.util.List;

/** Binding base for R.layout.layout_rank_top: the first three games of a ranking. */
public abstract class LayoutRankTopBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null before setIsH5 is called; the tap handler unboxes it with false as
     * the default.
     */
    @Bindable
    protected Boolean mIsH5;
    /**
     * Stored as given by setGameList; only its first three entries are ever drawn.
     */
    @Bindable
    protected List<AllGameResult.ListsBean> mGameList;

    protected LayoutRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsH5(@Nullable Boolean isH5);

    public abstract void setGameList(@Nullable List<AllGameResult.ListsBean> gameList);

    @Nullable
    public Boolean getIsH5() {
        return mIsH5;
    }

    @Nullable
    public List<AllGameResult.ListsBean> getGameList() {
        return mGameList;
    }

    @NonNull
    public static LayoutRankTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_rank_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRankTopBinding bind(@NonNull View view) {
        return (LayoutRankTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_rank_top);
    }
}
