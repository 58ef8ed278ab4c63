/*
 * Turns one MyCompanyOrganBean into an ordered list of vlayout sub-adapters: for each non-empty
 * section (main user, child organizations, members) it adds a one-row title adapter followed by a
 * list adapter. Each sub-adapter has its own LinearLayoutHelper and a fixed item view type. Person
 * rows open PersonInfoActivity through goToInfo with the org name given at construction;
 * organization rows start a new DepartmentShowFragment for that child. Callers read the list with
 * getAdapters and hand it to a DelegateAdapter; refresh clears and rebuilds the same list.
 */
package com.garleza.contacts.department;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.activity.PersonInfoActivity;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.MySpannable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DepartmentShowHelper {

    /**
     * Indexes into the contacts_department_org string array that supplies the section headings;
     * initTitle reads orgs[type], so the array needs at least three entries.
     */
    private static final int TITLE_MAIN = 0;
    private static final int TITLE_ORGAN = 1;
    private static final int TITLE_PERSONNEL = 2;

    /**
     * Two spaces placed between a name and its gray parenthesised suffix.
     */
    String emptyTeam = "  ";

    /**
     * View type per row kind: 1 main user, 2 child organization, 3 member, 4 section title; each
     * adapter returns one fixed type, so recycled views are only reused between rows of the same
     * kind.
     */
    private static final int ITEM_TYPE_1 = 1;
    private static final int ITEM_TYPE_2 = 2;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_4 = 4;
    /**
     * Sub-adapters in display order; getAdapters returns this same instance, so refresh changes
     * the list a caller already holds.
     */
    private final LinkedList mAdapters;

    /**
     * Org name set on every person opened from this screen; it is the title given to the
     * constructor, not the bean's orgName.
     */
    private String mOrgName;

    private BaseActivity mActivity;

    /**
     * Builds every adapter immediately, so getAdapters is ready right after construction.
     */
    public DepartmentShowHelper(BaseActivity activity, MyCompanyOrganBean bean, String title) {
        mActivity = activity;
        mAdapters = new LinkedList();
        mOrgName = title;
        init(bean);
    }


    /**
     * Append order sets screen order: main user, child orgs, members. Example: a bean with a named
     * mainUser, an empty childrenList and two orgUserList entries yields four adapters: heading 0,
     * main user row, heading 2, two member rows.
     */
    private void init(MyCompanyOrganBean dates) {
        String[] headArr = UIUtil.getStringArray(R.array.contacts_department_org);
        MyCompanyOrganBean.MainUserBean mainUser = dates.mainUser;
        // The main user section appears only when the object exists and its userName is non-empty;
        // a main user with a blank name is skipped along with its heading.
        if (mainUser != null && !TextUtils.isEmpty(mainUser.userName)) {
            initTitle(headArr, TITLE_MAIN);
            List<MyCompanyOrganBean.MainUserBean> data = new ArrayList<>();
            // Wrapped in a one-item list because the sub-adapter takes a list.
            data.add(mainUser);

            initMain(data);
        }

        List<MyCompanyOrganBean.ChildrenListBean> organ = dates.childrenList;
        if (UIUtil.isListNotEmpty(organ)) {
            initTitle(headArr, TITLE_ORGAN);

            initOrgan(organ);
        }

        if (UIUtil.isListNotEmpty(dates.orgUserList)) {
            initTitle(headArr, TITLE_PERSONNEL);
            initPerson(dates.orgUserList);
        }
    }

    /**
     * 负责人
     *
     * @param dates
     */
    private void initMain(List<MyCompanyOrganBean.MainUserBean> dates) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        BaseSubAdapter adapter = new BaseSubAdapter<MyCompanyOrganBean.MainUserBean>(mActivity, layoutHelper, dates,
                R.layout.contacts_item_department_person) {
            @Override
            protected void convert(BaseViewHolder holder, MyCompanyOrganBean.MainUserBean item,
                                   int position) {
                // setCompoundDrawables uses the drawable's existing bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds.
                Drawable arrowDraw = UIUtil.getDrawable(R.mipmap.ui_ic_gray_right_arrow);
                // The list holds one entry, so dates.get(position) is the same object as item
                // here.
                holder.setText(R.id.tv_person_name, dates.get(position).userName);
                TextView tvPersonName = (TextView) holder.getView(R.id.tv_person_name);
                tvPersonName.setCompoundDrawables(null, null, arrowDraw, null);

                ImageView ivHead = (ImageView) holder.getView(R.id.iv_person_icon);
                // Passes both the icon and the user name to ImageLoadUtil for the round head
                // image.
                ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, item.headIcon, dates.get(position).userName,
                        ivHead);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a main user without a userId does nothing.
                        if (!TextUtils.isEmpty(item.userId)) {
                            goToInfo(item.userId,
                                    item.userName,
                                    item.headIcon,
                                    item.easemobIm,
                                    item.mobile,
                                    item.postName);
                        }

                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_1;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 下级部门
     *
     * @param dates
     */
    private void initOrgan(List<MyCompanyOrganBean.ChildrenListBean> dates) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        BaseSubAdapter adapter = new BaseSubAdapter<MyCompanyOrganBean.ChildrenListBean>(mActivity, layoutHelper,
                dates, R.layout.contacts_item_department_organ) {
            @Override
            protected void convert(BaseViewHolder holder, MyCompanyOrganBean.ChildrenListBean item,
                                   int position) {
                // Label is the org name plus two spaces and the member count in gray; an org named
                // Sales with userCount 12 renders as "Sales  (12)".
                holder.setText(R.id.tv_person_name,
                        new MySpannable(item.orgName)
                        .append(emptyTeam + "(" + item.userCount + ")", new ForegroundColorSpan(UIUtil
                                .getColor(R.color.ui_gray_9a))));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pushes the child as a new fragment level in the hosting activity, with
                        // the child's orgName as its title; back returns here through the
                        // activity's popBackStack.
                        mActivity.startFragment(DepartmentShowFragment.newInstance(item.companyId, item.orgId, item
                                .orgName));
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_2;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 本级部门
     */
    private void initPerson(List<MyCompanyOrganBean.OrgUserListBean> dates) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        BaseSubAdapter adapter = new BaseSubAdapter<MyCompanyOrganBean.OrgUserListBean>(mActivity, layoutHelper,
                dates, R.layout.contacts_item_department_person) {
            // Fetched once per adapter and shared by every member row, unlike the main-user
            // adapter which fetches it on each bind.
            Drawable arrowDraw = UIUtil.getDrawable(R.mipmap.ui_ic_gray_right_arrow);

            @Override
            protected void convert(BaseViewHolder holder, MyCompanyOrganBean.OrgUserListBean item,
                                   int position) {
                TextView tvPersonName = (TextView) holder.getView(R.id.tv_person_name);
                tvPersonName.setCompoundDrawables(null, null, arrowDraw, null);

                // The post name is shown in gray parentheses only when present; otherwise the row
                // shows the bare user name.
                if (TextUtils.isEmpty(item.postName)) {
                    tvPersonName.setText(item.userName);
                } else {
                    tvPersonName.setText(new MySpannable(item.userName)
                            .append(emptyTeam + "(" + item.postName + ")", new ForegroundColorSpan
                                    (UIUtil.getColor(R.color.ui_gray_9a))));
                }

                ImageView ivHead = (ImageView) holder.getView(R.id.iv_person_icon);
                ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, item.headIcon, item.userName,
                        ivHead);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the main-user row, no userId check is made before opening the
                        // info page.
                        goToInfo(item.userId, item.userName, item.headIcon, item.easemobIm, item.mobile, item.postName);
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_3;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 标题
     *
     * @param orgs
     */
    private void initTitle(String[] orgs, int type) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The heading is picked by section index; TITLE_ORGAN reads orgs[1].
        String org = orgs[type];
        BaseSubAdapter adapter = new BaseSubAdapter<String>(mActivity, layoutHelper, 1, R.layout
                .contacts_item_department_name) {
            // The bound String is ignored; the heading text comes from the captured org.
            @Override
            protected void convert(BaseViewHolder holder, String s, int position) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_dept_name);
                tvTitle.setText(org);
                // The view's original background is stored once in a tag keyed by tv_dept_name,
                // because a recycled title view may have been turned white by a main-user heading;
                // other headings restore the stored background.
                Object[] layoutBg = (Object[]) tvTitle.getTag(R.id.tv_dept_name);
                if (layoutBg == null) {
                    layoutBg = new Object[]{tvTitle.getBackground()};
                    tvTitle.setTag(R.id.tv_dept_name, layoutBg);
                }
                // Only the main-user heading gets a white background.
                if (type == TITLE_MAIN) {
                    tvTitle.setBackgroundResource(R.color.ui_white);
                } else {
                    tvTitle.setBackground((Drawable) layoutBg[0]);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_4;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * Returns the live list itself; refresh later clears and refills this same object.
     */
    public List<DelegateAdapter.Adapter> getAdapters() {
        return mAdapters;
    }


    /**
     * Clears and rebuilds into the same list instance that getAdapters returned, following the
     * section order of init; mOrgName stays as set by the constructor.
     */
    public void refresh(MyCompanyOrganBean dates) {
        if (mAdapters != null) {
            mAdapters.clear();
        }
        init(dates);
    }

    /**
     * Builds a ContactsPersonBean from a row's fields and opens PersonInfoActivity; easemobIm
     * becomes the IM user name and mobile fills both the mobile and work phone.
     */
    private void goToInfo(String userId, String userName, String headIcon, String easemobIm, String mobile, String
            postName) {
        ContactsPersonBean bean = new ContactsPersonBean();
        bean.setOrgName(mOrgName);
        bean.setUserName(userName);
        bean.setUserId(userId);
        bean.setHeadIcon(headIcon);

        bean.setImUserName(easemobIm);
        bean.setMobile(mobile);
        bean.setWorkTel(mobile);
        bean.setPostName(postName);
        PersonInfoActivity.startActivity(mActivity, bean);
    }
}
