/*
 * A bean for a purchasable pack with accessors for every field. It holds two store product ids, a
 * picture, type, display scene, promote and newbie strings, an int coin value, an int discount
 * rate, two float prices and an optional nested BagInfo. Nothing here checks or derives one field
 * from another, so for example discountRate is not computed from the two prices. Numeric fields
 * stay 0 and object fields null until they are set.
 */
package com.alterel.echat.bean;

public class StartPackBean {
    /**
     * One product id per store, both kept side by side in the same object.
     */
    private String appstoreProductId;
    private String googleProductId;
    private String pic;
    private String type;
    private int coin;
    /**
     * An int, so a rate arrives already rounded and no fraction survives here.
     */
    private int discountRate;
    private String displayScene;
    private String promote;
    private String newbie;
    /**
     * Both prices are floats, so decimal amounts may not be held exactly.
     */
    private float originalPrice;
    private float promotePrice;
    /**
     * Null unless set, so callers reading getBag must allow for a pack without bag contents.
     */
    private BagInfo bag;

    public String getAppstoreProductId() {
        return appstoreProductId;
    }

    public void setAppstoreProductId(String appstoreProductId) {
        this.appstoreProductId = appstoreProductId;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public String getDisplayScene() {
        return displayScene;
    }

    public void setDisplayScene(String displayScene) {
        this.displayScene = displayScene;
    }

    public String getPromote() {
        return promote;
    }

    public void setPromote(String promote) {
        this.promote = promote;
    }

    public String getNewbie() {
        return newbie;
    }

    public void setNewbie(String newbie) {
        this.newbie = newbie;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(float promotePrice) {
        this.promotePrice = promotePrice;
    }

    public BagInfo getBag() {
        return bag;
    }

    public void setBag(BagInfo bag) {
        this.bag = bag;
    }

    /**
     * Describes the bag contents of a pack: a display picture, count, preview and resource URLs,
     * an int gift coin value, a remark and an int giftId. Like the outer class it only stores
     * values, with no checks on count or coin.
     */
    public static class BagInfo {
        private String displayPic;
        private int count;
        private String previewUrl;
        private String resourceUrl;
        private int giftCoin;
        private String remark;
        /**
         * An int, matching the int giftId read from system messages in MsgContentSystem.
         */
        private int giftId;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public int getGiftCoin() {
            return giftCoin;
        }

        public void setGiftCoin(int giftCoin) {
            this.giftCoin = giftCoin;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDisplayPic() {
            return displayPic;
        }

        public void setDisplayPic(String displayPic) {
            this.displayPic = displayPic;
        }
    }
}
