/*
 * Shows the shopping cart held in the local product database, lets the user select, delete and
 * re-count items, totals price and PV over the selected items, and starts order creation.
 * refreshCartItemList is the central path: it writes the current selection flags to the database,
 * rebuilds cartItemList and a new adapter from the database, and reports the item count through
 * notify. Per-product counts live in productContainer and carNum and are changed by
 * onCartProductsChanged and ToCartNum. Two background tasks fetch a renewal rate and a member sync
 * flag, and onNextClick uses them to choose the order types offered and the minimum amount. The
 * bound views must exist, so the refresh and total methods only work between onCreateView and
 * onDestroyView.
 */
package com.elbenex.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elbenex.app.App;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.CartItemAdapter;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.JsonHelper;
import com.elbenex.app.helper.LruJsonCacheHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.CartTotalPriceSumListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as its own CartTotalPriceSumListener, and that reference is handed to each CartItemAdapter
 * built in refreshCartItemList.
 */
public class CartFragment extends BaseFragment implements CartProductOperationListener, ReloadListener, CartTotalPriceSumListener{

    Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Index into FooterAdapter2.TEXT that supplies this screen's title.
     */
    public static final int POSITION = 2;

    App app;

    List<CartItem> cartItemList;

    /**
     * Per-product counts, keyed by product id, filled from the cart's rows on each refresh and kept
     * for onCartProductsChanged; their sum is what gets reported through notify. A product whose
     * count falls to zero is removed rather than kept at 0.
     */
    Map<String, Integer> productContainer = new LinkedHashMap<>();

    /**
     * Sum of productContainer values from the latest onCartProductsChanged call.
     */
    int total;

    /**
     * Multiplier applied to mTotalPrice in the minimum-amount checks. It stays 0.0 until
     * LoadGetRenewalOrderRate succeeds, is reset to 0 on a failed result, and keeps its previous
     * value when the response cannot be parsed.
     */
    private double rate = 0.0;

    /**
     * Taken from the first member profile. false sends onNextClick straight to order Type 2; true
     * shows the order-type dialog.
     */
    boolean bIsSync = false;

    TextView title;

    CheckBox checkedAll1;

    TextView deleteFromCart;

    ListView listView;

    LoadingView loadingView;

    /**
     * Stays null when the host context does not implement CartItemCountChangedListener.
     */
    CartItemCountChangedListener notify;

    CartItemAdapter adapter;

    TextView totalPrice;

    TextView totalPv;

    CartTotalPriceSumListener cartTotalPriceSumListener;

    ImageView layout;

    /**
     * Singleton database helper; the cart contents and per-product selection flags are read from
     * and written to it.
     */
    ProductDBHelper productDBHelper;

    ImageView img_cart_no;

    LinearLayout layout_bottom;

    public CartFragment() {
    }

    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing list survives a repeated onCreate, but productContainer is always replaced
        // with an empty map.
        if(cartItemList == null){
            cartItemList = new ArrayList<>();
        }

        productContainer = new LinkedHashMap<String, Integer>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CartItemCountChangedListener)
            notify = (CartItemCountChangedListener) context;
    }

    /**
     * Sets every item's flag and writes it to the database as the string "true" or "false".
     * refresh decides whether the adapter redraws. With an empty list, it only switches to the
     * empty-cart layout.
     */
    public void doCheckedAll(boolean isChecked, boolean refresh) {
        if(cartItemList != null && cartItemList.size()>0){
            for(CartItem item : cartItemList){
                item.setSelected(isChecked);
                productDBHelper.UpdateProductSelected(item.getProducts().getProductCode(), "" + isChecked);
            }
            if(refresh){
                adapter.notifyDataSetChanged();
            }
        }
        else {
            img_cart_no.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            deleteFromCart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(view);
        app = (App) getActivity().getApplication();
        productDBHelper= ProductDBHelper.getInstance();
        cartTotalPriceSumListener=this;
        // Also fires on programmatic setChecked calls, such as those in updateCartSumPrice, but
        // only when the checked state actually changes.
        checkedAll1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doCheckedAll(isChecked,true);
                updateCartSumPrice();
            }
        });
        // Called after the listener is set, and only while the list is empty, so doCheckedAll just
        // shows the empty-cart layout; refreshCartItemList then reads the flags back from the
        // database.
        if (cartItemList.isEmpty()) checkedAll1.setChecked(true);
        deleteFromCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteCartItemFromCart();
            }
        });
        layout.setVisibility(View.GONE);
        // Runs before the title and totals are set, so updateCartSumPrice sees the items rebuilt
        // from the database.
        refreshCartItemList();
        title.setText(FooterAdapter2.TEXT[POSITION]);
        updateCartSumPrice();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only signed-in users get the reload, and with it the renewal-rate and member-profile
        // requests.
        if (Rest.getInstance().isSignIn()){
            refreshCartItemList();
            loadMemberProfileWeb();
        }
    }

    private void loadMemberProfileWeb() {
        new AsyncTask<Void, Void, Result>(){
            @Override
            protected Result doInBackground(Void... voids) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){
                    List<MemberProfile> profiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (profiles.size() > 0){
                        // Only the first profile counts. parseBoolean yields false for null or any
                        // text other than "true" in any letter case.
                        String isSync = profiles.get(0).getIsSync();
                        bIsSync = Boolean.parseBoolean(isSync);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Deletes every selected item and reports the count left in the unselected ones. Example: A
     * has count 2 and is selected, B has count 3 and is not; A is deleted and 3 is reported.
     */
    void doDeleteCartItemFromCart() {
        if(cartItemList != null && cartItemList.size()>0){
            List<CartItem> list = new ArrayList<>();
            mTotalProductCount=0;
            // Matches are collected first and removed in a second loop, because removing from
            // cartItemList while iterating it would throw ConcurrentModificationException.
            for(CartItem item : cartItemList){
                if(item.isSelected()){
                    list.add(item);
                }
                else {
                    mTotalProductCount+=item.getProductCount();
                }

            }

            for(CartItem item : list){
                cartItemList.remove(item);
                // The entry is removed under both ids the item carries.
                productContainer.remove(item.getProductId());
                productContainer.remove(item.getProducts().getProductId());

                carNum.remove(item.getProducts().getProductCode());

                productDBHelper.delete(item.getProducts().getProductCode());
            }
            if(notify!=null){
                notify.onCartItemCountChanged(mTotalProductCount);
            }


            // update UI
            refreshCartItemList();
            adapter.notifyDataSetChanged();
            updateCartSumPrice();
        }
        // Also runs when the list was empty on entry, so the empty-cart layout is shown either
        // way.
        if (cartItemList.size()==0){
            img_cart_no.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            deleteFromCart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateCartSumPrice() {
        sumPrice();
        totalPrice.setText(String.format("¥ %s", PriceHelper.priceText(mTotalPrice)));
        totalPv.setText(String.format("¥ %s", PriceHelper.priceText(mTotalPV)));
        if(cartItemList!=null && cartItemList.size()>0) {
            int nCountTotal = cartItemList.size();
            int nCountCheck = 0;
            int nCountUnCheck = 0;
            for (CartItem item : cartItemList) {
                if (item.isSelected()) {
                    nCountCheck++;
                }
                else {
                    nCountUnCheck++;
                }
            }

            if (nCountCheck == nCountTotal) {
                checkedAll1.setChecked(true);
            }

            if (nCountUnCheck == nCountTotal) {
                checkedAll1.setChecked(false);
            }
        }
    }


    double mTotalPrice=0;
    double mTotalPV=0;
    int mTotalProductCount=0;
    /**
     * Only selected items with a non-blank price count. Example: price "12.50", PV "1.2" and count
     * 3 add 37.50 to the price total, 3.60 to the PV total and 3 to mTotalProductCount.
     */
    public void sumPrice(){
        mTotalPrice=0;
        mTotalPV=0;
        mTotalProductCount=0;

        if(cartItemList!=null && cartItemList.size()>0){
            for(CartItem item : cartItemList){
                if(item.isSelected()) {
                    if (item.getProducts() != null && item.getProducts().getPrice() != null && item.getProducts().getPrice().trim().length() > 0) {
                        double nTmp = Double.parseDouble(item.getProducts().getPrice().trim());
                        mTotalPrice += nTmp * item.getProductCount();
                        // Rounds the running total to 2 decimals, half-up, after each item, not
                        // only at the end.
                        mTotalPrice = new BigDecimal(mTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        // A null or blank PV string counts as 0.
                        String pv = item.getProducts().getPV();
                        nTmp = (pv == null || pv.trim().length() == 0) ? 0 : Double.parseDouble(pv.trim());
                        mTotalPV += nTmp * item.getProductCount();
                        mTotalPV = new BigDecimal(mTotalPV).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        mTotalProductCount += item.getProductCount();
                    }
                }
            }
        }
    }


    @Override
    public void onCartProductsChanged(Direction direction, String productId) {
        logger.info("CartFragment.onCartProductsChanged called!");
        if (productId == null || productId.length() == 0)
            return;

        if (productContainer.containsKey(productId)) {
            Integer nCount = productContainer.get(productId);
            Integer nCarCount=0;//车上的商品数量
            if (carNum.containsKey(productId)){
                nCarCount=carNum.get(productId);
            }
            if (nCarCount>nCount){
                nCount=nCarCount;
            }
            nCount += direction.toIntValue();
            // Removing the key before putting it back moves it to the end of the LinkedHashMap
            // order.
            productContainer.remove(productId);
            if (nCount > 0)
                productContainer.put(productId, nCount);
        } else {
            // An untracked id is added with count 1 only for ADD. Other directions change nothing,
            // but the total is still reported.
            if (direction == Direction.ADD) {
                productContainer.put(productId, 1);
            }
        }
        total = 0;

        Set<Map.Entry<String, Integer>> entrySet = productContainer.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet) {
            total += entry.getValue();
        }
        if (notify != null){
            notify.onCartItemCountChanged(total);
        }

    }

    /**
     * Validates the cart and opens the order form with a serialized Cart. Any exception is caught
     * and printed, so a failure leaves the user on this screen.
     */
    void onNextClick() {

      try {
          if (cartItemList==null){
              cartItemList=new ArrayList<>();
          }

          if (cartItemList.size() == 0) {
              DialogHelper.alert(getActivity(), "购物车不能够为空，请选择购买的商品并加入购物车!");
          } else {
              // A signed-out user gets the "isCartToLogin" flag saved in the AppConfig preferences
              // before the hand-off to login. The host must be a FirstActivity for the cast to
              // work.
              if (!Rest.getInstance().isSignIn()) {
                  FirstActivity activity = (FirstActivity) getActivity();
                  SharedPreferences.Editor editor = getActivity()
                          .getSharedPreferences("AppConfig", Context.MODE_PRIVATE).edit();
                  editor.putBoolean("isCartToLogin", true);
                  editor.commit();
                  activity.CartToLogin(3);
              } else {

                  // Brings the totals up to date with the current selection, so a cart where
                  // nothing is selected is stopped here.
                  updateCartSumPrice();
                  if (mTotalPrice <= 0) {
                      DialogHelper.alert(getContext(), "购买的总金额是0.00，请选择要购买的商品后再进行下一步!");
                      return;
                  }
                  final String[] items = {"注册单", "零售单", "责任单"};

                  //备份数据  用于  挂单自动 添加辅销品
                  final List<CartItem> cartItemListTemporary = new ArrayList<>();
                  cartItemListTemporary.addAll(cartItemList);

                  final Cart cart = new Cart();
                  cart.setTotalPrice(mTotalPrice);
                  cart.setTotalPV(mTotalPV);
                  cart.setCartItemList(cartItemList);

                  final Bundle bundle = new Bundle();
                  bundle.putSerializable(Cart.NAME, cart);

                  // The minimum applies to price times rate. Example: 200 × 0.6 = 120 passes,
                  // while 150 × 0.6 = 90 shows the alert. With rate still 0, the product is 0 and
                  // the alert shows.
                  if (!bIsSync) {
                      if (mTotalPrice * rate < 100) {
                          DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                          return;
                      }

                      bundle.putInt("Type", 2);
                      ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                      return;

                  } else {

                      AlertDialog dialog = new AlertDialog.Builder(getContext())
                              .setTitle("订单类型")
                              .setItems(items, new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      // Chooses the order Type by the label picked: 1, 2 or 3.
                                      // Only Type 1 runs IsAuxiliary.
                                      switch (items[which]) {
                                          case "注册单":
                                              bundle.putInt("Type", 1);
                                              IsAuxiliary(bundle);
                                              // An empty list after IsAuxiliary means no selected
                                              // product outside the filtered category was left.
                                              // The backup is restored and the form is not opened.
                                              if (cartItemList.size() == 0){
                                                  cartItemList.addAll(cartItemListTemporary);
                                                  Toast.makeText(context, "辅销品只能购买零售单", Toast.LENGTH_SHORT).show();
                                                  return;
                                              }else {
                                                  ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                              }

                                              break;
                                          case "零售单":
                                              if (mTotalPrice * rate < 100) {
                                                  DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                                  return;
                                              }
                                              bundle.putInt("Type", 2);
                                              ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                              break;
                                          case "责任单":
                                              // This branch checks the raw total without applying
                                              // rate.
                                              if (mTotalPrice < 100) {
                                                  DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                                  return;
                                              }
                                              bundle.putInt("Type", 3);
                                              if (cartItemList.size() == 0) {
                                                  Toast.makeText(context, "商品不能为空", Toast.LENGTH_SHORT).show();
                                                  return;
                                              } else {
                                                  ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                              }
                                              break;
                                      }
                                  }
                              }).show();
                  }
              }
          }
      }catch (Exception e){

          e.printStackTrace();
      }

    }

    /**
     * 选购 挂单 判断购物车 里面是是否有辅销品  有 把辅销品 挂单除去  没有 挂单成功
     * @param bundle
     */
    private void IsAuxiliary(Bundle bundle) {
        try {
            boolean isTrue = false;
            List<Products> allProducts = productDBHelper.queryAllProducts();
            for (Products products : allProducts) {
                if (products.getProductCategoryId().equals("52")) {
                    isTrue = true;
                    break;
                }
                // Logs only the products checked before the first match.
                Log.i("TAG", "IsAuxiliary: ======>" + products.getSelected() + "----" + products.getProductCode());
            }
            if (isTrue) {
                cartItemList.clear();//清楚所有的数据
                Cart updateCart = new Cart();
                for (Products products : allProducts) {
                    CartItem item = new CartItem();
                    if ("true".equalsIgnoreCase(products.getSelected()) && !products.getProductCategoryId().equals("52")) {
                        String productId = products.getProductCode();
                        int nCount = Integer.parseInt(productDBHelper.queryProductCount(productId));
                        products.setProductCount(nCount);
                        item.setProducts(products);
                        item.setProductId(products.getProductCode());
                        item.setProductCount(nCount);
                        item.setSelected(true);
                        cartItemList.add(item);
                        mTotalPrice -= Double.parseDouble(products.getPrice());
                        mTotalPV -= Double.parseDouble(products.getPV());
                    }
                }
                adapter.notifyDataSetChanged();
                updateCart.setTotalPrice(mTotalPrice);
                updateCart.setTotalPV(mTotalPV);
                updateCart.setCartItemList(cartItemList);
                bundle.putSerializable(Cart.NAME, updateCart);
            }
        } catch (Exception e) {
            Log.i("TAG", "IsAuxiliary: ==============>" + e);
            e.printStackTrace();
        }


    }

    /**
     * Stores the cart as a JSON string under Cart.NAME; commit writes it synchronously.
     */
    void saveCart(Context context, Cart cart){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        String data = JsonHelper.toJsonString(cart);
        editor.putString(Cart.NAME, data);
        editor.commit();
    }

    @Override
    public void reload() {
        refreshCartItemList();
    }

    /**
     * Rebuilds the cart from the database. The rate request only starts here, and its result
     * arrives later.
     */
    void refreshCartItemList(){
        if (Rest.getInstance().isSignIn()) {
            LoadGetRenewalOrderRate();
        }
        List<Products> cartItemContainter  = productDBHelper.queryAllProducts();
        // Must run before the clear below, or the on-screen selection flags would be lost when the
        // items are rebuilt from the database.
        for(CartItem item :cartItemList){
            productDBHelper.UpdateProductSelected(item.getProducts().getProductCode(),item.isSelected()+"");
        }
        if(cartItemContainter!=null){
            cartItemList.clear();
            for (Products products : cartItemContainter){
                CartItem item=new CartItem();
                String productId=products.getProductCode();
                // The count comes back as a string, and parseInt throws on a value that is not a
                // number.
                int nCount=Integer.parseInt(productDBHelper.queryProductCount(productId));
                products.setProductCount(nCount);
                item.setProducts(products);
                item.setProductId(products.getProductCode());
                item.setProductCount(nCount);
                item.setSelected(productDBHelper.IsShoppingSelected(products.getProductCode()));
                cartItemList.add(item);
                // Overwrites the count of each product still in the database; entries for products
                // no longer there are not removed here.
                productContainer.put(productId, nCount);
            }
            if(cartItemList.size()>0){
                img_cart_no.setVisibility(View.GONE);
                layout_bottom.setVisibility(View.VISIBLE);
                deleteFromCart.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on each refresh rather than reusing the old one.
            adapter = new CartItemAdapter(getActivity(), cartItemList,cartTotalPriceSumListener);
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
            // Sums counts over all items, selected or not. This differs from mTotalProductCount,
            // which counts selected items only.
            int nTotalCount=0;
            for(int i=0;i<adapter.getCount();i++){
                CartItem item=adapter.getItem(i);
                nTotalCount+=item.getProductCount();
            }
            notify.onCartItemCountChanged(nTotalCount);
            adapter.notifyDataSetChanged();
            updateCartSumPrice();
        }
        else{
            img_cart_no.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            deleteFromCart.setVisibility(View.INVISIBLE);
        }

    }

    //购物车里面的数量发完变化 、调用 更新
    Map<String,Integer> carNum=new LinkedHashMap<>();
    /**
     * Records a count set on one row: carNum keeps it for later onCartProductsChanged calls, and
     * the item returned by adapter.ChangeNum gets the new count. productContainer is updated only
     * for an id it already tracks, and a count of 0 removes it.
     */
    public void ToCartNum(String productId,int num){
        carNum.put(productId,num);
        CartItem cartItem= adapter.ChangeNum();
        cartItem.setProductCount(num);
        if (productContainer.containsKey(productId)){
            productContainer.remove(productId);
            if (num>0){
                productContainer.put(productId,num);
            }
        }
        int nTotalCount=0;
        for(int i=0;i<adapter.getCount();i++){
            CartItem item=adapter.getItem(i);
            nTotalCount+=item.getProductCount();
        }
        notify.onCartItemCountChanged(nTotalCount);
        adapter.notifyDataSetChanged();
        updateCartSumPrice();
    }

    /**
     * 获取续单率
     */
    public void LoadGetRenewalOrderRate() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                return new RenewalWebService().doGetRenewalOrderRate();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                JSONObject jsonObject = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        LruJsonCacheHelper instance = new LruJsonCacheHelper();
                        String ratestr = jsonObject.getString("rate");
                        rate = Double.parseDouble(ratestr);
                        instance.addJsonToMemoryCache("result_rate", ratestr);
                    } else {
                        rate = 0;
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

}
