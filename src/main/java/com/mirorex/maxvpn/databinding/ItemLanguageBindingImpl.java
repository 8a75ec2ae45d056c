/*
 * Binds one language row to a Language: its title goes into the TextView, and its selected flag
 * shows or hides the ImageView. setLanguage stores the value, marks dirty bit 0x1 and schedules a
 * pass, while invalidateAll marks bit 0x2 for a full pass. executeBindings copies and clears the
 * bits under the lock, derives the text and the visibility, and writes both views whenever either
 * bit is set. With no id-only views, the three mapped slots are the root, the TextView and the
 * ImageView.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirorex.maxvpn.BR;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is referenced by id alone, so mapBindings needs no id table here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the RelativeLayout root, 1 is the title TextView and 2 is
        // the selection ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        // Clearing each tag releases it once mapBindings has located the view.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first full pass fills the views even before setLanguage is called. With no language,
        // the title is null and the image is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, which executeBindings treats like a language change
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.language == variableId) {
            setLanguage((com.mirorex.maxvpn.data.entity.Language) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable com.mirorex.maxvpn.data.entity.Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // Bit 0x1 marks the language as changed, and hasPendingBindings reports true until the
            // next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Language is not observed field by field, so a change to its title or selected flag
        // shows only after setLanguage or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setLanguage arriving mid-pass sets new
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String languageTitle = null;
            boolean languageSelected = false;
            com.mirorex.maxvpn.data.entity.Language language = mLanguage;
            int languageSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null language leaves the title null and selected false.
                if (language != null) {
                    // read language.title
                    languageTitle = language.getTitle();
                    // read language.selected
                    languageSelected = language.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(languageSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read language.selected ? View.VISIBLE : View.GONE
                languageSelectedViewVISIBLEViewGONE = ((languageSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, languageTitle);
            this.mboundView2.setVisibility(languageSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
        flag 2 (0x4L): language.selected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): language.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
