/*
 * Runs the "mine" screen: onViewCreated shows the account name from Singleton and fills a
 * one-column list with five entries, each an icon and a title. A tap reaches onItemClick, which
 * branches on the entry's title to open a web page, open feedback, log out, or cancel the account.
 * Account cancellation runs a server request off the main thread and handles its reply on the main
 * thread, clearing the local account and returning to login only on success. The subscription is
 * kept in a field so onDestroy can dispose it.
 */
package com.elvarel.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvarel.app.R;
import com.elvarel.app.activity.FeedbackActivity;
import com.elvarel.app.activity.LoginActivity;
import com.elvarel.app.activity.WebActivity;
import com.elvarel.app.adapter.MineAdapter;
import com.elvarel.app.api.HttpYingTaoTools;
import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.api.model.MineModel;
import com.elvarel.app.databinding.FragmentMineBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements OnItemClickListener {
    FragmentMineBinding binding;
    /**
     * Adapter and list are created with the fragment; each onViewCreated fills the list anew.
     */
    MineAdapter mineAdapter = new MineAdapter();
    List<MineModel> mineModelList = new ArrayList<>();
    Context mContext;
    /**
     * Holds the subscription from the most recent deleteAccount call; it stays null until that is
     * first called.
     */
    Disposable cancelDisposable;

    public MineFragment() {
    }

    public MineFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A fragment that the system re-created has no context from the constructor.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Grid of one span, vertical, giving a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, RecyclerView.VERTICAL, false);
        binding.rvListView.setLayoutManager(layoutManager);
        binding.rvListView.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(this);

        binding.tvAccountView.setText(Singleton.getInstance().getAccount());

        // Without this clear, each new view would append another five entries, e.g. the second
        // onViewCreated would show ten.
        mineModelList.clear();
        mineModelList.add(new MineModel(R.drawable.icon_mine_list_1, "隐私协议"));
        mineModelList.add(new MineModel(R.drawable.icon_mine_list_2, "服务协议"));
        mineModelList.add(new MineModel(R.drawable.icon_mine_list_3, "意见反馈"));
        mineModelList.add(new MineModel(R.drawable.icon_mine_list_4, "注销账户"));
        mineModelList.add(new MineModel(R.drawable.icon_mine_list_5, "退出登录"));
        // The adapter is given the same list object every time, and notifyDataSetChanged redraws
        // the list from its current contents.
        mineAdapter.setNewInstance(mineModelList);
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MineModel mineModel = mineAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The branches match the exact title strings added in onViewCreated; a title with no
        // matching case falls through the switch and the tap does nothing.
        switch (mineModel.getTitle()) {
            case "隐私协议":
                bundle.putString("title", "隐私协议");
                // Both agreement entries open WebActivity with "title" and "url" extras; only the
                // URL taken from Singleton differs.
                bundle.putString("url", Singleton.getInstance().getPrivateProtocal());
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "服务协议":
                bundle.putString("title", "服务协议");
                bundle.putString("url", Singleton.getInstance().getServiceProtocal());
                Intent intent2 = new Intent(getContext(), WebActivity.class);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case "意见反馈":
                Intent intent3 = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent3);
                break;
            case "退出登录":
                Singleton.getInstance().exitCurrentAccount();
                Intent intent4 = new Intent(getContext(), LoginActivity.class);
                startActivity(intent4);
                // The host activity is finished after LoginActivity starts, so back does not
                // return to the logged-in screens.
                getActivity().finish();
                break;
            case "注销账户":
                deleteAccount();
                break;
        }
    }

    private void deleteAccount() {
        // The loading dialog is obtained with getInstance on both show and dismiss, so the same
        // mContext must reach both calls.
        LoadingDialog.getInstance(mContext).show();
        // cancelAccount runs on an IO thread; replies are switched to the main thread because the
        // handlers touch dialogs, toasts and activities.
        cancelDisposable = HttpYingTaoTools.init().cancelAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModel<Object>>() {
                    @Override
                    public void accept(BaseModel<Object> baseModel) throws Throwable {
                        // The dialog is dismissed first on both the reply path and the error path,
                        // so it never stays up after an answer or a failure.
                        LoadingDialog.getInstance(mContext).dismiss();
                        // The local account is deleted only after the server has cancelled it; a
                        // refusal shows the server's message and changes nothing.
                        if (baseModel.getCode() != 200) {
                            ToastyUtil.normalToast(getContext(), baseModel.getMessage());
                            return;
                        }
                        ToastyUtil.normalToast(getContext(), "注销成功");
                        Singleton.getInstance().deleteCurrentAccount();
                        // After the local account is deleted, LoginActivity starts and this
                        // activity finishes, the same exit as logging out.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LoadingDialog.getInstance(mContext).dismiss();
                        // Failures the stream reports, such as a lost connection, show one generic
                        // network message and leave the account unchanged.
                        ToastyUtil.normalToast(getContext(), "网络异常!");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An answer that comes after the screen is gone has nothing left to show it.
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
        }
    }
}
