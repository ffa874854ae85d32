package com.valnevo.axz.landlord.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items of the time picker: the given strings, in order.
 */
public class TimeWheelViewAdapter implements WheelAdapter<String> {
    private final List<String> items;

    public TimeWheelViewAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }
}
