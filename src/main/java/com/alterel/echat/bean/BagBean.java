/*
 * Holds two lists, call cards and gifts, each null until it is set. The nested CallCard is a plain
 * holder with accessors for an id, a display picture, an int coin value and an int duringSec
 * value, which stay 0 or null when not set.
 */
package com.alterel.echat.bean;

import com.alterel.echat.api.db.entity.Gift;

import java.util.List;

public class BagBean {

    private List<CallCard> callCards;
    private List<Gift> gifts;

    public List<CallCard> getCallCards() {
        return callCards;
    }

    public void setCallCards(List<CallCard> callCards) {
        this.callCards = callCards;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public static class CallCard {
        private int coin;
        private String displayPic;
        private int duringSec;
        private String id;

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getDisplayPic() {
            return displayPic;
        }

        public void setDisplayPic(String displayPic) {
            this.displayPic = displayPic;
        }

        public int getDuringSec() {
            return duringSec;
        }

        public void setDuringSec(int duringSec) {
            this.duringSec = duringSec;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
