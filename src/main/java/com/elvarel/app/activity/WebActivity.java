/*
 * Full-screen page that loads the "url" extra in a JavaScript-enabled WebView under the "title"
 * extra; the toolbar view closes it.
 */
package com.elvarel.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.elvarel.app.R;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityWebBinding;
import com.elvarel.app.utils.ToastyUtil;

public class WebActivity extends BaseActivity  {

    private ActivityWebBinding binding;
    String title = "";
    String url = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            title = bundle.getString("title");
            url = bundle.getString("url");
        }else{
            // Setup still continues after this toast, using the empty default title and URL.
            ToastyUtil.errorToast(this, "加载失败");
        }

        findViewById(R.id.tv_toolbar).setOnClickListener(view -> finish());

        binding.tvTitle.setText(title);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
    }
}
