/*
 * Static helpers for the store screens: freight amounts and labels, list-title trimming, ID-number
 * masking, badge spans for authentication, working and lightened states, a two-tone message
 * dialog, and launching detail or publish screens chosen by skip type. Skip-type and freight codes
 * come from StoreValue. Each switch that checks purchase codes routes 50, 51 and 52 together. The
 * launchers build an Intent whose extras are keyed by literals or StoreValue names, and
 * setChooseLocation saves the chosen city and province to shared preferences.
 */
package com.garleza.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.goods.activity.StoreGoodsDetailActivity;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.publish.activity.StorePublishActivity;
import com.garleza.store.purchase.activity.StorePurchaseDetailActivity;
import com.garleza.store.purchase.activity.StorePurchasePublishActivity;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

public class StoreUtil {


    /**
     * 计算运费
     *
     * @param freightType     运费类型
     * @param freightFee      运费
     * @param goodsCartCount  商品数量
     */
    public static double getGoodsFreight(int freightType, double freightFee, int goodsCartCount) {
        // Per-item freight scales with the count, so a fee of 5.0 with 3 items gives 15.0. Fixed
        // price ignores the count. Free, collect and any unknown type all return 0.
        double freight = 0;
        switch (freightType) {
            case StoreValue.FREIGHT_TYPE_SINGLE_FREIGHT:
                freight = freightFee * goodsCartCount;
                break;
            case StoreValue.FREIGHT_TYPE_FIXED_PRICE:
                freight = freightFee;
                break;
            case StoreValue.FREIGHT_TYPE_FREE:
                freight = 0;
                break;
            default:
                break;
        }
        return freight;
    }

    /** 获取运费的描述 */
    public static String getFreightDesc(int freightType, double freightFee, String freight) {
        // The incoming freight string is the fallback. Free, collect and unknown types return it
        // untouched, while per-item and fixed types replace it with the formatted fee, and
        // per-item adds the 元/个 suffix.
        switch (freightType) {
            case StoreValue.FREIGHT_TYPE_SINGLE_FREIGHT:
                freight = FormatUtil.formatMoneyUnit(freightFee) + "元/个";
                break;
            case StoreValue.FREIGHT_TYPE_FIXED_PRICE:
                freight = FormatUtil.formatMoneyUnit(freightFee);
                break;
            default:
                break;
        }
        return freight;
    }

    /** 获取标签显示的名称 */
    public static String getGoodsTypeName(int skipType) {
        // Only the three purchase skip types get a label; every other type returns null, so
        // callers must cope with a missing name.
        String name = null;
        switch (skipType) {
            case StoreValue.SKIP_TYPE_PURCHASE:
            case StoreValue.SKIP_TYPE_PURCHASE_1:
            case StoreValue.SKIP_TYPE_PURCHASE_2:
                name = "招标类型";
                break;
            default:
                break;
        }
        return name;
    }


    /**
     * 获取状态信息提示框
     *
     * @param activity
     * @param title    标题头
     * @param subTitle 副标题
     */
    public static DialogBuilder.Builder getAuthDialog(Activity activity, String title, String subTitle) {
        // Title and subtitle share the 13sp size and differ only in color, 3f black for the title
        // and 9a gray for the subtitle. The message gets 10dp line spacing, and the builder goes
        // back to the caller for further setup.
        return DialogBuilder.create(activity)
                .setMessage(new MySpannable(title, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_black_3f)), new AbsoluteSizeSpan(DisplayUtil.sp2px(13)))
                        .append(subTitle, new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(13))))
                .setMessageTextLineSpacing(DisplayUtil.dip2px(10));
    }

    /**
     * 列表标题长度判断
     */
    public static String formatListTitle(String string) {
        // Null or empty input comes back as is. A 30-char title returns its first 24 chars plus "...".
        if (!TextUtils.isEmpty(string) && string.length() >= 24) {
            // A title of exactly 24 characters also gets "..." appended, even though nothing is
            // cut from it.
            return string.substring(0, 24) + "...";
        }
        return string;
    }


    /** 配合信息列表的认证加框 */
    public static MySpannable getInfoListAuthFlag(int lightenFlag, int authPersonState, int authCompanyState, int workingState, int skipType) {
        // Two leading spaces come before the badges. The badges then follow in a fixed order: one
        // authentication badge, where company beats personal, then an idle or busy badge for
        // logistics and information-publish items only, and last the lightened badge.
        MySpannable spannable = new MySpannable("  ");
        if (authCompanyState == 1) {
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_company_flag)));
        } else if (authPersonState == 1) {
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_person_auth_flag)));
        }

        if (skipType == StoreValue.SKIP_TYPE_LOGISTICS || skipType == StoreValue.SKIP_TYPE_INFORMATION_PUBLISH) {
            // workingState 0 maps to idle; any other value, -1 included, shows busy.
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(workingState == 0 ? R.mipmap.store_ic_idle_flag : R.mipmap.store_ic_busy_flag)));
        }

        if (lightenFlag == StoreValue.LIGHTEN) {
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_ighten)));
        }
        return spannable;
    }

    /**
     * 获取商家信息认证标记
     */
    public static CharSequence getStoreAuthFlagSpan(int typeFlag, int companyFlag) {
        MySpannable builder = new MySpannable("");
        // Both flags are compared with AUTH_PERSONAL_AND_COMPANY_PASS (1). When both pass, the
        // personal and merchant badges appear in that order. The unauthenticated badge appears
        // only when neither passes.
        if (typeFlag == StoreValue.AUTH_PERSONAL_AND_COMPANY_PASS) {
            builder.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_auth_flag))).append(" 已通过个人认证   ");
        }
        if (companyFlag == StoreValue.AUTH_PERSONAL_AND_COMPANY_PASS) {
            builder.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_store_auth_flag))).append(" 已通过商家认证");
        }
        if (typeFlag != StoreValue.AUTH_PERSONAL_AND_COMPANY_PASS && companyFlag != StoreValue.AUTH_PERSONAL_AND_COMPANY_PASS) {
            builder.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_unauth_flag))).append(" " + "未认证");
        }
        return builder == null ? "" : builder;
    }


    /**
     * @param activity
     * @param goodsId       ID
     * @param skipType      类型
     * @param myPublishPage 是否是我发布的
     * @param requestCode   码，-1 时不需要返回结果
     */
    public static void startDetailActivity(Activity activity, String goodsId, int skipType, boolean myPublishPage, int requestCode) {
        Intent intent;
        // Talent-market types hand off to StoreTalentMarketActivity and return at once, so the
        // goodsId check, skipType extra and request code below never apply to them. Purchase types
        // open purchase detail with the myPublishPage flag, and all other types open goods detail.
        switch (skipType) {
            case StoreValue.SKIP_TYPE_TALENT_MARKET:
            case StoreValue.SKIP_TYPE_TALENT_MARKET_1:
            case StoreValue.SKIP_TYPE_TALENT_MARKET_2:
            case StoreValue.SKIP_TYPE_TALENT_MARKET_3:
            case StoreValue.SKIP_TYPE_TALENT_MARKET_4:
                StoreTalentMarketActivity.startActivity(activity, skipType, goodsId);
                return;
            case StoreValue.SKIP_TYPE_PURCHASE:
            case StoreValue.SKIP_TYPE_PURCHASE_1:
            case StoreValue.SKIP_TYPE_PURCHASE_2:
                intent = new Intent(activity, StorePurchaseDetailActivity.class);
                intent.putExtra("myPublishPage", myPublishPage);
                break;
            default:
                intent = new Intent(activity, StoreGoodsDetailActivity.class);
                break;
        }
        // A null or empty goodsId is left out of the extras rather than sent empty.
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra("goodsId", goodsId);
        }
        intent.putExtra("skipType", skipType);
        // A requestCode of -1 launches without a result; any other value, 0 included, goes through
        // startActivityForResult.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** 身份证隐藏处理 */
    public static String hiddenIdCard(String idCardNo) {
        // Null or empty input gives an empty string, and strings shorter than 7 come back
        // unmasked.
        if (TextUtils.isEmpty(idCardNo)) {
            return "";
        } else if (idCardNo.length() >= 7) {
            char[] chars = idCardNo.toCharArray();
            int length = chars.length;
            for (int i = 0; i < length; i++) {
                // Keeps the first five and last two characters and stars the rest. An 18-character
                // number keeps indexes 0 to 4 and 16 to 17 and masks 11 characters. At length 7 no
                // index passes both tests, so nothing is masked.
                if (i > 4 && i < length - 2) {
                    chars[i] = '*';
                }
            }
            idCardNo = String.valueOf(chars);
        }
        return idCardNo;
    }


    /**
     * Purchase types open the purchase publish screen and all others the general one. Type name,
     * skip type and goods type id are put on every call, even when null.
     */
    public static void startPublishActivity(Context activity, int skipType, int merchantAuth, String selectTypeName, String selectGoodsTypeId, PoiItem latLonLocation) {
        Class activityClass;
        switch (skipType) {
            case StoreValue.SKIP_TYPE_PURCHASE:
            case StoreValue.SKIP_TYPE_PURCHASE_1:
            case StoreValue.SKIP_TYPE_PURCHASE_2:
                activityClass = StorePurchasePublishActivity.class;
                break;
            default:
                activityClass = StorePublishActivity.class;
                break;
        }
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(StoreValue.SELECT_TYPE_NAME, selectTypeName);
        intent.putExtra(StoreValue.PARAMS_SKIP_TYPE, skipType);
        intent.putExtra(StoreValue.SELECT_GOODS_TYPE_ID, selectGoodsTypeId);
        //-1 时不传认证标记
        if (merchantAuth != -1) {
            intent.putExtra(StoreValue.PARAMS_AUTH_FLAG, merchantAuth);
        }
        // The location extra is added only when a PoiItem is given.
        if (latLonLocation != null) {
            intent.putExtra("location", latLonLocation);
        }
        activity.startActivity(intent);
    }


    /** 保存选中城市 */
    public static void setChooseLocation(String provinceId, String provinceName, String cityName, String cityId) {
        // All four values go into one edit, so they are saved together. commit writes
        // synchronously, blocking the calling thread until storage is updated.
        SpUtil.createSp().edit()
                .putString(StoreValue.PARAMS_CITY_ID, cityId)
                .putString(StoreValue.PARAMS_CITY_NAME, cityName)
                .putString(StoreValue.PARAMS_PROVINCE_ID, provinceId)
                .putString(StoreValue.PARAMS_PROVINCE_NAME, provinceName)
                .commit();
    }
}
