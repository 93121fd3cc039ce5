/*
 * Displays the signed-in merchant's invitation code as text and as a QR image. The image is built
 * in onCreate by encoding the invite URL followed by the user id into a 500 by 500 bitmap, with
 * each matrix cell drawn black or white. If encoding fails, the image view gets null. The back
 * button closes the screen.
 */
package com.belvalia.xzjb.activity.person;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.base.BaseActivity;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.MWDataSource;

/**
 * The merchant's invitation QR code. It encodes the invitation link, whose yaoqingma is this
 * merchant's userid (the code RegActivity sends when someone signs up through it).
 */
public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.qrcode_imageView)
    ImageView qrcode_imageView;
    @BindView(R.id.code_textView)
    TextView code_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);

        // Read once in onCreate; the text and the code are not redrawn later.
        String userId = MWDataSource.getInstance().userId;
        code_textView.setText("邀请码: " + userId);
        // size 500 asks the encoder for a 500 by 500 matrix; the bitmap takes the matrix's own
        // width and height.
        qrcode_imageView.setImageBitmap(createQRCode(ApiConstants.inviteUrl + userId, 500));
    }

    /**
     * Draws the code as a size x size bitmap, black modules on white. Null if it cannot be
     * encoded.
     */
    private Bitmap createQRCode(String content, int size) {
        try {
            // The matrix size comes back from the encoder, so the loop uses getWidth and getHeight
            // rather than size.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: with width 500, the cell at x=3, y=2 goes to index 2*500+3
                    // = 1003.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width, so each row of the array becomes one bitmap row with no gap.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
