/*
 * One entry of the redeem history. All six values are kept as strings exactly as received, and
 * nothing here parses or checks them. A caller must therefore convert price or time itself before
 * doing arithmetic or comparing, and must handle null for any key the reply left out.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalAllRedeem;

public class Response {

    private String status;
    private String giftcardPrice;
    private String giftCardName;
    private String giftcardstatus;
    private String couponcodes;
    private String datetime;

    public String getStatus() {
        return status;
    }

    public String getGiftcardPrice() {
        return giftcardPrice;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public String getGiftcardstatus() {
        return giftcardstatus;
    }

    public String getCouponcodes() {
        return couponcodes;
    }

    public String getDatetime() {
        return datetime;
    }
}
