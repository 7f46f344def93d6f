/*
 * Creates a fresh StarDataSource with the fixed type on every create, such as after invalidation,
 * and remembers it so getDataSource returns the current one, or null before the first.
 */
package com.alterel.echat.page;

import androidx.paging.DataSource;

import com.alterel.echat.api.db.entity.User;

public class StarsDataFactory extends DataSource.Factory<Integer, User> {

    private String type;
    private DataSource<Integer, User> dataSource;

    public StarsDataFactory(String type) {
        this.type = type;
    }

    @Override
    public DataSource<Integer, User> create() {
        dataSource = new StarDataSource(type);
        return dataSource;
    }


    public DataSource<Integer, User> getDataSource() {
        return dataSource;
    }
}
