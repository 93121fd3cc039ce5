/*
 * Shows one record fetched from the server by the baojiaid intent extra, and lets the user view
 * its pictures full screen, download or open its attached document, file a complaint or read an
 * explanation page. onCreate hides the content and calls network(). A successful response fills
 * model, and refresh() fills the views and sets the download button's label. onViewClicked later
 * reads that label back to choose between opening the cached file and enqueueing a DownloadManager
 * download. listener() ties the download id to a completion receiver that opens the file, and the
 * EasyPermissions callbacks handle the permissions the download path checks first.
 */
package com.belvalia.xzjb.activity.order;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.MyApplication;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.OfferDetailModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.FileManage;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.MultiImageView;
import com.belvalia.xzjb.untils.PreviewImageLoader;
import com.belvalia.xzjb.untils.UserViewInfo;
import com.belvalia.xzjb.untils.XQLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class OfferListDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.response_time_textView)
    TextView response_time_textView; //响应时间
    @BindView(R.id.time_textView)
    TextView time_textView; //创建时间
    @BindView(R.id.state_textView)
    TextView state_textView; //状态
    @BindView(R.id.content_textView)
    TextView content_textView; //内容
    @BindView(R.id.z_textView)
    TextView z_textView; //总金额
    @BindView(R.id.w_textView)
    TextView w_textView; //完成度
    @BindView(R.id.y_textView)
    TextView y_textView; //有效期
    @BindView(R.id.bh_textView)
    TextView bh_textView; // 补货计划
    @BindView(R.id.zzl_textView)
    TextView zzl_textView; //装载量
    @BindView(R.id.document_textView)
    TextView document_textView; //文档
    @BindView(R.id.pic_layout)
    RoundRelativeLayout pic_layout; //图片
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView; //图片集合
    @BindView(R.id.download_textView)
    TextView download_textView; //下载文档
    @BindView(R.id.scrollView_content_layout)
    RelativeLayout scrollView_content_layout; //页面内容

    /**
     * Null until a successful response arrives. refresh reads it, and the download click uses it
     * to build both the cached file path and the download URL.
     */
    OfferDetailModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_list_detail);
        ButterKnife.bind(this);
        // The preview library needs its image loader set before a picture click starts
        // GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());  //初始化加载库

        //隐藏网络数据
        scrollView_content_layout.setVisibility(View.GONE);

        // The content stays hidden until refresh runs on a successful response, so a failed
        // request leaves the page empty.
        network(); //网络请求
    }

    //网络请求
    private void network() {
        //参数
        Map<String, String> paramMap = new HashMap<>();
        // The id arrives as a string intent extra. If it is missing, the map holds a null value
        // under this key.
        paramMap.put("baojiaid", getIntent().getStringExtra("baojiaid")); //报价id

        MBProgressHUD.getInstance().showLoading(OfferListDetailActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.baojiainfo, paramMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String body, int code) {
                // The loading indicator shown above is dismissed for every response, before the
                // status code is checked.
                MBProgressHUD.getInstance().dismissLoading();
                // Only an HTTP 200 body is parsed. Any other code ends here with no message, and
                // the content stays hidden.
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // The body is read twice. First it is read as a BaseModel for its status flag
                    // and message; then its result field is parsed on its own into
                    // OfferDetailModel.
                    if (baseModel.resultstutas) {
                        String jsonResult = jsonObject.getString("result");
                        model = JSON.toJavaObject(JSON.parseObject(jsonResult), OfferDetailModel.class);
                        refresh();
                    } else {
                        // When the server flag is false, its own message is shown, and the content
                        // stays hidden.
                        MBProgressHUD.getInstance().MBHUDShow(OfferListDetailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    //刷新界面
    private void refresh() {
        scrollView_content_layout.setVisibility(View.VISIBLE);
        response_time_textView.setText("响应时间：" + model.getXiangyingdate());
        time_textView.setText("创建时间：" + model.getBaojiadate());
        state_textView.setText(model.getBaojiastate());
        content_textView.setText(model.getMiaoshu());
        z_textView.setText(model.getJine() + "元");
        w_textView.setText(model.getWanchengdu());
        // Values are shown as returned with a unit appended; for example, 30 from getYouxiaoqi
        // becomes 30天. The next two rows instead show - for an empty value, while for example 500
        // from getZhongliang gives 500KG.
        y_textView.setText(model.getYouxiaoqi() + "天");

        //补货计划
        bh_textView.setText(model.getZhouqi().length() > 0 ? model.getZhouqi() + "天" : "-");
        //装载量
        zzl_textView.setText(model.getZhongliang().length() > 0 ? model.getZhongliang() +"KG": "-");

        //图片
        if (model.getPics().length() == 0) {
            pic_layout.setVisibility(View.GONE);
        } else {
            // Pictures arrive as one comma-separated string; for example, a.jpg,b.jpg gives two
            // entries. String.split drops trailing empty pieces, so a trailing comma adds no
            // entry.
            String[] picArr = model.getPics().split(",");
            List<String> userPicList = new ArrayList<>();
            for (String pic : picArr) {
                userPicList.add(pic); //间隔字符分割的字符串转为数组
            }
            multiImageView.setList(userPicList);

            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //加载网络图片
                    List<IThumbViewInfo> userViewInfoList = new ArrayList<>();
                    for (int i = 0; i < userPicList.size(); i++) {
                        // Bounds are read at click time from each thumbnail's current on-screen
                        // position, so the preview can start from it. A null thumbnail leaves an
                        // empty Rect.
                        View itemView = multiImageView.imageViewList.get(i);

                        Rect bounds = new Rect();
                        if (itemView != null) {
                            itemView.getGlobalVisibleRect(bounds);
                        }

                        UserViewInfo info = new UserViewInfo(userPicList.get(i));
                        info.setBounds(bounds);
                        info.setUrl(userPicList.get(i));
                        userViewInfoList.add(info);
                    }

                    // Opens the full-screen preview at the tapped index, with a numeric page
                    // indicator.
                    GPreviewBuilder.from(OfferListDetailActivity.this)
                            .setData(userViewInfoList)
                            .setCurrentIndex(position)
                            //设置指示器类型
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            //开启预览界面
                            .start();
                }
            });
        }

        //文档
        if (model.getFujian().length() == 0) {
            document_textView.setText("-");
            download_textView.setVisibility(View.GONE);
        } else {
            // The label gets the extension only when fileType returns one. For example, pdf gives
            // 附件.pdf, and an empty result gives 附件.
            document_textView.setText("附件" + (Methods.getInstance().fileType(model.getFujian()).length() > 0 ? "." + Methods.getInstance().fileType(model.getFujian()) : ""));
            //查看缓存本地路径是否存在
            boolean isExists = new File(FileManage.getInstance().publicPath + "/" + MWDataSource.getInstance().userId + "_" + model.getBaojiaid() + "." + Methods.getInstance().fileType(model.getFujian())).exists();
            // The cached copy lives at publicPath/userId_baojiaid.extension; for example, user 12,
            // id 34 and pdf give publicPath/12_34.pdf. Its existence picks the label, and
            // onViewClicked compares the label against 打开文档 to decide between opening and
            // downloading, so that string must stay identical in both places.
            if (!isExists) {
                download_textView.setText("下载文档");
            } else {
                download_textView.setText("打开文档");
            }
        }
    }

    @OnClick({R.id.download_textView, R.id.complaints_textView, R.id.instro_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Without the permissions, getPermission only starts the request and returns false.
            // This tap then does nothing, and the user has to tap again after granting.
            case R.id.download_textView:
                //打开文档或者下载文档
                if (getPermission()) {
                    // This path is built the same way as in refresh. The two must match, or a
                    // downloaded file would never be recognised as cached.
                    File file = new File(FileManage.getInstance().publicPath + "/" + MWDataSource.getInstance().userId + "_" + model.getBaojiaid() + "." + Methods.getInstance().fileType(model.getFujian()));
                    if (download_textView.getText().equals("打开文档")) {
                        // Opens the local file with the Tencent QbSdk file reader, whose callback
                        // only logs the returned value.
                        QbSdk.openFileReader(OfferListDetailActivity.this, file.getPath(), new HashMap<>(), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                XQLogger.d("XQ_log", " QbSdk -- " + value);
                            }
                        });
                    } else {
                        //下载文档
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(model.getFujian()));
                        request.setVisibleInDownloadsUi(true);
                        // The download is written straight to the cached path, so a later visit
                        // finds the file and offers to open it instead.
                        request.setDestinationUri(Uri.fromFile(file));
                        request.setTitle(model.getBaojiaid());
                        DownloadManager downloadManager = (DownloadManager) MyApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        // enqueue returns the id that the receiver compares against each
                        // completion broadcast.
                        long id = downloadManager.enqueue(request);

                        // The loading indicator stays up until a completion broadcast arrives.
                        MBProgressHUD.getInstance().showLoading(OfferListDetailActivity.this);
                        listener(id, file);
                    }
                }
                break;
            case R.id.complaints_textView:
                //投诉
                Intent complaintIntent = new Intent(OfferListDetailActivity.this, ComplaintsActivity.class);
                // Forwards extras from the incoming intent; orderId is passed on under the key id.
                complaintIntent.putExtra("userid", getIntent().getStringExtra("userid"));
                complaintIntent.putExtra("nicheng", getIntent().getStringExtra("nicheng"));
                complaintIntent.putExtra("id", getIntent().getStringExtra("orderId"));
                startActivity(complaintIntent);
                break;
            case R.id.instro_imageView:
                //说明
                Intent intent = new Intent(OfferListDetailActivity.this, WebActivity.class);
                // The explanation page is the fixed ApiConstants.downloadUrl address shown inside
                // WebActivity.
                intent.putExtra("url", ApiConstants.downloadUrl);
                intent.putExtra("title", "说明");
                startActivity(intent);
                break;
        }
    }

    //下载文档监听器
    private BroadcastReceiver broadcastReceiver;
    /**
     * Registers a receiver for every download-complete broadcast. A broadcast for another id still
     * dismisses the loading indicator but opens nothing, and so does a failed download, whose file
     * never arrives. The receiver of an earlier download is replaced, and the last one is
     * unregistered in onDestroy.
     */
    private void listener(final long downloadId, final File file) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MBProgressHUD.getInstance().dismissLoading();
                // Falls back to -1 when the broadcast carries no id extra.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completedId == downloadId && file.exists()) {
                    // Updating the label here makes a later tap take the open branch instead of
                    // downloading again.
                    download_textView.setText("打开文档");
                    QbSdk.openFileReader(OfferListDetailActivity.this, file.getPath(), new HashMap<>(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            XQLogger.d("XQ_log", " QbSdk -- " + value);
                        }
                    });
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    //获取读写权限
    private boolean getPermission() {
        // hasPermissions needs all three, so the download path stays blocked until the camera
        // permission is granted as well as storage.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.d("XQ_log", "已获取定位权限");
            return true;
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要获取您的相机和文件读写权限", 1, perms);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for any granted request regardless of its code, and does not resume the download,
        // so the user taps again.
        FileManage.getInstance().readFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown when any requested permission is refused; the download button keeps asking on each
        // tap.
        Toast.makeText(this, "请打开相机或文件读写权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied, with
        // this activity as the callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
