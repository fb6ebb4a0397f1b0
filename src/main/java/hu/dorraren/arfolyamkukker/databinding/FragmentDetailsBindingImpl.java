/*
 * Connects the fragment_details views to a DetailsViewModel and a DetailsFragment through a bit
 * set of dirty flags. Setters and LiveData change notifications set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears the bits under the lock and refreshes only
 * the views whose bits were set. The two description texts follow the view model's LiveData
 * values, and the swap button forwards clicks to DetailsFragment.onSwap through an OnClickListener
 * with source id 1.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click callback object can route clicks back here by
 * numeric source id.
 */
public class FragmentDetailsBindingImpl extends FragmentDetailsBinding implements hu.dorraren.arfolyamkukker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no expression to their slot in the bindings array. Slots
        // 0 to 3 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 4);
        sViewsWithIds.put(R.id.source_text, 5);
        sViewsWithIds.put(R.id.source_spinner, 6);
        sViewsWithIds.put(R.id.destination_text, 7);
        sViewsWithIds.put(R.id.destination_spinner, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.graph_recycler, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;

    public FragmentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10, where 10 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, the destination and source description LiveData, which
        // executeBindings registers as slots 0 and 1. Each view is cast from its slot in the
        // bindings array.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            );
        this.destinationDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceDesc.setTag(null);
        this.swapButton.setTag(null);
        // Stores this binding on the root view so a later bind(view) on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // The first pass attaches mCallback11, which is why the listener is created before this
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Both text masks, 0x15 and 0x16,
                // include 0x10, so one pass refreshes both descriptions and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; bits are cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 3 are the ids of detailsViewModel and detailsFragment, the same ids the setters
        // pass to notifyPropertyChanged. Any other id returns false, so the caller knows it was
        // not taken.
        if (4 == variableId) {
            setDetailsViewModel((hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel) variable);
        }
        else if (3 == variableId) {
            setDetailsFragment((hu.dorraren.arfolyamkukker.fragment.DetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsViewModel(@Nullable hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0x15 and 0x16, so a new view model makes the next pass re-read
            // both LiveData and re-register observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDetailsFragment(@Nullable hu.dorraren.arfolyamkukker.fragment.DetailsFragment DetailsFragment) {
        this.mDetailsFragment = DetailsFragment;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings. The click callback reads
            // mDetailsFragment at click time, so no view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the registration slots used in executeBindings. Returning true
        // asks for another binding pass.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewModelDestinationDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelSourceDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsViewModelDestinationDescription(androidx.lifecycle.LiveData<java.lang.String> DetailsViewModelDestinationDescription, int fieldId) {
        // fieldId 0 marks a change of the whole value. Bit 0x1 reruns only the destination branch,
        // mask 0x15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModelSourceDescription(androidx.lifecycle.LiveData<java.lang.String> DetailsViewModelSourceDescription, int fieldId) {
        // Bit 0x2 reruns only the source branch, mask 0x16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsViewModelSourceDescriptionGetValue = null;
        hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel detailsViewModel = mDetailsViewModel;
        hu.dorraren.arfolyamkukker.fragment.DetailsFragment detailsFragment = mDetailsFragment;
        androidx.lifecycle.LiveData<java.lang.String> detailsViewModelDestinationDescription = null;
        java.lang.String detailsViewModelDestinationDescriptionLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> detailsViewModelSourceDescription = null;

        // 0x17 covers both description flags, the view model flag and the full-refresh flag 0x10.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null view model the LiveData stays null, so the registration below
                    // drops the earlier observer and the text is set from a null value.
                    if (detailsViewModel != null) {
                        // read DetailsViewModel.destinationDescription
                        detailsViewModelDestinationDescription = detailsViewModel.getDestinationDescription();
                    }
                    // Observes the LiveData in slot 0 and replaces any earlier one, so its changes
                    // come back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, detailsViewModelDestinationDescription);


                    if (detailsViewModelDestinationDescription != null) {
                        // read DetailsViewModel.destinationDescription.getValue()
                        detailsViewModelDestinationDescriptionLiveDataGetValue = detailsViewModelDestinationDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.sourceDescription
                        detailsViewModelSourceDescription = detailsViewModel.getSourceDescription();
                    }
                    // Same as slot 0, but for the source description, with changes arriving as
                    // localFieldId 1.
                    updateLiveDataRegistration(1, detailsViewModelSourceDescription);


                    if (detailsViewModelSourceDescription != null) {
                        // read DetailsViewModel.sourceDescription.getValue()
                        detailsViewModelSourceDescriptionGetValue = detailsViewModelSourceDescription.getValue();
                    }
            }
        }
        // Example: a new destination value sets only 0x1. Since 0x1 & 0x15 is nonzero and 0x1 &
        // 0x16 is zero, only destinationDesc is rewritten.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationDesc, detailsViewModelDestinationDescriptionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceDesc, detailsViewModelSourceDescriptionGetValue);
        }
        // Only a full refresh attaches the listener, because mCallback11 never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.swapButton.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // detailsFragment
        hu.dorraren.arfolyamkukker.fragment.DetailsFragment detailsFragment = mDetailsFragment;
        // detailsFragment != null
        boolean detailsFragmentJavaLangObjectNull = false;



        // sourceId is not checked, because the swap button's listener, id 1, is the only click
        // source here. The fragment is read at click time, so a click before setDetailsFragment
        // does nothing.
        detailsFragmentJavaLangObjectNull = (detailsFragment) != (null);
        if (detailsFragmentJavaLangObjectNull) {


            detailsFragment.onSwap();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsViewModel.destinationDescription
        flag 1 (0x2L): detailsViewModel.sourceDescription
        flag 2 (0x4L): detailsViewModel
        flag 3 (0x8L): detailsFragment
        flag 4 (0x10L): null
    flag mapping end*/
}
