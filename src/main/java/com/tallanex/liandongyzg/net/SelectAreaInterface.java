/*
 * Reports a choice twice over, as an int id and as a name, for province and city separately.
 */
package com.tallanex.liandongyzg.net;

/**
 * 省市选择对话框（widget.AreaDialog）的回调
 */
public interface SelectAreaInterface {
    void provinceValueListener(int provinceId);

    void cityValueListener(int cityId);

    void provinceTextValueListener(String provinceName);

    void cityTextValueListener(String cityName);
}
