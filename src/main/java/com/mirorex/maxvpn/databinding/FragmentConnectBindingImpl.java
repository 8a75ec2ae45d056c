/*
 * Concrete binding for the connect screen: it finds each view of the fragment_connect tree once
 * and hands it to the matching FragmentConnectBinding field. The public constructor has
 * mapBindings walk the tree into a 30-slot array, guided by the static id-to-slot table. The
 * private constructor then casts each slot into its field. The layout has no variables and no
 * observed fields, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a single flag.
 */
package com.mirorex.maxvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

/**
 * The slot numbers in the static table and the casts in the private constructor must stay in step
 * with each other.
 */
public class FragmentConnectBindingImpl extends FragmentConnectBinding {

    /**
     * Stays null because no include is registered here for separate inflation; the menu include is
     * reached through its id slot instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 29 come from ids. Slots 0 and 1 (the DrawerLayout root and the
        // NavigationView) are missing from this table and are filled by mapBindings from the
        // views' tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        // For example, the slidingMenu view lands in bindings[2], and the constructor turns that
        // view into a LayoutMenuBinding.
        sViewsWithIds.put(R.id.slidingMenu, 2);
        sViewsWithIds.put(R.id.rlToolbar, 3);
        sViewsWithIds.put(R.id.ivMenu, 4);
        sViewsWithIds.put(R.id.btGoPremium, 5);
        sViewsWithIds.put(R.id.ivGoPremium, 6);
        sViewsWithIds.put(R.id.titleBecomePremium, 7);
        sViewsWithIds.put(R.id.llLocation, 8);
        sViewsWithIds.put(R.id.tvLocationTitle, 9);
        sViewsWithIds.put(R.id.tvLocationContent, 10);
        sViewsWithIds.put(R.id.tvStatus, 11);
        sViewsWithIds.put(R.id.cvStatus, 12);
        sViewsWithIds.put(R.id.holderDataUsage, 13);
        sViewsWithIds.put(R.id.ivUpload, 14);
        sViewsWithIds.put(R.id.ivDownload, 15);
        sViewsWithIds.put(R.id.tvUploadValue, 16);
        sViewsWithIds.put(R.id.tvDownloadValue, 17);
        sViewsWithIds.put(R.id.ivMap, 18);
        sViewsWithIds.put(R.id.llLoading, 19);
        sViewsWithIds.put(R.id.rippleView, 20);
        sViewsWithIds.put(R.id.btConnect, 21);
        sViewsWithIds.put(R.id.cvCountrySelection, 22);
        sViewsWithIds.put(R.id.cardView, 23);
        sViewsWithIds.put(R.id.ivFlag, 24);
        sViewsWithIds.put(R.id.tvCountryName, 25);
        sViewsWithIds.put(R.id.llRemaining, 26);
        sViewsWithIds.put(R.id.tvRemaining, 27);
        sViewsWithIds.put(R.id.llGetMoreData, 28);
        // The highest slot is 29, which is why mapBindings is asked for 30 slots.
        sViewsWithIds.put(R.id.viewBanner, 29);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings must fill the array inside the this(...) call, because the private constructor
     * needs it as an argument before anything else can run.
     */
    public FragmentConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, matching onFieldChange, which observes nothing. Each
        // cast must name the real type of the view in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (com.skyfishjy.library.RippleBackground) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , bindings[2] != null ? LayoutMenuBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.mirorex.maxvpn.presentation.custom.AdsViewBanner) bindings[29]
            );
        // Clears the tags on the two views that mapBindings found by tag; setRootTag then stores
        // this binding on the root view.
        this.drawerLayout.setTag(null);
        this.navView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1, the only flag this class uses;
                // the lock keeps readers and writers on other threads from interleaving.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, since no expressions are bound;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
