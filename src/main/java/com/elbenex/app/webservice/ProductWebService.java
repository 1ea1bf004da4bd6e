/*
 * Client-side wrappers for the product and category queries of a remote service. Each method that
 * returns a Result builds a string parameter map, gets the URI for its operation constant through
 * service(), makes one request through Rest, logs the code and message, and returns the Result
 * unchanged. All of them use POST except doGetProductString, which uses a parameterless GET. The
 * shorter overloads of doQueryProducts and doQueryProductByIsHots fill in the default page size,
 * and in one case an empty product code, then delegate to the full form. doGetProductList and
 * doGetProductLists build on doGetProduct: they call it once per code, retry once on a miss, and
 * collect the first parsed product from each response.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 调用 doQueryProducts 接口列出符合查询条件的商品
 */
public class ProductWebService extends BaseWebService {
    /**
     * Shared by all instances and used by each request method for one info-level line per call.
     */
    private static final Logger logger = LoggerFactory
            .getLogger(ProductWebService.class);

    /**
     * Constants are fixed at class load by op(...) and handed to service() by the wrapper methods.
     * QueryProducts is shared by doQueryProducts and doQueryProducts2.
     */
    public static final String QueryProductCategorys = op(
            ProductWebService.class, "QueryProductCategorys");

    public static final String GetProduct = op(ProductWebService.class,
            "GetProduct");
    public static final String QueryProducts = op(ProductWebService.class,
            "QueryProducts");
    
    //获取滚动图片产品列表
    public static final String QueryScrollProducts = op(ProductWebService.class,
            "QueryScrollProducts");
    
    //获取滚动图片
    public static final String GetScrollProductImage = op(ProductWebService.class,
    		"GetScrollProductImage");
    
    //获取置顶产品列表 热销排行和热销排行店中店
    public static final String QueryTopProducts = op(ProductWebService.class,
    		"QueryTopProducts");
    

    public static final String GetProductImage = op(ProductWebService.class,
            "GetProductImage");

     
    /**
     * 查询分类的所有的下一级分类
     */
    public static final String QueryProductCategoryAllChild = op(
            ProductWebService.class,"QueryProductCategoryAllChild");
    
    
    
    public static final String GetProductString = op(
            ProductWebService.class,"GetProductString");
    
    //中店产品查询
    public static final String QueryProductByIsHots = op(
            ProductWebService.class,"QueryProductByIsHots");
    
    public static final String QueryGroupBuyProducts = 
    		op(ProductWebService.class,"QueryGroupBuyProducts");
    
    //获取新产品的分组
    public static final String QueryNewProducts = 
    		op(ProductWebService.class,"QueryNewProducts");
    
    //注册送礼品查询
    public static final String QueryRegisterProducts = 
    		op(ProductWebService.class,"QueryRegisterProducts");
    
    
    //查询新产品的层级 分组
    public static final String QueryNewProductCategoryAllChild = op(
            ProductWebService.class,"QueryNewProductCategoryAllChild");
    
    
    //查询礼品产品
    public static final String QueryPresentProducts= op(
    		
            ProductWebService.class,"QueryPresentProducts");
    
    public static final String QueryShopKeeperProduct= op(
            ProductWebService.class,"QueryShopKeeperProduct");
    
    /**
     * 查询会员可选择的品种
     * @param shopKeeperProductType
     *      0：我的品种，1：所有品种
     * @param pageIndex
     * @return 
     */
	public Result doQueryShopKeeperProduct(String shopKeeperProductType,
			int pageIndex) {

		 // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        
        // 2 修改为对应的参数值
        params.put("productName", "");
        // Name and code filters are always sent empty, so only the product-type flag and paging
        // narrow this query.
        params.put("productCode", "");
        // Per the method doc, "0" selects the member's own products and "1" all products. The
        // value is forwarded unchecked, null included.
        params.put("shopKeeperProductType", shopKeeperProductType);
        // Page size comes straight from ApiConfig.PAGE_SIZE, not from the inherited
        // getDefaultPageSize() used by the doQueryProducts chain.
        params.put("pageSize", ApiConfig.PAGE_SIZE + "");
        // pageIndex + "" yields the same decimal string as String.valueOf(pageIndex).
        params.put("currentPageIndex", pageIndex + "");
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryShopKeeperProduct);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryShopKeeperProduct Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
    
    
    /**
     * 查询新产品的层级分类
     * @param productCategoryId
     * @return
     */
	public Result doQueryNewProductCategoryAllChild(String productCategoryId) {
		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("productCategoryId", productCategoryId);
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryNewProductCategoryAllChild);
        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
    	logger.info("doQueryNewProductCategoryAllChild Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
    
    
    /**
     * 查询 优惠活动的礼品产品
     * @param pageIndex
     * @return
     */
	public Result doQueryPresentProducts(int pageIndex) {
		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("productName", "");
        // Name, code and category filters are fixed to empty strings, so the caller controls only
        // which page comes back.
        params.put("productCode", "");
        params.put("productCategoryId", "");
        params.put("pageSize", ApiConfig.PAGE_SIZE + "");
        params.put("currentPageIndex", pageIndex + "");
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryPresentProducts);
        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
    	logger.info("doQueryPresentProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
	
	

	//查询注册优惠活动赠送的礼品产品
	public Result doQueryRegisterProducts(int pageIndex) {

		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("pageSize", "10");
        // A literal page size of 10 is sent, so paging here follows neither ApiConfig nor
        // getDefaultPageSize().
        params.put("currentPageIndex", pageIndex + "");
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryRegisterProducts);
        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
    	logger.info("doQueryRegisterProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
    
    
	/**
	 * Unlike most list queries in this class, the caller supplies the page size. type and pageSize
	 * are sent as decimal strings without range checks.
	 */
	public Result doQueryGroupBuyProducts(int type,int pageSize, int pageIndex) {
		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("type", type+"");
        params.put("pageSize", pageSize+"");
        params.put("currentPageIndex", pageIndex + "");
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryGroupBuyProducts);
        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
    	logger.info("doQueryGroupBuyProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	} 
	
	
	//获取显示新产品类别的产品
	//type，普通会员类型传0，至尊会员类型传1
	public Result doQueryNewProducts(int type,int pageSize, int pageIndex) {
		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("type", type+"");
        // Per the comment above, type 0 and 1 pick the member level. Any other int reaches the
        // server unchanged.
        params.put("pageSize", pageSize+"");
        params.put("currentPageIndex", pageIndex + "");
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryNewProducts);
        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
    	logger.info("doQueryNewProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
	
	
	//获取产品类别字符串
	public Result doGetProductString( ){

        // The operation takes no parameters, so it is a GET with a null map instead of a POST.
        String serviceUri = service(GetProductString);

        // 3 发送请求
        Result result = Rest.getInstance().get(serviceUri,null);
        
    	logger.info("doQueryProductCategoryAllChild Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
	
	/**
	 * 查询产品层级子分类
	 * @param productCategoryId
	 * @return
	 */
	public Result doQueryProductCategoryAllChild(int productCategoryId ){
		// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值

        params.put("productCategoryId", productCategoryId + "");

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryProductCategoryAllChild);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryProductCategoryAllChild Result=" + result.getResult()+";message="+result.getMessage());
        return result;
	}
	
	
	/**
     * 按热销类型查询当前分类下的商品列表，使用默认分页大小
     * @param productName
     * @param productCode
     * @param productCategoryId
     * @param pageIndex
     * @param hotType 为 0 ，1  分别为热销产品，热销产品店中店
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProductByIsHots(String productName, String productCode,
            String productCategoryId, int pageIndex,String hotType) {
        // Converts the inherited default page size to a string, because the full overload takes
        // pageSize as a String. All other arguments pass through unchanged.
        return doQueryProductByIsHots(productName, productCode, productCategoryId,
                String.valueOf(getDefaultPageSize()), pageIndex,hotType);
    }
	
	
	 /**
     * 按热销类型查询当前分类下的商品列表
     * @param productName
     * @param productCode
     * @param productCategoryId
     * @param pageSize
     * @param pageIndex
     * @param hotType
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProductByIsHots(String productName, String productCode,
            String productCategoryId, String pageSize, int pageIndex,String hotType) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("productName", productName == null ? "" : productName);

        // Only productName above is null-guarded. productCode, productCategoryId, pageSize and
        // hotType go in as given, so a null stays a null map value.
        params.put("productCode", productCode);

        params.put("productCategoryId", productCategoryId);

        // pageSize arrives already as text and is forwarded without validation.
        params.put("pageSize", pageSize);

        params.put("currentPageIndex", String.valueOf(pageIndex));

        // Per the method doc, hotType "0" asks for hot products and "1" for the in-store-shop
        // list.
        params.put("hotType",hotType);
        
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryProductByIsHots);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryProductByIsHots Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
	
	
	
	
	
	
 

    /**
     * 根据名称或者编号正序查询列表
     * 
     * @param productName
     *            商品名称
     * @param productCode
     *            商品编号
     * @param pageIndex
     *            要查询的页面索引
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProducts(String productName, String productCode,
            String productCategoryId, int pageIndex) {
        // Fills in only the default page size. The product code and category id pass through
        // unchanged to the full overload.
        return doQueryProducts(productName, productCode, productCategoryId,
                String.valueOf(getDefaultPageSize()), pageIndex);
    }

    /**
     * 根据名称和分类正序查询列表
     * 
     * @param productName
     *            商品名称
     * @param productCategoryId
     *            商品分类Id
     * @param pageIndex
     *            要查询的页面索引
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProducts(String productName,
            String productCategoryId, String pageIndex) {
        // Sends an empty product code and parses the page index from text. A null or non-numeric
        // pageIndex makes Integer.parseInt throw NumberFormatException before any request is made.
        return doQueryProducts(productName, "", productCategoryId,
                String.valueOf(getDefaultPageSize()),
                Integer.parseInt(pageIndex));
    }

    /**
     * 根据名称或者编号正序查询列表
     * 
     * @param productName
     *            商品名称
     * @param productCode
     *            商品编号
     * @param pageIndex
     *            要查询的页面索引
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProducts(String productName, String productCode,
            String productCategoryId, String pageSize, int pageIndex) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("productName", productName == null ? "" : productName);

        params.put("productCode", productCode);

        // The sort type is fixed to "0" for every call that goes through this overload chain.
        // doQueryProducts2 calls the same operation without sending it.
        params.put("orderType", "0");

        params.put("productCategoryId", productCategoryId);

        // The page size string from the overloads, or from a direct caller, is passed through as
        // is.
        params.put("pageSize", pageSize);

        params.put("currentPageIndex", String.valueOf(pageIndex));
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryProducts);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }

    /**
     * 根据名称或者编号 查询列表
     * 
     * @param productName
     *            商品名称
     * @param productCode
     *            商品编号
     * @param pageIndex
     *            要查询的页面索引
     * @return 产品对象数据列表Result (Products
     *         { hjswproductcode,productname,productdesc,img,barcode })
     */
    public Result doQueryProducts2(String productName, String productCode,
            String productCategoryId, int pageIndex) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
        // 2 修改为对应的参数值
        params.put("productName", productName == null ? "" : productName);

        params.put("productCode", productCode);

        params.put("productCategoryId", productCategoryId);

        // A fixed page size of 100 replaces the default, so one call returns a larger page from
        // the same QueryProducts operation.
        params.put("pageSize", String.valueOf(100));

        params.put("currentPageIndex", String.valueOf(pageIndex));
        // 3 获取调用方式map的key值
        String serviceUri = service(QueryProducts);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doQueryProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }

    /**
     * 获取商品图片
     * 
     * @param productCode
     *            商品编号
     * @return
     */
    public Result doGetProductImage(String productCode) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // 2 修改为对应的参数值
        params.put("productCode", productCode == null ? "" : productCode);

        // 3 获取调用方式map的key值
        String serviceUri = service(GetProductImage);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doGetProductImage Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }

    
    //获取置顶的热销产品 或者 店中店产品 type=0 热销产品 type=1 店中店产品
    public Result doQueryTopProducts(String type) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();
 
        // 2 修改为对应的参数值
        params.put("type", type == null ? "0" : type);

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryTopProducts);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// A null type was replaced with "0" above, so passing null gets the hot products list
    	// described in the comment on this method.
    	logger.info("doQueryTopProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    
    
    
    
    
    
    
    
    
    /**
     * 获取商品分类，一次获取一级。
     * 
     * @param productCategoryId
     *            为空时使用 0
     * @return
     */
    public Result doQueryProductCategorys(String productCategoryId) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // 2 修改为对应的参数值
        params.put("productCategoryId", productCategoryId == null ? "0"
                : productCategoryId);

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryProductCategorys);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// A null category id was sent as "0" above, which the method doc gives as the value for
    	// the top level.
    	logger.info("doQueryProductCategorys Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }

    /**
     * 
     * 根据商品编号得到会员经销的商品信息
     * @param productCode
     * @return 产品对象数据列表Result
     *    * IsMyProduct:1 代表是会员经销的商品;0 代表非会员经销的商品
     */
    public Result doGetProduct(String productCode) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // 2 修改为对应的参数值
        params.put("productCode", productCode == null ? "" : productCode);

        // 3 获取调用方式map的key值
        String serviceUri = service(GetProduct);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	logger.info("doGetProduct Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    /**
     * 获取产品列表
     * 备注：如果请求一次获取不到，则尝试2次。
     * @param productCodes
     * @return
     */
    public List<Products> doGetProductList(String ...productCodes){
    	// Products are added only for codes that yield a result. The returned list can therefore
    	// be shorter than productCodes, and a skipped code shifts the positions of the ones after
    	// it.
    	List<Products> products = new ArrayList<Products>();
    	// Two attempts per code in total: the first call plus one retry.
    	int MaxRetry = 2;
    	
    	
    	// Codes are fetched one at a time in argument order, each with its own retry counter.
    	// Calling with no codes returns an empty list without any request.
    	for(String product: productCodes){
    		int retry = 0;
    		while( retry < MaxRetry){
    			// The counter is increased before the call, so with MaxRetry 2 the loop makes at
    			// most two calls per code.
    			retry ++;
    			 Result result = doGetProduct(product);
    			 // Parses the response into Products objects at the path content.Products, built
    			 // from the bean class's simple name. Renaming that class would change the path
    			 // that is read.
    			 List<Products> tmp = result.getResponseObjectList(
		                 Products.class, "content." + Products.class.getSimpleName());
    			 // A null or empty list counts as a miss and triggers the retry. After the second
    			 // miss the code is dropped, and only doGetProduct's own log lines record the
    			 // calls.
    			 if(tmp!= null && tmp.size()>0){
    				 // Only the first parsed product of each response is kept, and break ends the
    				 // retries for this code.
    				 products.add(tmp.get(0));
    				 break;
    			 }
    		}
    	}
    	// Example: for codes A and B, where A succeeds on its first try and B misses twice,
    	// doGetProduct runs three times and the list holds only A's product.
    	return products;
    }
    
    /**
     * 获取产品列表
     * 备注：如果请求一次获取不到，则尝试2次。
     * @param productCodes
     * @return
     */
      
    
    public List<com.elbenex.app.newhjswapp.beannew.Products> doGetProductLists(String ...productCodes){
    	// Same loop as doGetProductList, but it maps into the beannew Products class. That class's
    	// simple name is also Products, so both methods read from content.Products.
    	List<com.elbenex.app.newhjswapp.beannew.Products> products = new ArrayList<com.elbenex.app.newhjswapp.beannew.Products>();
    	int MaxRetry = 2;
    	
    	// Codes are processed in argument order with the same two-attempt limit. An empty argument
    	// list returns an empty list.
    	for(String product: productCodes){
    		int retry = 0;
    		while( retry < MaxRetry){
    			retry ++;
    			 Result result = doGetProduct(product);
    			 List<com.elbenex.app.newhjswapp.beannew.Products> tmp = result.getResponseObjectList(
    					 com.elbenex.app.newhjswapp.beannew.Products.class, "content." + com.elbenex.app.newhjswapp.beannew.Products.class.getSimpleName());
    			 
    			 // A null or empty parse result means another attempt, or after two misses
    			 // skipping the code.
    			 if(tmp!= null && tmp.size()>0){
    				 products.add(tmp.get(0));
    				 break;
    			 }
    		}
    	}
    	// The list can be shorter than the input when codes were skipped.
    	return products;
    }

    
    
    //获取的滚动图片产品列表
    public Result doQueryScrollProducts(String picType) {
        // 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // 2 修改为对应的参数值
        params.put("PicType", picType);

        // 3 获取调用方式map的key值
        String serviceUri = service(QueryScrollProducts);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// picType is posted under the key PicType with a capital P, unlike the other parameter
    	// names in this class.
    	logger.info("doQueryScrollProducts Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    
    //获取滚动图片数据
    public Result doGetScrollProductImage(String productCode){
    	// 1 设置参数值
        Map<String, String> params = new HashMap<String, String>();

        // 2 修改为对应的参数值
        params.put("productCode", productCode);

        // 3 获取调用方式map的key值
        String serviceUri = service(GetScrollProductImage);

        // 4 发送请求
        Result result = Rest.getInstance().post(serviceUri, params);
        
    	// productCode is posted without a null guard, unlike doGetProductImage, which sends an
    	// empty string for null.
    	logger.info("doGetScrollProductImage Result=" + result.getResult()+";message="+result.getMessage());
        return result;
    	
    }
    
    

}
