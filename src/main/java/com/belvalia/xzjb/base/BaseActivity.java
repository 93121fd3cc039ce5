/*
 * Fixes every screen to portrait, hides the action bar and draws content under a transparent
 * status bar with dark icons. On two manufacturer strings it also sets dark icons through vendor
 * window flags found by reflection. On other devices below API 23, where the light-status-bar flag
 * has no effect, it paints the bar with barBgColor instead. Subclasses switch between dark and
 * light icons later with setStatusBarColor.
 */
package com.belvalia.xzjb.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belvalia.xzjb.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseActivity extends AppCompatActivity {
    private Boolean isStatusBarColor = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //这个页面不可以横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getSupportActionBar().hide();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Manufacturer names are compared exactly and case-sensitively. Both helpers' results are
        // ignored, so when reflection fails only the platform flags set above apply.
        if (Build.MANUFACTURER.equals("Meizu")){
            setMeizuStatusBarDarkIcon(this,true);
        }else if(Build.MANUFACTURER.equals("Xiaomi")){
            setMiuiStatusBarDarkMode(this,true);
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){  //Android 6.0以下
            getWindow().setStatusBarColor(getResources().getColor(R.color.barBgColor));
        }


    }


    /**
     * true drops LIGHT_STATUS_BAR, giving light icons, and adds LAYOUT_STABLE. false restores the
     * flags from onCreate. Each call replaces the whole flag set instead of adding to it.
     */
    public void setStatusBarColor(Boolean isStatusBarColor){
        this.isStatusBarColor = isStatusBarColor;
        if (isStatusBarColor){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    /**
     * 小米设置MIUI
     * @param activity
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     * @return  boolean 成功执行返回true
     *
     */
    private static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With darkmode the flag bit is set; otherwise
            // the mask clears it. A missing class, field or method lands in the catch and returns
            // false.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置魅族手机状态栏样式
     * @param activity
     * @param darkFont 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    private static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean darkFont) {
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int darkFlagValue = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(lp);
                if (darkFont) {
                    // Example: flags 0b0100 with a flag value of 0b0001 becomes 0b0101 here. The
                    // else branch turns 0b0101 back into 0b0100 and leaves other bits alone.
                    flags |= darkFlagValue;
                } else {
                    flags &= ~darkFlagValue;
                }
                meizuFlags.setInt(lp, flags);
                // Changing lp alone does not reach the window; setAttributes applies it.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
