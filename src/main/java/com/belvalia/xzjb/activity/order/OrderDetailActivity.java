/*
 * Loads one order by the "ordernum" extra from the order-info endpoint, then fills the detail
 * screen from the parsed OrderDetailModel. The screen holds text fields, a picture grid that opens
 * a zoomable preview, a quote entry that leads to OfferActivity, and an attachment that is either
 * downloaded through DownloadManager or opened with QbSdk. network sets the model field and calls
 * refresh, and the click handlers then rely on that model. A refresh-order broadcast reruns
 * network, and a second, per-download receiver watches for the attachment to finish. Both
 * receivers are registered here and unregistered in onDestroy.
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
import com.kproduce.roundcorners.RoundTextView;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.MyApplication;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.model.OrderDetailModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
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

/**
 * 订单详情
 */


public class OrderDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;   //图片控件
    @BindView(R.id.document_layout)
    RoundRelativeLayout document_layout;    //文件布局 （打开文件  和下载文件）
    @BindView(R.id.pic_layout)
    RoundRelativeLayout pic_layout;      //图片布局
    @BindView(R.id.pay_layout)
    RelativeLayout pay_layout;       //应价布局
    @BindView(R.id.scrollView_content_layout)
    RelativeLayout scrollView_content_layout;   //内容布局
    @BindView(R.id.order_number_textView)
    TextView order_number_textView;     //订单编号
    @BindView(R.id.time_textView)
    TextView time_textView;   //时间
    @BindView(R.id.title_textView)
    TextView title_textView;   //标题
    @BindView(R.id.content_textView)
    TextView content_textView;    //描述
    @BindView(R.id.gj_textView)
    TextView gj_textView;     //关键词
    @BindView(R.id.document_textView)
    TextView document_textView;   //附件
    @BindView(R.id.download_textView)
    RoundTextView download_textView;    //显示（下载或打开）
    @BindView(R.id.sx_textView)
    TextView sx_textView;   //时效性

    /**
     * Set only by a successful network response. refresh and the pay and download taps all read
     * it, so it stays null until the first load succeeds and is replaced on each later refresh.
     */
    private OrderDetailModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // The preview started from a picture tap loads its images through this loader, so it has
        // to be set before any tap can happen.
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());  //图片加载控件实现类
        // Kept hidden until refresh has a model to show, so no empty screen appears while loading.
        scrollView_content_layout.setVisibility(View.GONE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.refreshOrder);
        // Registered for the whole life of the activity and unregistered in onDestroy; each
        // matching broadcast reloads the order.
        registerReceiver(mBroadcastReceiver, intentFilter);

        network();
    }

    //广播接收器  刷新订单
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refreshOrder)) {
                network();
            }
        }
    };

    //网络请求 获取订单信息
    private void network() {

        // The order number is read from the launching intent on every call, so a refresh reloads
        // the same order.
        Map map = new HashMap<String, String>();
        map.put("ordernum", getIntent().getStringExtra("ordernum"));

        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.orderinfo, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                // The indicator is dismissed for every response code before anything else. For a
                // code other than 200 nothing more happens, and the screen keeps its previous
                // content.
                MBProgressHUD.getInstance().dismissLoading();
                if (code == 200) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);

                    // The envelope is read twice: first as BaseModel for the status flag and
                    // message, then its "result" field is parsed on its own into the order model.
                    // When the flag is false the server message is shown and model is left
                    // unchanged.
                    if (baseModel.resultstutas) {
                        String jsonResult = jsonObject.getString("result");
                        model = JSON.toJavaObject(JSON.parseObject(jsonResult), OrderDetailModel.class);
                        OrderDetailActivity.this.refresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(OrderDetailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });

    }

    //刷新数据
    private void refresh() {

        scrollView_content_layout.setVisibility(View.VISIBLE);

        // The quote entry rule, traced: status "2" with isbaojia "0" shows it, status "2" with
        // isbaojia "1" hides it, and any other status hides it. The member check below can then
        // only hide it again.
        if (model.getOrderStatus().equals("2")) {       //订单状态为2时 再看是否暂停报价
            pay_layout.setVisibility(View.VISIBLE);     //显示应价布局
            pay_layout.setVisibility(model.getIsbaojia().equals("1") ? View.GONE : View.VISIBLE);   //为1则不能报价
        } else {
            pay_layout.setVisibility(View.GONE);     //隐藏应价布局
        }

        // This runs after the order rule, so a member state other than "2" hides the quote entry
        // whatever the order allows.
        if (!MWDataSource.getInstance().model.getState().equals("2")) {    //会员状态不为2 也不能报价
            pay_layout.setVisibility(View.GONE);
        }

        // An empty attachment string hides the whole attachment block and skips setting the
        // download label.
        if (model.getFujian().length() == 0) {  //如果没有附件 则整个布局不显示
            document_layout.setVisibility(View.GONE);
        } else {

            String type = Methods.getInstance().fileType(model.getFujian());            //文件类型
            // Label example: type "pdf" gives 附件.pdf, while an empty type gives just 附件.
            document_textView.setText("附件" + (type.length() > 0 ? ("." + type) : ""));  //显示附件 有类型 附件.xx  否则 附件

            // Local copy path example: user id 17, order A100 and type pdf give
            // publicPath/17_A100.pdf. With an empty type the name ends in a bare dot. The tap
            // handler builds the same path, so both must stay in step.
            File file = new File(FileManage.getInstance().publicPath + "/" + MWDataSource.getInstance().userId + "_" + model.getOrderNum() + "." + type);
            // The label text later decides whether a tap downloads or opens, so it is set here
            // from whether the local copy already exists.
            if (!file.exists()) {
                download_textView.setText("下载文档");   //如果文件没下载过 显示下载
            } else {
                download_textView.setText("打开文档");   //如果下载过 显示打开文档
            }

        }

        if (model.getPics().length() == 0) {    //没有图片 图片布局隐藏
            pic_layout.setVisibility(View.GONE);
        } else {      //有图片

            // Comma-separated URLs, for example "a.jpg,b.jpg" gives two pictures. Each refresh
            // replaces both the grid list and the click listener.
            String[] picArr = model.getPics().split(",");

            final List<String> userPicList = new ArrayList<>();
            for (String p : picArr) {
                userPicList.add(p);
            }

            multiImageView.setList(userPicList);

            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    List<UserViewInfo> datas = new ArrayList<>();

                    // Builds one preview entry per picture, paired by index with the grid's image
                    // views so the preview knows each thumbnail's on-screen rectangle. A missing
                    // view leaves an empty Rect.
                    for (int i = 0; i < userPicList.size(); i++) {

                        View itemView = multiImageView.imageViewList.get(i);
                        Rect bounds = new Rect();
                        if (itemView != null) {
                            itemView.getGlobalVisibleRect(bounds);
                        }
                        UserViewInfo info = new UserViewInfo(userPicList.get(i));
                        info.setBounds(bounds);
                        info.setUrl(userPicList.get(i));
                        datas.add(info);
                    }

                    // Opens the preview at the tapped index with a numeric page indicator.
                    GPreviewBuilder.from(OrderDetailActivity.this)
                            .setData(datas)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }

        //给UI赋值
        order_number_textView.setText("订单编号：" + model.getOrderNum());
        time_textView.setText("创建时间：" + model.getOrderDate());
        sx_textView.setText("时效性：" + model.getShixiao() + "小时");
        title_textView.setText(model.getTitle());
        content_textView.setText(model.getMiaoshu());
        gj_textView.setText(model.getGuanjianci());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        unregisterReceiver(mBroadcastReceiver);
        // The download receiver exists only after a download has started, hence the null check;
        // the refresh receiver is always registered in onCreate.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    @OnClick({R.id.instro_imageView, R.id.pay_layout, R.id.download_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instro_imageView:

                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", ApiConstants.downloadUrl);
                intent.putExtra("title", "说明");
                startActivity(intent);

                break;
            case R.id.pay_layout:
                // Reads model, which network sets before refresh makes the content visible.
                Intent offerIntent = new Intent(this, OfferActivity.class);
                offerIntent.putExtra("ordernum", model.getOrderNum());
                startActivity(offerIntent);
                break;

            case R.id.download_textView:    //下载或者打开文本

                // Without all three permissions a request dialog starts and this tap does nothing
                // more; the user has to tap again after granting.
                if (getPermission()) {      //如果有读写权限

                    // Same path as the one refresh builds; the extension comes from the attachment
                    // URL through fileType.
                    File file = new File(FileManage.getInstance().publicPath + "/" + MWDataSource.getInstance().userId + "_" + model.getOrderNum() + "." + Methods.getInstance().fileType(model.getFujian()));

                    // The choice rests on the label text, not on the file. refresh sets 打开文档 when
                    // the copy exists and the download receiver sets it on completion, so those
                    // strings must match this one exactly.
                    if (download_textView.getText().equals("打开文档")) {   //如果文件下载过 则打开

                        QbSdk.openFileReader(this, file.getPath(), new HashMap<>(), new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                XQLogger.d("XQ_log", " QbSdk -- " + s);
                            }
                        });

                    } else {     //没有下载则去下载

                        // Downloads the attachment URL straight to the local path, titled with the
                        // order number and listed in the system downloads UI.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(model.getFujian()));
                        request.setVisibleInDownloadsUi(true);
                        request.setDestinationUri(Uri.fromFile(file));
                        request.setTitle(model.getOrderNum());
                        DownloadManager downloadManager = (DownloadManager) MyApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                        long downloadId = downloadManager.enqueue(request);

                        // The indicator shown here is dismissed by the download receiver on the
                        // next completion broadcast of any download.
                        MBProgressHUD.getInstance().showLoading(this);
                        // The id returned by enqueue lets the receiver tell this download apart
                        // from others.
                        listener(downloadId, file);
                    }
                }

                break;
        }
    }


    /**
     * Receiver for the current attachment download; null until the first download starts.
     */
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Reacts to any download completion. The indicator is dismissed for every id, but the label
     * change and file opening happen only for this download's id, once its file has arrived; a
     * failed download leaves the label, so it can be tried again. The receiver of an earlier
     * download is replaced, and the last one is unregistered in onDestroy.
     */
    private void listener(final long downloadId, final File file) {
        // 注册广播监听系统的下载完成事件。
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Only one download receiver is kept registered, so starting another download drops the
        // earlier one and its completion is no longer seen.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                MBProgressHUD.getInstance().dismissLoading();
                // -1 is used when the broadcast carries no download id.
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completedId == downloadId && file.exists()) {
                    download_textView.setText("打开文档");

                    QbSdk.openFileReader(OrderDetailActivity.this, file.getPath(), new HashMap<>(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            XQLogger.d("XQ_log", " QbSdk -- " + s);
                        }
                    });
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);


    }


    /**
     * Returns true only if camera, read storage and write storage are all granted. Otherwise it
     * starts the request with code 1 and returns false, and the caller stops there.
     */
    private boolean getPermission() {

        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.d("XQ_log", "已获取定位权限");
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相机和文件读写权限", 1, perms);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Called for the granted permissions after the request. It reloads FileManage state but
        // does not resume the interrupted download or open.
        FileManage.getInstance().readFile();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial only shows a short toast; the attachment tap asks again on each attempt.
        Toast.makeText(this, "请打开相机或文件读写权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
