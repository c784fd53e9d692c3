/*
 * Binding for the three-column header of a ranking. The constructor pulls twelve views out of the
 * tag-mapped binding array, keeps them in per-column arrays and attaches one click listener per
 * column. setGameList and setIsH5 each mark a dirty bit and request a rebind. executeBindings
 * redraws all columns when the list changed or a full pass is due, while a tap reads the current
 * list and isH5 at that moment.
 */
package com.obrodor.gamebox.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.AllGameResult;
import com.obrodor.gamebox.util.Util;

import java.util.List;

/**
 * Column i shows gameList[i] (icon, name, typeword); tapping it opens that game. Its views carry
 * the tags binding_(4i+1) column, (4i+2) icon, (4i+3) name, (4i+4) typeword.
 */
public class LayoutRankTopBindingImpl extends LayoutRankTopBinding {
    /**
     * Index i of each array belongs to column i, from 0 to 2; all four arrays are filled once in
     * the constructor.
     */
    private final View[] columns = new View[3];
    private final ImageView[] icons = new ImageView[3];
    private final TextView[] names = new TextView[3];
    private final TextView[] types = new TextView[3];
    // flag 0x1 isH5, 0x2 gameList, 0x4 full pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutRankTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root at 0 and four views for each of the three columns. No id
        // map is passed, so every view is located through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private LayoutRankTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (int i = 0; i < 3; i++) {
            // For column 2 this reads slots 9, 10, 11 and 12.
            columns[i] = (View) bindings[4 * i + 1];
            icons[i] = (ImageView) bindings[4 * i + 2];
            names[i] = (TextView) bindings[4 * i + 3];
            types[i] = (TextView) bindings[4 * i + 4];
            columns[i].setTag(null);
            icons[i].setTag(null);
            names[i].setTag(null);
            types[i].setTag(null);
            // A copy of i is needed because the loop variable is not effectively final and so
            // cannot be captured by the lambda.
            final int index = i;
            columns[i].setOnClickListener(v -> onColumnClick(v, index));
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // padding beans (fewer than three games) have no id and open nothing
    private void onColumnClick(View v, int index) {
        List<AllGameResult.ListsBean> list = mGameList;
        // Ignores the tap when no list is set, when the column is past the list's end, or when the
        // entry's id is null or empty. For example, with a two-game list, tapping column 2 fails
        // index < size and does nothing.
        if (list != null && index < list.size() && !TextUtils.isEmpty(list.get(index).getId())) {
            // A null isH5 is unboxed to false.
            Util.skipGame(v.getContext(), list.get(index).getId(), safeUnbox(mIsH5));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.isH5 == variableId) {
            setIsH5((Boolean) variable);
        } else if (BR.gameList == variableId) {
            setGameList((List<AllGameResult.ListsBean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsH5(@Nullable Boolean isH5) {
        this.mIsH5 = isH5;
        synchronized (this) {
            // Sets only 0x1, which alone triggers no redraw in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isH5);
        super.requestRebind();
    }

    @Override
    public void setGameList(@Nullable List<AllGameResult.ListsBean> gameList) {
        this.mGameList = gameList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gameList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isH5 is only read on a tap
        if ((dirtyFlags & 0x6L) != 0) {
            List<AllGameResult.ListsBean> list = mGameList;
            for (int i = 0; i < 3; i++) {
                // Missing entries become null: with a null list, or a list of size 1, columns 1
                // and 2 get a null game.
                AllGameResult.ListsBean game = list != null && i < list.size() ? list.get(i) : null;
                // A null game sends a null pic and the no_png drawable to Util.setImg, and its two
                // texts are set to null, leaving them empty.
                Util.setImg(icons[i], game == null ? null : game.getPic1(),
                        AppCompatResources.getDrawable(icons[i].getContext(), R.drawable.no_png), 0, false);
                TextViewBindingAdapter.setText(names[i], game == null ? null : game.getGamename());
                TextViewBindingAdapter.setText(types[i], game == null ? null : game.getTypeword());
            }
        }
    }
}
