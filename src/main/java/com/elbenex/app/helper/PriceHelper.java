package com.elbenex.app.helper;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化金额
 */

public class PriceHelper {
    /**
     * @param price 价格
     * @return 保留小数点位数
     */
    public static double price(Double price) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 is stored as 2.67499… and
        // rounds to 2.67.
        BigDecimal decimal = new BigDecimal(price.doubleValue());
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * @param price 价格
     * @return 保留小数点位数
     */
    public static String priceText(double price) {
        // Always gives two decimals, e.g. 3 → "3.00". DecimalFormat rounds HALF_EVEN by default.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * 单个产品价格总额
     *
     * @param price       单价
     * @param productSize 单个产品数量
     * @return 总额
     */
    public static double price(String price, int productSize) {
        if ("".equals(price)) {
            // Double.parseDouble ignores the leading space. A null price throws.
            price = " 0.00";         //空字符串按0处理
        }
        // Rounding happens once, after multiplying by the quantity.
        return price(Double.parseDouble(price) * productSize);
    }

    public static double Unitprice(String price) {
        if ("".equals(price)) {
            price = " 0.00";         //空字符串按0处理
        }
        return price(Double.parseDouble(price));
    }


}
