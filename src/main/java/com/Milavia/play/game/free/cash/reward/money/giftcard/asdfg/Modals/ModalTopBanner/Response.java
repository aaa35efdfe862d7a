package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalTopBanner;

public class Response {

    private String id;
    private String title;
    private String image;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
