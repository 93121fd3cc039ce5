/*
 * Runs a merchant certification form: it loads a keyword list from the server and, unless the
 * "state" extra is "0", then loads the user's earlier submission and fills the form with it. The
 * user picks a province and city from a bundled asset file, keywords, up to four shop photos and
 * one license image. On save the fields are validated, new images are shrunk and sent as Base64
 * JPEG text, and existing photos are sent back as their URLs. In states "0" and "4" a successful
 * save returns payment parameters that start a WeChat payment, and a broadcast with the result
 * closes the screen.
 */
package com.belvalia.xzjb.activity.person.audit;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.adapter.JsonBean;
import com.belvalia.xzjb.adapter.KeywordsAdapter;
import com.belvalia.xzjb.adapter.PhotoItemAdapter;
import com.belvalia.xzjb.adapter.PhotoShopItemAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.KeywordsModel;
import com.belvalia.xzjb.model.PhotoModel;
import com.belvalia.xzjb.model.ReasonModel;
import com.belvalia.xzjb.model.WxPayModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.GlideLoader;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the camera and storage prompt started in
 * getPermission reports back through onPermissionsGranted and onPermissionsDenied.
 */
public class AuditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.keywords_recyclerView)
    RecyclerView keywords_recyclerView;
    @BindView(R.id.arrow_imageView)
    ImageView arrow_imageView;
    @BindView(R.id.gj_recyclerView_layout)
    RoundRelativeLayout gj_recyclerView_layout;
    @BindView(R.id.address_textView)
    TextView address_textView;
    @BindView(R.id.intro_editText)
    EditText intro_editText;
    @BindView(R.id.submit_textView)
    TextView submit_textView;
    @BindView(R.id.layout5)
    RoundRelativeLayout wechat_layout;
    @BindView(R.id.layout6)
    RoundRelativeLayout y_wechat_layout;
    @BindView(R.id.reason_textView)
    TextView reason_textView;
    @BindView(R.id.layout1)
    RoundRelativeLayout reason_layout;
    @BindView(R.id.license_imageView)
    ImageView license_imageView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    /**
     * Shop photos shown by the adapter: entries with a url came from the earlier submission and
     * entries with a uri were picked on this screen; onActivityResult keeps the total at four or
     * fewer.
     */
    List<PhotoModel> pictureList = new ArrayList<>();
    KeywordsAdapter keywordsAdapter;

    PhotoShopItemAdapter adapter;


    /**
     * Toggled on each gj_layout click; the true branch hides the keyword panel and the false
     * branch shows it.
     */
    private Boolean isKeywords = true;

    /**
     * Province entries parsed from province.json; options2Items holds, at the same index, the list
     * of that province's city names, which the picker reads as options2Items.get(options1).
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Province name followed by city name; an empty value means no region was chosen, and save
     * refuses it.
     */
    private String provincesString = "";

    /**
     * Keywords from the server; refresh marks earlier choices, and save joins the cataId of every
     * entry whose choose flag is set.
     */
    private List<KeywordsModel> keywordsList = new ArrayList<>();
    /**
     * Read from the "state" intent extra; "0" skips loading an earlier submission and requires a
     * license image, while "2", "3" and "4" change labels, visibility and what happens after
     * saving.
     */
    private String auditState = "";

    /**
     * Earlier submission loaded by shopNetWork; refresh reads it, and save falls back to its pic
     * when no new license was picked.
     */
    private ReasonModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.bind(this);

        // Scrolling is turned off in both directions, so the four-column keyword grid never
        // scrolls by itself.
        GridLayoutManager keywordsManager = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }};
        /**设置Manger*/
        keywordsManager.setOrientation(RecyclerView.VERTICAL);
        keywords_recyclerView.setLayoutManager(keywordsManager);
        keywordsAdapter = new KeywordsAdapter(this);
        keywords_recyclerView.setAdapter(keywordsAdapter);

        // Same fixed, non-scrolling four-column grid, used here for the shop photos.
        GridLayoutManager photoManager = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return false;
            }};
        /**设置Manger*/
        photoManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(photoManager);
        adapter = new PhotoShopItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // The add callback sets selType to 0 before the permission check, so chooseImage opens the
        // multi-photo picker either now or later from onPermissionsGranted.
        adapter.setListener(new PhotoItemAdapter.onListener() {
            @Override
            public void onListener() {
                selType = 0;
                if (getPermission()){
                    chooseImage();
                }
            }

            @Override
            public void deleteItem(int position) {
                // The list is handed to the adapter again so the removed photo disappears from the
                // grid.
                pictureList.remove(position);
                adapter.setDataArray(pictureList);
            }
        });
        // Fills the region picker data synchronously, before the region picker can be opened.
        initJsonData();
        // The state is read before netWork starts, because the network callbacks branch on it.
        auditState = getIntent().getStringExtra("state");
        netWork();
        // Listens for the payment result broadcast; the receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.weChat_s);
        registerReceiver(mBroadcastReceiver, intentFilter);

        // Shows the amount from the shared data source's model, followed by the yuan sign.
        money_textView.setText(MWDataSource.getInstance().model.getBuchong() + "元");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }
    /**
     * Closes the screen only when the "Bool" extra of a weChat_s broadcast equals "yes"; any other
     * value leaves the form open so the user can try again.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(KeyConstants.weChat_s)){
                String payResult = intent.getStringExtra("Bool");
                if (payResult.equals("yes")){
                    finish();
                }
            }
        }
    };
    /**
     * Loads the keyword list first, so that refresh can later mark the earlier choices among the
     * loaded entries; in state "0" it calls refresh directly, otherwise it chains to shopNetWork.
     */
    private void netWork(){
        Map<String,String> dic = new HashMap<>();
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.guanjiancilist, dic, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String object, int code) {
                // In state "0" there is no second request, so loading ends here, and so it does
                // when this request failed. Other states keep the spinner until shopNetWork's
                // response dismisses it.
                if (auditState.equals("0") || code != 200){
                    MBProgressHUD.getInstance().dismissLoading();
                }
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(object);
                    BaseModel model = JSON.toJavaObject(jsonObject,BaseModel.class);
                    if (model.resultstutas){
                        JSONObject resultObject =  JSON.parseObject(jsonObject.getString("result"));
                        JSONArray listArray = resultObject.getJSONArray("list");
                        keywordsList = JSON.parseArray(listArray.toJSONString(),KeywordsModel.class);
                        keywordsAdapter.setDataArray(keywordsList);
                        if (auditState.equals("0")){
                            refresh();
                        }else{
                            shopNetWork();
                        }
                    }else{
                        // A server-side failure ends the chain here, so the spinner is dismissed
                        // and the server's message is shown.
                        MBProgressHUD.getInstance().dismissLoading();
                        MBProgressHUD.getInstance().MBHUDShow(AuditActivity.this,model.resultmessage);
                    }
                }
            }
        });
    }
    /**
     * Fetches the current user's earlier submission, stores it in the model field, then fills the
     * form through refresh; it always dismisses the spinner that netWork showed.
     */
    private void shopNetWork(){
        Map<String,String> dic = new HashMap<>();
        dic.put("userid", MWDataSource.getInstance().userId);
        HttpUtil.getInstance().networking(ApiConstants.getrenzheng, dic, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String object, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(object);
                    BaseModel model = JSON.toJavaObject(jsonObject,BaseModel.class);
                    if (model.resultstutas){
                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                        AuditActivity.this.model =  JSON.toJavaObject(resultObject,ReasonModel.class);
                        refresh();
                    }else{
                        MBProgressHUD.getInstance().MBHUDShow(AuditActivity.this,model.resultmessage);
                    }
                }
            }
        });
    }
    /**
     * Does nothing in state "0"; otherwise sets labels by state and fills the form from model. For
     * example, state "2" hides wechat_layout, shows y_wechat_layout and labels the button 保存;
     * state "3" swaps the same layouts and shows the reason; state "4" keeps the layouts and
     * labels the button 支付.
     */
    private void refresh(){
        if (auditState.equals("0")){

        }else{
            if (auditState.equals("4")){
                submit_textView.setText("支付");
            }else{
                wechat_layout.setVisibility(View.GONE);
                y_wechat_layout.setVisibility(View.VISIBLE);
            }

            if (auditState.equals("2")){
                submit_textView.setText("保存");
            }
            if (auditState.equals("3")){
                reason_layout.setVisibility(View.VISIBLE);
                reason_textView.setText(model.getYuanyin());
            }
            intro_editText.setText(model.getJieshao());
            provincesString = model.getChengshi();
            address_textView.setText(provincesString);
            Glide.with(this).load(model.getPic()).placeholder(getDrawable(R.mipmap.logo)).into(license_imageView);
            // Stored keyword ids are comma-separated; each id is matched against every keyword's
            // cataId, so "3,7" marks the keywords with cataId "3" and "7".
            String[] keywordIds = model.getGuanjianci().split(",");
            for (String s : keywordIds) {
                for (KeywordsModel keywordsModel : keywordsList){
                    if (s.equals(keywordsModel.getCataId())){
                        keywordsModel.setChoose(true);
                    }
                }
            }
            keywordsAdapter.notifyDataSetChanged();
            // Each comma-separated photo URL becomes an entry with only a url; pictureList is
            // replaced, so these photos count toward the four-photo limit.
            String[] picUrls = model.getPics().split(",");
            List<PhotoModel> list = new ArrayList<>();
            for (String s : picUrls) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setUrl(s);
                list.add(photoModel);
            }
            pictureList = list;
            adapter.setDataArray(list);
        }
    }
    @OnClick({R.id.saveButton,R.id.layout3,R.id.gj_layout,R.id.license_imageView})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch, so the intro field loses focus whichever
        // control was tapped.
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.saveButton: {
                // Joins the chosen keyword ids with commas in list order, e.g. chosen ids 2 and 5
                // give "2,5"; an empty result means none was chosen.
                String keywordIds = "";
                for (KeywordsModel model : keywordsList) {
                    if (model.getChoose()) {
                        if (keywordIds.length() == 0) {
                            keywordIds = model.getCataId();
                        } else {
                            keywordIds = keywordIds + "," + model.getCataId();
                        }
                    }
                }
                // Checks run in this order and only the first failure is shown; a license image is
                // required only in state "0", because other states can reuse the earlier one.
                if (intro_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入企业介绍");
                } else if (intro_editText.getText().toString().length() > 500) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "企业介绍不能大于500个字");
                } else if (provincesString.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择区域");
                } else if (keywordIds.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择关键词");
                } else if (pictureList.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请上传商家图片");
                }else if (mSelected.size() == 0 && auditState.equals("0")) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请上传营业执照");
                } else {
                    Map<String, String> dic = new HashMap<>();
                    dic.put("userid", MWDataSource.getInstance().userId);
                    dic.put("jieshao", intro_editText.getText().toString());
                    dic.put("chengshi", provincesString);
                    dic.put("guanjianci", keywordIds);
                    // Only the first picked license is used, and it is sent as Base64; without a
                    // new pick, the earlier submission's pic value is sent back unchanged.
                    if (mSelected.size() > 0) {
                        String licenseBase64 = bitmapToString(Methods.getFilePathForN(this, mSelected.get(0)));
                        dic.put("pic", licenseBase64);
                    } else {
                        dic.put("pic",  model.getPic());
                    }
                    // Entries with a url are sent as the url and new entries as Base64 image text,
                    // joined by commas in grid order; for example, an old photo A followed by a
                    // new photo gives "A,<base64 of the new photo>".
                    String pics = "";
                    for (PhotoModel model : pictureList) {
                        if (model.getUrl() != null && model.getUrl().length() > 0) {
                            if (pics.length() == 0) {
                                pics = model.getUrl();
                            } else {
                                pics =pics + "," + model.getUrl();
                            }
                        }else{
                            String path = Methods.getFilePathForN(this, model.getUri());
                            if (pics.length() == 0) {
                                pics =  bitmapToString(path);
                            } else {
                                pics =  pics + "," + bitmapToString(path);
                            }
                        }
                    }
                    dic.put("pics", pics);
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.renzheng, dic, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String object, int code) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (code == 200) {
                                JSONObject jsonObject = JSON.parseObject(object);
                                BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (model.resultstutas) {
                                    // In states "0" and "4" the result holds payment parameters
                                    // and the screen stays open until the payment broadcast
                                    // arrives; other states show a message and close at once.
                                    if (auditState.equals("0") || auditState.equals("4")){
                                        JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                                        WxPayModel payModel = JSON.toJavaObject(resultObject, WxPayModel.class);
                                        startWechatPay(payModel);
                                    }else{
                                        if (auditState.equals("2")){
                                            MBProgressHUD.getInstance().MBHUDShow(AuditActivity.this, "保存成功");
                                        }else{
                                            MBProgressHUD.getInstance().MBHUDShow(AuditActivity.this, "提交成功");
                                        }
                                        AuditActivity.this.finish();
                                    }

                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(AuditActivity.this, model.resultmessage);
                                }
                            }
                        }
                    });
                }
            }
            break;
            // In state "2" the license cannot be changed; otherwise selType 1 makes the picker
            // allow a single image.
            case R.id.license_imageView: {
                if (auditState.equals("2")){
                    return;
                }
                selType = 1;
                if (getPermission()){
                    chooseImage();
                }
            }
            break;
            case R.id.layout3: {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Both lookups are guarded so empty data gives empty text; for example,
                        // choosing a province and its first city stores their two names joined
                        // with no separator.
                        String opt1tx = options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText() : "";

                        String opt2tx = options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "";

                        provincesString = opt1tx + opt2tx;
                        address_textView.setText(provincesString);
                    }
                })
                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                // Only the province and city levels are passed, so the picker shows two columns.
                pvOptions.setPicker(options1Items, options2Items);
                pvOptions.show();
            }
            break;
            case R.id.gj_layout: {
                // Each tap flips the flag, so the panel alternates between hidden and shown and
                // the arrow icon changes with it.
                isKeywords = !isKeywords;
                if (isKeywords) {
                    gj_recyclerView_layout.setVisibility(View.GONE);
                    arrow_imageView.setImageDrawable(getDrawable(R.mipmap.person_more_g));
                } else {
                    gj_recyclerView_layout.setVisibility(View.VISIBLE);
                    arrow_imageView.setImageDrawable(getDrawable(R.mipmap.more_down));
                }
            }
            break;
        }
    }
    /**
     * Builds the payment request from the server's partner id, prepay id, nonce, timestamp and
     * signature, with the fixed package value "Sign=WXPay"; the outcome arrives later through the
     * weChat_s broadcast.
     */
    private void startWechatPay(WxPayModel model){
        IWXAPI api = WXAPIFactory.createWXAPI(AuditActivity.this, ApiConstants.WxPayAppId);
        api.registerApp(ApiConstants.WxPayAppId);
        PayReq request = new PayReq();
        request.appId = ApiConstants.WxPayAppId;

        request.partnerId = model.partnerid   ; //微信支付分配的商户号
        request.prepayId= model.prepayid   ; //预支付交易会话ID
        request.packageValue = "Sign=WXPay";
        request.nonceStr= model.noncestr  ; //随机字符串
        request.timeStamp= model.timestamp  ; //时间戳
        request.sign=  model.sign    ; //签名
        api.sendReq(request);
    }
    /**
     * Request codes tell onActivityResult which picker returned: 200 for shop photos, 100 for the
     * license.
     */
    public static final int CUSTOM_REQUEST_CODE = 200;
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * License image picks; empty until a license is picked, and replaced by each later pick.
     */
    List<Uri> mSelected = new ArrayList<Uri>();
    /**
     * 0 selects shop photos and 1 selects the license; it must be set before chooseImage, which
     * may run later from onPermissionsGranted.
     */
    private int selType = 0;
    /**
     * Allows up to four images for shop photos and one for the license, and also allows taking a
     * photo through the app's file provider authority.
     */
    private void chooseImage(){
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(selType == 0 ? 4:1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.belvalia.xzjb.fileprovider"))
                .imageEngine(new GlideLoader())
                .forResult(selType == 0 ? CUSTOM_REQUEST_CODE :REQUEST_CODE_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results are ignored when four photos are already present, and adding stops at four; for
        // example, two existing photos plus four picked keep only the first two picked.
        if (requestCode == CUSTOM_REQUEST_CODE && resultCode == RESULT_OK) {
            if (pictureList.size() >= 4){
                return;
            }
            List<Uri> list =  Matisse.obtainResult(data);
            for (Uri uri : list) {
                PhotoModel model = new PhotoModel();
                model.setUri(uri);
                pictureList.add(model);
                if (pictureList.size() >= 4){
                    break;
                }
            }
            adapter.setDataArray(pictureList);
        }
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            // A new license pick replaces the previous one, and its first image is shown as the
            // preview.
            mSelected = Matisse.obtainResult(data);
            if (mSelected.size() > 0){
                Glide.with(this).load(mSelected.get(0)).into(license_imageView);
            }
        }
    }
    /**
     * Returns true only if camera and storage permissions are both already granted; otherwise it
     * starts the prompt and returns false, and a grant later reaches onPermissionsGranted.
     */
    private boolean getPermission(){
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) return true;
        EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
        return false;
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker for whichever target selType held when the prompt was started.
        chooseImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions so that it calls the granted or denied
        // callback of this class.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Fills options1Items and appends one city-name list per province to options2Items; it is
     * called once, from onCreate.
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i=0; i<jsonBean.size(); i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            // This per-province area list is built but never stored, so area names play no part in
            // the picker.
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }



    }
    /**
     * Joins the asset's lines with no separator; on an IOException it returns whatever was read so
     * far, which may be empty, and parseData then yields an empty list.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    /**
     * Parses each array element into a JsonBean with Gson; any exception stops the loop and
     * returns the entries parsed up to that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    /**
     * Downsamples the file with getSmallBitmap, compresses it as JPEG at quality 40, logs the byte
     * count and returns the bytes as Base64 with the DEFAULT flags.
     */
    public static String bitmapToString(String filePath) {


        Bitmap bm = getSmallBitmap(filePath);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);


        byte[] b = baos.toByteArray();
        Log.d("d", "压缩后的大小=" + b.length);
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
    // 获取压缩后的图片
    public static Bitmap getSmallBitmap(String filePath) {
        // Decodes in two passes: the first reads only outWidth and outHeight without keeping
        // pixels, and the second decodes the pixels using the computed sample size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }
    /**
     * 计算图片的压缩值
     *
     * @param options
     * @param reqWidth  目标的宽度
     * @param reqHeight 目标的高度
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原始尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Example with targets of width 480 and height 800: a photo 1200 wide and 1600 high gives
        // heightRatio round(2.0)=2 and widthRatio round(2.5)=3, so the smaller value, 2, is used
        // and the decoder returns about 600 by 800.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算实际高宽和目标高宽的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择高宽中最小的作为inSampleSize的值，这样可以保证最终图片的高宽
            // 一定都会大于等于目标的宽高
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // Images already within both limits keep a sample size of 1, which means they are decoded
        // at full size.
        return inSampleSize;
    }
}
