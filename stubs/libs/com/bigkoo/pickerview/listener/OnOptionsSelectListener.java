// Stand-in for OnOptionsSelectListener of the PickerView library (com.bigkoo.pickerview.listener):
// hears the chosen index of each wheel when the options picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    // options3 is always 0: the picker shows two wheels. v is the confirm button.
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
