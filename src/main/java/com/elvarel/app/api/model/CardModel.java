package com.elvarel.app.api.model;

import java.io.Serializable;

/**
 * A VIP card on sale; the amount is shown as the server sends it.
 */
public class CardModel implements Serializable {

    private String id;
    private String title;
    private String desContent;
    /**
     * Kept as a String so the amount shows exactly as sent, with no number formatting or rounding.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesContent() {
        return desContent;
    }

    public String getAmount() {
        return amount;
    }
}
