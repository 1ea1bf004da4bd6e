/*
 * A bottom-anchored dialog for picking one SKU by its specification values, plus a quantity.
 * setData parses every SKU's SpecificationJson into skuSpecs and values, builds a title and a
 * Searchs row for each specification name, then calls refresh. Each chip tap edits selected and
 * calls refresh again, which rebuilds every chip along with the price, stock, image, coupon and
 * choice lines. setData must run before the dialog is shown, because refresh reads product and
 * confirm calls callback.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.newhjswapp.beannew.skubean.Sku;
import com.elbenex.app.newhjswapp.beannew.skubean.SkuAttribute;
import com.elbenex.app.newhjswapp.beannew.skubean.Specifications;
import com.elbenex.app.search.Searchs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页底部弹出的规格选择：每个规格名一行可选值（没有对应 SKU 的值不可点），
 * 选全后显示该 SKU 的价格、库存和图片；确定时把 SKU（带所选属性）和数量交给 Callback。
 * 商品没有规格时直接回调 onAdded(null, 数量, true)。
 */
public class ProductSkuDialog extends Dialog {

    /**
     * isDefault is true only on the no-specification path, where sku is null.
     */
    public interface Callback {
        void onAdded(Sku sku, int quantity, boolean isDefault);
    }

    private final Activity activity;
    private final ImageView ivImage;
    private final TextView tvPrice, tvSpecial, tvStock, tvChoice, tvCoupon, tvQuantity;
    private final LinearLayout layoutAttrs;

    private Products product;
    private Callback callback;
    private boolean hasCoupon;
    /** 每个 SKU 的规格：规格名 -> 值（按 SpecificationJson 的顺序）。 */
    private final Map<Sku, Map<String, String>> skuSpecs = new LinkedHashMap<>();
    /**
     * Maps each specification name to its distinct values in first-seen order. Its key order sets
     * both the row order and the order of the choice text.
     */
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    /**
     * The current pick for each specification name; a name missing from the map means that row has
     * nothing chosen.
     */
    private final Map<String, String> selected = new HashMap<>();
    private final Map<String, Searchs> rows = new HashMap<>();
    /**
     * Non-null only when every specification row has a value and those values equal one SKU's map.
     */
    private Sku selectedSku;
    private int quantity = 1;

    public ProductSkuDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.product_sku_choice);
        Window window = getWindow();
        // A transparent window background, bottom gravity and full width make the layout appear as
        // a sheet along the bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivImage = findViewById(R.id.ivSkuImage);
        tvPrice = findViewById(R.id.tvSkuPrice);
        tvSpecial = findViewById(R.id.tvSkuSpecial);
        tvStock = findViewById(R.id.tvSkuStock);
        tvChoice = findViewById(R.id.tvSkuChoice);
        tvCoupon = findViewById(R.id.tvSkuCoupon);
        tvQuantity = findViewById(R.id.tvSkuQuantity);
        layoutAttrs = findViewById(R.id.layoutSkuAttrs);

        findViewById(R.id.tvSkuClose).setOnClickListener(v -> cancel());
        // Both steppers go through setQuantity, so pressing reduce at 1 stays at 1.
        findViewById(R.id.tvSkuReduce).setOnClickListener(v -> setQuantity(quantity - 1));
        findViewById(R.id.tvSkuAdd).setOnClickListener(v -> setQuantity(quantity + 1));
        findViewById(R.id.btSkuConfirm).setOnClickListener(v -> confirm());
    }

    public void setData(Products product, List<Sku> skuList, FlashSales flashSales, GroupBuyProducts groupBuyProducts,
                        LiveStreamProducts liveStreamProducts, boolean isHasCoupon, Callback callback) {
        this.product = product;
        this.callback = callback;
        this.hasCoupon = isHasCoupon;
        // Resets all parsed state, including any earlier selection, so the dialog can be reused
        // for another product.
        readSpecs(skuList);

        // Only one special price is shown, checked in the order flash sale, live stream, group
        // buy. When none is given, the line is hidden.
        if (flashSales != null) {
            tvSpecial.setText(activity.getString(R.string.sku_flash_price, flashSales.getDiscountPrice()));
        } else if (liveStreamProducts != null) {
            tvSpecial.setText(activity.getString(R.string.sku_live_price, liveStreamProducts.getLiveStreamPrice()));
        } else if (groupBuyProducts != null) {
            tvSpecial.setText(activity.getString(R.string.sku_group_price, groupBuyProducts.getGroupBuyPrice()));
        }
        tvSpecial.setVisibility(flashSales != null || liveStreamProducts != null || groupBuyProducts != null ? View.VISIBLE : View.GONE);

        // Old rows are removed so that calling setData again does not stack a second set.
        layoutAttrs.removeAllViews();
        rows.clear();
        for (String name : values.keySet()) {
            TextView title = new TextView(activity);
            title.setText(name);
            title.setPadding(0, dp(12), 0, dp(6));
            layoutAttrs.addView(title);
            Searchs row = new Searchs(activity, null);
            rows.put(name, row);
            layoutAttrs.addView(row);
        }
        // 只有一个 SKU 时直接选中
        if (skuSpecs.size() == 1) {
            // Copies that SKU's full name/value map, so refresh finds an exact match at once and
            // confirm can go ahead.
            selected.putAll(skuSpecs.values().iterator().next());
        }
        setQuantity(1);
        refresh();
    }

    private void readSpecs(List<Sku> skuList) {
        skuSpecs.clear();
        values.clear();
        selected.clear();
        // With no SKUs, values stays empty and confirm takes the no-specification path.
        if (skuList == null) {
            return;
        }
        Gson gson = new Gson();
        for (Sku sku : skuList) {
            Map<String, String> spec = new LinkedHashMap<>();
            // Malformed JSON makes Gson throw a RuntimeException. The exception is logged, and the
            // SKU keeps only the entries read before the failure.
            try {
                Specifications root = gson.fromJson(sku.getSpecificationJson(), Specifications.class);
                if (root != null && root.getSpecifications() != null) {
                    for (Specifications s : root.getSpecifications()) {
                        // Entries with an empty name or value are dropped.
                        if (!s.getName().isEmpty() && !s.getValue().isEmpty()) {
                            spec.put(s.getName(), s.getValue());
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // SKUs with no usable specification are left out of skuSpecs, so no chip combination
            // can ever select them.
            if (spec.isEmpty()) {
                continue;
            }
            skuSpecs.put(sku, spec);
            // Example: SKUs {color=red, size=M} and {color=red, size=L} give color=[red] and
            // size=[M, L]. A repeated value is added only once.
            for (Map.Entry<String, String> e : spec.entrySet()) {
                List<String> list = values.get(e.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(e.getKey(), list);
                }
                if (!list.contains(e.getValue())) {
                    list.add(e.getValue());
                }
            }
        }
    }

    /** 有没有 SKU 同时满足其它行已选的值和 name=value。 */
    private boolean selectable(String name, String value) {
        for (Map<String, String> spec : skuSpecs.values()) {
            if (!value.equals(spec.get(name))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> e : selected.entrySet()) {
                // The row's own selection is skipped, so a different value in a row that already
                // has a pick can still be enabled. Example: with SKUs red/M and blue/L and size=M
                // selected, blue is disabled, but L stays enabled because the size row's own pick
                // is ignored.
                if (!e.getKey().equals(name) && !e.getValue().equals(spec.get(e.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    private void refresh() {
        // Recomputed from scratch on each call; it stays null until every row has a value.
        selectedSku = null;
        for (Map.Entry<Sku, Map<String, String>> e : skuSpecs.entrySet()) {
            // Map.equals compares entries regardless of order, so a SKU whose map lacks one of the
            // names can never match once all rows are filled. If two SKUs have identical maps, the
            // later one wins.
            if (selected.size() == values.size() && e.getValue().equals(selected)) {
                selectedSku = e.getKey();
            }
        }
        for (Map.Entry<String, Searchs> row : rows.entrySet()) {
            // Every chip is rebuilt so that its enabled and selected state reflects the new
            // selection.
            row.getValue().removeAllViews();
            for (String value : values.get(row.getKey())) {
                row.getValue().addView(chip(row.getKey(), value));
            }
        }

        // Without a complete selection, the product's own price, stock and image are shown; an
        // empty SKU thumbnail also falls back to the product's image.
        String price = selectedSku != null ? selectedSku.getDiscountPrice() : product.getDiscountPrice();
        String stock = selectedSku != null ? selectedSku.getAvailableQty() : product.getAvailableQty();
        String image = selectedSku != null && !selectedSku.getThumbImage().isEmpty() ? selectedSku.getThumbImage() : product.getThumbImage();
        String coupon = selectedSku != null ? selectedSku.getECoupon() : "";
        tvPrice.setText(activity.getString(R.string.sku_price, price));
        tvStock.setText(activity.getString(R.string.sku_stock, stock));
        tvCoupon.setText(activity.getString(R.string.sku_coupon, coupon));
        // The coupon appears only when hasCoupon is set and a fully selected SKU has a non-empty
        // coupon.
        tvCoupon.setVisibility(hasCoupon && !coupon.isEmpty() ? View.VISIBLE : View.GONE);
        Glide.with(activity).load(image).into(ivImage);

        List<String> missing = new ArrayList<>();
        List<String> chosen = new ArrayList<>();
        // Example: with values {color, size} and only color=red picked, missing is [size], so the
        // prompt lists size. Once both are picked, the text lists the quoted values, such as "red"
        // "M".
        for (String name : values.keySet()) {
            if (selected.containsKey(name)) {
                chosen.add("\"" + selected.get(name) + "\"");
            } else {
                missing.add(name);
            }
        }
        tvChoice.setText(missing.isEmpty()
                ? activity.getString(R.string.sku_chosen, TextUtils.join(" ", chosen))
                : activity.getString(R.string.sku_please_choose, TextUtils.join(" ", missing)));
    }

    private TextView chip(final String name, final String value) {
        boolean isSelected = value.equals(selected.get(name));
        boolean enabled = selectable(name, value);
        TextView chip = new TextView(activity);
        chip.setText(value);
        chip.setPadding(dp(12), dp(4), dp(12), dp(4));
        // Selected chips use the fixed accent color, selectable ones dark grey, and unreachable
        // ones light grey. The border reuses the same color.
        int color = isSelected ? 0xFFFF5000 : enabled ? Color.DKGRAY : Color.LTGRAY;
        chip.setTextColor(color);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(4));
        border.setStroke(dp(1), color);
        chip.setBackground(border);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, dp(8), dp(8));
        chip.setLayoutParams(lp);
        // A selected chip stays enabled even after it stops being selectable, so the user can
        // still tap it to clear it.
        chip.setEnabled(enabled || isSelected);
        // Tapping the selected chip clears its row, and tapping another chip replaces the row's
        // value. refresh then discards this chip, which is why capturing isSelected at creation is
        // enough.
        chip.setOnClickListener(v -> {
            if (isSelected) {
                selected.remove(name);
            } else {
                selected.put(name, value);
            }
            refresh();
        });
        return chip;
    }

    private void setQuantity(int n) {
        quantity = Math.max(1, n);
        tvQuantity.setText(String.valueOf(quantity));
    }

    private void confirm() {
        // With no specification rows at all, the dialog closes and reports the quantity with a
        // null SKU and isDefault true.
        if (values.isEmpty()) {
            dismiss();
            callback.onAdded(null, quantity, true);
            return;
        }
        if (selectedSku == null) {
            // For an incomplete selection, the toast reuses the current choice text, which lists
            // the names still missing.
            Toast.makeText(activity, tvChoice.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<SkuAttribute> attributes = new ArrayList<>();
        // The attributes follow the order of the SKU's parsed map, and they are set on the Sku
        // object itself before it is handed over.
        for (Map.Entry<String, String> e : skuSpecs.get(selectedSku).entrySet()) {
            attributes.add(new SkuAttribute(e.getKey(), e.getValue()));
        }
        selectedSku.setAttributes(attributes);
        dismiss();
        callback.onAdded(selectedSku, quantity, false);
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates; for example, density 2.75 makes dp(12) equal 33.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }
}
