/*
 * One second banner. HomeSecondAdapter turns the last path part of image into a drawable name.
 */
package com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Modals.ModalHomeSecond;

public class Response {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
