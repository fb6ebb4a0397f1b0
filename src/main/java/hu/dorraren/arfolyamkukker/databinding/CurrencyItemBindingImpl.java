/*
 * Resolves the views of currency_item once, at construction, and keeps a single dirty bit because
 * this layout binds no variables or observable fields. mapBindings fills a three-slot array: the
 * two id-bearing text views go to the slots listed in sViewsWithIds and the card goes to slot 0.
 * The constructor then casts those slots into the base class fields. executeBindings only clears
 * the dirty bit, so a rebind leaves the views as they are.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for a single currency item.
 */
public class CurrencyItemBindingImpl extends CurrencyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices the private constructor reads: symbol from
        // slot 1 and description from slot 2.
        sViewsWithIds.put(R.id.symbol, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CurrencyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CurrencyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.currencyCard.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this layout uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
