/*
 * Shows the user's profile by binding a UserInfo object. onStart binds an empty UserInfo if none
 * is bound. onResume reloads the data from the server when MyApplication.isLogined is set and
 * clears it otherwise. The sticky MessageReadBean subscriber updates the read flag of whatever is
 * bound.
 */
package com.obrodor.gamebox.fragment;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.databinding.FragmentUserBinding;
import com.obrodor.gamebox.domain.MessageReadBean;
import com.obrodor.gamebox.domain.UserInfo;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.ui.post.MyResult;
import com.obrodor.gamebox.util.LogUtils;
import com.obrodor.gamebox.util.MyApplication;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 用户主页
 */
public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding> {

    @Override
    public void onStart() {
        super.onStart();
        // Guarantees a non-null bound object, which getMessage and the read-flag copy in getData
        // rely on.
        if (mBinding.getData() == null) {
            mBinding.setData(new UserInfo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.isLogined) {
            getData();
        } else {
            mBinding.setData(new UserInfo());
        }
    }

    @Override
    protected void init() {
        setViewFitsSystemWindowsC(mBinding.ivSetting);
        // Registering here makes a sticky MessageReadBean posted earlier be delivered at once on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean bean) {
        if (mBinding.getData() != null) {
            mBinding.getData().setRead(bean.isRead());
        }
    }

    //获取用户信息
    private void getData() {
        if (!MyApplication.isLogined) {
            return;
        }
        NetWork.getInstance().getMyInfo(new OkHttpClientManager.ResultCallback<MyResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("我的：" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MyResult response) {
                if (response == null || response.getC() == null) {
                    return;
                }
                // The read flag of the current object is carried onto the fresh result, so a
                // refresh does not lose it.
                response.getC().setRead(mBinding.getData().isRead());
                mBinding.setData(response.getC());
                // MyApplication.role follows the latest nicename returned by the server.
                MyApplication.role = mBinding.getData().getUinfo().getNicename();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

}
