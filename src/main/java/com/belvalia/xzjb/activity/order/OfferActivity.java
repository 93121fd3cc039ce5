/*
 * Collects a quote for the order named by the "ordernum" intent extra and posts it to
 * ApiConstants.addbaojia. Fields, a choice from a bottom dialog, up to 9 photos and one optional
 * document are gathered on screen. On confirm, the fields are checked in order. If a document is
 * attached, uploadDocument sends it first and its callback passes the returned name to
 * submitNetwork; otherwise submitNetwork runs at once with an empty name. Photos are compressed
 * and Base64-encoded at submit time, and state such as fileUri, fileName and wanchengdu is shared
 * between the click handler, onActivityResult and the upload callback.
 */
package com.belvalia.xzjb.activity.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.activity.MyApplication;
import com.belvalia.xzjb.adapter.BoxChooseAdapter;
import com.belvalia.xzjb.adapter.PhotoItemAdapter;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.base.WebActivity;
import com.belvalia.xzjb.model.BaseModel;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.belvalia.xzjb.untils.FileOpen;
import com.belvalia.xzjb.untils.GlideLoader;
import com.belvalia.xzjb.untils.MBProgressHUD;
import com.belvalia.xzjb.untils.Methods;
import com.belvalia.xzjb.untils.XQLogger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import droidninja.filepicker.FilePickerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：报价
 */
public class OfferActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.document_content_layout)
    RelativeLayout document_content_layout;

    @BindView(R.id.service_editText)
    EditText service_editText;
    @BindView(R.id.yxq_editText)
    EditText yxq_editText;
    @BindView(R.id.bh_editText)
    EditText bh_editText;
    @BindView(R.id.complete_textView)
    TextView complete_textView;
    @BindView(R.id.total_editText)
    EditText total_editText;
    @BindView(R.id.document_textView)
    TextView document_textView;
    @BindView(R.id.weight_editText)
    EditText weight_editText;

    /**
     * Photo URIs in the order they were picked. onActivityResult caps the list at 9 entries,
     * deleteItem removes entries, and submitNetwork encodes all of them.
     */
    List<Uri> pictureList = new ArrayList<>();
    PhotoItemAdapter adapter;
    public static final int REQUEST_CODE_SELECT = 100;
    private View popUpView;
    public static final int CUSTOM_REQUEST_CODE = 200;
    /**
     * URI of the attached document. It is non-null only after a pick whose file path resolved, and
     * the sure branch and submitNetwork use it to decide whether to upload and send an attachment
     * name.
     */
    private Uri fileUri;
    /**
     * MIME type from DocumentFile, read when a document is picked and passed to FileOpen.openFile
     * when the document label is tapped.
     */
    private String fileType = "";
    public Dialog dialog;
    /**
     * Last path segment of the picked document. uploadDocument matches its extension to choose the
     * media type.
     */
    private String fileName = "";
    /**
     * Holds the entry chosen in the bottom dialog. The sure branch refuses to submit while it is
     * empty.
     */
    private String wanchengdu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);

        // Four columns per row, with both scroll directions turned off so the grid never scrolls
        // by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PhotoItemAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PhotoItemAdapter.onListener() {
            @Override
            public void onListener() {
                // When a permission is missing, getPermission starts the request and returns
                // false; the picker then opens from onPermissionsGranted instead of here.
                if (getPermission()) {
                    chooseImage();
                }
            }

            @Override
            public void deleteItem(int position) {
                // The adapter is handed the list again so the grid shows the removal.
                pictureList.remove(position);
                adapter.setDataArray(pictureList);
            }
        });
    }

    @OnClick({R.id.sure_textView, R.id.upload_textView, R.id.delete_textView, R.id.again_upload_textView, R.id.document_textView, R.id.layout2, R.id.instro_imageView})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch runs, including ones that start another screen.
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.upload_textView: {
                // Both upload buttons open the same single-file picker; the result comes back to
                // onActivityResult under CUSTOM_REQUEST_CODE.
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(OfferActivity.this, CUSTOM_REQUEST_CODE);
                break;
            }
            case R.id.document_textView: {
                // Opens the document with the URI and type stored when it was picked.
                FileOpen.openFile(MyApplication.getContext(), fileUri, fileType);
                break;
            }
            case R.id.again_upload_textView: {
                FilePickerBuilder.getInstance()
                        .setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(OfferActivity.this, CUSTOM_REQUEST_CODE);
                break;
            }
            case R.id.delete_textView: {
                // With fileUri null, the sure branch skips the upload and submitNetwork sends an
                // empty attachment. fileName and fileType keep their old values until the next
                // pick.
                fileUri = null;
                document_content_layout.setVisibility(View.GONE);
                break;
            }
            case R.id.instro_imageView: {
                Intent intent = new Intent(MyApplication.getContext(), WebActivity.class);
                intent.putExtra("url", ApiConstants.uploadUrl);
                intent.putExtra("title", "说明");
                startActivity(intent);
                break;
            }
            case R.id.layout2: {
                // A fresh dialog is built on every tap and replaces the one in the field, so the
                // listeners below always dismiss the current dialog.
                popUpView = LayoutInflater.from(this).inflate(R.layout.box_choose, null);
                dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(popUpView);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    // The window attributes object is edited in place: the sheet sits at the
                    // bottom and spans the screen width.
                    lp.width = Methods.getInstance().getScreenWidth(this);
                    dialogWindow.setWindowAnimations(R.style.pop_anim_style);
                }
                dialog.show();

                RecyclerView recyclerView = popUpView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                BoxChooseAdapter chooseAdapter = new BoxChooseAdapter();
                recyclerView.setAdapter(chooseAdapter);

                List<String> list = new ArrayList<>();
                list.add("完整");
                list.add("不完整");
                chooseAdapter.addData(list);

                chooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Storing the entry here is what lets the sure checks pass the
                        // empty-choice test.
                        wanchengdu = list.get(position);
                        complete_textView.setText(list.get(position));
                        dialog.dismiss();
                    }
                });

                TextView cancle_textView = popUpView.findViewById(R.id.cancle_textView);
                cancle_textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case R.id.sure_textView: {
                // The checks run in this order, and the first failure shows its message and
                // returns before any loading indicator appears. Limits count characters, not
                // values: a total of "123456789" has 9 characters and is refused, while "12345.67"
                // has 8 and passes.
                if (editText.getText().toString().length() > 100) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "报价说明不能超过100个字符");
                    return;
                }
                if (total_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入总金额");
                    return;
                }
                if (total_editText.getText().toString().length() > 8) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "总金额不能超过8位");
                    return;
                }
                if (service_editText.getText().toString().length() > 8) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "报价服务费不能超过8位");
                    return;
                }
                if (wanchengdu.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择报价完成度");
                    return;
                }
                if (yxq_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入有效期");
                    return;
                }
                if (yxq_editText.getText().toString().length() > 3) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "报价有效期不得超过3位数");
                    return;
                }
                if (bh_editText.getText().toString().length() > 3) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "备货周期不得超过3位数");
                    return;
                }
                if (weight_editText.getText().toString().length() > 4) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "总重量不得超过4位数");
                    return;
                }
                // The loading indicator shown here is closed by the submit callback, or by the
                // upload callback on failure, or when the document's type is refused.
                MBProgressHUD.getInstance().showLoading(OfferActivity.this);
                // The document has to be uploaded first, because submitNetwork needs the name the
                // server returns for it.
                if (fileUri != null) {
                    uploadDocument(ApiConstants.uploadImg, getRealFilePath(this, fileUri), this);
                } else {
                    submitNetwork("");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Builds the form map from the current field values and posts it; empty optional fields are
     * sent as empty strings rather than left out.
     */
    private void submitNetwork(String attachmentName) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", MWDataSource.getInstance().userId);
        params.put("ordernum", getIntent().getStringExtra("ordernum"));
        params.put("jine", total_editText.getText().toString());
        if (service_editText.getText().toString().length() == 0) {
            // An empty service fee is sent as "1".
            params.put("fuwufei", "1");
        } else {
            params.put("fuwufei", service_editText.getText().toString());
        }
        params.put("wanchengdu", wanchengdu);
        params.put("youxiaoqi", yxq_editText.getText().toString());
        if (editText.getText().toString().length() > 0) {
            params.put("miaoshu", editText.getText().toString());
        } else {
            params.put("miaoshu", "");
        }
        // attachmentName is sent only while a document is still attached.
        if (fileUri != null) {
            params.put("fujian", attachmentName);
        } else {
            params.put("fujian", "");
        }
        if (bh_editText.getText().toString().length() > 0) {
            params.put("zhouqi", bh_editText.getText().toString());
        } else {
            params.put("zhouqi", "");
        }
        if (weight_editText.getText().toString().length() > 0) {
            params.put("zhongliang", weight_editText.getText().toString());
        } else {
            params.put("zhongliang", "");
        }

        // Each photo is resolved to a path, shrunk, JPEG-encoded and Base64-encoded, then joined
        // with commas; two photos A and B give "A,B", and no photos give "".
        String imagestr = "";
        for (int i = 0; i < pictureList.size(); i++) {
            Uri uri = pictureList.get(i);
            String filePath = Methods.getFilePathForN(OfferActivity.this, uri);
            if (imagestr.length() == 0) {
                imagestr = bitmapToString(filePath);
            } else {
                imagestr = imagestr + "," + bitmapToString(filePath);
            }
        }
        params.put("pics", imagestr);
        HttpUtil.getInstance().networking(ApiConstants.addbaojia, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int status) {
                // The loading indicator is closed whatever the status. A non-200 status then ends
                // with no message.
                MBProgressHUD.getInstance().dismissLoading();
                if (status == 200) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        // On success other screens are told to reload orders through the
                        // refreshOrder broadcast, and this screen closes.
                        sendBroadcast(new Intent(KeyConstants.refreshOrder));
                        MBProgressHUD.getInstance().MBHUDShow(OfferActivity.this, "报价提交成功");
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(OfferActivity.this, model.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos picked in the gallery are appended until the list holds 9. With 7 already held
        // and 4 returned, two are added and the loop stops at 9; with 9 already held, the result
        // is ignored.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            if (pictureList.size() >= 9) {
                return;
            }
            List<Uri> uriList = Matisse.obtainResult(data);
            for (Uri uri : uriList) {
                pictureList.add(uri);
                if (pictureList.size() >= 9) {
                    break;
                }
            }
            adapter.setDataArray(pictureList);
        }

        if (requestCode == CUSTOM_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Only the first entry of SELECTED_DOCS is used, matching the picker's max count of 1.
            if (data.getParcelableArrayListExtra("SELECTED_DOCS").size() > 0) {
                fileUri = (Uri) data.getParcelableArrayListExtra("SELECTED_DOCS").get(0);
                DocumentFile file = DocumentFile.fromSingleUri(MyApplication.getContext(), fileUri);
                fileType = file.getType();
                String filePath = getRealFilePath(this, fileUri);
                // The upload reads the document from its path, so one without a path is not taken
                // and no document stays attached.
                if (filePath == null) {
                    fileUri = null;
                    document_content_layout.setVisibility(View.GONE);
                    MBProgressHUD.getInstance().MBHUDShow(this, "无法读取该文件");
                    return;
                }
                // fileName is the part after the last "/", e.g. "/x/report.pdf" gives
                // "report.pdf". The label below shows "附件" plus the extension with its dot
                // ("附件.pdf"), or "附件" alone for a name without a dot.
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                int dot = fileName.lastIndexOf(".");
                document_textView.setText("附件" + (dot < 0 ? "" : fileName.substring(dot, fileName.length())));
                document_content_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads the document at filePath as a multipart form, then submits the quote from the
     * response callback. The media type and "type" field are chosen by the first matching
     * substring of fileName, so order matters: "a.docx" matches ".doc" and "a.xlsx" matches
     * ".xls".
     */
    public void uploadDocument(String url, final String filePath, final Activity activity) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(filePath);

        String mediaType = "";
        String type = "";
        if (fileName.contains(".xls") || fileName.contains(".xlt") || fileName.contains(".xlw") || fileName.contains(".csv")) {
            mediaType = "application/vnd.ms-excel";
            type = "xls";
        } else if (fileName.contains(".doc")) {
            mediaType = "application/msword";
            type = "doc";
        } else if (fileName.contains(".text") || fileName.contains(".txt")) {
            mediaType = "text/plain";
            type = "txt";
        } else if (fileName.contains(".ppt") || fileName.contains(".pps")) {
            mediaType = "application/vnd.ms-powerpoint";
            type = "ppt";
        } else if (fileName.contains(".pdf")) {
            mediaType = "application/pdf";
            type = "pdf";
        } else {
            // An unmatched type ends the flow here, so the indicator shown by the sure branch is
            // closed before returning.
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(this, "文件类型不支持");
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
        Date currentTime = new Date();
        // The form part's file name is the current time as fourteen digits (year, month, day,
        // hour, minute, second), not the picked file's name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileDateName = formatter.format(currentTime);

        RequestBody uploadBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("file", fileDateName, body)
                .build();
        okhttp3.Request request = new Request.Builder().url(url).post(uploadBody).build();
        // OkHttp runs these callbacks off the main thread, so every UI step is posted through
        // activity.runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MBProgressHUD.getInstance().dismissLoading();
                            MBProgressHUD.getInstance().MBHUDShow(activity, e.toString());
                        }
                    });
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread before posting, because it can be read
                // only once and the string is needed inside the Runnable.
                String resultString = response.body().string();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XQLogger.d("XQ_log", "文档上传结果：" + resultString);
                            // The upload counts as successful only when the response text contains
                            // both "成功" and "name"; otherwise loading is closed and a failure
                            // message is shown.
                            if (resultString.contains("成功") && resultString.contains("name")) {
                                // The name starts right after the last "\"name\":\"", which is 8
                                // characters long, hence +8. It ends 12 characters before the end
                                // of the response, so those trailing 12 characters are always
                                // dropped.
                                String resultCut = resultString.substring(resultString.lastIndexOf("\"name\":\"") + 8, resultString.length() - 12);
                                XQLogger.d("XQ_log", "截取结果：" + resultCut);
                                submitNetwork(resultCut);

                            } else {
                                MBProgressHUD.getInstance().dismissLoading();
                                MBProgressHUD.getInstance().MBHUDShow(OfferActivity.this, "文档上传失败!");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns a URI into a file path. A null URI gives null, and a URI with no scheme or the file
     * scheme gives its path. A content URI gives the DATA column of the first row, and any other
     * scheme gives null. A content query with no row or no DATA column also gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    private void chooseImage() {
        // Opens the gallery for up to 9 images per call, with numbered selection and an in-picker
        // camera whose photos go through the app's file provider. Results return to
        // onActivityResult under REQUEST_CODE_SELECT.
        Matisse.from(OfferActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.belvalia.xzjb.fileprovider"))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    /**
     * Returns true only when camera and external storage write are both already granted. Otherwise
     * it starts a request with code 1 and returns false, and the answer arrives later through
     * onRequestPermissionsResult.
     */
    private boolean getPermission() {
        boolean havePermission = false;
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            havePermission = true;
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
        }
        return havePermission;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs the picker without checking requestCode or which permissions are in perms.
        chooseImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 图片压缩后转Base64字符串
     */
    public static String bitmapToString(String filePath) {
        // The decoded bitmap is already reduced by getSmallBitmap before the quality-40 JPEG step,
        // so both size reductions apply.
        Bitmap bm = getSmallBitmap(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();
        Log.d("d", "压缩后的大小=" + b.length);
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; the image is
        // decoded by the second call.
        BitmapFactory.decodeFile(filePath, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算图片的缩放值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // The sample size is the smaller of the two rounded ratios, so the result stays at least
        // about as large as the target on one side.
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than 480 wide and 800 high keeps a size of 1. A 3000 wide, 4000 high
        // image gives heightRatio 5 and widthRatio round(6.25) = 6, so the size is 5. Rounding can
        // also give 1 for a slightly larger image: 400 by 1000 gives round(1.25) = 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
