/*
 * Holds the two spinners, two edit texts and two description labels of the element_exchange
 * layout, plus the DetailsViewModel the layout reads from. The view fields are fixed at
 * construction. The subclass's setter stores the view model in mDetailsViewModel and schedules a
 * rebind, while the getter here only returns the stored reference. All the static inflate and bind
 * factories route through ViewDataBinding with R.layout.element_exchange, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel;

/**
 * Binding for a currency exchange element.
 */
public abstract class ElementExchangeBinding extends ViewDataBinding {
    @NonNull
    public final TextView destinationDesc;
    @NonNull
    public final Spinner destinationSpinner;
    @NonNull
    public final EditText destinationText;
    @NonNull
    public final TextView sourceDesc;
    @NonNull
    public final Spinner sourceSpinner;
    @NonNull
    public final EditText sourceText;
    /**
     * Null until setDetailsViewModel is called; the label texts are bound from this view model's
     * description LiveData.
     */
    @Bindable
    protected DetailsViewModel mDetailsViewModel;

    /**
     * Parameter order differs from the slot order: the subclass resolves each view by slot and
     * passes them destination first, then source.
     */
    protected ElementExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView destinationDesc, Spinner destinationSpinner, EditText destinationText,
            TextView sourceDesc, Spinner sourceSpinner, EditText sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.destinationDesc = destinationDesc;
        this.destinationSpinner = destinationSpinner;
        this.destinationText = destinationText;
        this.sourceDesc = sourceDesc;
        this.sourceSpinner = sourceSpinner;
        this.sourceText = sourceText;
    }

    /**
     * Implementations must store the argument and request a rebind so the description labels
     * refresh.
     */
    public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);

    @Nullable
    public DetailsViewModel getDetailsViewModel() {
        return mDetailsViewModel;
    }

    /**
     * Attaches the inflated view to root only when attachToRoot is true; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static ElementExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ElementExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ElementExchangeBinding>inflateInternal(inflater, R.layout.element_exchange, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the caller to add the view.
     */
    @NonNull
    public static ElementExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ElementExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ElementExchangeBinding>inflateInternal(inflater, R.layout.element_exchange, null, false, component);
    }

    /**
     * Use this when the view was already inflated from element_exchange; the cast in the overload
     * below assumes that layout.
     */
    public static ElementExchangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElementExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ElementExchangeBinding)bind(component, view, R.layout.element_exchange);
    }
}
