/*
 * Binds the game detail screen: it resolves the layout's views into the parent's fields, then
 * copies two type strings from the bound game into tvType1 and tvType2. This happens whenever the
 * game is set or the whole binding is invalidated. Pending work is tracked in the mDirtyFlags bit
 * set, where 0x1 marks a new game and 0x2 marks a full invalidation. setGame and invalidateAll
 * raise bits and request a rebind, and executeBindings reads and clears them under the instance
 * lock before touching the views. Changes made inside a game object that is already set are not
 * observed, so a new value must go through setGame.
 */
package com.obrodor.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent here
        // because they are the root and the two type TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_detail_appbar, 3);
        sViewsWithIds.put(R.id.collapsingtoolbar, 4);
        sViewsWithIds.put(R.id.head_layout, 5);
        sViewsWithIds.put(R.id.details_play, 6);
        sViewsWithIds.put(R.id.top_img, 7);
        sViewsWithIds.put(R.id.tag1, 8);
        sViewsWithIds.put(R.id.tag2, 9);
        sViewsWithIds.put(R.id.game_details_img_rl, 10);
        sViewsWithIds.put(R.id.game_details_iv, 11);
        sViewsWithIds.put(R.id.detail_game_name, 12);
        sViewsWithIds.put(R.id.detail_game_describe, 13);
        sViewsWithIds.put(R.id.ll_gameType, 14);
        sViewsWithIds.put(R.id.game_score, 15);
        sViewsWithIds.put(R.id.ratingbar, 16);
        sViewsWithIds.put(R.id.comment_number, 17);
        sViewsWithIds.put(R.id.ll_benefit, 18);
        sViewsWithIds.put(R.id.bar, 19);
        sViewsWithIds.put(R.id.navigation, 20);
        sViewsWithIds.put(R.id.tab, 21);
        sViewsWithIds.put(R.id.rl_content, 22);
        sViewsWithIds.put(R.id.vp_game_details, 23);
        sViewsWithIds.put(R.id.iv_share, 24);
        sViewsWithIds.put(R.id.layout_download, 25);
        sViewsWithIds.put(R.id.progress_download, 26);
        sViewsWithIds.put(R.id.text_download, 27);
        sViewsWithIds.put(R.id.iv_comment, 28);
    }

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indexes 0 through 28, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered. Each cast pulls a
        // view by its slot, so the slot numbers must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obrodor.gamebox.view.Navigation) bindings[20]
            , (android.widget.ProgressBar) bindings[26]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // Clears the tags on the three views outside sViewsWithIds, then setRootTag marks the root
        // as belonging to this binding.
        this.activityGameDetails.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation flag, so the first executeBindings writes the type
        // texts even though no game has been set. With mGame null, both TextViews receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending game flag. Because 0x2 lies inside the 0x3
                // mask, the next pass still rebinds both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending. executeBindings resets the flags to 0, so this
            // turns false after a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.game is accepted; any other id returns false and changes nothing. A value that
        // is not a CBean makes the cast throw ClassCastException.
        if (BR.game == variableId) {
            setGame((com.obrodor.gamebox.domain.GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable com.obrodor.gamebox.domain.GameDetail.CBean Game) {
        // The field is written before the flag is raised, so the next executeBindings, which reads
        // mGame after clearing flags, sees this value.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setGame arriving during this pass
        // raises a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gametype1 = null;
        com.obrodor.gamebox.domain.GameDetail.CBean game = mGame;
        java.lang.String gametype = null;

        // Example: after setGame the flags are 0x1, and 0x1 & 0x3 is nonzero, so the strings are
        // read. A null game leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.gametype1
                    gametype1 = game.getGametype1();
                    // read game.gametype
                    gametype = game.getGametype();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written in the same pass, so a null game clears both views together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType1, gametype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType2, gametype1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
