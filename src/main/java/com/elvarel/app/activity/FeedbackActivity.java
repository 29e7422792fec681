/*
 * Shows a feedback form, checks the typed text and sends it through HttpYingTaoTools.addFeedback.
 * The request runs on an IO thread, and its result comes back on the main thread. The shared
 * LoadingDialog is shown just before the request, and both the success consumer and the error
 * consumer dismiss it.
 */
package com.elvarel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.elvarel.app.api.HttpYingTaoTools;
import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityFeedbackBinding;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form screen. Submitting requires non-blank text, shows a loading dialog while the
 * request runs, and closes the screen once the server accepts the feedback.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Assigned in initView; the click handlers below read the input and buttons through it, so
     * they depend on initView having run first.
     */
    private ActivityFeedbackBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Inflate and set the content view before wiring listeners, because every listener below
        // is attached to a view reached through this binding.
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar's navigation icon closes the screen without sending anything.
        binding.tvToolbar.setNavigationOnClickListener(item -> {
            FeedbackActivity.this.finish();
        });

        binding.tvSubmitButton.setOnClickListener(v -> {
            // Trimming turns whitespace-only input into an empty string, so "   " is rejected by
            // the check below, like a blank field.
            String content = binding.etContentView.getText().toString().trim();
            // Text equal to the literal prompt string is also treated as no feedback, so it is
            // never sent as content.
            if (TextUtils.isEmpty(content) || content.equals("请输入您的反馈内容")) {
                ToastyUtil.normalToast(FeedbackActivity.this, "请输入反馈内容");
                return;
            }

            // The request body is a single "content" entry holding the trimmed text.
            Map<String, String> parameters = new HashMap<>();
            parameters.put("content", content);
            LoadingDialog.getInstance(FeedbackActivity.this).show();
            // subscribeOn moves the network call off the main thread; observeOn brings both
            // consumers back to it, so the toasts and finish run on the UI thread.
            HttpYingTaoTools.init().addFeedback(parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseModel<Object>>() {
                        @Override
                        public void accept(BaseModel<Object> modelModel) throws Throwable {
                            // Dismiss first, so the dialog is gone before a toast appears or the
                            // screen closes.
                            LoadingDialog.getInstance(FeedbackActivity.this).dismiss();
                            // A refusal shows the server's message and keeps the page open.
                            if (modelModel.getCode() != 200) {
                                ToastyUtil.normalToast(FeedbackActivity.this, modelModel.getMessage());
                                return;
                            }
                            ToastyUtil.normalToast(FeedbackActivity.this, "操作成功");
                            // 返回前一个页面
                            FeedbackActivity.this.finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // Any error shows a fixed network message instead of the throwable's
                            // text, and the form stays open with its input.
                            LoadingDialog.getInstance(FeedbackActivity.this).dismiss();
                            ToastyUtil.normalToast(FeedbackActivity.this, "网络异常!");
                        }
                    });

        });
    }

    private void loadInfoData(){

    }

}
