/*
 * Hosts the friend search in a FrameLayout built in code: it first shows SearchFriendFragment, and
 * when a String event arrives on the EventBus it opens SearchFriendListFragment for that phone.
 * The activity registers in init and unregisters in onDestroy, so it gets phone events only
 * between those calls.
 */
package com.garleza.message.friend.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.message.R;
import com.garleza.message.friend.fragment.SearchFriendFragment;
import com.garleza.message.friend.fragment.SearchFriendListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友：输入手机号，再显示查找结果
 */
@Router("msgSearchFriend")
public class SearchFriendActivity extends BaseActivity {

    @Override
    protected void init() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The id must equal getFragmentContentId so replaceFragment and startFragment use this
        // layout as their container.
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        EventBusUtil.register(this);
        replaceFragment(new SearchFriendFragment());
    }

    /**
     * SearchFriendFragment 校验通过的手机号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPhone(String phone) {
        // EventBus matches subscribers by parameter type, so any String posted on the bus while
        // this activity is registered opens a result list.
        startFragment(SearchFriendListFragment.newInstance(phone));
    }

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource is given; init sets the content view itself.
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
