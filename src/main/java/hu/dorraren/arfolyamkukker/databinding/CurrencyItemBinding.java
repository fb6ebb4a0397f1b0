/*
 * Exposes the card and the two text views of the R.layout.currency_item layout as final fields,
 * and offers static factories that either inflate that layout or wrap a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id, so the object returned is the concrete binding the data binding library maps to
 * that layout. The overloads without a component argument just fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for a single currency item.
 */
public abstract class CurrencyItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView currencyCard;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView symbol;

    /**
     * The subclass resolves the views and hands them in; _localFieldCount tells the base class how
     * many observable slots to reserve, and this layout's concrete class passes zero.
     */
    protected CurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView currencyCard, TextView description, TextView symbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyCard = currencyCard;
        this.description = description;
        this.symbol = symbol;
    }

    /**
     * When attachToRoot is true the new view is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CurrencyItemBinding>inflateInternal(inflater, R.layout.currency_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout parameters are applied and the view is not
     * attached anywhere.
     */
    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CurrencyItemBinding>inflateInternal(inflater, R.layout.currency_item, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from currency_item instead of inflating a new one.
     */
    public static CurrencyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurrencyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding by the layout id passed here, so the cast assumes the
        // view really came from currency_item.
        return (CurrencyItemBinding)bind(component, view, R.layout.currency_item);
    }
}
