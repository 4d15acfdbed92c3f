/*
 * Adds product search and filter fields to the paged condition; categoryID defaults to -1 and the
 * other ints to 0.
 */
package com.dravania.www.http.condition;

public class SPProductCondition extends SPCondition {
    public int categoryID = -1;//商品分类ID
    public int brandID;//品牌Id
    public String keyword;//搜索关键字字符
    public String type;//商品的特殊类型
    public int goodsID;//商品ID
    public int storeID;//商铺ID
    public String href;//URL链接
    public String orderby;//排序字段
    public String orderdesc;//排序方式

    public String goodsName;//商品名称
}
