/*
 * Wires the buttons and switches of the settings layout to a SettingsFragment. Five click
 * listeners and two checked-change listeners are created once, each with a numeric id, and
 * attached in executeBindings when the full-refresh flag 0x2 is set. Each event comes back into
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged, which switch on that id and call
 * a fragment method. The fragment is read when the event happens, so replacing it with
 * setSettingsFragment needs no view update, and no observable fields are tracked.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.generated.callback.OnCheckedChangeListener;
import hu.dorraren.arfolyamkukker.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces, so all seven callbacks share one dispatch method for each
 * event type.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements hu.dorraren.arfolyamkukker.generated.callback.OnClickListener.Listener, hu.dorraren.arfolyamkukker.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here only get typed fields; they have no listeners or expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_ads_divider, 8);
        sViewsWithIds.put(R.id.notification_switch_text, 9);
        sViewsWithIds.put(R.id.notification_detail_switch_text, 10);
        sViewsWithIds.put(R.id.clean_button_text, 11);
        sViewsWithIds.put(R.id.download_all_button_text, 12);
        sViewsWithIds.put(R.id.copyright_text, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final CompoundButton.OnCheckedChangeListener mCallback4;
    private final CompoundButton.OnCheckedChangeListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13, where 13 is the highest slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[8]
            , (android.widget.Button) bindings[3]
            );
        // These tags only served to find the views that get listeners, so they are cleared once
        // the views are mapped.
        this.addPairButton.setTag(null);
        this.cleanButton.setTag(null);
        this.downloadButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationDetailSwitch.setTag(null);
        this.notificationSwitch.setTag(null);
        this.removeAdsButton.setTag(null);
        this.removePairButton.setTag(null);
        // Stores this binding on the root so a later bind(view) call finds it.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnCheckedChangeListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnCheckedChangeListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called last, so every listener exists before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from the setter, counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the settingsFragment variable id, the same id notifyPropertyChanged uses below.
        // Other ids return false.
        if (5 == variableId) {
            setSettingsFragment((hu.dorraren.arfolyamkukker.fragment.SettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsFragment(@Nullable hu.dorraren.arfolyamkukker.fragment.SettingsFragment SettingsFragment) {
        this.mSettingsFragment = SettingsFragment;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this pass changes no view. Callbacks pick up
            // the new fragment on the next event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change can ever need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so bits set meanwhile wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.dorraren.arfolyamkukker.fragment.SettingsFragment settingsFragment = mSettingsFragment;
        if ((dirtyFlags & 0x2L) != 0) {

            this.addPairButton.setOnClickListener(mCallback2);
            this.cleanButton.setOnClickListener(mCallback6);
            this.downloadButton.setOnClickListener(mCallback7);
            // The InverseBindingListener is null, so the switch state is not written back to any
            // variable; only the checked-change callback fires.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationDetailSwitch, mCallback5, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, mCallback4, (androidx.databinding.InverseBindingListener)null);
            this.removeAdsButton.setOnClickListener(mCallback1);
            this.removePairButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settingsFragment
        hu.dorraren.arfolyamkukker.fragment.SettingsFragment settingsFragment = mSettingsFragment;
        // settingsFragment != null
        boolean settingsFragmentJavaLangObjectNull = false;



        // Ids 4 and 5 belong to the checked-change callbacks and never arrive here. Any unlisted
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                // With a null fragment the click is ignored instead of throwing.
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onRemoveAds();
                }
                break;
            }
            case 2: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onAddPairs();
                }
                break;
            }
            case 3: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onRemovePair();
                }
                break;
            }
            case 6: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onCleanup();
                }
                break;
            }
            case 7: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onRemovePair();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // settingsFragment
        hu.dorraren.arfolyamkukker.fragment.SettingsFragment settingsFragment = mSettingsFragment;
        // settingsFragment != null
        boolean settingsFragmentJavaLangObjectNull = false;



        // The new checked state in callbackArg_1 is not passed on; the fragment method takes no
        // argument.
        switch(sourceId) {
            case 4: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                // A null fragment makes the toggle a no-op, although the switch itself still
                // changes state.
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onSwitchNotification();
                }
                break;
            }
            case 5: {
                // settingsFragment != null
                settingsFragmentJavaLangObjectNull = (settingsFragment) != (null);
                if (settingsFragmentJavaLangObjectNull) {


                    settingsFragment.onSwitchNotification();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
