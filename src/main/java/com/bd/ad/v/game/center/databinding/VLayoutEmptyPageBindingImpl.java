/*
 * Binds an optional content string into the message text of an empty-page layout. When the string
 * is null, a string resource is shown instead. setContent, or setVariable with id 8, stores the
 * string, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock, then picks the text and writes it when either bit is
 * set.
 */
package com.bd.ad.v.game.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class VLayoutEmptyPageBindingImpl extends VLayoutEmptyPageBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;



    /**
     * Starts at -1, so bindings are pending from construction until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // The icon and the reload text are found by id in slots 2 and 3. The layout root is in
        // slot 0 and the content text is in slot 1.
        viewIndexMap.put(R.id.iv_empty_icon, 2);
        viewIndexMap.put(R.id.tv_reload, 3);
    }

    public VLayoutEmptyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexMap));
    }
    private VLayoutEmptyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root layout and the content text view have their tags cleared before the first
        // binding.
        this.emptyPageLayout.setTag(null);
        this.emptyContentView.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if setContent is never called, so the fallback text
        // appears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7608).isSupported) {
            return;
        }

        synchronized(this) {
                // Bit 0x2 alone triggers the full write, because executeBindings tests 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7607);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        boolean variableSet = true;
        // Only id 8 is handled. A non-String value makes the cast throw ClassCastException, and
        // other ids return false.
        if (8 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(java.lang.String Content) {
        if (PatchProxy.proxy(new Object[]{Content}, this, patchRedirect, false, 7606).isSupported) {
            return;
        }

        // Stores the text, sets bit 0x1, notifies listeners of property 8 and schedules
        // executeBindings.
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7609).isSupported) {
            return;
        }

        // Snapshot-and-clear under the lock, so a concurrent setContent is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String content = this.mContent;
        boolean contentNull = false;
        java.lang.String contentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read content == null
                contentNull = (content) == (null);
            // Bits 0x8 and 0x4 record in the local copy which branch the null check took.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a null content shows the v_empty_content string from the view's resources. Any
        // non-null value, even an empty string, is shown as given.
        if ((dirtyFlags & 0x3L) != 0) {
                // read content == null ? emptyContentView.getResources().getString(R.string.v_empty_content) : content
                contentText = ((contentNull) ? (this.emptyContentView.getResources().getString(R.string.v_empty_content)) : (content));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyContentView, contentText);
        }
    }
}
