/*
 * Lists device images in a three-column grid and returns the chosen ones under
 * Boxing.EXTRA_SELECTED_MEDIA. init() reads the shared config and the preselected list, then loads
 * images through an Rx query whose subscription is cancelled in onDestroy. In single-image mode a
 * tap returns that one image at once. Otherwise taps toggle membership in mSelected, capped by the
 * configured maximum, and the title's right action returns the whole list. Selection is matched by
 * file path, so preselected items are recognised even though they are separate objects.
 */
package com.garleza.imagepickers.impl.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.RxManager;
import com.garleza.imagepickers.Boxing;
import com.garleza.imagepickers.R;
import com.garleza.imagepickers.impl.BoxingResHelper;
import com.garleza.imagepickers.model.BoxingManager;
import com.garleza.imagepickers.model.config.BoxingConfig;
import com.garleza.imagepickers.model.entity.BaseMedia;
import com.garleza.imagepickers.model.entity.impl.ImageMedia;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 相册选择页：列出设备上的图片（MediaStore），返回选中的图片
 */
public class BoxingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private BoxingConfig mConfig;
    /**
     * Selected media in pick order. It starts as the preselected list from the intent and is what
     * the finish action returns.
     */
    private ArrayList<BaseMedia> mSelected;
    private TitleView mTitleView;
    private MediaAdapter mAdapter;
    private Subscription mSubscription;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.boxing_activity;
    }

    @Override
    protected void init() {
        // Relies on Boxing.of() having stored the config before this screen was launched.
        mConfig = BoxingManager.getInstance().getBoxingConfig();
        mSelected = getIntent().getParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA);
        // A launch without preselection has no extra, so an empty list is created to keep the
        // later size and index calls valid.
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        mTitleView = (TitleView) findViewById(R.id.titleView);
        // Shows the initial count. For example, two preselected images with a maximum of 9 give
        // the suffix (2/9).
        updateCount();
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish(mSelected);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MediaAdapter();
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // RxManager's scheduler helper decides the threads for the query. On any error the grid is
        // set to an empty list rather than left without data.
        mSubscription = Observable.fromCallable(new Callable<List<ImageMedia>>() {
            @Override
            public List<ImageMedia> call() {
                return queryImages();
            }
        }).compose(RxManager.<List<ImageMedia>>rxSchedulerHelper()).subscribe(new Action1<List<ImageMedia>>() {
            @Override
            public void call(List<ImageMedia> medias) {
                mAdapter.setNewData(medias);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mAdapter.setNewData(new ArrayList<ImageMedia>());
            }
        });
    }

    /**
     * 按修改时间倒序查询所有图片
     */
    private List<ImageMedia> queryImages() {
        List<ImageMedia> medias = new ArrayList<>();
        // Reads only the id and file path columns, newest modification first and with no filter,
        // so every indexed image is listed.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // query may return null, for example when the provider is unavailable, and the list then
        // stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                medias.add(new ImageMedia(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return medias;
    }

    /**
     * Linear search by path that returns the position in mSelected or -1. It runs for every bound
     * cell, so its cost grows with the selection size.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (path.equals(mSelected.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImageMedia media = mAdapter.getItem(position);
        // Single mode ignores mSelected entirely and returns only the tapped image.
        if (mConfig.isSingleImageMode()) {
            ArrayList<BaseMedia> result = new ArrayList<>();
            result.add(media);
            onFinish(result);
            return;
        }
        int index = indexOfSelected(media.getPath());
        // Tapping a selected image always deselects it, even at the limit. A new pick is refused
        // only when a positive maximum is already reached, for example 9 chosen with a maximum of
        // 9. A maximum of zero or less means there is no limit.
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mConfig.getMaxCount() > 0 && mSelected.size() >= mConfig.getMaxCount()) {
            showErrorInfo(getString(R.string.boxing_too_many_picture_fmt, mConfig.getMaxCount()));
            return;
        } else {
            mSelected.add(media);
        }
        // Only the tapped cell is rebound to refresh its check mark.
        mAdapter.notifyItemChanged(position);
        updateCount();
    }

    private void updateCount() {
        // Single mode leaves the right text unchanged, since no count applies.
        if (mConfig.isSingleImageMode()) {
            return;
        }
        // With a maximum of 9 and 3 chosen this gives 3/9. With no positive maximum it is just 3.
        String count = mConfig.getMaxCount() > 0 ? mSelected.size() + "/" + mConfig.getMaxCount() : String.valueOf(mSelected.size());
        mTitleView.setRightText(getString(R.string.boxing_ok) + "(" + count + ")");
    }

    /**
     * Returns the given list, which may be mSelected itself or a one-item list, as the result and
     * closes the screen.
     */
    private void onFinish(ArrayList<BaseMedia> medias) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(Boxing.EXTRA_SELECTED_MEDIA, medias);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the subscriber from touching the adapter after the activity is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private class MediaAdapter extends BaseQuickAdapter<ImageMedia, BaseViewHolder> {
        MediaAdapter() {
            super(R.layout.boxing_item_media);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageMedia item) {
            ImageLoadUtil.displayCenterCropImage(new File(item.getPath()), (ImageView) helper.getView(R.id.iv_media));
            // The check mark is visible only in multi-select mode.
            helper.setGone(R.id.iv_check, !mConfig.isSingleImageMode());
            // The checked state is recomputed from mSelected by path on every bind, so a recycled
            // cell never keeps a stale mark.
            helper.setImageResource(R.id.iv_check, indexOfSelected(item.getPath()) >= 0
                    ? BoxingResHelper.getMediaCheckedRes() : BoxingResHelper.getMediaUncheckedRes());
        }
    }
}
