/*
 * Stores product records looked up by sku, either singly, as a whole list, or for a chosen set of
 * skus. setProductInfo replaces the stored products with a new list by clearing them first and
 * then saving the list, in that order.
 */
package com.alterel.echat.api.db.dao;

import com.alterel.echat.api.db.entity.Product;

import java.util.List;

/**
 * 商品信息
 */
public abstract class ProductDao {

    public abstract Product getProduct(String sku);


    public abstract List<String> getSkuList();

    public abstract List<String> getSkuWithout(List<String> sku, int n);

    public abstract List<Product> getProducts();

    public abstract List<Product> getProducts(List<String> skus);

    public abstract void delete(Product product);

    public abstract void addProduct(Product product);

    abstract void save(List<Product> products);

    abstract void deleteAll();

    public void setProductInfo(List<Product> products) {
        deleteAll();
        save(products);
    }
}
