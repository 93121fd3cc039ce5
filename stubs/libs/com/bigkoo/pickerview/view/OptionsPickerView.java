// Stand-in for OptionsPickerView of the PickerView library (com.bigkoo.pickerview.view): a
// dialog at the bottom of the screen with a title bar (取消, title, 确定) and two linked
// wheels, built in code from android.widget.NumberPicker. The second wheel shows the items
// that belong to the first wheel's item.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;

    private List<T> options1Items;
    private List<List<T>> options2Items;

    private Dialog dialog;
    private NumberPicker options1_picker;
    private NumberPicker options2_picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    // options2Items.get(i) holds the second-wheel items of options1Items.get(i).
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        setValues(options1_picker, options1Items);
        setValues(options2_picker, secondItems(0));
        dialog.show();
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout content_layout = new LinearLayout(context);
        content_layout.setOrientation(LinearLayout.VERTICAL);
        content_layout.setBackgroundColor(Color.WHITE);

        // Title bar: 取消 on the left, the title in the middle, 确定 on the right.
        LinearLayout title_layout = new LinearLayout(context);
        title_layout.setOrientation(LinearLayout.HORIZONTAL);
        title_layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel_textView = new TextView(context);
        cancel_textView.setText("取消");
        cancel_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel_textView.setPadding(padding, padding, padding, padding);
        TextView title_textView = new TextView(context);
        title_textView.setText(titleText);
        title_textView.setTextColor(Color.BLACK);
        title_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title_textView.setGravity(Gravity.CENTER);
        TextView sure_textView = new TextView(context);
        sure_textView.setText("确定");
        sure_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure_textView.setPadding(padding, padding, padding, padding);
        title_layout.addView(cancel_textView);
        title_layout.addView(title_textView,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title_layout.addView(sure_textView);
        content_layout.addView(title_layout);

        // NumberPicker has no setter for its selection lines, so the divider colour draws the line
        // under the title bar.
        View divider_view = new View(context);
        divider_view.setBackgroundColor(dividerColor);
        content_layout.addView(divider_view,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.max(1, (int) density)));

        LinearLayout wheel_layout = new LinearLayout(context);
        wheel_layout.setOrientation(LinearLayout.HORIZONTAL);
        options1_picker = createWheel();
        options2_picker = createWheel();
        wheel_layout.addView(options1_picker,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheel_layout.addView(options2_picker,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content_layout.addView(wheel_layout);

        // Turning the first wheel refills the second one from its start.
        options1_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setValues(options2_picker, secondItems(newVal));
            }
        });

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(options1_picker.getValue(), options2_picker.getValue(),
                        0, v);
            }
        });
        return dialog;
    }

    private NumberPicker createWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        // The wheels only turn; their texts can't be typed over.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    contentTextSize, context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    // The second-wheel items under the first wheel's index, or none.
    private List<T> secondItems(int index) {
        if (options2Items == null || index >= options2Items.size()) {
            return null;
        }
        return options2Items.get(index);
    }

    // Fills a wheel and turns it to its first item. An empty list shows one blank item (index 0).
    private void setValues(NumberPicker picker, List<T> items) {
        String[] texts;
        if (items == null || items.isEmpty()) {
            texts = new String[]{""};
        } else {
            texts = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                texts[i] = item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
        }
        // The old texts are cleared first: a new range can't be set while they are longer or
        // shorter than it.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
