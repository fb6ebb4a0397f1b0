/*
 * Builds the data binding for each layout of the app that uses data binding. getDataBinder looks
 * the layout id up in LAYOUT_NAMES, checks that the root view carries the matching tag, and then
 * constructs the Impl class for that layout. getLayoutId walks the same table backwards, from a
 * tag to a layout id, and convertBrIdToString turns a variable id into its name through BR_NAMES.
 * Both tables are static and filled once, when the class loads. collectDependencies gives the
 * caller the library's base adapter mapper so that its layouts are handled too.
 */
package hu.dorraren.arfolyamkukker;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.dorraren.arfolyamkukker.databinding.CurrencyItemBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.ElementExchangeBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentAddPairsBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentCurrencySelectionListBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentDetailsBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentLoadingBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentRemovePairBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.FragmentSettingsBindingImpl;
import hu.dorraren.arfolyamkukker.databinding.ItemGraphBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding of each data binding layout of the app from its inflated root, whose tag
 * must be "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout resource id. Only the layouts listed here get a binding from this mapper, and
   * each value is the name used to build that layout's expected root tag.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

  static {
    LAYOUT_NAMES.put(R.layout.currency_item, "currency_item");
    LAYOUT_NAMES.put(R.layout.element_exchange, "element_exchange");
    LAYOUT_NAMES.put(R.layout.fragment_add_pairs, "fragment_add_pairs");
    LAYOUT_NAMES.put(R.layout.fragment_currency_selection_list, "fragment_currency_selection_list");
    LAYOUT_NAMES.put(R.layout.fragment_details, "fragment_details");
    LAYOUT_NAMES.put(R.layout.fragment_loading, "fragment_loading");
    LAYOUT_NAMES.put(R.layout.fragment_remove_pair, "fragment_remove_pair");
    LAYOUT_NAMES.put(R.layout.fragment_settings, "fragment_settings");
    LAYOUT_NAMES.put(R.layout.item_graph, "item_graph");
  }

  /** The names of the binding variables by their ids, as the Impl classes number them. */
  private static final String[] BR_NAMES = {"_all", "addPairsFragment", "currencyListViewModel",
      "detailsFragment", "detailsViewModel", "settingsFragment"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = LAYOUT_NAMES.get(layoutId);
    // An id outside the table, such as R.layout.fragment_main, returns null instead of throwing,
    // so another mapper can be asked for that layout.
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For fragment_details only the exact string "layout/fragment_details_0" is accepted. Any
    // other tag means the root was not inflated from the layout that was asked for.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.currency_item: return new CurrencyItemBindingImpl(component, view);
      case R.layout.element_exchange: return new ElementExchangeBindingImpl(component, view);
      case R.layout.fragment_add_pairs: return new FragmentAddPairsBindingImpl(component, view);
      case R.layout.fragment_currency_selection_list: return new FragmentCurrencySelectionListBindingImpl(component, view);
      case R.layout.fragment_details: return new FragmentDetailsBindingImpl(component, view);
      case R.layout.fragment_loading: return new FragmentLoadingBindingImpl(component, view);
      case R.layout.fragment_remove_pair: return new FragmentRemovePairBindingImpl(component, view);
      case R.layout.fragment_settings: return new FragmentSettingsBindingImpl(component, view);
      // Only item_graph can reach this branch, because every id outside the table already returned
      // null above.
      default: return new ItemGraphBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan over the nine entries. The null check on tag sits in the loop condition, so a
    // null tag skips the loop and falls through to 0.
    for (int i = 0; tag != null && i < LAYOUT_NAMES.size(); i++) {
      // For example, "layout/item_graph_0" matches the entry whose value is "item_graph" and
      // returns R.layout.item_graph.
      if (tag.equals("layout/" + LAYOUT_NAMES.valueAt(i) + "_0")) {
        return LAYOUT_NAMES.keyAt(i);
      }
    }
    // 0 means no layout of this app carries that tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Index 0 gives "_all" and index 5 gives "settingsFragment". An id of 6 or a negative id gives
    // null rather than an ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The caller also consults the mapper returned here, so layouts from the base adapters library
    // are resolved as well.
    return Collections.<DataBinderMapper>singletonList(
        new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
