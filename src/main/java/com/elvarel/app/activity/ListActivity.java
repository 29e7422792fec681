/*
 * Shows a two-column grid of videos, asking videoList for type "1" as soon as the screen is built.
 * A successful answer replaces the adapter's items. A tap on an item opens PlayerActivity with
 * that item's path. The request's Disposable is kept in a field and disposed in onDestroy.
 */
package com.elvarel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvarel.app.adapter.VideoAdapter;
import com.elvarel.app.api.HttpYingTaoTools;
import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.api.model.VideoModel;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityListBinding;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListActivity extends BaseActivity implements OnItemClickListener {

    private ActivityListBinding binding;

    /**
     * Created with the activity. Both the grid and onItemClick use this one instance, so a tapped
     * position always indexes the list the server last returned.
     */
    VideoAdapter videoAdapter = new VideoAdapter();
    /**
     * Set in initView. onDestroy calls dispose on it, so initView must have assigned it before the
     * activity is destroyed.
     */
    Disposable listDisposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Two spans laid out vertically: for example, 5 videos fill 3 rows, and the last row holds
        // one item.
        GridLayoutManager manager = new GridLayoutManager(ListActivity.this, 2, RecyclerView.VERTICAL, false);
        binding.rvListView.setLayoutManager(manager);
        binding.rvListView.setAdapter(videoAdapter);
        // The activity itself is the click listener, so taps arrive in onItemClick below.
        videoAdapter.setOnItemClickListener(this);

        Map<String, String> parameters = new HashMap<>();
        // The list is chosen by the "type" parameter; this screen sends "1".
        parameters.put("type", "1");
        // Shown before subscribing; both consumers dismiss it, whether the answer is a success, a
        // refusal or an error.
        LoadingDialog.getInstance(this).show();
        listDisposable = HttpYingTaoTools.init().videoList(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModel<List<VideoModel>>>() {
                    @Override
                    public void accept(BaseModel<List<VideoModel>> model) throws Throwable {
                        LoadingDialog.getInstance(ListActivity.this).dismiss();
                        // Only code 200 loads data. Any other code shows a generic failure toast
                        // and leaves the adapter's current items unchanged, which is empty on the
                        // first load.
                        if (model.getCode() == 200) {
                            // setNewInstance swaps in the server's list as the adapter's data, and
                            // notifyDataSetChanged redraws the whole grid.
                            videoAdapter.setNewInstance(model.getData());
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            ToastyUtil.normalToast(ListActivity.this, "请求失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LoadingDialog.getInstance(ListActivity.this).dismiss();
                        // Unlike the refusal branch, a failed request shows the throwable's own
                        // message.
                        ToastyUtil.normalToast(ListActivity.this, throwable.getMessage());
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone has nothing left to show it.
        listDisposable.dispose();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position comes from the same adapter, so it matches an index in its current data.
        VideoModel videoModel = videoAdapter.getItem(position);
        Intent intent = new Intent(ListActivity.this, PlayerActivity.class);
        // The path is trimmed so surrounding whitespace from the server is not passed on;
        // PlayerActivity reads it from the "url" extra.
        intent.putExtra("url", videoModel.getPath().trim());
        startActivity(intent);
    }
}
