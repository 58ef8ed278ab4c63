/*
 * Hosts two tabs, local files and cloud files, and swaps them in one container by hiding and
 * showing fragments. Checking the local radio button in init fires the change listener, which adds
 * the local fragment the first time. Later switches show one fragment and hide the other. Before
 * each switch, fragments the manager restored are looked up by tag so the fields point at the live
 * instances. Activity results are forwarded to the current fragment.
 */
package com.garleza.clouddisk.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.clouddisk.R;
import com.garleza.clouddisk.fragment.CloudLocalFragment;
import com.garleza.clouddisk.fragment.CloudMyCloudFragment;

@Router("cloudDiskMain")
public class CloudDiskMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rbt_local)
    RadioButton mRbtLocal;

    @BindView(R.id.rgp_bottom)
    RadioGroup mRgpBottom;

    /**
     * Both fragments are created with the activity, or taken from the fragment manager when it
     * restored them, and reused across tab switches, so their state
     * survives switching.
     */
    private CloudMyCloudFragment mCloudMineFragment = new CloudMyCloudFragment();
    private CloudLocalFragment mCloudLocalFragment = new CloudLocalFragment();

    /**
     * These tags are the keys for finding restored fragments. Changing a tag here without changing
     * the add calls breaks recovery of that tab.
     */
    private final String LOCAL_TAG = "local_fragment";
    private final String MINE_TAG = "mine_fragment";

    @Override
    protected void init() {
        mRgpBottom.setOnCheckedChangeListener(this);
        // setChecked must come after the listener is registered; otherwise the first tab would
        // never be attached.
        mRbtLocal.setChecked(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cloud_activity_main;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        CloudLocalFragment restoredLocal = (CloudLocalFragment) fm.findFragmentByTag(LOCAL_TAG);
        if (restoredLocal != null) mCloudLocalFragment = restoredLocal;
        CloudMyCloudFragment restoredMine = (CloudMyCloudFragment) fm.findFragmentByTag(MINE_TAG);
        if (restoredMine != null) mCloudMineFragment = restoredMine;

        // Each branch commits one transaction that holds both the hide and the add or show, so the
        // switch happens as a single step.
        if (checkedId == R.id.rbt_local) {
            if (mCloudMineFragment.isAdded()) ft.hide(mCloudMineFragment);
            if (!mCloudLocalFragment.isAdded() && fm.findFragmentByTag(LOCAL_TAG) == null)
                ft.add(R.id.fl_content, mCloudLocalFragment, LOCAL_TAG).commit();
            else ft.show(mCloudLocalFragment).commit();

        } else if (checkedId == R.id.rbt_mine) {
            if (mCloudLocalFragment.isAdded()) ft.hide(mCloudLocalFragment);
            if (!mCloudMineFragment.isAdded()) ft.add(R.id.fl_content, mCloudMineFragment, MINE_TAG).commit();
            else ft.show(mCloudMineFragment).commit();
        }
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the visible tab gets replies to activities it launched. When
        // getCurrentFragment returns null, the result goes no further.
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
