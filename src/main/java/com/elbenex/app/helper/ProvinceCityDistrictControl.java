/*
 * Shows a three-level province, city and district wheel picker and builds a text value from the
 * selection. The listener writes into a one-element array because the anonymous class can only
 * capture effectively final locals. The method returns whatever that array holds at the moment
 * show() returns.
 */
package com.elbenex.app.helper;

import android.content.Context;

import com.elbenex.app.BaseActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;

/// <summary>
/// pro-cit-dis控件
/// </summary>
public class ProvinceCityDistrictControl extends BaseActivity {
    public String ProvinceCityDistrict_Control(Context mContext) {
        // Starts as "", which is the returned value if no selection has been written yet.
        final String[] mProvince_mCity_mArea = {""};

        CityConfig cityConfig = new CityConfig.Builder(mContext)
                .title("\u5730\u5740\u9009\u62e9") //标题
                .confirTextColor("#fc1827")//确认按钮文字颜色
                .visibleItemsCount(5) //滚轮显示的item个数
                .showBackground(true)
                //滚轮文字大小
                .textSize(16)
                .provinceCyclic(false)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .itemPadding(31)
                .setCityInfoType(CityConfig.CityInfoType.DETAIL) //设置为详细模式
                .build();

        final CityPickerView mPickerView = new CityPickerView(cityConfig);
        //监听选择点击事件及返回结果
        mPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                if (district != null) {
                    // Joins the string forms of the beans with "1" between province and city and
                    // "2" before the district, so A, B, C gives "A1B2C". With no district the
                    // result ends in "2", for example "A1B2".
                    mProvince_mCity_mArea[0] = province + "1" + city + "2" + district;//'-''---省.市.县/区'
                } else {
                    mProvince_mCity_mArea[0] = province + "1" + city + "2";//'-''---省.市.县/区'
                }
            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mPickerView.show();
        return mProvince_mCity_mArea[0];//'-''--'规定格式 ---【xx1xx2xx】==='-''---省.市.县/区'
    }
}
