/*
 * Concrete binding for the sub-more-data item layout, which declares no variables, so the dirty
 * flag only records whether the first pass has run. The constructor resolves the four views once.
 * executeBindings clears the flag and changes no view.
 */
package com.mirorex.maxvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

public class LayoutItemSubMoreDataBindingImpl extends LayoutItemSubMoreDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPremium1Month, 1);
        sViewsWithIds.put(R.id.tvDetail, 2);
        // Views that have ids but no binding expression take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.price, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutItemSubMoreDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutItemSubMoreDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent constructor's parameter order: 1 is the image, 3 is
        // price, 0 is the root and 2 is the detail text.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Only the root's tag is cleared here; the other three views were found by id.
        this.rlPremium.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Answers true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
