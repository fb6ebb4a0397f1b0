/*
 * Abstract data binding for the settings layout. It holds the layout's buttons, switches, texts
 * and divider as final fields, and the SettingsFragment variable in mSettingsFragment, which only
 * a subclass can set. Every inflate and bind overload takes a component, or fills in
 * DataBindingUtil's default one. They all end in ViewDataBinding's inflate or bind path, which
 * goes through the app mapper, so the object returned is whatever getDataBinder builds for
 * fragment_settings, checked against the root tag "layout/fragment_settings_0".
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.fragment.SettingsFragment;

/**
 * Abstract binding for R.layout.fragment_settings. Its buttons and switches call the handlers of
 * the SettingsFragment set as its variable.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button addPairButton;

  @NonNull
  public final Button cleanButton;

  @NonNull
  public final TextView cleanButtonText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView downloadAllButtonText;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final SwitchCompat notificationDetailSwitch;

  @NonNull
  public final TextView notificationDetailSwitchText;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView notificationSwitchText;

  @NonNull
  public final Button removeAdsButton;

  @NonNull
  public final MaterialDivider removeAdsDivider;

  @NonNull
  public final Button removePairButton;

  /**
   * Null until setSettingsFragment is called on the concrete binding. getSettingsFragment returns
   * null before then.
   */
  @Bindable
  protected SettingsFragment mSettingsFragment;

  /**
   * The views arrive already found by the subclass. _localFieldCount is passed on to the base
   * class as the number of observed fields.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPairButton, Button cleanButton, TextView cleanButtonText, TextView copyrightText,
      TextView downloadAllButtonText, Button downloadButton, SwitchCompat notificationDetailSwitch,
      TextView notificationDetailSwitchText, SwitchCompat notificationSwitch,
      TextView notificationSwitchText, Button removeAdsButton, MaterialDivider removeAdsDivider,
      Button removePairButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPairButton = addPairButton;
    this.cleanButton = cleanButton;
    this.cleanButtonText = cleanButtonText;
    this.copyrightText = copyrightText;
    this.downloadAllButtonText = downloadAllButtonText;
    this.downloadButton = downloadButton;
    this.notificationDetailSwitch = notificationDetailSwitch;
    this.notificationDetailSwitchText = notificationDetailSwitchText;
    this.notificationSwitch = notificationSwitch;
    this.notificationSwitchText = notificationSwitchText;
    this.removeAdsButton = removeAdsButton;
    this.removeAdsDivider = removeAdsDivider;
    this.removePairButton = removePairButton;
  }

  /**
   * Implemented by the concrete binding, which stores the fragment in mSettingsFragment and
   * updates the views on the next rebind.
   */
  public abstract void setSettingsFragment(@Nullable SettingsFragment settingsFragment);

  @Nullable
  public SettingsFragment getSettingsFragment() {
    return mSettingsFragment;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false inflates a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id of fragment_settings, so the mapper's tag check covers the inflated
    // root.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The default component is used. This layout needs none of its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper builds a FragmentSettingsBinding subclass for
    // fragment_settings. A view whose tag names another layout fails in the mapper's tag check
    // first.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
