package com.alterel.echat.api.db.dao;

import com.alterel.echat.api.db.entity.Gift;

import java.util.List;

/**
 * Gifts from the server's gift list, looked up by id.
 */
public abstract class GiftDao {

    /**
     * Gifts already stored with the same id are replaced.
     */
    public abstract void saveGiftList(List<Gift> gifts);

    /**
     * Callers must handle a null result for an id the stored gift list does not hold.
     */
    public abstract Gift getGift(int id);

    /**
     * All gifts, in id order, for the gift panel.
     */
    public abstract List<Gift> getGiftList();
}
