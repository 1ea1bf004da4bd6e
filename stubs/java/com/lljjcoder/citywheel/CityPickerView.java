// Stand-in for citypickerview (com.lljjcoder): citywheel.CityPickerView, province/city/district wheels in a dialog (a small built-in region list)
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class CityPickerView {

    /** province:city=district,district|city=...;province:... */
    private static final String REGIONS = "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区"
            + ";上海市:上海市=黄浦区,徐汇区,长宁区,浦东新区"
            + ";广东省:广州市=越秀区,天河区,海珠区|深圳市=福田区,罗湖区,南山区"
            + ";湖南省:长沙市=芙蓉区,天心区,岳麓区|株洲市=荷塘区,芦淞区"
            + ";海南省:海口市=秀英区,龙华区,美兰区|三亚市=海棠区,吉阳区";

    private final CityConfig config;
    private OnCityItemClickListener listener;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // citypickerview reads its full region list from a JSON asset, but here only the regions
        // written into REGIONS can be picked.
        String[] provinces = REGIONS.split(";");
        LinearLayout root = new LinearLayout(config.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(config.context);
        TextView cancel = text("取消", Color.GRAY);
        TextView title = text(config.title, Color.BLACK);
        TextView confirm = text("确定", Color.parseColor(config.confirmTextColor));
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(config.context);
        NumberPicker province = wheel(config.provinceCyclic);
        NumberPicker city = wheel(config.cityCyclic);
        NumberPicker district = wheel(config.districtCyclic);
        wheels.addView(province, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(city, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(district, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        String[] provinceNames = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            provinceNames[i] = provinces[i].split(":")[0];
        }
        fill(province, provinceNames);
        Runnable fillDistricts = () -> fill(district, cities(provinces[province.getValue()])[city.getValue()].split("=")[1].split(","));
        Runnable fillCities = () -> {
            String[] cities = cities(provinces[province.getValue()]);
            String[] names = new String[cities.length];
            for (int i = 0; i < cities.length; i++) {
                names[i] = cities[i].split("=")[0];
            }
            fill(city, names);
            fillDistricts.run();
        };
        fillCities.run();
        province.setOnValueChangedListener((p, o, n) -> fillCities.run());
        city.setOnValueChangedListener((p, o, n) -> fillDistricts.run());

        Dialog dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!config.showBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(new ProvinceBean(province.getDisplayedValues()[province.getValue()]),
                        new CityBean(city.getDisplayedValues()[city.getValue()]),
                        new DistrictBean(district.getDisplayedValues()[district.getValue()]));
            }
        });
        dialog.show();
    }

    private static String[] cities(String province) {
        return province.split(":")[1].split("\\|");
    }

    private static void fill(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    private NumberPicker wheel(boolean cyclic) {
        NumberPicker picker = new NumberPicker(config.context);
        picker.setWrapSelectorWheel(cyclic);
        if (config.textSize > 0) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize, picker.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(config.context);
        view.setText(value);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * view.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
