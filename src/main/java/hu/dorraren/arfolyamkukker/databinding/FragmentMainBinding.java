/*
 * View binding for a layout whose root view is itself the list of rate pairs. The inflate
 * overloads inflate the layout, attach it to the parent if asked, and end in bind, which wraps the
 * root without searching for any child.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import hu.dorraren.arfolyamkukker.R;

/**
 * Binding for R.layout.fragment_main, whose root is the list of the rate pairs.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rateListView;

  private FragmentMainBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rateListView) {
    this.rootView = rootView;
    this.rateListView = rateListView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so a null parent is allowed here. A null parent
    // together with attachToParent true throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when rootView is null.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed: the same view fills both rootView and rateListView. A root of any
    // other type throws ClassCastException.
    RecyclerView rateListView = (RecyclerView) rootView;
    return new FragmentMainBinding(rateListView, rateListView);
  }
}
