/*
 * Holds typed, non-null references to the views of the fragment_details layout and the two
 * bindable variables it exposes, a DetailsViewModel and a DetailsFragment. Every inflate and bind
 * overload without a component adds DataBindingUtil.getDefaultComponent() and forwards to its
 * counterpart. That counterpart calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_details. The variable setters are abstract and are implemented by
 * FragmentDetailsBindingImpl, which also looks up the views.
 */
package hu.dorraren.arfolyamkukker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import hu.dorraren.arfolyamkukker.R;
import hu.dorraren.arfolyamkukker.fragment.DetailsFragment;
import hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel;

/**
 * Abstract, so a subclass such as FragmentDetailsBindingImpl decides how setting a variable marks
 * views for refresh.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView destinationDesc;

  @NonNull
  public final Spinner destinationSpinner;

  @NonNull
  public final EditText destinationText;

  @NonNull
  public final RecyclerView graphRecycler;

  @NonNull
  public final TextView sourceDesc;

  @NonNull
  public final Spinner sourceSpinner;

  @NonNull
  public final EditText sourceText;

  @NonNull
  public final Button swapButton;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * FragmentDetailsBindingImpl assigns this in setDetailsViewModel together with a dirty flag and
   * a rebind request. Writing the field directly would not refresh the description texts.
   */
  @Bindable
  protected DetailsViewModel mDetailsViewModel;

  /**
   * The swap button's click callback reads this when the click happens, so while it is null a
   * click does nothing.
   */
  @Bindable
  protected DetailsFragment mDetailsFragment;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   * FragmentDetailsBindingImpl passes 2, one for each description LiveData.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, TextView destinationDesc, Spinner destinationSpinner,
      EditText destinationText, RecyclerView graphRecycler, TextView sourceDesc,
      Spinner sourceSpinner, EditText sourceText, Button swapButton, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.destinationDesc = destinationDesc;
    this.destinationSpinner = destinationSpinner;
    this.destinationText = destinationText;
    this.graphRecycler = graphRecycler;
    this.sourceDesc = sourceDesc;
    this.sourceSpinner = sourceSpinner;
    this.sourceText = sourceText;
    this.swapButton = swapButton;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations must mark the description texts dirty, because both depend on this view model.
   */
  public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);

  @Nullable
  public DetailsViewModel getDetailsViewModel() {
    return mDetailsViewModel;
  }

  public abstract void setDetailsFragment(@Nullable DetailsFragment detailsFragment);

  @Nullable
  public DetailsFragment getDetailsFragment() {
    return mDetailsFragment;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned object always describes fragment_details.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from the fragment_details layout.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
