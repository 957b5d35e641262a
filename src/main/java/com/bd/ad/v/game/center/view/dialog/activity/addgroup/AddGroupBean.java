package com.bd.ad.v.game.center.view.dialog.activity.addgroup;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * Beans of the add-group dialog.
 */
public class AddGroupBean {

    /** One group: its number and the route that opens it. */
    public static class Content implements IGsonBean {
        public String number;
        public String router;
    }
}
