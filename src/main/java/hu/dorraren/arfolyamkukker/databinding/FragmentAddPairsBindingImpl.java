/*
 * Wires fragment_add_pairs to its two variables: the labels of the two selection buttons come from
 * CurrencyListViewModel.getSelections(), and three click listeners route button presses back to
 * the AddPairsFragment. Variable setters and LiveData changes set bits in mDirtyFlags and request
 * a rebind. executeBindings takes the bits, re-reads the selections array when a relevant bit is
 * set, and installs the listeners on a full invalidation. Each OnClickListener carries a source id
 * and calls _internalCallbackOnClick, which reads mAddPairsFragment at the moment of the click.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.fragment.AddPairsFragment;
import hu.dorraren.arfolyamkukker.generated.callback.OnClickListener;
import hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel;

/**
 * Binding for the layout that adds a currency pair.
 */
public class FragmentAddPairsBindingImpl extends FragmentAddPairsBinding implements hu.dorraren.arfolyamkukker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // currselections is the only id-mapped view; the root and the three buttons take slots 0
        // to 3, and the constructor clears their lookup tags.
        sViewsWithIds.put(R.id.currselections, 4);
    }
    /**
     * Bit meanings: 0x1 means the selections LiveData changed, 0x2 the view model was replaced,
     * 0x4 the fragment was replaced, and 0x8 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentAddPairsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddPairsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the selections LiveData registered as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.addpairbutton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 3);
        // Source ids 3, 2 and 1 match the cases in _internalCallbackOnClick: 3 calls add(), 2
        // calls select(2) and 1 calls select(1).
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 installs the listeners and is part of the 0xb label mask, so a full
                // invalidation redoes everything.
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
        // Ids 2 and 1 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setCurrencyListViewModel((CurrencyListViewModel) variable);
        }
        else if (1 == variableId) {
            setAddPairsFragment((AddPairsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrencyListViewModel(@Nullable CurrencyListViewModel CurrencyListViewModel) {
        this.mCurrencyListViewModel = CurrencyListViewModel;
        synchronized(this) {
            // 0x2 is in the 0xb mask, so a new view model re-registers the selections LiveData and
            // refreshes both labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAddPairsFragment(@Nullable AddPairsFragment AddPairsFragment) {
        this.mAddPairsFragment = AddPairsFragment;
        synchronized(this) {
            // 0x4 is in neither executeBindings mask, so replacing the fragment rebinds nothing;
            // the listeners see the new value on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the selections LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrencyListViewModelSelections((androidx.lifecycle.LiveData<java.lang.String[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrencyListViewModelSelections(androidx.lifecycle.LiveData<java.lang.String[]> CurrencyListViewModelSelections, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals a new LiveData value; returning true asks the base class to
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currencyListViewModelSelections1 = null;
        androidx.lifecycle.LiveData<java.lang.String[]> currencyListViewModelSelections = null;
        java.lang.String currencyListViewModelSelections2 = null;
        hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel currencyListViewModel = mCurrencyListViewModel;
        hu.dorraren.arfolyamkukker.fragment.AddPairsFragment addPairsFragment = mAddPairsFragment;
        java.lang.String[] currencyListViewModelSelectionsGetValue = null;

        // 0xb is 0x1|0x2|0x8. For example, after setAddPairsFragment alone dirtyFlags is 0x4, and
        // 0x4 & 0xb is 0, so the selections are not re-read.
        if ((dirtyFlags & 0xbL) != 0) {

                    if (currencyListViewModel != null) {
                        // read CurrencyListViewModel.selections
                        currencyListViewModelSelections = currencyListViewModel.getSelections();
                    }
                    // Runs even with null, so slot 0 follows whichever LiveData the current view
                    // model returns.
                    updateLiveDataRegistration(0, currencyListViewModelSelections);


                    if (currencyListViewModelSelections != null) {
                        // read CurrencyListViewModel.selections.getValue()
                        currencyListViewModelSelectionsGetValue = currencyListViewModelSelections.getValue();
                    }


                    // Only entries 1 and 2 are read, and entry 0 never is; with a null array or
                    // LiveData both labels stay null.
                    if (currencyListViewModelSelectionsGetValue != null) {
                        // read selections.getValue()[1]
                        currencyListViewModelSelections1 = getFromArray(currencyListViewModelSelectionsGetValue, 1);
                        // read selections.getValue()[2]
                        currencyListViewModelSelections2 = getFromArray(currencyListViewModelSelectionsGetValue, 2);
                    }
        }
        // The listeners capture no variable values, so they only need installing on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addpairbutton.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // mboundView1, whose click calls select(1), shows entry 1; mboundView2, whose click
            // calls select(2), shows entry 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currencyListViewModelSelections1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currencyListViewModelSelections2);
        }
    }

    /**
     * sourceId is the id given to the OnClickListener that fired, and the clicked view is not
     * used. Each case copies mAddPairsFragment into a local first, so the null check and the call
     * see the same reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 3 belongs to addpairbutton.
            case 3: {
                // addPairsFragment
                hu.dorraren.arfolyamkukker.fragment.AddPairsFragment addPairsFragment = mAddPairsFragment;
                // addPairsFragment != null
                boolean addPairsFragmentJavaLangObjectNull = false;



                addPairsFragmentJavaLangObjectNull = (addPairsFragment) != (null);
                if (addPairsFragmentJavaLangObjectNull) {




                    addPairsFragment.add();
                }
                break;
            }
            case 2: {
                // addPairsFragment != null
                boolean addPairsFragmentJavaLangObjectNull = false;
                // addPairsFragment
                hu.dorraren.arfolyamkukker.fragment.AddPairsFragment addPairsFragment = mAddPairsFragment;



                addPairsFragmentJavaLangObjectNull = (addPairsFragment) != (null);
                if (addPairsFragmentJavaLangObjectNull) {


                    addPairsFragment.select(2);
                }
                break;
            }
            case 1: {
                // addPairsFragment != null
                boolean addPairsFragmentJavaLangObjectNull = false;
                // addPairsFragment
                hu.dorraren.arfolyamkukker.fragment.AddPairsFragment addPairsFragment = mAddPairsFragment;



                addPairsFragmentJavaLangObjectNull = (addPairsFragment) != (null);
                if (addPairsFragmentJavaLangObjectNull) {


                    addPairsFragment.select(1);
                }
                break;
            }
        }
    }
}
