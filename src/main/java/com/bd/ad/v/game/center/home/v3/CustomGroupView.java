package com.bd.ad.v.game.center.home.v3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A constraint group whose member views are given by id names ("ivArrowBg,ivArrow"), as the code
 * inflaters pass them. The names are resolved to ids when the parent lays out.
 */
public class CustomGroupView extends Group {

    private String referencedIdNames;

    public CustomGroupView(Context context) {
        super(context);
    }

    public CustomGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Comma-separated id names of the views this group shows and hides together. */
    public void setReferencedIdNames(String names) {
        referencedIdNames = names;
        requestLayout();
    }

    public String getReferencedIdNames() {
        return referencedIdNames;
    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        if (referencedIdNames != null) {
            String[] names = referencedIdNames.split(",");
            int[] ids = new int[names.length];
            int count = 0;
            for (String name : names) {
                int id = getContext().getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
                if (id != 0) {
                    ids[count++] = id;
                }
            }
            int[] resolved = new int[count];
            System.arraycopy(ids, 0, resolved, 0, count);
            referencedIdNames = null;
            setReferencedIds(resolved);
        }
        super.updatePreLayout(container);
    }
}
