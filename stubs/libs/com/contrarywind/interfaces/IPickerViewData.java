// Stand-in for IPickerViewData of the PickerView library (com.contrarywind.interfaces): an item
// that gives its own text for a picker wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
