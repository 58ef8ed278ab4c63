/*
 * Builds the vlayout sub-adapters for one department screen from a ContactsOrgInfoBean. The
 * department list always comes first. Outside transfer mode, a "部门成员" title row and the member
 * list follow. getAdapters hands out the list that holds them, and refresh clears and rebuilds
 * that same list from new data. The department rows share the breadcrumb of department names, the
 * mode flag and the selection listener held here.
 */
package com.garleza.contacts.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.activity.AddChargeActivity;
import com.garleza.contacts.activity.PersonInfoActivity;
import com.garleza.contacts.fragment.DepartmentConfigFragment;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DepartmentConfigHelper {

    private BaseActivity mActivity;
    private BaseFragment mFragment;
    /**
     * Names of the departments walked through to reach this level. Opening a sub-department copies
     * the list and appends to the copy, so this screen's path never changes.
     */
    private ArrayList<String> mOrgNames;
    private boolean mIsTransfer;

    /**
     * The list returned by getAdapters. The same instance is cleared and refilled by refresh, so a
     * holder of the reference sees the rebuilt sub-adapters.
     */
    private final LinkedList mAdapters;
    /**
     * View types 1 to 3 mark the title, department and member sub-adapters, so their views are
     * kept apart.
     */
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;
    private static final int ITEM_TYPE_3 = 3;

    public DepartmentConfigHelper(BaseActivity activity, BaseFragment fragment, ContactsOrgInfoBean organBean, ArrayList<String> orgNames, boolean isTransfer) {
        mActivity = activity;
        mFragment = fragment;
        mOrgNames = orgNames;
        mIsTransfer = isTransfer;
        mAdapters = new LinkedList();

        init(organBean);
    }

    /**
     * The order of the calls sets the display order: departments, then the title, then members. In
     * transfer mode only the department list is built.
     */
    private void init(ContactsOrgInfoBean organBean) {
        initOrgan(organBean.orgList);
        if (!mIsTransfer) {
            initTitle();
            initPerson(organBean.userList);
        }
    }

    private void initTitle() {
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) UIUtil.getRes().getDimension(R.dimen.def_padding);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
        textView.setTextSize(14);
        textView.setText("部门成员");
        textView.setBackgroundResource(R.color.ui_white);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginTop(DisplayUtil.dip2px(7));
        // A sub-adapter with one item that shows this prebuilt title view. A 7 dp top margin sets
        // it off from the department list above.
        BaseSubAdapter adapter = new BaseSubAdapter(mActivity, linearLayoutHelper, 1, textView);
        adapter.setItemType(ITEM_TYPE_1);
        mAdapters.add(adapter);
    }

    private void initOrgan(List<ContactsDepartmentBean> dates) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        BaseSubAdapter<ContactsDepartmentBean> adapter = new BaseSubAdapter<ContactsDepartmentBean>(mActivity, linearLayoutHelper, dates, R.layout.contacts_item_department_cf) {

            @Override
            protected void convert(BaseViewHolder helper, final ContactsDepartmentBean item, int position) {
                helper.getView(R.id.tv_lower_level).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copying before appending gives each pushed fragment its own path. For
                        // example, ["HQ"] plus "Sales" yields ["HQ", "Sales"] for the child, while
                        // this screen keeps ["HQ"].
                        ArrayList<String> orgNames = new ArrayList<String>(mOrgNames);
                        orgNames.add(item.getOrgName());
                        mActivity.startFragment(DepartmentConfigFragment.newInstance(item.getOrgId(), orgNames));
                    }
                });
                TextView tvName = helper.getView(R.id.tv_dept_name);
                if (mIsTransfer) {
                    Drawable drawable = UIUtil.getDrawable(item.isSelected() ? R.drawable.contacts_ic_cb_chcek : R.drawable.contacts_ic_cb_normal);
                    tvName.setCompoundDrawables(drawable, null, null, null);
                } else {
                    // Same rule as the standalone department adapter: an empty main user id or "0"
                    // means no person in charge, so the warning icon appears.
                    boolean tip = TextUtils.isEmpty(item.getMainUserId()) || TextUtils.equals(item.getMainUserId(), "0");
                    tvName.setCompoundDrawables(UIUtil.getDrawable(R.mipmap.contacts_ic_alter), null, tip ? UIUtil.getDrawable(R.mipmap.contacts_ic_tishi) : null, null);
                }

                helper.getView(R.id.fl_edit).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!mIsTransfer) {
                            AddChargeActivity.startActivity(mFragment, item.getOrgName(), item.getOrgId(), item.getMainUserName(), item.getMainUserId(), 1);
                        } else {
                            // Single choice across this sub-adapter's mList: all are cleared, then
                            // the tapped one is toggled. The listener gets the department, or null
                            // when a tap deselects it.
                            boolean selected = item.isSelected();
                            List<ContactsDepartmentBean> beens = mList;
                            for (ContactsDepartmentBean b : beens) {
                                b.setSelected(false);
                            }
                            item.setSelected(!selected);
                            // Only this department sub-adapter is redrawn, which is enough because
                            // the selection marks appear only in its rows.
                            notifyDataSetChanged();
                            if (mListen != null) {
                                mListen.selectedDept(item.isSelected() ? item : null);
                            }
                        }
                    }
                });
                tvName.setText(item.getOrgName() + String.format(StringUtil.getResStr(R.string.contacts_dept_usernum), item.getUserSize()));
            }
        };
        adapter.setItemType(ITEM_TYPE_2);
        mAdapters.add(adapter);
    }

    private void initPerson(List<ContactsPersonBean> userBeans) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        BaseSubAdapter<ContactsPersonBean> adapter = new BaseSubAdapter<ContactsPersonBean>(mActivity, linearLayoutHelper, userBeans, R.layout.contacts_item_department_person) {

            @Override
            protected void convert(BaseViewHolder helper, final ContactsPersonBean item, int position) {
                helper.setText(R.id.tv_person_name, item.getUserName());
                ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, item.getHeadIcon(), item.getUserName(), (ImageView) helper.getView(R.id.iv_person_icon));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a member opens that person's info screen with the bean.
                        PersonInfoActivity.startActivity(mActivity, item);
                    }
                });
            }
        };
        adapter.setItemType(ITEM_TYPE_3);
        mAdapters.add(adapter);
    }

    public List<DelegateAdapter.Adapter> getAdapters() {
        return mAdapters;
    }

    /**
     * Rebuilds with the same mode and breadcrumb but new data. The init steps add the sub-adapters
     * again in the same order.
     */
    public void refresh(ContactsOrgInfoBean dates) {
        if (mAdapters != null) {
            mAdapters.clear();
        }
        init(dates);
    }

    /**
     * Set after construction, but read only when a department row is tapped in transfer mode. A
     * null listener just skips the callback.
     */
    private SelectedDeptListen mListen;

    public void setSelectedDeptListen(SelectedDeptListen listen) {
        mListen = listen;
    }

    /**
     * 调动部门  部门listen
     */
    public interface SelectedDeptListen {
        void selectedDept(ContactsDepartmentBean bean);
    }

}
