/*
 * Concrete binding for the user fragment: it finds the views, watches the bound UserInfo and its
 * nested uinfo object, and copies their values into the views. setData and the two change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads just the properties whose masks match, and
 * writes just the matching views. Bits 0x1 to 0x400 stand for the data object, uinfo and single
 * properties, 0x800 for a full refresh, and higher bits are set during a pass to record which way
 * a condition went. Every view that gets a click listener gets the same one, which forwards to
 * UserInfo.onClick.
 */
package com.obrodor.gamebox.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get the fixed slots 33 to 35, after the
     * tagged views, so mapBindings can place tab_down, ll and line1 in the 36-element array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_down, 33);
        sViewsWithIds.put(R.id.ll, 34);
        sViewsWithIds.put(R.id.line1, 35);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Created on the first pass with non-null data and reused after that; setValue only swaps the
     * UserInfo it forwards to.
     */
    private OnClickListenerImpl mDataOnClickListener;

    /**
     * mapBindings walks the inflated tree and returns 36 views, indexed by tag number or by
     * sViewsWithIds; the private constructor then casts each slot to its field.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the UserInfo from setData and slot 1 its uinfo
        // object, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the per-view tags that mapBindings used to locate each view by index.
        this.btnActivity.setTag(null);
        this.btnBills.setTag(null);
        this.btnDownload.setTag(null);
        this.btnGame.setTag(null);
        this.btnGift.setTag(null);
        this.btnInvite.setTag(null);
        this.btnMall.setTag(null);
        this.btnPost.setTag(null);
        this.btnProblem.setTag(null);
        this.btnRebate.setTag(null);
        this.btnSafety.setTag(null);
        this.btnService.setTag(null);
        this.btnTask.setTag(null);
        this.btnTaskTry.setTag(null);
        this.btnTransfer.setTag(null);
        this.btnVip.setTag(null);
        this.cvUser.setTag(null);
        this.ivMessage.setTag(null);
        this.ivPoint.setTag(null);
        this.ivSetting.setTag(null);
        this.jbText.setTag(null);
        // The root NestedScrollView has no public field, so this class keeps it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.myJbParent.setTag(null);
        this.myPtbParent.setTag(null);
        this.nickNameText.setTag(null);
        this.ptbText.setTag(null);
        this.tvCare.setTag(null);
        this.tvFans.setTag(null);
        this.tvNumCare.setTag(null);
        this.tvNumFans.setTag(null);
        this.userIvIcon.setTag(null);
        this.userNameText.setTag(null);
        this.vipImg.setTag(null);
        // setRootTag marks the root view with this binding; invalidateAll then schedules the first
        // pass with every view refreshed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x800 alone gives a full refresh because every mask tested on the
                // incoming flags includes 0x800; it also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit waits for executeBindings, including the 0x800 set during
        // construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is recognised; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.obrodor.gamebox.domain.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.obrodor.gamebox.domain.UserInfo Data) {
        // updateRegistration moves slot 0 to the new UserInfo, so property changes of the new
        // object reach onChangeData and those of the old one stop.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 refreshes every view, since each mask tested on the incoming flags contains
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's own data property first, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for objects registered with updateRegistration; a true return means bits were set
        // and a rebind is wanted, while unknown slots or ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.obrodor.gamebox.domain.UserInfo) object, fieldId);
            case 1 :
                return onChangeDataUinfo((com.obrodor.gamebox.domain.UserInfo.UinfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.obrodor.gamebox.domain.UserInfo Data, int fieldId) {
        // BR._all means the whole object changed and marks the same bit as setData. Each other
        // id sets one bit that only its matching block tests. For example, BR.read sets 0x4, which
        // appears only in the read-point mask 0x805.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.read) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.supermemberlevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.uinfo) {
            // BR.uinfo sets 0x2, the same bit as a change of the uinfo object itself, so avatar, login
            // name and nickname are all read again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.collect) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.fans) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.money) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.gold) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUinfo(com.obrodor.gamebox.domain.UserInfo.UinfoBean DataUinfo, int fieldId) {
        // For changes inside uinfo, BR._all refreshes every uinfo-based view. BR.nicename sets
        // 0x100 (nickname, mask 0x90b), BR.login sets 0x200 (login name, mask 0xa03) and BR.avatar
        // sets 0x400 (avatar, mask 0xc03).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nicename) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.avatar) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // One pass has a read phase that computes values under masks and a write phase that
        // touches only the views whose mask matches.
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFans = null;
        java.lang.String dataUinfoLogin = null;
        boolean dataIsRead = false;
        java.lang.String dataUinfoNicename = null;
        java.lang.String dataCollect = null;
        // mData is read once, so the whole pass works on one object even if setData runs in the
        // meantime.
        com.obrodor.gamebox.domain.UserInfo data = mData;
        boolean dataUinfoNicenameEmpty = false;
        int dataSupermemberlevelInt5 = 0;
        boolean dataNotLoggedIn = false;
        java.lang.String dataGold = null;
        com.obrodor.gamebox.domain.UserInfo.UinfoBean dataUinfo = null;
        java.lang.String dataMoney = null;
        java.lang.String dataUinfoAvatar = null;
        boolean dataUinfoLoginNull = false;
        int dataIsReadVisibility = 0;
        java.lang.String userNameValue = null;
        java.lang.String nickNameValue = null;
        int dataUinfoLoginVisibility = 0;
        OnClickListenerImpl dataOnClickListener = null;

        // 0xfff covers every incoming bit from 0x1 to 0x800; if none is set, the read phase is
        // skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Example: a BR.fans change sets 0x20, and of all the masks only 0x821 contains it, so
            // only tvNumFans is refreshed.
            if ((dirtyFlags & 0x821L) != 0) {
                if (data != null) {
                    // read data.fans
                    dataFans = data.getFans();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (data != null) {
                    // read data.money
                    dataMoney = data.getMoney();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (data != null) {
                    // read data.collect
                    dataCollect = data.getCollect();
                }
            }
            // With null data dataIsRead stays false, so ivPoint is made visible.
            if ((dirtyFlags & 0x805L) != 0) {
                if (data != null) {
                    // read data.isRead
                    dataIsRead = data.isRead();
                }
                if (dataIsRead) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // read data.isRead ? View.GONE : View.VISIBLE
                dataIsReadVisibility = (dataIsRead) ? View.GONE : View.VISIBLE;
            }
            // The nickname text depends on both the level and uinfo.nicename, so this mask covers
            // data, uinfo, level, nickname and full refresh.
            if ((dirtyFlags & 0x90bL) != 0) {
                // With null data the level stays 0, which is not -1, so the logged-in branch runs
                // and the nickname later falls back to its placeholder, because uinfo is null as
                // well.
                if (data != null) {
                    // read data.supermemberlevel
                    dataSupermemberlevelInt5 = data.getSupermemberlevel();
                }

                // read data.supermemberlevel == -1
                dataNotLoggedIn = (dataSupermemberlevelInt5) == (-1);
                // 0x1000 marks that the nickname has to be read below
                if (dataNotLoggedIn) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // uinfo is read for avatar (0x400), login (0x200), the uinfo object (0x2), data (0x1)
            // or a full refresh; a nickname-only change takes the 0x1000 path instead.
            if ((dirtyFlags & 0xe03L) != 0) {

                    if (data != null) {
                        // read data.uinfo
                        dataUinfo = data.getUinfo();
                    }
                    // Moves slot 1 to the current uinfo, so if getUinfo returns a different
                    // object, changes on the old one stop reaching onChangeDataUinfo; a null uinfo
                    // leaves the slot watching nothing.
                    updateRegistration(1, dataUinfo);


                if ((dirtyFlags & 0xc03L) != 0) {
                        if (dataUinfo != null) {
                            // read data.uinfo.avatar
                            dataUinfoAvatar = dataUinfo.getAvatar();
                        }
                }

                // A null login hides userNameText; its text then becomes the prefix followed by
                // the word null, which is not shown.
                if ((dirtyFlags & 0xa03L) != 0) {
                    if (dataUinfo != null) {
                        // read data.uinfo.login
                        dataUinfoLogin = dataUinfo.getLogin();
                    }

                    // read data.uinfo.login == null
                    dataUinfoLoginNull = (dataUinfoLogin) == (null);
                    if (dataUinfoLoginNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    // read data.uinfo.login == null ? View.GONE : View.VISIBLE
                    dataUinfoLoginVisibility = ((dataUinfoLoginNull) ? (View.GONE) : (View.VISIBLE));

                    // read ("用户名：") + (data.uinfo.login)
                    userNameValue = ("用户名：") + (dataUinfoLogin);
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (data != null) {
                    // read data.gold
                    dataGold = data.getGold();
                }
            }

            // The listener is rebuilt only when data is replaced or on a full refresh; with null
            // data it stays null, and every clickable view loses its listener.
            if ((dirtyFlags & 0x801L) != 0) {
                if (data != null) {
                    if (mDataOnClickListener == null) {
                        mDataOnClickListener = new OnClickListenerImpl();
                    }
                    // read data::onClick
                    dataOnClickListener = mDataOnClickListener.setValue(data);
                }
            }
        }
        // 0x1000 is set only in the level block when the level is not -1, so for a logged-out user
        // the nickname is never read.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (data != null) {
                    // read data.uinfo
                    dataUinfo = data.getUinfo();
                }
                // Registering here keeps uinfo observed on passes where the 0xe03 block did not
                // run, such as a BR.nicename change alone (0x100 matches 0x90b but not 0xe03).
                updateRegistration(1, dataUinfo);

                // read data.uinfo.nicename
                dataUinfoNicename = (dataUinfo != null) ? dataUinfo.getNicename() : null;


                // read data.uinfo.nicename.empty
                dataUinfoNicenameEmpty = TextUtils.isEmpty(dataUinfoNicename);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if(dataUinfoNicenameEmpty) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }


        // An empty or null nickname, including the case of a null uinfo, becomes the placeholder
        // text.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read data.uinfo.nicename.empty ? "昵称" : data.uinfo.nicename
                dataUinfoNicename = ((dataUinfoNicenameEmpty) ? ("昵称") : (dataUinfoNicename));
        }
        // This test uses the same mask as the level block, so dataNotLoggedIn is always computed
        // before it; a level of -1 shows the login prompt, and any other level shows the nickname
        // from above.
        if ((dirtyFlags & 0x90bL) != 0) {

                // read data.supermemberlevel == -1 ? "点击立即登录" : nickname
                nickNameValue = ((dataNotLoggedIn) ? ("点击立即登录") : (dataUinfoNicename));
        }
        // Each view is written under the same mask, or one inside the mask, that computed its
        // value, so no value is written unless it was read in this pass.
        if ((dirtyFlags & 0x801L) != 0) {

            this.btnActivity.setOnClickListener(dataOnClickListener);
            this.btnBills.setOnClickListener(dataOnClickListener);
            this.btnDownload.setOnClickListener(dataOnClickListener);
            this.btnGame.setOnClickListener(dataOnClickListener);
            this.btnGift.setOnClickListener(dataOnClickListener);
            this.btnInvite.setOnClickListener(dataOnClickListener);
            this.btnMall.setOnClickListener(dataOnClickListener);
            this.btnPost.setOnClickListener(dataOnClickListener);
            this.btnProblem.setOnClickListener(dataOnClickListener);
            this.btnRebate.setOnClickListener(dataOnClickListener);
            this.btnSafety.setOnClickListener(dataOnClickListener);
            this.btnService.setOnClickListener(dataOnClickListener);
            this.btnTask.setOnClickListener(dataOnClickListener);
            this.btnTaskTry.setOnClickListener(dataOnClickListener);
            this.btnTransfer.setOnClickListener(dataOnClickListener);
            this.btnVip.setOnClickListener(dataOnClickListener);
            this.cvUser.setOnClickListener(dataOnClickListener);
            this.ivMessage.setOnClickListener(dataOnClickListener);
            this.ivSetting.setOnClickListener(dataOnClickListener);
            this.myJbParent.setOnClickListener(dataOnClickListener);
            this.myPtbParent.setOnClickListener(dataOnClickListener);
            this.tvCare.setOnClickListener(dataOnClickListener);
            this.tvFans.setOnClickListener(dataOnClickListener);
            this.tvNumCare.setOnClickListener(dataOnClickListener);
            this.tvNumFans.setOnClickListener(dataOnClickListener);
            this.userIvIcon.setOnClickListener(dataOnClickListener);
        }
        // Uses the read-flag mask so ivPoint changes only when the read state, the data object or
        // a full refresh calls for it.
        if ((dirtyFlags & 0x805L) != 0) {

            this.ivPoint.setVisibility(dataIsReadVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jbText, dataGold);
        }
        if ((dirtyFlags & 0x90bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, nickNameValue);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ptbText, dataMoney);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumCare, dataCollect);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumFans, dataFans);
        }
        // The avatar is null when data or uinfo is null; the user_logo drawable is loaded from the
        // view's context on each such write and passed to Util.setImg with it.
        if ((dirtyFlags & 0xc03L) != 0) {

            com.obrodor.gamebox.util.Util.setImg(this.userIvIcon, dataUinfoAvatar, AppCompatResources.getDrawable(this.userIvIcon.getContext(), R.drawable.user_logo), 0, true);
        }
        // Text and visibility are written together because both come from the same login value.
        if ((dirtyFlags & 0xa03L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userNameValue);
            this.userNameText.setVisibility(dataUinfoLoginVisibility);
        }
        // Mask 0x809 is narrower than the nickname's 0x90b, so uinfo and nickname changes leave
        // vipImg alone; the level is still read because 0x809 lies inside 0x90b.
        if ((dirtyFlags & 0x809L) != 0) {

            com.obrodor.gamebox.util.Util.setVipLevel(this.vipImg, dataSupermemberlevelInt5);
        }
    }
    /**
     * Holds the current UserInfo and forwards each click to its onClick, so a click always reaches
     * the object set by the last pass that matched 0x801.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener  {
        private com.obrodor.gamebox.domain.UserInfo value;
        /**
         * Returns null for a null value, so the views get no listener instead of one that would
         * forward to null.
         */
        public OnClickListenerImpl setValue(com.obrodor.gamebox.domain.UserInfo value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on, so a single UserInfo method serves every view this listener
         * is set on.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
