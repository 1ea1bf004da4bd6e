/*
 * Shows one product in a bottom-anchored dialog where the user chooses a quantity and an order
 * type, then either adds the product to the cart or starts an order for it. onCreateView reads the
 * product data from the arguments and sizes the window, then init fills the views and starts a
 * background request for a rate. onClick holds the shared state count and mType, and its confirm
 * branch needs IsRate, which only the rate task sets, before it will start an order. The order
 * path builds a one-item Cart, stores the product in the App object and opens
 * OrderFormNewActivity. Dialog(text) shows a spinner with a message for about a second.
 */
package com.elbenex.app.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.App;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.dialog.BaseDialogFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductsDiglogFragment extends BaseDialogFragment {
    RelativeLayout layout;
    LinearLayout layout2;
    LinearLayout type_layout;
    SimpleDraweeView image_product;
    TextView prices;
    TextView type;
    TextView Specification;
    Button button_ok;
    RadioGroup radioGroupID;
    RadioButton Radio1;
    RadioButton Radio2;
    RadioButton Radio3;
    EditText product_count;
    TextView reduce;
    TextView add;
    LinearLayout layout_type;
    ImageView ImgSellOut;
    /**
     * Only the value "1" is tested: it hides the order type row, halves the window height and
     * makes confirm add to the cart instead of ordering.
     */
    String why = "";
    /**
     * Starts at 1; reduce never lets it drop below 1, while add and typed input set it without a
     * check.
     */
    int count = 1;
    Dialog dialog = null;
    CartItemCountChangedListener countChangedListener;
    CartItem cartItem;//shopping item information
    Products products = null;//commodity
    String mProductImage;
    String mProductName;
    String mPrice;
    String mPv;
    String mProductCategory;
    String mSpecifications;
    String mProductCode;
    Context context;
    /**
     * Values 1, 2 and 3 come from the radio buttons; 0 means nothing was chosen and blocks the
     * order path.
     */
    int mType = 0;//Order type
    private boolean mIS_0_YUAN_GO = false;
    private ProgressDialog progressDialog;
    /**
     * Multiplier from the rate service; type 2 orders multiply the price by it in the minimum
     * amount check.
     */
    private double rate = 0.0d;
    /**
     * Becomes true only after the rate request finished without a parse error, and the order path
     * does nothing until then.
     */
    private boolean IsRate = false;
    /**
     * When false, the type radios are hidden, mType is fixed at 2 and the window uses half the
     * height.
     */
    boolean bIsSync = false;
    ProductDBHelper productDBHelper;
    App app;

    /**
     * Builds the window as a bottom sheet that fills the width and takes five sevenths of the
     * screen height, e.g. 1400 px * 5 / 7 = 1000 px. Multiplying before dividing keeps the integer
     * result exact.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay_order_deatil);
        ButterKnife.bind(getActivity());
        // A tap outside the window closes it without confirming.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 5 / 7;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        return dialog;
    }

    /**
     * 购物车数量变化监听器
     */
    public void setProductsCountInfor(CartItemCountChangedListener countChangedListener) {
        this.countChangedListener = countChangedListener;
    }

    /**
     * Runs after onCreateDialog has set the dialog field, which is then used to resize the window
     * once the arguments show which mode applies.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_diglog, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        products = new Products();
        Bundle b = getArguments();
        if (b != null) {
            mProductImage = b.getString("ProductImage");
            mProductName = b.getString("ProductName");
            mPrice = b.getString("Price");
            mPv = b.getString("pv");
            mSpecifications = b.getString("Specification");
            mProductCategory = b.getString("ProductCategory");
            mProductCode = b.getString("PRODUCT_CODE");
            why = b.getString("why");
            bIsSync = b.getBoolean("IsSync");
            mIS_0_YUAN_GO = b.getBoolean("IS_0_YUAN_GO");
            // The serialized Products object replaces the empty instance made above; it is later
            // filled from the separate string arguments and sent on in the cart.
            products = (Products) b.getSerializable("Products");
        }
        Window window = dialog.getWindow();//Get the parameter settings of the display window
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Either mode condition picks half the screen, e.g. 1400 px * 1 / 2 = 700 px; otherwise
        // the height stays at five sevenths.
        if (why.equals("1") || !bIsSync) {
            lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1 / 2;
        } else {
            lp.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 5 / 7;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        init();
        return view;
    }

    /**
     * Initialize the dialog
     */
    public void init() {
        // One try covers all setup, so an exception at any step (for example a non-numeric stock
        // string) skips the remaining steps and is only printed.
        try {
            app = new App();
            app = (App) getActivity().getApplication();
            productDBHelper = ProductDBHelper.getInstance();
            image_product.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            roundingParams.setCornersRadii(30, 30, 30, 30);
            image_product.getHierarchy().setRoundingParams(roundingParams);
            // Fresco loads the image from the argument URI; the 30 px corner radii set just above
            // override the 5 px radius passed to fromCornersRadius.
            image_product.setImageURI(mProductImage);
            prices.setText("¥ " + mPrice);
            // Empty strings replace missing text so the views and the product copy made on confirm
            // never receive null.
            if (mSpecifications == null)
                mSpecifications = "";
            if (mProductCategory == null)
                mProductCategory = "";
            Specification.setText(mSpecifications);
            type.setText("商品编号：" + mProductCode);
            // The rate arrives asynchronously, so IsRate remains false for some time after the
            // dialog opens.
            LoadGetRenewalOrderRate();
            if (why.equals("1")) {
                layout_type.setVisibility(View.GONE);
            } else {
                layout_type.setVisibility(View.VISIBLE);
            }
            // Commits a typed quantity when the field loses focus; confirm also reads the field
            // again, so typed values are used either way.
            product_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Non-numeric or empty text keeps the count as it was.
                        try {
                            count = Integer.parseInt(product_count.getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // In this mode the user has no radio to pick, and mType is set to 2 so the order path
            // does not stop at the type check.
            if (!bIsSync) {
                layout_type.setVisibility(View.GONE);
                mType = 2;
                Radio2.setVisibility(View.GONE);
                Radio1.setVisibility(View.GONE);
                Radio3.setVisibility(View.GONE);
            } else {
                // Only category id "52" hides Radio1, which leaves Radio2 and Radio3 to choose
                // from.
                if (products.getProductCategoryId().equals("52")) {
                    Radio1.setVisibility(View.GONE);
                    Radio3.setVisibility(View.VISIBLE);
                } else {
                    Radio1.setVisibility(View.VISIBLE);
                    Radio3.setVisibility(View.VISIBLE);
                }
            }
            // Stock counts as sold out only when it is strictly below the warning level, e.g. 3 <
            // 5 shows ImgSellOut and removes the confirm click listener, while 5 and 5 keeps the
            // product available with the other button colour.
            if (Integer.parseInt(products.getAvailableQty()) < Integer.parseInt(products.getAvailableQtyWarning())) {
                ImgSellOut.setVisibility(View.VISIBLE);
                button_ok.setOnClickListener(null);
                button_ok.setBackgroundColor(Color.parseColor("#F4F5F9"));
            } else {
                ImgSellOut.setVisibility(View.GONE);
                button_ok.setBackgroundColor(Color.parseColor("#e21309"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks that arrive later find null views.
        ButterKnife.unbind(this);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.Radio1:
                    mType = 1;
                    break;
                case R.id.Radio2:
                    mType = 2;
                    break;
                case R.id.Radio3:
                    mType = 3;
                    break;
                // The count goes down but has a floor of 1: with count 1 it becomes 0, is reset to
                // 1, and the field still shows 1.
                case R.id.reduce:
                    count--;
                    if (count <= 0) {
                        count = 1;
                    }
                    product_count.setText(count + "");
                    break;
                case R.id.add:
                    count++;
                    product_count.setText(count + "");
                    break;
                case R.id.button_ok:
                    // Rereads the field in case the focus never left it; text that is not a number
                    // throws, the outer catch prints it, and the dialog stays open.
                    count = Integer.parseInt(product_count.getText().toString());
                    products.setProductCount(count);
                    products.setProductName(mProductName);
                    products.setThumbImage(mProductImage);
                    products.setSpecification(mSpecifications);
                    products.setProductCategory(mProductCategory);
                    products.setPV(mPv);
                    products.setProductCode(mProductCode);
                    Log.i("TAG", "onClick: ================>" + Boolean.parseBoolean(products.getIsCanDiscount()));
                    // Wraps the single product in a CartItem and a Cart whose total count equals
                    // the chosen quantity, and the order screen receives this bundle.
                    cartItem = new CartItem();
                    cartItem.setProducts(products);
                    cartItem.setProductCount(count);
                    List<Products> productsList = new ArrayList<>();
                    productsList.add(products);
                    List<CartItem> cartList = new ArrayList<>();
                    cartList.add(cartItem);
                    Cart cart = new Cart();
                    cart.setTotalProductCount(count);
                    cart.setProductsList(productsList);
                    cart.setCartItemList(cartList);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Cart.NAME, cart);
                    // Cart mode saves the new count to the local product database and notifies the
                    // listener. The listener must have been set through setProductsCountInfor, or
                    // the call throws and dismiss is skipped.
                    if (why.equals("1")) {
                        Dialog("加入购物车成功");
                        productDBHelper.UpdateProductCount(products);
                        countChangedListener.onCartItemCountChanged(count);
                    } else {
                        // Taps before the rate request finishes are ignored without any message.
                        if (!IsRate) {
                            return;
                        }
                        if (mType == 0) {
                            DialogHelper.alert(context, "请选择订单类型！");
                            return;
                        }
                        // Order types 2 and 3 require a minimum amount of 100
                        if (mType == 2 || mType == 3) {
                            try {
                                switch (mType) {
                                    case 2:
                                        // Type 2 checks the amount after the rate, e.g. price 60 *
                                        // 2 * 0.8 = 96 is refused. Type 3 checks the plain price,
                                        // so 60 * 2 = 120 passes.
                                        if (Double.parseDouble(mPrice) * count * rate < 100) {
                                            DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                            return;
                                        }
                                        break;
                                    case 3:
                                        if (Double.parseDouble(mPrice) * count < 100) {
                                            DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                            return;
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        try {
                            // The product is registered in the App object under its code, together
                            // with its count, before the order screen opens, which suggests that
                            // screen reads it from there.
                            app.addProducts(mProductCode, products);
                            app.add(mProductCode);
                            app.inputCount(mProductCode, count);
                            Intent intent = new Intent(context, OrderFormNewActivity.class);
                            intent.putExtra("Type", mType);
                            bundle.putBoolean("IS_0_YUAN_GO", mIS_0_YUAN_GO);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            Dialog("立即购买");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Reached only when the cart step or the order step finished; every early
                    // return above leaves the dialog open so the user can correct the input.
                    dismiss();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the rate on a background thread, and onPostExecute applies it on the main thread. A
     * failed result sets rate to 1, so the minimum amount check then uses the plain price.
     */
    public void LoadGetRenewalOrderRate() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                RenewalWebService webService = new RenewalWebService();
                return webService.doGetRenewalOrderRate();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The JSON object is read only when the result is successful; the failure branch
                // does not touch it.
                JSONObject object = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        String Rate = object.getString("rate");
                        rate = Double.parseDouble(Rate);
                    } else {
                        rate = 1;
                    }
                    // Skipped when the rate field is missing or not a number, which leaves the
                    // order path disabled while the dialog stays open.
                    IsRate = true;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        };
        task.execute();
    }


    /**
     * Shows a centred spinner with the given message that the user cannot close by tapping
     * outside. A background thread closes it after about one second.
     */
    public void Dialog(String text) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(text);
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(lp);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                long progress = 0;
                long mlong = System.currentTimeMillis();
                // Runs about ten rounds of 100 ms, adding 10 to the progress each round, until
                // 1000 ms have passed since the start.
                while (System.currentTimeMillis() - mlong < 1000) {
                    progress += 10;
                    try {
                        progressDialog.setProgress((int) (progress));
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        progressDialog.dismiss();
                    }
                }
                progressDialog.dismiss();
            }
        }).start();
    }
}
