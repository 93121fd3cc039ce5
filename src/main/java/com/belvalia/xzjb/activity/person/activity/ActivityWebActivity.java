/*
 * Shows one activity's web page together with a strip of visitor avatars and a visitor count.
 * onCreate loads the url extra into the WebView with JavaScript and DOM storage on. network() then
 * posts the huodongid extra and pageindex to the liulanlist endpoint. On success the callback
 * writes allcount into des_textView1 and passes up to four avatar URLs from the returned rows to
 * setData, which stacks them into head_layout; when no rows come back, the more button is hidden.
 * Tapping more_layout opens BrowsingHistoryActivity for the same huodongid.
 */
package com.belvalia.xzjb.activity.person.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.CircleImageView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.MessageModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityWebActivity extends BaseActivity {

    /**
     * Collects the returned rows, but only the avatars from the current reply are drawn.
     */
    List<MessageModel> dataArray = new ArrayList<>();
    /**
     * Nothing in this class changes it, so every request asks for page 0.
     */
    private int pageindex = 0;
    @BindView(R.id.head_layout)
    RelativeLayout head_layout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.more_layout)
    ImageView more_layout;
    @BindView(R.id.des_textView1)
    TextView des_textView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        WebView webView = findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        // Both settings are in place before loadUrl, so the page has them from its first load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.loadUrl(intent.getStringExtra("url"));
        // Runs alongside the page load; the count and avatars fill in whenever the reply arrives.
        network();
    }


    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("huodongid", getIntent().getStringExtra("huodongid"));
        params.put("pageindex",String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.liulanlist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int httpCode) {
                if (httpCode ==  200) {
                    JSONObject resultObj = JSON.parseObject(response);
                    BaseModel successModel = JSON.toJavaObject(resultObj, BaseModel.class);
                    if (successModel.resultstutas) {
                        JSONArray listArray = JSON.parseObject(resultObj.getString("result")).getJSONArray("list");

                        // Page 0 restarts the collected rows.
                        if (pageindex == 0){
                            dataArray = new ArrayList<>();
                        }
                        List<MessageModel> models = JSON.parseArray(listArray.toJSONString(), MessageModel.class);
                        for (MessageModel model : models) {
                            dataArray.add(model);
                        }
                        // String.valueOf shows the server's value exactly as it was sent.
                        String allCount= String.valueOf(successModel.result.get("allcount"));
                        des_textView1.setText(allCount);

                        // at most the first four avatars are shown
                        List<String> pic = new ArrayList<>();
                        // The loop stops at index 4, so pic holds at most the first four avatars.
                        // With six rows it gets rows 0 to 3; with two rows it gets just those two.
                        for(int i=0;i<models.size();i++){
                            if (i != 4){
                                pic.add(models.get(i).getPic());
                            }else {
                                break;
                            }
                        }

                        // An empty page hides the entry to the full visitor list and draws no
                        // avatars.
                        if (pic.size() == 0){
                            more_layout.setVisibility(View.GONE);
                        }else {
                            more_layout.setVisibility(View.VISIBLE);
                            setData(pic);
                        }

                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ActivityWebActivity.this, successModel.resultmessage);
                    }
                }
            }
        });
    }

    @OnClick({R.id.more_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_layout:
                // Passes on the same huodongid this screen was opened with, so the history screen
                // lists visitors of this activity.
                Intent intent = new Intent(ActivityWebActivity.this, BrowsingHistoryActivity.class);
                intent.putExtra("huodongid", getIntent().getStringExtra("huodongid"));
                startActivity(intent);
                break;
        }
    }

    /**
     * Adds one 30dp circular avatar with a 1dp white ring to head_layout for each URL. Each avatar
     * sits 20dp further left than the one before: left margins run 112, 92, 72 and 52dp, so
     * neighbours overlap by 10dp. Glide loads the images into the views. Each call adds new views
     * and leaves the earlier ones in place.
     */
    public void setData(List<String> strings){
        if (strings.size() > 0){
            int leftMargin = Methods.dip2px(112);
            for (int i=0;i<strings.size();i++){
                CircleImageView avatarView = new CircleImageView(this);
                avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                avatarView.setStrokeColor(getColor(R.color.white));
                avatarView.setStrokeWidth(Methods.dip2px(1));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Methods.dip2px(30),Methods.dip2px(30));
                params.setMargins(leftMargin, 0, 0, 0);
                Glide.with(this).load(strings.get(i)).into(avatarView);
                head_layout.addView(avatarView, params);
                leftMargin = leftMargin - Methods.dip2px(20);
            }
        }
    }
}
