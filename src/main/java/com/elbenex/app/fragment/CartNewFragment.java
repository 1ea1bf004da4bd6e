/*
 * Shows the shopping cart as a list built from a server product list, with each product's count
 * read from App, plus price and PV totals over selected items, select-all, delete and checkout.
 * refreshCartItemList starts two background tasks: one fetches the order rate into rate, the other
 * rebuilds cartItemList, replaces the adapter, sends the item count to the attached
 * CartItemCountChangedListener and calls updateCartSumPrice. The adapter calls back through
 * cartTotalPriceSumListener, which is this fragment. Product counts are kept in three places that
 * are updated separately: each CartItem, productContainer and carNum. Views are bound in
 * onCreateView and cleared in onDestroyView, so the load result checks listView before touching
 * any view.
 */
package com.elbenex.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.App;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.OrderFormNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.CartItemNewAdapter;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.JsonHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.listener.CartTotalPriceSumListener;
import com.elbenex.app.listener.Direction;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ProductWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 购物车
 **/
public class CartNewFragment extends BaseFragment
        implements CartProductOperationListener, ReloadListener, CartTotalPriceSumListener {
    /**
     * Multiplier read from the order-rate request. It starts at 0, so until that request succeeds,
     * the second and third order types in onNextClick compute 0 and are refused.
     */
    private double rate=0;
    /**
     * FooterView对应的位置
     */
    public static final int POSITION = 2;

    /**
     * Declared as an instance field, so getClass() names the runtime class of the fragment.
     */
    Logger logger = LoggerFactory.getLogger(getClass());

    TextView title;
    CheckBox checkedAll1;
    TextView deleteFromCart;
    RecyclerView listView;
    TextView totalPrice;
    TextView totalPv;
    ImageView layout;
    ImageView img_cart_no;
    LinearLayout layout_bottom;

    List<CartItem> cartItemList;    //购物车项集合
    CartItemNewAdapter adapter;         //购物车列表适配器
    App app;
    LoadingView loadingView;

    /**
     * Set only when the hosting context implements the interface, otherwise null; receives the
     * cart's total item count after loads, deletes and count changes.
     */
    CartItemCountChangedListener notify;

    /*
        购物车商品项数量变更事件及界面计数数据处理
    */
    Map<String, Integer> productContainer = new LinkedHashMap<>();
    /**
     * Sum of all productContainer counts, recomputed by onCartProductsChanged after each change.
     */
    int total;

    /*
        购物车中商品项总价格计算处理事件接口
        这也是一个模块变量，在底层的Adapter中统一处理数据，并回调每个实现类
     */
    CartTotalPriceSumListener cartTotalPriceSumListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is made once per fragment instance and survives view recreation; each adapter
        // built in refreshCartItemList wraps this same list object.
        if(cartItemList==null){
            cartItemList=new ArrayList<CartItem>() ;
        }
        productContainer = new LinkedHashMap<>();
    }

    /**
     * Arguments are an empty bundle; the fragment reads nothing from it.
     */
    public static CartNewFragment newInstance() {
        CartNewFragment fragment = new CartNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CartItemCountChangedListener) {
            notify = (CartItemCountChangedListener) context;
        }
    }

    /**
     * 全选/全不选的处理动作
     *
     * @param selected         是否处于选择状态
     * @param notifyDataSetADD 是否通知列表刷新数据
     */
    public void doCheckedAll(boolean selected, boolean notifyDataSetADD) {
        // With items, only the selection flags change. The empty branch instead switches to the
        // empty-cart layout, and this is what runs when the select-all box changes before the
        // first load has filled the list.
        if (this.cartItemList != null && this.cartItemList.size() > 0) {
            //遍历购物车项集合：将所有的商品项设定为指定的选择状态，即全选/全不选
            for (CartItem item : this.cartItemList) {
                item.setSelected(selected);
            }

            //是否需要刷新适配器中的数据，如果要刷新适配器就要通知界面修改
            if (notifyDataSetADD) {
                this.adapter.notifyDataSetChanged();
            }
        }else{
            img_cart_no.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            deleteFromCart.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_cart, container, false);
        // Must run before any view field is used below, since the fields are null until bound.
        ButterKnife.bind(this, view);

        loadingView = new LoadingView(view);
        app = (App) getActivity().getApplication();

        //初始化计算购物车中商品项总价和总点数的回调动作接口
        cartTotalPriceSumListener = this;

        //初始化选中的数据行
        checkedAll1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on every checked-state change, including the setChecked calls below and in
                // updateCartSumPrice, so changing the box rewrites every item's selection.
                doCheckedAll(isChecked, true);//全选实现
            }
        });

        //设定缺省是全选
        checkedAll1.setChecked(true);

        //用于删除购物车中购物项的控制动作
        deleteFromCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDeleteCartItemFromCart();//删除商品项
            }
        });
        layout.setVisibility(View.GONE);
        //设置列表布局
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Starts the load asynchronously, so updateCartSumPrice below works on whatever the list
        // holds now; the load recomputes the totals when it finishes. Because onResume also calls
        // this, the first display starts two loads.
        refreshCartItemList();

        //设置title文字
        title.setText(FooterAdapter2.TEXT[POSITION]);

        updateCartSumPrice();//更新购物车中商品及总价、点数

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartItemList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the listView check in the load result
        // relies on.
        ButterKnife.unbind(this);
    }


    /**
     * 执行删除购物车中选中商品的功能
     */
    void doDeleteCartItemFromCart() {
        if (cartItemList != null && cartItemList.size() > 0) {
            // Selected items are gathered first and removed after the loop, because removing from
            // cartItemList inside its own for-each would throw ConcurrentModificationException.
            List<CartItem> removeCartItemList = new ArrayList<>();  //记录需要删除的购物车项：利于批量删除
            //记录购物车中商品数量
            this.mTotalProductCount=0;
            for (CartItem item : cartItemList) {
                if (item.isSelected()) {      //找到被选中的商品项
                    removeCartItemList.add(item);   //加入到删除商品项记录中
                    app.remove(item.getProductId());
                } else {
                    // Counts only the items that stay, so the listener receives the count left
                    // after deletion.
                    this.mTotalProductCount=this.mTotalProductCount+item.getProductCount();
                }
            }
            //循环删除商品项
            for (CartItem item : removeCartItemList) {
                cartItemList.remove(item);
                // Removed under both id forms, the item's id (set from the product code on load)
                // and the product's own id, so no stale count remains for the product.
                productContainer.remove(item.getProductId());
                productContainer.remove(item.getProducts().getProductId());
                // carNum is keyed by product code, so a later ToCartNum override does not survive
                // the delete.
                carNum.remove(item.getProducts().getProductCode());
            }
            //通知购物车项变动
            if (notify != null) {
                notify.onCartItemCountChanged(mTotalProductCount);
            }
            // Starts a server reload, but also refreshes the list and totals now, so the display
            // updates before the reload returns.
            refreshCartItemList();
            adapter.notifyDataSetChanged();
            updateCartSumPrice(); //修改了购物项数量，同步数据结构
        }
    }

    /**
     * 更新购物车统计情况：包括购物车中商品项价格、PV值统计情况
     */
    @Override
    public void updateCartSumPrice() {

        // Recomputes mTotalPrice, mTotalPV and mTotalProductCount before they are shown.
        sumPrice();

        //更新购物车价格展示
        totalPrice.setText( String.format("¥ %s", PriceHelper.priceText(mTotalPrice)));
        totalPv.setText(String.format("¥ %s", PriceHelper.priceText(mTotalPV)));
        //更新全选/全不选状态
        if (cartItemList != null && cartItemList.size() > 0) {
            // Only the all-selected and none-selected cases move the box; a mixed selection leaves
            // it as it is. A setChecked that changes the state fires doCheckedAll, which here only
            // sets items to the state they already have and refreshes the adapter.
            int cartSize = cartItemList.size();
            int checkedCount = 0;
            int unCheckedCount = 0;
            for (CartItem item : cartItemList) {
                if (item.isSelected()) {
                    checkedCount++;
                } else {
                    unCheckedCount++;
                }
            }
            if (checkedCount == cartSize) {
                checkedAll1.setChecked(true);
            }

            if (unCheckedCount == cartSize) {
                checkedAll1.setChecked(false);
            }
        }
    }

    /**
     * Totals over selected items only, rebuilt from zero on every sumPrice call.
     */
    double mTotalPrice = 0;
    double mTotalPV = 0;
    int mTotalProductCount =0;

    /**
     * 更新购物车总金额
     */
    public void sumPrice() {
        mTotalPrice = 0;
        mTotalPV = 0;
        this.mTotalProductCount = 0;
        if (cartItemList != null && cartItemList.size() > 0) {
            for (CartItem item : cartItemList) {
                // Items that are unselected, have no product, or have a null or blank price add
                // nothing to any total, including the count.
                if (item.isSelected() && item.getProducts()!=null&&item.getProducts().getPrice()!=null
                        && item.getProducts().getPrice().trim().length()>0) {
                    double price = Double.parseDouble(item.getProducts().getPrice().trim());
                    mTotalPrice += price * item.getProductCount();
                    // Rounds the running sum to 2 places half-up after each item: 0.1 × 3 gives
                    // 0.30000000000000004 as a double, stored as 0.3.
                    mTotalPrice = new BigDecimal(mTotalPrice)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    //計算總PV
                    double pv = Double.parseDouble(item.getProducts().getPV().trim());
                    mTotalPV += pv * item.getProductCount();
                    mTotalPV = new BigDecimal(mTotalPV)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                    // 计算總數量
                    this.mTotalProductCount += item.getProductCount();
                }
            }
        }
    }


    /*
    ************************************* 购物车商品项操作的数量变更逻辑 ***********************************
    */


    /**
     * 增减购物车中的项目数量
     *
     * @param direction   增减方向
     * @param productCode 产品编码
     */
    @Override
    public void onCartProductsChanged(Direction direction, String productCode) {
        logger.info("CartFragment.onCartProductsChanged called!");
        // A null or empty code leaves every count unchanged.
        if (productCode == null || productCode.length() == 0)
            return;
        Integer count;
        if (this.productContainer.containsKey(productCode)) {
            Integer num = this.productContainer.get(productCode);
            Integer Nums= 0;
            if (this.carNum.containsKey(productCode)){
                Nums = this.carNum.get(productCode);
            }
            // The base is the larger of the tracked count and any ToCartNum override: with 2
            // tracked, 5 overridden and a direction value of 1, the new count is 6.
            num = Nums>num?Nums:num;

            count = num + direction.toIntValue();
            this.productContainer.remove(productCode);
            // A result of 0 or less drops the product from the map instead of storing it.
            if (count > 0)
                this.productContainer.put(productCode, count);
        } else if (direction == Direction.ADD) {
            // An untracked product starts at 1 on ADD; any other direction on an untracked product
            // changes nothing, but the total is still resent.
            this.productContainer.put(productCode, 1);
        }

        this.total = 0;
        // The total is rebuilt from the whole map rather than adjusted, so it always equals the
        // sum of the stored counts.
        for (Map.Entry<String, Integer> kvp : productContainer.entrySet()) {
            this.total += kvp.getValue();
        }

        if(this.notify!=null) {
            this.notify.onCartItemCountChanged(this.total);
        }
    }

    /*
    *************************************** 购物车购买事件及数据处理逻辑 ***************************************
     */
    void onNextClick() {
        if (cartItemList == null) {
            cartItemList = new ArrayList<>();
        }
        if(cartItemList.size()==0){
            DialogHelper.alert(getActivity(),"购物车不能够为空，请选择购买的商品并加入购物车!");
            return ;
        }
        // Checked before the totals; a signed-out user is sent to login even with nothing
        // selected.
        boolean isOk = Rest.getInstance().isSignIn();//判断用户是否登录
        if(!isOk){
            FirstActivity firstActivity=(FirstActivity)getActivity();
            SharedPreferences cache = getActivity().getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = cache.edit();
            e.putBoolean("isCartToLogin",true);
            e.commit();
            // The flag is committed before switching, so the login flow can read it and return to
            // the cart.
            firstActivity.CartToLogin(3);
            return ;
        }

        //更新总金额和总PV值
        updateCartSumPrice();

        //校验购物车中金额大小
        if (mTotalPrice <= 0) {
            // mTotalPrice was just recomputed over selected items, so a cart with nothing selected
            // stops here.
            DialogHelper.alert(getContext(), "购买的总金额是0.00，请选择要购买的商品后再进行下一步!");
            return;
        }

        String[] orderTypes = {"注册单", "零售单", "责任单"};

        //创建记载公共数据的数据结构
        final Cart cart = new Cart();
        cart.setTotalPrice(mTotalPrice);
        cart.setTotalPV(mTotalPV);
        // The whole list goes into the Cart, unselected items included, while totalPrice and
        // totalPV cover selected items only.
        cart.setCartItemList(cartItemList);
        //因为cart中的数据不是全局数据，在Fragment中要放到Bundle中才能传递
        final Bundle bundle = new Bundle();
        // Cart travels as a Serializable in the bundle; the same bundle receives the Type chosen
        // below.
        bundle.putSerializable(Cart.NAME, cart);

        new AlertDialog.Builder(getContext())
                .setTitle("订单类型")
                .setItems(orderTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index in orderTypes; the order form gets Type which + 1.
                        // Only the first type skips the minimum check.
                        switch (which) {
                            case 0:
                                bundle.putInt("Type", 1);
                                ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                break;
                            case 1:
                                // The minimum applies to the price times rate: a total of 80 with
                                // rate 1.5 gives 120 and passes, while with rate 0 every total is
                                // refused.
                                if (mTotalPrice *rate < 100) {
                                    DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                } else {
                                    bundle.putInt("Type", 2);
                                    ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                }
                                break;
                            case 2:
                                if (mTotalPrice *rate < 100) {
                                    DialogHelper.alert(context, "订购产品金额要求至少应在100元以上！");
                                } else {
                                    bundle.putInt("Type", 3);
                                    ActivityHelper.gotoActivity(getActivity(), OrderFormNewActivity.class, bundle);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /*
      *********************************** 保存或获取本地购物车缓存数据 ***********************************
    */

    void saveCart(Context context, Cart cart) {
        // Writes the cart as JSON under Cart.NAME, with commit writing synchronously.
        SharedPreferences.Editor e = getSharedPreferences(context).edit();
        String json = JsonHelper.toJsonString(cart);
        e.putString(Cart.NAME, json);
        e.commit();
    }

    /*
     ************************************ 网络服务端加载购物项数据 **********************************
      */
    @Override
    public void reload() {
        refreshCartItemList();
    }

    void refreshCartItemList() {

        // Runs alongside the product load, so a checkout started before it returns still sees the
        // previous rate.
        LoadGetRenewalOrderRate();



        new AsyncTask<Void, Void, List<Products>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected List<Products> doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // Runs off the main thread; the product list is requested with the key taken from
                // App.
                List<Products> productsList = productWebService.doGetProductList(app.getMapKey());
                return productsList;
            }

            @Override
            protected void onPostExecute(List<Products> productsList) {
                super.onPostExecute(productsList);
                // A null listView means the view was destroyed while loading, so no view is
                // touched.
                if (listView == null) {
                    return;
                }
                loadingView.afterLoading();
                if (productsList != null) {
                    // The list is cleared only when a product list arrived; on failure the old
                    // items stay in memory.
                    cartItemList.clear();
                    for (Products products : productsList) {
                        Log.i("TAG","onPostExecute: =======>"+Boolean.parseBoolean(products.getIsCanDiscount()));
                        //创建构建的对象
                        CartItem cartItem = new CartItem();
                        // Each product's count comes from App by product code and is copied onto
                        // both the product and its cart item.
                        int num = app.getintmapValue(products.getProductCode());//该商品转数量
                        products.setProductCount(num);
                        cartItem.setProducts(products);
                        cartItem.setProductId(products.getProductCode());
                        cartItem.setProductCount(num);

                        cartItemList.add(cartItem);
                        // Overwrites the count for each returned product; entries for products no
                        // longer returned stay in the map.
                        productContainer.put(products.getProductCode(), num);
                    }
                    if (cartItemList.size() > 0) {
                        //将适配器中加入数据，通知列表修改
                        img_cart_no.setVisibility(View.GONE);
                        layout_bottom.setVisibility(View.VISIBLE);
                        deleteFromCart.setVisibility(View.VISIBLE);
                    }
                    // A new adapter over the same list is made on every load and handed this
                    // fragment as the total-price callback.
                    adapter = new CartItemNewAdapter(getActivity(), cartItemList, cartTotalPriceSumListener);
                    adapter.notifyDataSetChanged();
                    listView.setAdapter(adapter);
                    // 统计购物车中产品的数量
                    int total = 0;
                    // The count sent to the listener covers all items, selected or not, unlike
                    // mTotalProductCount.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        total += adapter.getItem(i).getProductCount();//获得每一件商品的数量
                    }
                    notify.onCartItemCountChanged(total);
                    adapter.notifyDataSetChanged();

                    updateCartSumPrice();
                } else {
                    // A null result shows the empty-cart layout even when cartItemList still holds
                    // items.
                    img_cart_no.setVisibility(View.VISIBLE);
                    layout_bottom.setVisibility(View.GONE);
                    deleteFromCart.setVisibility(View.INVISIBLE);
                }
            }
        }.execute();
    }
    /**
     * Counts set through ToCartNum, keyed by product code; onCartProductsChanged takes the larger
     * of this and productContainer as its base.
     */
    Map<String, Integer> carNum = new LinkedHashMap<>();

    /**
     * Sets a product's count directly: records it in carNum, writes it onto the item returned by
     * adapter.ChangeNum(), updates productContainer, then resends the total and recomputes prices.
     */
    public void ToCartNum (String produceCode,int num){
        carNum.put(produceCode,num);
        adapter.ChangeNum().setProductCount(num);

        // Only products already tracked are updated; a num of 0 or less removes the entry.
        if (this.productContainer.containsKey(produceCode)) {
            this.productContainer.remove(produceCode);
            if (num > 0)
                this.productContainer.put(produceCode, num);
        }

        int total = 0;
        for (int i=0;i<adapter.getItemCount();i++){
            // Summed from the adapter's items, so the total includes the count just written
            // through ChangeNum().
            total +=adapter.getItem(i).getProductCount();
        }
        notify.onCartItemCountChanged(total);
        adapter.notifyDataSetChanged();
        updateCartSumPrice();
    }
    public void LoadGetRenewalOrderRate() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // The rate request runs off the main thread; the result is applied in
                // onPostExecute on the main thread.
                RenewalWebService renewalWebService = new RenewalWebService();
                Result result = renewalWebService.doGetRenewalOrderRate();

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The JSON is read before checking success, and the "rate" string is parsed as a
                // double. If the request fails the rate is set to 0; if the key is missing or not a
                // number, the previous rate is kept.
                JSONObject jsonObject = result.getResponseJSONObject();

                try {
                    if (result.isSuccess()) {
                        String rate = jsonObject.getString("rate");
                        CartNewFragment.this.rate = Double.parseDouble(rate);
                    } else {
                        CartNewFragment.this.rate = 0.0;
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }
}
