/*
 * Reads the stored subscription products (all SKUs, all rows, or one SKU) and replaces the whole
 * set by clearing the table before inserting the new list.
 */
package com.alterel.echat.api.db.dao;

import com.alterel.echat.api.db.entity.SubProduct;

import java.util.List;

/**
 * VIP subscriptions.
 */
public abstract class SubProductDao {

    public abstract List<String> getSkuList();

    public abstract List<SubProduct> getProducts();

    public abstract SubProduct getProduct(String sku);

    abstract void save(List<SubProduct> products);

    abstract void deleteAll();

    public void setProductInfo(List<SubProduct> products) {
        deleteAll();
        save(products);
    }
}
