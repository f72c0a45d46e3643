// Stand-in for Android-PickerView 2 (com.bigkoo:pickerview), which the registry does not serve:
// the items a WheelView shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
