// Stand-in for the preview screen of the PreviewLibrary (com.previewlibrary): the pictures from
// GPreviewBuilder in a ViewPager, one fragment page each, drawn through ZoomMediaLoader's loader,
// with a "n/total" indicator that follows the swipe. Views are built in code.
package com.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {

    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";

    private ArrayList<IThumbViewInfo> imgUrls;
    private ViewPager preview_viewPager;
    private TextView number_textView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(KEY_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        preview_viewPager = new ViewPager(this);
        // The pager needs an id: its pages are fragments added to it.
        preview_viewPager.setId(View.generateViewId());
        root.addView(preview_viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        number_textView = new TextView(this);
        number_textView.setTextColor(Color.WHITE);
        number_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(number_textView, params);
        setContentView(root);

        preview_viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return PhotoFragment.newInstance(imgUrls.get(i).getUrl());
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        preview_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showNumber(i);
            }
        });
        preview_viewPager.setCurrentItem(position, false);
        showNumber(preview_viewPager.getCurrentItem());
    }

    // "2/5" for the second of five pictures; nothing when there are none.
    private void showNumber(int i) {
        number_textView.setText(imgUrls.isEmpty() ? "" : (i + 1) + "/" + imgUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }

    /**
     * One page: the picture fitted to the screen. Tapping it closes the preview.
     */
    public static class PhotoFragment extends Fragment {

        private static final String KEY_URL = "url";

        private ImageView photo_imageView;

        static PhotoFragment newInstance(String url) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_URL, url);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            photo_imageView = new ImageView(getContext());
            // A plain ImageView fitted to the screen: this stub has no pinch zoom and no opening
            // or closing animation from the thumbnail's rectangle, unlike the library, whose
            // preview pictures zoom and animate out of getBounds(). Neither getBounds() nor
            // getVideoUrl() is ever read here.
            photo_imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photo_imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photo_imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().finish();
                }
            });
            return photo_imageView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Gifs go through displayImage as well and show their first frame.
            String url = requireArguments().getString(KEY_URL);
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url,
                    new MySimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource) {
                            photo_imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            photo_imageView.setImageDrawable(errorDrawable);
                        }
                    });
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
