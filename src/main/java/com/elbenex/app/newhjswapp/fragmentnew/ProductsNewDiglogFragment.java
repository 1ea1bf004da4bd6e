/*
 * Shows a bottom-sheet dialog for one product, passed in through the arguments bundle, where the
 * user picks a quantity and, when ordering directly, an order type. onCreateView reads the
 * arguments, sizes the window and calls init, which fills the views and starts an asynchronous
 * request for the order rate. onClick handles every bound button: the quantity buttons keep count
 * and the text field in step, while confirm either stores the product in the local LitePal table
 * and notifies the cart listener, or opens the order form. The why argument picks between those
 * two paths and bIsSync controls whether the order-type choice is shown at all.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elbenex.app.R;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.Result;
import com.elbenex.app.dialog.BaseDialogFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.newhjswapp.activitynew.OrderFormNewActivity;
import com.elbenex.app.newhjswapp.beannew.CartItemNew;
import com.elbenex.app.newhjswapp.beannew.CartNew;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class ProductsNewDiglogFragment extends BaseDialogFragment {

    /**
     * The view fields are package-private so the generated ViewBinder can assign them; they are
     * null before bind and after onDestroyView.
     */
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
    /**
     * The value "1" selects the add-to-cart path in onClick and a shorter layout; any other value
     * selects the buy-now path.
     */
    String why = "";

    ImageView ImgSellOut;
    private ProgressDialog progressDialog;
    /**
     * Set through setProductsCountInfor; the cart path calls it with the new quantity, so it must
     * be set before the dialog is shown for that path.
     */
    CartItemCountChangedListener countChangedListener;

    String mProductName;
    String mPrice;
    String mPv;
    String mProductImage;
    String mSpecifications;
    String mProductCategory;
    String mProductCode;

    /**
     * 0 means no order type chosen yet, which blocks buy-now; the radio buttons set 1 to 3, and
     * init forces 2 when bIsSync is false.
     */
    int mType = 0;

    Context context;
    /**
     * Starts at 1 and reduce never lets it drop below 1, but typed text can set it to any integer,
     * including 0 or a negative.
     */
    int count = 1;
    /**
     * Assigned in onCreateDialog and later read by onCreateView to resize the window.
     */
    Dialog dialog=null;
    Products products = null;
    String mFlashSalesId="";
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_pay_order_deatil);

        ButterKnife.bind(getActivity());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params =window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer arithmetic multiplies before dividing: a 1920-pixel display gives 1920 * 5 / 7 =
        // 1371 pixels. onCreateView may overwrite this height.
        params.height = (getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 5 / 7;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        return dialog;
    }

    public void setProductsCountInfor(CartItemCountChangedListener countChangedListener){

        this.countChangedListener=countChangedListener;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Steps run in order: bind the views, read the arguments, resize the window, then init,
        // which needs both the bound views and the fields copied from the arguments.
        View  root = inflater.inflate(R.layout.fragment_products_diglog, container, false);
        ButterKnife.bind(this, root);
        context = getActivity();

        // This empty Products is kept only when there are no arguments; otherwise it is replaced
        // by the serialized one under "Products".
        products = new Products();

        Bundle bundle = getArguments();
        if (bundle != null) {
            products = (Products) bundle.getSerializable("Products");
            mFlashSalesId=  bundle.getString("FlashSaleId");


            mProductImage = products.getThumbImage();
            mProductName = products.getProductName();
            mPrice = products.getDiscountPrice();
            mPv = products.getPV();
            mSpecifications = products.getSpecification();
            mProductCategory = products.getProductCategory();
            mProductCode = products.getProductCode();
            why = bundle.getString("why");
            bIsSync=bundle.getBoolean("IsSync");

        }

        // This relies on dialog already having been created by onCreateDialog, and it replaces the
        // height set there.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params =window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Cart mode or non-sync mode hides the type selector, so the sheet is cut to half height:
        // a 1920-pixel display gives 960 pixels instead of 1371.
        if(why.equals("1")||!bIsSync) {
            params.height = (getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 1 / 2;
        }else{
            params.height = (getActivity().getWindowManager().getDefaultDisplay().getHeight()) * 5 / 7;
        }

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);

        // init must come after ButterKnife.bind, because its sold-out branch removes the click
        // listener that the binder has just set on button_ok.
        init();

        return root;
    }

    /**
     * Any exception here ends init early and is only logged, so the steps after the failing one,
     * such as the sold-out check, do not run.
     */
    public void init()
    {

        try
        {

            // setCornersRadii replaces the 5-pixel radius given to fromCornersRadius, so all four
            // corners end up at 30.
            image_product.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            roundingParams.setCornersRadii(30f, 30f, 30f, 30f);
            image_product.getHierarchy().setRoundingParams(roundingParams);
            image_product.setImageURI(mProductImage);


            prices.setText("¥ "+mPrice);
            if(mSpecifications==null){
                mSpecifications="";
            }
            if(mProductCategory==null){
                mProductCategory="";
            }

            Specification.setText(mSpecifications);
            type.setText("商品编号："+mProductCode);

            // The rate request finishes later on the UI thread; until it does, IsRate is false and
            // buy-now confirm does nothing.
            LoadGetRenewalOrderRate();

            if(why.equals("1")){
                layout_type.setVisibility(View.GONE);

            }else{
                layout_type.setVisibility(View.VISIBLE);
            }

            // Reads the typed quantity back into count when the field loses focus. Text that is
            // empty or not a number is ignored and count keeps its value.
            product_count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus)
                    {

                        try {
                            count = Integer.parseInt(product_count.getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


            // Without sync the type choice is hidden and mType is preset to 2, so buy-now can
            // proceed without any radio click.
            if(!bIsSync)
            {
                layout_type.setVisibility(View.GONE);
                mType=2;
                Radio2.setVisibility(View.GONE);
                Radio1.setVisibility(View.GONE);
                Radio3.setVisibility(View.GONE);

            }else {

                //分类52不显示Radio1

                if(products.getProductCategoryId().equals("52"))
                {
                    Radio1.setVisibility(View.GONE);
                    Radio3.setVisibility(View.VISIBLE);

                }else{

                    Radio1.setVisibility(View.VISIBLE);
                    Radio3.setVisibility(View.VISIBLE);
                }
            }

            // Both quantities arrive as strings. For example, 3 available against a warning level
            // of 5 marks the product sold out, while 5 against 5 does not.
            double warning = Double.parseDouble(products.getAvailableQty());
            double warningnumber = Double.parseDouble(products.getAvailableQtyWarning());

            if(warning < warningnumber ) {
                ImgSellOut.setVisibility(View.VISIBLE);
                // Removing the listener makes the confirm button inert, and the greyed background
                // only signals that.
                button_ok.setOnClickListener(null);
                button_ok.setBackgroundColor(Color.parseColor("#F4F5F9"));

            }else{
                ImgSellOut.setVisibility(View.GONE);
                button_ok.setBackgroundColor(Color.parseColor("#e21309"));
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every bound click arrives here and is routed by view id; any exception, such as quantity
     * text that is not a number, is logged and leaves the dialog open.
     */
    public void onClick(View view)
    {

        try
        {

            switch (view.getId())
            {

                // From 1, count drops to 0 and is reset to 1, so the field never shows less than 1
                // through this button.
                case R.id.reduce:
                    count--;

                    if(count<=0)
                    {
                        count=1;
                    }

                    product_count.setText("" + count);
                    break;

                // No upper bound is applied here.
                case R.id.add:
                    count++;
                    product_count.setText("" + count);

                    break;

                // Radio clicks only record the type; nothing else happens until confirm.
                case R.id.Radio1:
                    mType = 1;
                    break;

                case R.id.Radio2:
                    mType = 2;
                    break;

                case R.id.Radio3:
                    mType = 3;
                    break;

                case R.id.button_ok:

                    // The field is the source of truth at confirm, so a typed value that never
                    // lost focus still counts.
                    count = Integer.parseInt(product_count.getText().toString());

                    products.setProductCount(count);
                    List<Products> productsList = new ArrayList<>();
                    productsList.add(products);

                    List<CartItemNew> cartItemList = new ArrayList<>();

                    CartItemNew cartItemNew = new CartItemNew();
                    cartItemNew.setProducts(products);
                    cartItemNew.setProductCount(count);
                    cartItemList.add(cartItemNew);


                    CartNew cart = new CartNew();
                    cart.setProductsList(productsList);
                    cart.setCartItemList(cartItemList);

                    // The cart travels to the order form under Cart.NAME.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Cart.NAME, cart);


                    // Cart path: shows a brief message, stores or updates the product locally,
                    // then reports the quantity to the listener.
                    if(why.equals("1")){
                        Dialog("加入购物车成功");
                        // Compares each stored Products with this product code. When no row
                        // matches, products.save() runs once.
                        List<Products> products1 = LitePal.findAll(Products.class);
                        if(products1.size()>0){
                            boolean found = false;
                            for (Products products2:products1)
                            {
                                if(TextUtils.equals(products2.getProductCode(), products.getProductCode())){
                                    ContentValues values = new ContentValues();
                                    values.put("productcount", count);
                                    // The stored quantity is replaced by count rather than added
                                    // to it: storing 2 and then 3 for one code leaves 3.
                                    LitePal.updateAll(Products.class, values, "productCode=?", products2.getProductCode());
                                    found = true;
                                }
                            }
                            if(!found){
                                products.save();
                            }

                        }else{
                            products.save();
                        }
                        countChangedListener.onCartItemCountChanged(count);

                    }else{
                        // Returns without dismissing, so the dialog stays open while the rate is
                        // missing or failed to load.
                        if(!IsRate)
                            return;


                        // The alert keeps the dialog open so the user can pick a type and confirm
                        // again.
                        if ( mType == 0 )
                        {

                            //2_未选择，提示
                            DialogHelper.alert(context,"请选择订单类型！");
                            return;
                        }
                        else
                        {

                            int i = mType ;
                            Intent intent = new Intent(context, OrderFormNewActivity.class);
                            intent.putExtra("Type",mType);
                            intent.putExtras(bundle);
                            // A missing flash-sale id is sent as an empty string, so the order
                            // form always receives the extra.
                            if(mFlashSalesId!=null) {
                                intent.putExtra("FlashSaleId",mFlashSalesId);
                            }else{

                                intent.putExtra("FlashSaleId","");
                            }
                            startActivity(intent);

                            Dialog("立即购买");

                        }
                    }

                    // Reached on both successful paths; the early returns above skip it.
                    ProductsNewDiglogFragment.this.dismiss();

                    break;

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Set from the response, or to 1 when the request reports failure.
     */
    private double rate = 0.0;
    /**
     * Gates buy-now confirm; stays false if the response parsing throws.
     */
    private boolean IsRate = false;

    //请求状态下单的汇率 ,状态下单的模式
    boolean bIsSync = false;
    /**
     * Fetches the order rate on a background thread. On a successful result the "rate" string from
     * the response is used; on a failed result the rate is 1. IsRate is set only when no
     * JSONException or NumberFormatException occurs.
     */
    public void LoadGetRenewalOrderRate()
    {
        new AsyncTask<Void, Void, Result>()
        {

            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids)
            {
                RenewalWebService service = new RenewalWebService();
                return service.doGetRenewalOrderRate();

            }

            @Override
            protected void onPostExecute(Result result)
            {
                super.onPostExecute(result);

                // onPostExecute runs on the UI thread, so writing IsRate here needs no extra
                // synchronization with onClick.
                JSONObject responseJSONObject = result.getResponseJSONObject();
                try
                {


                    if ( result.isSuccess() )
                    {
                        String SRate = responseJSONObject.getString("rate");
                        rate = Double.parseDouble(SRate);

                    }
                    else
                    {
                        rate = 1;
                    }

                    // Reached only when neither branch threw, which covers a failed result too,
                    // since its branch cannot throw.
                    IsRate = true;

                }
                catch ( JSONException | NumberFormatException e )
                {
                    e.printStackTrace();
                }

            }

        }.execute();
    }



    /**
     * Shows a centered spinner with the given message and closes it about one second later from a
     * worker thread; it does not block the caller.
     */
    public void Dialog(String message)
    {
        progressDialog=new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false); // 设置点击进度对话框外的区域对话框不消失
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; // 设置重心
        progressDialog.getWindow().setAttributes(params);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();

                int total=0;
                // Each pass adds 10 and sleeps 100 ms, so about ten passes fit in one second and
                // total ends near 100.
                while((System.currentTimeMillis() - currentTime) < 1000)
                {
                    total+=10 ;
                    try {
                        progressDialog.setProgress(total);
                        Thread.sleep(100); // 休眠一段时间
                    } catch (InterruptedException e) {
                        progressDialog.dismiss();
                    }
                }
                // Runs after the loop even when an interruption has already dismissed the dialog
                // inside it.
                progressDialog.dismiss();
            }
        }).start();

    }

}
