/*
 * Shows a four-page image banner of guide screens. Each page inflates the same item layout and
 * gets one drawable. Only the last page reacts to a tap: it stores the initGuide flag, opens the
 * login route and closes the hosting activity.
 */
package com.garleza.qdbb.splash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garleza.banner.Banner;
import com.garleza.banner.adapter.ImageBannerAdapter;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;

import java.util.ArrayList;

public class BbGuideFragment extends BaseFragment{
    @Override
    protected void init() {
        Banner banner = (Banner) findViewById(R.id.banner);
        ArrayList<Integer> datas = new ArrayList<>(4);
        datas.add(R.mipmap.bb_bg_banner_1);
        datas.add(R.mipmap.bb_bg_banner_2);
        datas.add(R.mipmap.bb_bg_banner_3);
        datas.add(R.mipmap.bb_bg_banner_4);
        // Captured as final so the anonymous adapter can recognise the last page; with four images
        // that is position 3.
        final int size = datas.size();
        banner.setBannerPageAdapter(new ImageBannerAdapter<Integer>(datas) {

            @Override
            protected View createView(Context context) {
                View view = View.inflate(context, R.layout.bb_item_banner, null);
                return view;
            }

            @Override
            public void updateUI(View view, int position, Integer s) {
                ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
                ivImg.setImageResource(s);
                // Pages other than the last get no click listener, so the guide can only be left
                // from the final image.
                if (position==size-1){
                    ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpUtil.saveData("initGuide", true);
                            RouterUtil.startActivity(v.getContext(), "login");
                            // mActivity is the host, so finishing it closes the screen that showed
                            // this fragment instead of leaving it underneath the login screen.
                            mActivity.finish();
                        }
                    });
                }
            }
        }).build();
        banner.setcurrentitem(0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_guide;
    }
}
