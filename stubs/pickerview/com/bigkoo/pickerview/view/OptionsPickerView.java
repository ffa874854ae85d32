/*
 * Stand-in for Android-PickerView's OptionsPickerView, which no registry here serves: one to three
 * linked wheels (the second lists the children of the first's item, the third those of the second's);
 * returnData hands the picked indexes to the app's listener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic[0]);
        wheel2 = addWheel(options.cyclic[1]);
        wheel3 = addWheel(options.cyclic[2]);
        // Turning the first wheel always sends the second and third back to their first items. The
        // library's OptionsPickerView does that only when isRestoreItem is set; otherwise it keeps
        // their positions as far as the new lists allow.
        wheel1.setOnItemSelectedListener(index -> {
            wheel2.setCurrentItem(0);
            wheel3.setCurrentItem(0);
            linkWheels();
        });
        wheel2.setOnItemSelectedListener(index -> {
            wheel3.setCurrentItem(0);
            linkWheels();
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ListAdapter<>(items1));
        linkWheels();
    }

    private void linkWheels() {
        int o1 = wheel1.getCurrentItem();
        int o2 = wheel2.getCurrentItem();
        wheel2.setVisibility(items2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(items3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (items2 != null) {
            wheel2.setAdapter(new ListAdapter<>(o1 < items2.size() ? items2.get(o1) : null));
            o2 = wheel2.getCurrentItem();
        }
        if (items3 != null) {
            List<List<T>> children = o1 < items3.size() ? items3.get(o1) : null;
            wheel3.setAdapter(new ListAdapter<>(children != null && o2 < children.size() ? children.get(o2) : null));
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        linkWheels();
        wheel2.setCurrentItem(option2);
        linkWheels();
        wheel3.setCurrentItem(option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 == null ? 0 : wheel2.getCurrentItem(), items3 == null ? 0 : wheel3.getCurrentItem(), rootView);
        }
    }
}
