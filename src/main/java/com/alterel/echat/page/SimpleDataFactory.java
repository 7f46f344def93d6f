/*
 * Base paging factory: subclasses supply newDataSource, and create keeps the newest source so
 * getDataSource returns it, or null before any create.
 */
package com.alterel.echat.page;

import androidx.paging.DataSource;

public abstract class SimpleDataFactory<K, V> extends DataSource.Factory<K, V> {

    DataSource<K, V> dataSource;

    @Override
    public final DataSource<K, V> create() {
        dataSource = newDataSource();
        return dataSource;
    }

    public abstract DataSource<K, V> newDataSource();


    public DataSource<K, V> getDataSource() {
        return dataSource;
    }
}
