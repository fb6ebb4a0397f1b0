/*
 * Gives typed access to the RecyclerView of the fragment_currency_selection_list layout, and
 * creates that binding either by inflating the layout or by wrapping an existing view. Every
 * factory passes R.layout.fragment_currency_selection_list to ViewDataBinding.inflateInternal or
 * bind, so the result is whichever concrete binding the library registers for that layout. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(). It declares
 * no bindable variables, so the list view is the only thing exposed.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.dorraren.arfolyamkukker.R;

/**
 * Holds no variables or getters; its only state is the list view reference, set once in the
 * constructor.
 */
public abstract class FragmentCurrencySelectionListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView currencyListView;

    /**
     * _localFieldCount is forwarded to the base class as the number of observable slots to
     * reserve.
     */
    protected FragmentCurrencySelectionListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView currencyListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyListView = currencyListView;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it.
     */
    @NonNull
    public static FragmentCurrencySelectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurrencySelectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrencySelectionListBinding>inflateInternal(inflater, R.layout.fragment_currency_selection_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout parameters are applied.
     */
    @NonNull
    public static FragmentCurrencySelectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCurrencySelectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrencySelectionListBinding>inflateInternal(inflater, R.layout.fragment_currency_selection_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentCurrencySelectionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrencySelectionListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind looks up the binding by this layout id, so the cast assumes the view was
        // inflated from fragment_currency_selection_list.
        return (FragmentCurrencySelectionListBinding)bind(component, view, R.layout.fragment_currency_selection_list);
    }
}
