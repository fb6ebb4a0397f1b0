/*
 * Gives typed access to the single RecyclerView, removeListView, of the fragment_remove_pair
 * layout, which has no bindable variables. The inflate and bind overloads that take no component
 * add DataBindingUtil.getDefaultComponent() and forward to their counterparts. Those counterparts
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_remove_pair.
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

@SuppressWarnings("unchecked")
public abstract class FragmentRemovePairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView removeListView;

  /**
   * Keeps only the list reference. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentRemovePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView removeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeListView = removeListView;
  }

  @NonNull
  public static FragmentRemovePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_remove_pair, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRemovePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to fragment_remove_pair.
    return ViewDataBinding.<FragmentRemovePairBinding>inflateInternal(inflater, R.layout.fragment_remove_pair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemovePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_remove_pair, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRemovePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentRemovePairBinding>inflateInternal(inflater, R.layout.fragment_remove_pair, null, false, component);
  }

  public static FragmentRemovePairBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRemovePairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_remove_pair.
    return (FragmentRemovePairBinding)bind(component, view, R.layout.fragment_remove_pair);
  }
}
