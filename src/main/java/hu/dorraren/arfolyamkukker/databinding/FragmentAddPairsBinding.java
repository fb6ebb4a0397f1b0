/*
 * Exposes the add button and the selection container of fragment_add_pairs, and holds the two
 * variables the layout reads: an AddPairsFragment for click handling and a CurrencyListViewModel
 * for button labels. The setters are abstract so the concrete binding can mark its dirty bits and
 * rebind; the getters only return the stored references. All static factories resolve to
 * R.layout.fragment_add_pairs through ViewDataBinding, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.fragment.AddPairsFragment;
import hu.dorraren.arfolyamkukker.vievmodel.CurrencyListViewModel;

/**
 * Binding for the layout that adds a currency pair.
 */
public abstract class FragmentAddPairsBinding extends ViewDataBinding {
    @NonNull
    public final Button addpairbutton;
    @NonNull
    public final LinearLayout currselections;
    /**
     * The concrete binding reads this at click time, so while it is null the clicks do nothing.
     */
    @Bindable
    protected AddPairsFragment mAddPairsFragment;
    /**
     * Supplies the selections LiveData whose entries label the two selection buttons.
     */
    @Bindable
    protected CurrencyListViewModel mCurrencyListViewModel;

    /**
     * The two selection buttons are not passed here; the subclass keeps them as private fields.
     */
    protected FragmentAddPairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button addpairbutton, LinearLayout currselections) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addpairbutton = addpairbutton;
        this.currselections = currselections;
    }

    /**
     * Implementations must store the fragment, because the click listeners read the stored value
     * on each click.
     */
    public abstract void setAddPairsFragment(@Nullable AddPairsFragment addPairsFragment);

    @Nullable
    public AddPairsFragment getAddPairsFragment() {
        return mAddPairsFragment;
    }

    /**
     * Implementations must store the view model and rebind so the button labels follow its
     * selections.
     */
    public abstract void setCurrencyListViewModel(@Nullable CurrencyListViewModel currencyListViewModel);

    @Nullable
    public CurrencyListViewModel getCurrencyListViewModel() {
        return mCurrencyListViewModel;
    }

    /**
     * Attaches the view to root only when attachToRoot is true; otherwise root only shapes the
     * layout parameters.
     */
    @NonNull
    public static FragmentAddPairsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddPairsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddPairsBinding>inflateInternal(inflater, R.layout.fragment_add_pairs, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the caller to add the view.
     */
    @NonNull
    public static FragmentAddPairsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAddPairsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAddPairsBinding>inflateInternal(inflater, R.layout.fragment_add_pairs, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_add_pairs; the cast in the overload below
     * assumes that layout.
     */
    public static FragmentAddPairsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddPairsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddPairsBinding)bind(component, view, R.layout.fragment_add_pairs);
    }
}
