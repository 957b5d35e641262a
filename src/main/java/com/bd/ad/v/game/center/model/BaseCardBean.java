package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What every home card has: its id, header title, type and slot in the page.
 */
public abstract class BaseCardBean implements IGsonBean, Serializable {
    public long id;
    public String header_title;
    /** Card type id, set by each card's parser. */
    public transient int cardType;
    @SerializedName("slot_serial")
    private int slotSerial;
    /** The header button: its text, where it leads, whether it refreshes the card instead. */
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("destination_url")
    private String destinationUrl;
    @SerializedName("is_refresh")
    private boolean refresh;
    @SerializedName("allow_router")
    private boolean allowRouter;

    public long getId() {
        return id;
    }

    public String getHeader_title() {
        return header_title;
    }

    public int getCardType() {
        return cardType;
    }

    public int getSlotSerial() {
        return slotSerial;
    }

    public void setSlotSerial(int slotSerial) {
        this.slotSerial = slotSerial;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isAllowRouter() {
        return allowRouter;
    }
}
