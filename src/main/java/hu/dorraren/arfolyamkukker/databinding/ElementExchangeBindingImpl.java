/*
 * Keeps the two description labels of element_exchange in step with the DetailsViewModel's
 * destinationDescription and sourceDescription LiveData. Setting the view model, a change in
 * either LiveData, or invalidateAll each set one bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and clears them under the lock, and recomputes only the
 * labels whose mask matches. LiveData observation is registered on slots 0 and 1 inside
 * executeBindings, so each pass observes whatever LiveData the current view model returns.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel;

/**
 * Binding for a currency exchange element.
 */
public class ElementExchangeBindingImpl extends ElementExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the four input widgets are mapped by id; the root and the two labels take slots 0
        // to 2 from their layout tags, and the constructor clears those three tags.
        sViewsWithIds.put(R.id.source_text, 3);
        sViewsWithIds.put(R.id.source_spinner, 4);
        sViewsWithIds.put(R.id.destination_text, 5);
        sViewsWithIds.put(R.id.destination_spinner, 6);
    }
    /**
     * Bit meanings: 0x1 means the destination LiveData changed, 0x2 the source LiveData changed,
     * 0x4 the view model was replaced, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElementExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ElementExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, one per observed LiveData, matching ids 0 and 1 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.destinationDesc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because both label masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setDetailsViewModel passes to notifyPropertyChanged; any other id
        // makes this return false.
        if (4 == variableId) {
            setDetailsViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsViewModel(@Nullable DetailsViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model refreshes both labels and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the destination
        // description, 1 for the source description.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewModelDestinationDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelSourceDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsViewModelDestinationDescription(androidx.lifecycle.LiveData<java.lang.String> DetailsViewModelDestinationDescription, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value itself changed; returning true tells the base
            // class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailsViewModelSourceDescription(androidx.lifecycle.LiveData<java.lang.String> DetailsViewModelSourceDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsViewModelDestinationDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> detailsViewModelDestinationDescription = null;
        java.lang.String detailsViewModelSourceDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> detailsViewModelSourceDescription = null;
        hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel detailsViewModel = mDetailsViewModel;

        // 0xf is the union of all four bits; the inner masks then choose which label to recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, if only the source LiveData fired, dirtyFlags is
            // 0x2: 0x2 & 0xd is 0, so this block is skipped, while 0x2 & 0xe is 2, so the source
            // block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.destinationDescription
                        detailsViewModelDestinationDescription = detailsViewModel.getDestinationDescription();
                    }
                    // Runs even when the view model or its LiveData is null, so slot 0 always
                    // follows the current view model.
                    updateLiveDataRegistration(0, detailsViewModelDestinationDescription);


                    if (detailsViewModelDestinationDescription != null) {
                        // read DetailsViewModel.destinationDescription.getValue()
                        detailsViewModelDestinationDescriptionGetValue = detailsViewModelDestinationDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (detailsViewModel != null) {
                        // read DetailsViewModel.sourceDescription
                        detailsViewModelSourceDescription = detailsViewModel.getSourceDescription();
                    }
                    // Same pattern as slot 0, on slot 1, for the source description.
                    updateLiveDataRegistration(1, detailsViewModelSourceDescription);


                    if (detailsViewModelSourceDescription != null) {
                        // read DetailsViewModel.sourceDescription.getValue()
                        detailsViewModelSourceDescriptionGetValue = detailsViewModelSourceDescription.getValue();
                    }
            }
        }
        // Re-tests the same mask as above so the text is set only when the value was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or a null LiveData value leaves the text argument null, and it is
            // passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationDesc, detailsViewModelDestinationDescriptionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceDesc, detailsViewModelSourceDescriptionGetValue);
        }
    }
}
