/*
 * Gives typed access to the SurfaceView and the TextView of the item_graph layout, which has no
 * bindable variables. The inflate and bind overloads that take no component add
 * DataBindingUtil.getDefaultComponent() and forward to their counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_graph.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.R;

@SuppressWarnings("unchecked")
public abstract class ItemGraphBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView graphSurface;

  @NonNull
  public final TextView testText;

  /**
   * Stores only the two view references. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView graphSurface, TextView testText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphSurface = graphSurface;
    this.testText = testText;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For use with a parent such as a RecyclerView: with attachToRoot false, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_graph, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to item_graph.
    return ViewDataBinding.<ItemGraphBinding>inflateInternal(inflater, R.layout.item_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_graph, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout parameters.
    return ViewDataBinding.<ItemGraphBinding>inflateInternal(inflater, R.layout.item_graph, null, false, component);
  }

  public static ItemGraphBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from item_graph.
    return (ItemGraphBinding)bind(component, view, R.layout.item_graph);
  }
}
