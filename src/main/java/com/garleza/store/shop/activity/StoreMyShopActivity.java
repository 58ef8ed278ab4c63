/*
 * Lists the current user's own published items page by page and routes every action on them. A tap
 * stores the item's goodsId and skipType in mCurrentGoodsId and mCurrentSkipType. It then opens
 * the detail, pays, shows a refusal reason or asks the presenter for the item's current state.
 * Later callbacks such as initCurrentGoodsState and paymentSuccess read the stored fields, so they
 * depend on a tap having come first. A RESULT_OK from any screen started here reloads the list.
 */
package com.garleza.store.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.goods.bean.StoreGoodsRefreshEventBean;
import com.garleza.store.lighten.activity.StoreLightenProductListActivity;
import com.garleza.store.lighten.activity.StoreLightenTipActivity;
import com.garleza.store.publish.activity.StorePublishActivity;
import com.garleza.store.publish.activity.StorePublishSuccessActivity;
import com.garleza.store.purchase.activity.StorePurchasePublishActivity;
import com.garleza.store.shop.adapter.StoreMyPublishListAdapter;
import com.garleza.store.shop.bean.StoreMyPublishListBean;
import com.garleza.store.shop.contract.StoreMyShopContract;
import com.garleza.store.shop.dialog.StorePublishRefusedReasonDialog;
import com.garleza.store.shop.presenter.StoreMyShopPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;

/**
 * 我的发布
 */
@Router("storeMyShop?isMyPublish=%s")
public class StoreMyShopActivity extends BaseListActivity<StoreMyShopPresenter> implements StoreMyShopContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * One request code is shared by every screen started here, and onActivityResult checks only
     * this value, so a RESULT_OK from any of them triggers a full reload.
     */
    private static final int REQUEST_CODE = 1;//刷新请求
    /**
     * 发布成功后进入类型
     */
    private int mPublishPage;

    @Override
    protected StoreMyShopPresenter createPresenter() {
        return new StoreMyShopPresenter();
    }

    @Override
    protected void initData() {
        // The publishPage extra defaults to 0; only the value 1 makes paymentSuccess post a goods
        // refresh event and close this screen.
        mPublishPage = getIntent().getIntExtra("publishPage", 0);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        StoreMyPublishListAdapter adapter = new StoreMyPublishListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryMyPublishPageListPage(page);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_my_shop;
    }


    @Override
    public void deleteSuccess() {
        //刷新我的发布列表
        initLoadData();
    }

    @Override
    public void soldOutSuccess() {
        //刷新我的发布列表
        initLoadData();
    }

    /**
     * A description change reloads nothing, unlike the delete, take-off-shelf and shelve
     * callbacks.
     */
    @Override
    public void changeShopDescSuccess() {
    }

    @Override
    public void shelvesSuccess() {
        //执行上架操作成功后，刷新我的发布列表
        initLoadData();
    }

    /**
     * Both lighten branches open a screen with the item's skipType and goodsId under REQUEST_CODE:
     * this one opens the tip screen, and noFreeLighten opens the product list.
     */
    @Override
    public void freeLighten(String goodsId, int skipType) {
        //该用户有免费点亮机会
        Intent intent = new Intent(StoreMyShopActivity.this, StoreLightenTipActivity.class);
        intent.putExtra("skipType", skipType);
        intent.putExtra("goodsId", goodsId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void noFreeLighten(String goodsId, int skipType) {
        Intent intent = new Intent(StoreMyShopActivity.this, StoreLightenProductListActivity.class);
        intent.putExtra("skipType", skipType);
        intent.putExtra("goodsId", goodsId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * These are set on every item tap and read by later asynchronous callbacks; a second tap
     * before a reply arrives replaces them.
     */
    private int mCurrentSkipType;
    private String mCurrentGoodsId;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        StoreMyPublishListBean mBean = (StoreMyPublishListBean) adapter.getItem(position);
        mCurrentSkipType = 0;
        String goodsTypeIndex = mBean.goodsTypeIndex;
        mCurrentGoodsId = mBean.goodsId;
        int state = mBean.state;
        mCurrentSkipType = mBean.skipType;
        // view_click opens the detail. tv_pay pays when state is 0, shows the refusal reason when
        // state is 2, and does nothing in other states. Any other child view asks the presenter
        // for the item's current state and passes whether the tapped view was tv_light.
        int viewId = view.getId();
        if (viewId == R.id.view_click) {//进入详情
            startInfoDetail(mCurrentGoodsId, mCurrentSkipType);
        } else if (viewId == R.id.tv_pay) {
            if (state == 0) {//立即支付
                mPresenter.payment(this, mCurrentGoodsId, mCurrentSkipType, mBean.feeNewPublish);
            } else if (state == 2) {//审核不通过原因
                StorePublishRefusedReasonDialog.newInstance(mBean.auditDesc)
                        .show(this);
            }
        } else {//判断信息状态
            mPresenter.queryGoodsCurrentState(goodsTypeIndex, mCurrentGoodsId, mCurrentSkipType, viewId == R.id.tv_light);
        }
    }

    /**
     * 进入点亮前 弹框提示相应的消息
     */
    private void showLightDialog(int state) {
        String title;
        // State 2 asks for an edit and state 4 for shelving; every other state, such as 0, asks
        // for payment and publishing first. This runs only for states other than 1 and 3.
        switch (state) {
            case 2://审核不通过
                title = "请先修改发布的信息后再使用点亮服务";
                break;
            case 4://待上架
                title = "请先上架信息后再使用点亮服务";
                break;
            default:
                title = "请先支付并发布信息后再使用点亮服务";
                break;
        }
        // The single acknowledge button has no listener, so it only closes the dialog.
        DialogBuilder.create(this)
                .setMessage(title)
                .setDialogType(true)
                .setPositiveButton("我知道了！", null)
                .build()
                .show();
    }

    @Override
    public void showEditDialog(final String id, final int state, final int skipType, int msgType) {
        //执行相应的操作


        UIBottomSheetDialog.BottomListSheetBuilder sheetBuilder = new UIBottomSheetDialog.BottomListSheetBuilder(this);

        // States 4 and 0 never offer 设置状态, and other states offer it only when msgType is 3.
        boolean isChangeState = state == 4 || state == 0;
        if (msgType == 3 && !isChangeState) {//状态为待上架与未支付的时候没有设置状态
            sheetBuilder.addItem("设置状态");
        }
        // The middle items depend on state alone, and 删除 and 取消 are always appended. For example,
        // state 4 with msgType 3 gives 修改, 上架发布, 删除, 取消. State 1 with msgType 3 gives 设置状态, 修改,
        // 下架发布, 删除, 取消, and state 0 gives only 删除 and 取消.
        if (state == 2) {//审核不通过时
            sheetBuilder.addItem("修改");
        } else if (state == 4) {//待上架时
            sheetBuilder.addItem("修改").addItem("上架发布");
        } else if (state == 3 || state == 1) {
            sheetBuilder.addItem("修改")
                    .addItem("下架发布");
        }
        sheetBuilder.addItem("删除")
                .addItem("取消")
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                        // The sheet closes first, so each branch below opens its own dialog or
                        // screen over the list.
                        dialog.dismiss();

                        // The cases use the same label strings added above, so renaming an item
                        // means changing both places; 取消 needs no action beyond the dismissal.
                        switch (tag) {
                            case "上架发布":
                                // Shelving, taking off the shelf and deleting each ask for
                                // confirmation; only the 是 button calls the presenter, and 否 just
                                // closes the dialog.
                                DialogBuilder.create(StoreMyShopActivity.this)
                                        .setMessage("确定上架发布吗？")
                                        .setNegativeButton("否", null)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();//执行上架
                                                mPresenter.shelvesGoods(id, skipType);
                                            }
                                        })
                                        .build().show();
                                break;
                            case "下架发布":
                                DialogBuilder.create(StoreMyShopActivity.this)
                                        .setMessage("确定下架发布吗？")
                                        .setNegativeButton("否", null)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();//执行下架
                                                mPresenter.offShelfGoods(id, skipType);
                                            }
                                        })
                                        .build().show();
                                break;
                            // The sheet offers 修改 for states 1 and 3 too, but the check below
                            // stops those items until they are taken off the shelf, so only states
                            // 2 and 4 reach the publish screen.
                            case "修改":
                                //进入发布页，并预置已选数据
                                if (state == 3
                                        || state == 1) {
                                    showErrorInfo("请先下架发布才能修改");
                                    return;
                                }
                                Intent intent = new Intent();
                                // skipType 50, 51 and 52 use the purchase publish screen, and every
                                // other type uses the general one.
                                if (skipType == 50 || skipType == 51
                                        || skipType == 52) {
                                    intent.setClass(StoreMyShopActivity.this, StorePurchasePublishActivity.class);
                                } else {//其他的
                                    intent.setClass(StoreMyShopActivity.this, StorePublishActivity.class);
                                }
                                // goodsId and skipType let the publish screen preload the existing
                                // entry, and a RESULT_OK return from it reloads this list.
                                intent.putExtra("goodsId", id);
                                intent.putExtra("skipType", skipType);
                                startActivityForResult(intent, REQUEST_CODE);

                                break;
                            case "取消":
                                break;
                            case "删除":
                                DialogBuilder.create(StoreMyShopActivity.this)
                                        .setMessage("确定删除吗？")
                                        .setNegativeButton("否", null)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                //删除当前项
                                                mPresenter.deleteGoods(id, skipType);
                                            }
                                        })
                                        .build().
                                        show();
                                break;
                            case "设置状态":
                                //手动设置该信息的状态
                                Intent changeState = new Intent(StoreMyShopActivity.this, StoreChangeStateActivity.class);
                                // The state screen receives the item's goodsId and skipType under
                                // REQUEST_CODE, so a RESULT_OK return reloads the list.
                                changeState.putExtra("goodsId", id);
                                changeState.putExtra("skipType", skipType);
                                startActivityForResult(changeState, REQUEST_CODE);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    @Override
    public void initCurrentGoodsState(int state) {
        // Only states 3 and 1 go on to check whether the user can light the item for free, using
        // the goodsId and skipType stored by the last tap; every other state gets the explanatory
        // dialog.
        if (state == 3
                || state == 1) {
            //查看当前用户是否可免费点亮
            mPresenter.queryIsFreeLight(mCurrentGoodsId, mCurrentSkipType);
        } else {
            showLightDialog(state);
        }


    }

    private void startInfoDetail(String goodsId, int skipType) {
        // The detail screen also starts under REQUEST_CODE, so a RESULT_OK from it reloads the
        // list.
        StoreUtil.startDetailActivity(this, goodsId, skipType, true, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a cancelled return leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            //重新刷新列表
            initLoadData();
        }
    }

    @Override
    public void paymentSuccess(int channelId, String orderId) {
        // The jump is posted through HandlerUtil rather than run inside the callback, and it reads
        // the fields set by the tap that started the payment.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {//页面跳转
                Intent intent = new Intent(StoreMyShopActivity.this, StorePublishSuccessActivity.class);
                intent.putExtra("skipType", mCurrentSkipType);
                intent.putExtra("goodsId", mCurrentGoodsId);
                startActivityForResult(intent, REQUEST_CODE);
                // With publishPage 1, this screen posts a goods refresh event and finishes after
                // launching the success screen. With any other value it stays open, so the success
                // screen's RESULT_OK can reload it.
                if (mPublishPage == 1) {
                    EventBusUtil.post(new StoreGoodsRefreshEventBean());
                    finish();
                }
            }
        });
    }
}
